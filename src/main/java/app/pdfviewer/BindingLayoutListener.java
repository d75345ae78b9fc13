/*
 * Waits through layout passes until the bottom menu bar's measured height reaches zero, then
 * detaches itself and asks the activity to resync its drawing view, so the sync runs once, after
 * the bar has collapsed.
 */
package app.pdfviewer;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.ui.binding.PdfViewerBinding;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class BindingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PdfViewerBinding binding;
    public final PdfViewerActivity activity;

    @Override
    public final void onGlobalLayout() {
        PdfViewerBinding binding = this.binding;
        // once the header has no height, stop listening and sync the viewer
        if (((LinearLayout) binding.ctrBottomMenuBar).getHeight() == 0) {
            ((LinearLayout) binding.ctrBottomMenuBar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.syncDrawView();
        }

    }

    public BindingLayoutListener(PdfViewerBinding binding, PdfViewerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
