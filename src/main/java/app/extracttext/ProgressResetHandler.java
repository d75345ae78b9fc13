/*
 * Resets the progress panel for a new run. The percent text goes to "0%", the bar switches to
 * determinate mode, its maximum becomes the received count and its position goes to 0. The method
 * ends in a throw if the activity's binding is still null.
 */
package app.extracttext;

import android.widget.ProgressBar;

import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class ProgressResetHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ProgressResetHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        Integer maxProgress = (Integer) o;
        FabRecyclerBinding fabRecyclerBinding = this.activity.binding;
        if (fabRecyclerBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding progressLayout = fabRecyclerBinding.adBanner;
        progressLayout.downloadPercentText.setText("0%");
        ProgressBar progressBar = progressLayout.downloadProgress;
        progressBar.setIndeterminate(false);
        ci.f_2.d("maxProgress", maxProgress);
        // maxProgress is unboxed here, so a null value fails; with a maximum of 4, a later
        // progress of 1 fills a quarter of the bar.
        progressBar.setMax(maxProgress.intValue());
        progressBar.setProgress(0);
        return kotlin.Unit.INSTANCE;
    }
}
