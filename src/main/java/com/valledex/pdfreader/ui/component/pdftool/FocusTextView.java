/*
 * Keeps a text view reporting that it has focus at all times and passes on only focus gains, so
 * behaviour that depends on focus, such as marquee text, keeps running when another view or window
 * takes focus.
 */
package com.valledex.pdfreader.ui.component.pdftool;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ci.Intrinsics;

/**
 * Text view that always reports itself as focused, so marquee scrolling keeps running.
 */
public final class FocusTextView extends AppCompatTextView {
    public FocusTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e("context", context);
        Intrinsics.e("attributeSet", attributeSet);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus is ignored
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // As in onFocusChanged, a loss of window focus never reaches the superclass, so the view
        // is never told that its window lost focus.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true);
        }
    }
}
