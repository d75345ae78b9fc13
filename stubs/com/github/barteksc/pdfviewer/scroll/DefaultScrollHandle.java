// Stand-in for the PDF view widget's scroll.DefaultScrollHandle (com.github.barteksc.pdfviewer, not
// on Maven Central): a small label with the page number at the right edge (vertical scrolling) or
// the bottom (horizontal), moved along with the scroll position and hidden a second after moving.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows the page number in a rounded label that follows the scroll position, but it ignores
 * touches, while the library's handle can be dragged to scroll the document.
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle {
    private PDFView pdfView;
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.BLACK);
        setTextSize(14);
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFDDDDDD);
        background.setCornerRadius(pad);
        setBackground(background);
        setVisibility(INVISIBLE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                pdfView.isSwipeVertical() ? Gravity.TOP | Gravity.END : Gravity.BOTTOM | Gravity.START);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        pdfView.addView(this, lp);
    }

    @Override
    public void destroyLayout() {
        removeCallbacks(hide);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        pdfView = null;
    }

    @Override
    public void setScroll(float position) {
        if (pdfView == null) return;
        float p = Math.max(0, Math.min(1, position));
        setVisibility(VISIBLE);
        if (pdfView.isSwipeVertical()) {
            setTranslationY(p * Math.max(0, pdfView.getHeight() - getHeight()));
        } else {
            setTranslationX(p * Math.max(0, pdfView.getWidth() - getWidth()));
        }
        hideDelayed();
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    @Override
    public void hideDelayed() {
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
