/*
 * Puts a loaded native ad into a card inside a frame and keeps the shimmer placeholder in step
 * with the owner's AdLoader. The ad is filled into adView through
 * NativeAdLoader2.populateNativeAdView. The card is added to frameLayout before the
 * destroyed-activity check. After that, the shimmer keeps running while the loader reports more
 * loading and stops once it does not.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeCardAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader2 owner;
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    public final CardView cardView;
    public final Activity activity;
    public final ShimmerFrameLayout shimmer;

    public NativeCardAdBinder(NativeAdLoader2 nativeAdLoader2, NativeAdView nativeAdView, FrameLayout frameLayout, CardView cardView, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        this.owner = nativeAdLoader2;
        this.adView = nativeAdView;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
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
        CardView cardView = this.cardView;
        ci.f_2.e("$cardView", cardView);
        Activity activity = this.activity;
        ci.f_2.e("$activity", activity);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        ci.f_2.e("$shimmerFrameLayout", shimmerFrameLayout);
        NativeAdLoader2.populateNativeAdView(nativeAd, nativeAdView);
        // The card is added before the destroyed check, so it is attached on both paths; only the
        // ad itself is destroyed there. A card that already has a parent would make addView throw,
        // so each call needs a card that is not yet attached.
        frameLayout.addView(cardView);
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // The owner's adLoader must be set before this listener fires; a null value ends in a
        // throw.
        AdLoader adLoader = nativeAdLoader2.adLoader;
        if (adLoader == null) {
            ci.f_2.h("adLoader");
            throw null;
        }
        // If isLoading throws, the error is logged and treated as not loading, so the shimmer is
        // stopped instead of being left running.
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
