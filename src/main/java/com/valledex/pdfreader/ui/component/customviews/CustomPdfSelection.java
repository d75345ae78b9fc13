/*
 * Forwards touch input from a search-highlight view to a PdfTouchCallback. Each event goes first
 * through a GestureDetector, which handles double taps and two-finger scrolls in the inner
 * listener, and a ScaleGestureDetector, which handles pinches in this class. A switch on the
 * action then forwards the raw down, up, move and pointer-down events. The shared scaling flag is
 * set by any multi-touch path and cleared only on ACTION_UP, and while it is set single-finger
 * moves are suppressed. setUpView must run before the first touch, because every switch case
 * throws UninitializedPropertyAccessException when callback is unset.
 */
package com.valledex.pdfreader.ui.component.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.pdfviewer.PdfTouchCallback;

import app.pdf.highlight.SearchHighlightView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPdfSelection extends SearchHighlightView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Created together with the view, but it only receives events after setUpView wraps it in
     * gestureDetector.
     */
    public final GestureListener gestureListener = new GestureListener();
    /**
     * Null until setUpView runs, and onTouchEvent simply skips it while it is null.
     */
    public GestureDetector gestureDetector;

    /**
     * Defaults to opaque black and is only read or written through the accessors below.
     */
    public int signatureColor = Color.BLACK;
    public ScaleGestureDetector scaleDetector;
    // Set while a multi-touch gesture is in progress; single-finger moves are then ignored
    public boolean scaling;
    /**
     * Assigned only by setUpView, and every handler throws UninitializedPropertyAccessException if
     * it is still null when reached.
     */
    public PdfTouchCallback callback;

    public CustomPdfSelection(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        PdfTouchCallback pdfTouchCallback = this.callback;
        if (pdfTouchCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        pdfTouchCallback.onScaleChanged(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        this.scaling = true;
        PdfTouchCallback pdfTouchCallback = this.callback;
        if (pdfTouchCallback != null) {
            pdfTouchCallback.onMultiTouchStart();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // ACTION_DOWN, the first finger touching.
            case 0:
                if (event.getPointerCount() == 2) {
                    this.scaling = true;
                }
                PdfTouchCallback pdfTouchCallback = this.callback;
                if (pdfTouchCallback != null) {
                    pdfTouchCallback.onDown(event);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            // ACTION_UP, the last finger lifted, and the only place that clears scaling, after
            // onUp has run.
            case 1:
                PdfTouchCallback pdfTouchCallback2 = this.callback;
                if (pdfTouchCallback2 != null) {
                    pdfTouchCallback2.onUp(event);
                    this.scaling = false;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            // ACTION_MOVE: while scaling, it returns true without calling super, so neither the
            // callback nor the parent view sees the move.
            case 2:
                if (!this.scaling) {
                    PdfTouchCallback pdfTouchCallback3 = this.callback;
                    if (pdfTouchCallback3 != null) {
                        pdfTouchCallback3.onMove(event);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                } else {
                    return true;
                }
            // ACTION_POINTER_DOWN, an additional finger: moves stay suppressed from here until
            // ACTION_UP.
            case 5:
                this.scaling = true;
                PdfTouchCallback pdfTouchCallback4 = this.callback;
                if (pdfTouchCallback4 != null) {
                    pdfTouchCallback4.onMultiTouchStart();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Calling it again replaces the callback and both detectors; the scale detector reports to
     * this view itself.
     */
    public final void setUpView$app_productRelease(PdfTouchCallback call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.callback = call;
        this.gestureDetector = new GestureDetector(getContext(), this.gestureListener, null, true);
        this.scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    public final int getSignatureColor$app_productRelease() {
        return this.signatureColor;
    }

    public final void setSignatureColor$app_productRelease(int i) {
        this.signatureColor = i;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onDoubleTap(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            PdfTouchCallback pdfTouchCallback = CustomPdfSelection.this.callback;
            if (pdfTouchCallback != null) {
                pdfTouchCallback.onDoubleTap(event.getX(), event.getY());
                return super.onDoubleTap(event);
            }
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onScroll(MotionEvent motionEvent, MotionEvent e2, float f, float f2) {
            Intrinsics.checkNotNullParameter(e2, "e2");
            // The start event may be null, in which case nothing is forwarded.
            if (motionEvent != null && (motionEvent.getPointerCount() == 2 || e2.getPointerCount() == 2)) {
                // This guard makes onMultiTouchStart fire once per two-finger scroll rather than
                // on every scroll event.
                if (!CustomPdfSelection.this.scaling) {
                    CustomPdfSelection customPdfSelection = CustomPdfSelection.this;
                    customPdfSelection.scaling = true;
                    PdfTouchCallback pdfTouchCallback = customPdfSelection.callback;
                    if (pdfTouchCallback != null) {
                        pdfTouchCallback.onMultiTouchStart();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                }
                PdfTouchCallback pdfTouchCallback2 = CustomPdfSelection.this.callback;
                if (pdfTouchCallback2 != null) {
                    pdfTouchCallback2.onTwoFingerScroll(f, f2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            }
            return true;
        }
    }
}
