/*
 * Follows the same flow as NativeCardAdBinder, but the container is any View rather than a
 * CardView. The ad is filled into adView and the view is added to frameLayout. If the activity is
 * destroyed, the ad is destroyed. Otherwise the shimmer runs only while the owner's AdLoader
 * reports more loading.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeViewAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader2 owner;
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    public final View view;
    public final Activity activity;
    public final ShimmerFrameLayout shimmer;

    public NativeViewAdBinder(NativeAdLoader2 nativeAdLoader2, NativeAdView nativeAdView, FrameLayout frameLayout, View view, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        this.owner = nativeAdLoader2;
        this.adView = nativeAdView;
        this.frameLayout = frameLayout;
        this.view = view;
        this.activity = activity;
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader2 nativeAdLoader2 = this.owner;
        ci.f_2.e("this$0", nativeAdLoader2);
        NativeAdView nativeAdView = this.adView;
        ci.f_2.e("$adView", nativeAdView);
        FrameLayout frameLayout = this.frameLayout;
        ci.f_2.e("$frameLayout", frameLayout);
        View view = this.view;
        ci.f_2.e("$cardView", view);
        Activity activity = this.activity;
        ci.f_2.e("$activity", activity);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        ci.f_2.e("$shimmerFrameLayout", shimmerFrameLayout);
        NativeAdLoader2.populateNativeAdView(nativeAd, nativeAdView);
        // The view is attached before the destroyed check, so it is added even when the ad is then
        // destroyed. addView throws for a view that already has a parent, so each call needs a
        // detached view.
        frameLayout.addView(view);
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // adLoader must already be set on the owner; a null value ends in a throw instead of
        // skipping the shimmer update.
        AdLoader adLoader = nativeAdLoader2.adLoader;
        if (adLoader == null) {
            ci.f_2.h("adLoader");
            throw null;
        }
        // A RuntimeException from isLoading is logged and counts as not loading, which stops and
        // hides the shimmer (GONE, 8).
        boolean z = false;
        try {
            z = adLoader.isLoading();
        } catch (RuntimeException e) {
            android.util.Log.w(NativeAdLoader2.TAG, "Failed to check if ad is loading.", e);
        }
        if (z) {
            shimmerFrameLayout.setVisibility(0);
            shimmerFrameLayout.startShimmer();
            return;
        }
        shimmerFrameLayout.setVisibility(8);
        shimmerFrameLayout.stopShimmer();
    }
}
