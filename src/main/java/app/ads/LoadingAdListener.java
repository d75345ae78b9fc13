/*
 * Listens to a native ad load started by NativeAdLoader2.loadNativeAdWithCallback. When the load
 * either succeeds or fails, it logs the outcome, hides and stops the shimmer placeholder, and then
 * calls the caller's callback through a(), so the caller moves on in both cases.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingAdListener extends com.google.android.gms.ads.AdListener {

    public final ShimmerFrameLayout shimmer;
    public final bi.a_2<kotlin.Unit> callback;

    public LoadingAdListener(ShimmerFrameLayout shimmerFrameLayout, bi.a_2<kotlin.Unit> function0) {
        this.shimmer = shimmerFrameLayout;
        this.callback = function0;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        Log.d(NativeAdLoader2.TAG, "native ad fail to load" + error);
        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();
        callback.a();
    }

    @Override
    public final void onAdLoaded() {
        String tag = NativeAdLoader2.TAG;
        Log.d(NativeAdLoader2.TAG, "native ad loaded");
        shimmer.setVisibility(View.GONE);
        shimmer.stopShimmer();
        callback.a();
    }
}
