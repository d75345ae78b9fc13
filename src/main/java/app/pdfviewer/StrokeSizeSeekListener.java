/*
 * Seek bar listener that sets the drawing view's stroke size from the bar's progress. It also sets
 * the view model's isPasswordRequired flag while a drag is in progress and clears it when the
 * touch ends.
 */
package app.pdfviewer;

import android.widget.SeekBar;

import app.drawing.DrawingView;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class StrokeSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfViewerActivity activity;

    @Override
    public final void onProgressChanged(SeekBar bar, int p1, boolean p2) {
        DrawingView drawView = activity.drawView;
        // Nothing is set while the activity has no drawing view.
        if (drawView != null) {
            drawView.setStrokeSize(bar.getProgress());
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        activity.getViewModel().isPasswordRequired = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        activity.getViewModel().isPasswordRequired = false;
    }

    public StrokeSizeSeekListener(PdfViewerActivity activity) {
        this.activity = activity;
    }
}
