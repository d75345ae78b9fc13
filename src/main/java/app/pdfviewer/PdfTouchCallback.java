package app.pdfviewer;

import android.view.MotionEvent;

import listener.DrawCallbacks;
import listener.GestureCallbacks;
import listener.ScaleCallbacks;

/**
 * The viewer's touch host: CustomPdfSelection hands it the touches on the selection layer, and
 * DrawingView tells it how many strokes can be undone and redone. The activity implements onDown,
 * onUp, scrollPdfBy and forwardTouchEvent; the other calls map onto those and onto the page view's
 * own scale and drawing callbacks.
 */
public interface PdfTouchCallback extends DrawCallbacks, ScaleCallbacks {
    void onDown(MotionEvent event);

    void onUp(MotionEvent event);

    /** Moves the page by a two-finger drag (distances as GestureDetector gives them). */
    void scrollPdfBy(float dx, float dy);

    /** Hands a single-finger touch on to the drawing layer. */
    void forwardTouchEvent(MotionEvent event);

    default void onMove(MotionEvent event) {
        forwardTouchEvent(event);
    }

    /** A second finger came down: the stroke in progress is dropped. */
    default void onMultiTouchStart() {
        clearDrawing();
    }

    default void onScaleChanged(float focusX, float focusY, float scaleFactor) {
        onScale(focusX, focusY, scaleFactor);
    }

    default void onDoubleTap(float x, float y) {
        if (this instanceof GestureCallbacks) {
            ((GestureCallbacks) this).onDoubleTapZoom(x, y);
        }
    }

    default void onTwoFingerScroll(float distanceX, float distanceY) {
        scrollPdfBy(distanceX, distanceY);
    }

    /** DrawingView's report after a stroke ends or the layer is detached. */
    default void onLinesChanged(int canUndoCount, int canRedoCount) {
        updateUndoRedoState(canUndoCount, canRedoCount);
    }
}
