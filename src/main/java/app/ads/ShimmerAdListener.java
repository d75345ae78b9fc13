/*
 * Hides and stops the shimmer placeholder when a native ad started by loadNativeAd loads or fails.
 * It runs no callback afterward.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdListener extends com.google.android.gms.ads.AdListener {

    public final ShimmerFrameLayout shimmer;

    public ShimmerAdListener(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        Log.d(NativeAdLoader2.TAG, "native ad fail to load" + error);
        // GONE removes the placeholder from the layout entirely, rather than just hiding it, so
        // the ad container can take its space.
        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        String tag = NativeAdLoader2.TAG;
        Log.d(NativeAdLoader2.TAG, "native ad loaded");
        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();
    }
}
