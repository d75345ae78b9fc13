/*
 * Click handler shared by two buttons and chosen by mode. Mode 0 asks the activity to check
 * storage permission. Any other mode redoes the last undone stroke on the activity's drawing view:
 * it moves the newest entry of undoneLines back onto lines, the mirror of UndoClickListener, and
 * then reports both list sizes to the view's listener.
 */
package app.pdfviewer;

import android.graphics.Path;
import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import java.util.ArrayList;

import app.drawing.DrawingView;

public final class RedoClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfViewerActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PdfViewerActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                activity.checkStoragePermission();
                break;
            }
            default: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                DrawingView drawView = activity.drawView;
                if (drawView != null) {
                    ArrayList undoneLines = drawView.undoneLines;
                    if (!undoneLines.isEmpty()) {
                        // Taking from the end makes undoneLines a stack: with 3 lines and 2
                        // undone, one redo leaves 4 and 1.
                        drawView.lines.add(undoneLines.remove(undoneLines.size() - 1));
                        // A fresh path drops any stroke still in progress before the redraw.
                        drawView.currentPath = new Path();
                        drawView.invalidate();
                    }

                    // The sizes are reported even when nothing was redone.
                    PdfTouchCallback listener = drawView.listener;
                    if (listener != null) {
                        listener.updateUndoRedoState(drawView.lines.size(), undoneLines.size());
                    }
                }
            }
        }
    }

    public RedoClickListener(PdfViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
