/*
 * Moves the progress bar to the received value and, while the view model reports isBusy, also
 * makes the cancel button visible. The binding is checked before each use, and a null binding ends
 * in a throw. The button is only shown here, never hidden; the result handlers hide it.
 */
package app.extracttext;

import android.widget.ProgressBar;

import app.ui.binding.FabRecyclerBinding;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class ProgressUpdateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ProgressUpdateHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        Integer progress = (Integer) o;
        int i = ExtractTextActivity.DEFAULT_FLAG;
        ExtractTextActivity extractTextActivity = this.activity;
        // The cancel button appears only while work is running, so an update that arrives after
        // isBusy is cleared moves the bar without showing the button.
        if (extractTextActivity.getViewModel().isBusy) {
            FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
            if (fabRecyclerBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            fabRecyclerBinding.adBanner.cancelProgressButton.setVisibility(0);
        }
        FabRecyclerBinding fabRecyclerBinding2 = extractTextActivity.binding;
        if (fabRecyclerBinding2 == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ProgressBar progressBar = fabRecyclerBinding2.adBanner.downloadProgress;
        ci.f_2.d("progress", progress);
        // The value is unboxed, so null fails; ProgressBar holds values above its maximum at the
        // maximum.
        progressBar.setProgress(progress.intValue());
        return kotlin.Unit.INSTANCE;
    }
}
