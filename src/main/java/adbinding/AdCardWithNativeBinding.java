/*
 * Pairs a CardView with a NativeAdView, both supplied by the caller; the card is the binding root,
 * while the ad view is only held for callers.
 */
package adbinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdCardWithNativeBinding implements androidx.viewbinding.ViewBinding {
    public final CardView cardView;
    public final NativeAdView nativeAdView;

    public AdCardWithNativeBinding(CardView cardView, NativeAdView nativeAdView) {
        this.cardView = cardView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}
