/*
 * One-argument function that moves the PDF tool's download progress bar to an integer value and
 * returns Unit.
 */
package app.pdftool.actions;

import android.widget.ProgressBar;

import app.ui.binding.ActivityPdfToolBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

public final class ProgressUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    @Override
    public final Object c(Object value) {
        // The argument must be an Integer; any other type throws ClassCastException.
        Integer progress = (Integer) value;
        PdfToolActivity pdfToolActivity = activity;
        ActivityPdfToolBinding binding = pdfToolActivity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ProgressBar downloadProgress = binding.downloadingLayout.downloadProgress;
        ci.f_2.d("progress", progress);
        // ProgressBar clamps the value to its range, so a value above the maximum shows a full
        // bar.
        downloadProgress.setProgress(progress.intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final PdfToolActivity activity;

    public ProgressUpdater(PdfToolActivity activity) {
        // Declares an arity of one for the function interface.
        super(1);
        this.activity = activity;
    }
}
