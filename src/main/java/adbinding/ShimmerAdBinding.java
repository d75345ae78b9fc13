/*
 * Holds two ShimmerFrameLayout references and reports the first as its root; AdItemBinding passes
 * one placeholder view for both fields.
 */
package adbinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout shimmerFirst;
    public final ShimmerFrameLayout shimmerSecond;

    public ShimmerAdBinding(ShimmerFrameLayout shimmerFirst, ShimmerFrameLayout shimmerSecond) {
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
    }

    @Override
    public View getRoot() {
        return shimmerFirst;
    }
}
