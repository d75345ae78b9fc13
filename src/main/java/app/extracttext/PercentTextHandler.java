/*
 * Shows the received string, such as "42%", in downloadPercentText on the progress panel. If the
 * activity's binding is still null, the method ends in a throw instead of returning.
 */
package app.extracttext;

import app.ui.binding.FabRecyclerBinding;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class PercentTextHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public PercentTextHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        // The argument is cast to String, so a value of any other type fails with a
        // ClassCastException.
        String str2 = (String) o;
        FabRecyclerBinding fabRecyclerBinding = this.activity.binding;
        if (fabRecyclerBinding != null) {
            fabRecyclerBinding.adBanner.downloadPercentText.setText(str2);
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("binding");
        throw null;
    }
}
