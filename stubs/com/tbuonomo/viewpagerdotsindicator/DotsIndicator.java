// Stand-in for the dots indicator library's DotsIndicator view (com.tbuonomo:dotsindicator, not
// resolvable here; see BaseDotsIndicator). Own code: a row of round dots, the selected one wider and in
// the accent colour. Layout attributes of the real view are not read (no resources in stubs).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DotsIndicator extends BaseDotsIndicator {
    public static final int DOT_COLOR = 0xFFBDBDBD;
    public static final int SELECTED_DOT_COLOR = 0xFF2962FF;

    private final LinearLayout row;
    private final int dotSize;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addDot(int index) {
        View dot = new View(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dotSize / 2f);
        dot.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
        row.addView(dot, params);
        dots.add(dot);
        refreshDotColor(index);
    }

    @Override
    public void removeDot() {
        row.removeViewAt(row.getChildCount() - 1);
        dots.remove(dots.size() - 1);
    }

    @Override
    public void refreshDotColor(int index) {
        View dot = dots.get(index);
        boolean selected = index == getSelectedPosition();
        ((GradientDrawable) dot.getBackground()).setColor(selected ? SELECTED_DOT_COLOR : DOT_COLOR);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
        params.width = selected ? dotSize * 5 / 2 : dotSize;
        dot.setLayoutParams(params);
    }
}
