// Stand-in for the PDF view widget's AnimationManager (com.github.barteksc.pdfviewer, not on Maven
// Central; PDFView.d0 and PDFView.animationManager): animated zoom and fling scrolling of a PDFView.
// e() stops whatever is running.
package com.github.barteksc.pdfviewer;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

public class AnimationManager {
    private final PDFView pdfView;
    private final OverScroller scroller;
    private ValueAnimator animation;
    private boolean flinging;

    AnimationManager(PDFView pdfView) {
        this.pdfView = pdfView;
        this.scroller = new OverScroller(pdfView.getContext());
    }

    /** Zooms from zoomFrom to zoomTo around (centerX, centerY) of the view. */
    public void startZoomAnimation(float centerX, float centerY, float zoomFrom, float zoomTo) {
        e();
        final PointF pivot = new PointF(centerX, centerY);
        animation = ValueAnimator.ofFloat(zoomFrom, zoomTo);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(400);
        animation.addUpdateListener(a -> pdfView.zoomCenteredTo((Float) a.getAnimatedValue(), pivot));
        animation.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                pdfView.loadPages();
            }
        });
        animation.start();
    }

    void startFlingAnimation(int startX, int startY, int velocityX, int velocityY,
                             int minX, int maxX, int minY, int maxY) {
        e();
        flinging = true;
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        pdfView.postInvalidateOnAnimation();
    }

    /** Called from PDFView.computeScroll while a fling runs. */
    void computeFling() {
        if (!flinging) return;
        if (scroller.computeScrollOffset()) {
            pdfView.moveTo(scroller.getCurrX(), scroller.getCurrY());
            pdfView.onMoved();
            pdfView.postInvalidateOnAnimation();
        } else {
            flinging = false;
            pdfView.loadPages();
        }
    }

    boolean isFlinging() {
        return flinging;
    }

    /** Stops every running animation and fling. */
    public void e() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (flinging) {
            scroller.forceFinished(true);
            flinging = false;
        }
    }
}
