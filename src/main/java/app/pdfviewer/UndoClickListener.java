/*
 * Click handler shared by two buttons and chosen by mode. Mode 0 asks for storage permission. Any
 * other mode undoes the newest stroke on the activity's drawing view: it moves the last entry of
 * lines onto undoneLines, the reverse of RedoClickListener, and then reports both list sizes to
 * the drawing view's listener.
 */
package app.pdfviewer;

import android.graphics.Path;
import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import java.util.ArrayList;

import app.drawing.DrawingView;

public final class UndoClickListener implements View.OnClickListener {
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
                    ArrayList lines = drawView.lines;
                    if (!lines.isEmpty()) {
                        // Removing from the end undoes strokes newest first: with 3 lines and 0
                        // undone, one click leaves 2 and 1, and a redo then restores 3 and 0.
                        drawView.undoneLines.add(lines.remove(lines.size() - 1));
                        drawView.currentPath = new Path();
                        drawView.invalidate();
                    }

                    PdfTouchCallback listener = drawView.listener;
                    if (listener != null) {
                        // lines is the same list object as drawView.lines, so the reported size
                        // already reflects the removal.
                        listener.updateUndoRedoState(lines.size(), drawView.undoneLines.size());
                    }
                }
            }
        }

    }

    public UndoClickListener(PdfViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
