/*
 * Wraps an existing CardView as a view binding whose root is that same card, with no child
 * lookups.
 */
package adbinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class AdCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView cardView;

    public AdCardBinding(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}
