/*
 * Inflates the native ad list item layout and builds a composite binding for its two children, a
 * shimmer placeholder and the ad card. Every required child id is checked in each subtree in a
 * fixed order. The first missing id aborts inflation with a NullPointerException that names that
 * id's resource. The placeholder's checked children are only verified, not kept, and from the ad
 * card only the NativeAdView is retained.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.o;
import androidx.cardview.widget.CardView;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdItemBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout rootView;

    public final ShimmerAdBinding holderAds;
    public final AdCardWithNativeBinding itemAds;

    public AdItemBinding(FrameLayout root, ShimmerAdBinding holderAds, AdCardWithNativeBinding itemAds) {
        this.rootView = root;
        this.holderAds = holderAds;
        this.itemAds = itemAds;
    }

    public static AdItemBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root has no parent,
        // its XML layout parameters are not applied, and the caller must add it to a container.
        View root = inflater.inflate(R.layout.layout_item_native_ads, null, false);

        // The placeholder subtree is fully checked before the ad card is looked up, so a missing
        // placeholder child fails first.
        View holderAdsView = o.s(root, R.id.holderAds);
        if (holderAdsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.holderAds));
        }

        // The placeholder is checked for the same six ids as the ad card, unifiedAdView included.
        if (o.s(holderAdsView, R.id.imgIcon) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.imgIcon));
        }

        if (o.s(holderAdsView, R.id.tvAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.tvAds));
        }

        if (o.s(holderAdsView, R.id.tvMessageAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.tvMessageAds));
        }

        if (o.s(holderAdsView, R.id.tvOpenAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.tvOpenAds));
        }

        if (o.s(holderAdsView, R.id.tvTitleAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.tvTitleAds));
        }

        if (o.s(holderAdsView, R.id.unifiedAdView) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + holderAdsView.getResources().getResourceName(R.id.unifiedAdView));
        }

        // The placeholder layout is its own root
        ShimmerAdBinding holderAdsBinding = new ShimmerAdBinding(
                (ShimmerFrameLayout) holderAdsView,
                (ShimmerFrameLayout) holderAdsView
        );

        // The item view must be a CardView and its unifiedAdView a NativeAdView; other types throw
        // ClassCastException at the casts below rather than a NullPointerException.
        View itemAdsView = o.s(root, R.id.itemAds);
        if (itemAdsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.itemAds));
        }

        if (o.s(itemAdsView, R.id.imgIcon) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.imgIcon));
        }

        if (o.s(itemAdsView, R.id.tvAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.tvAds));
        }

        if (o.s(itemAdsView, R.id.tvMessageAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.tvMessageAds));
        }

        if (o.s(itemAdsView, R.id.tvOpenAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.tvOpenAds));
        }

        if (o.s(itemAdsView, R.id.tvTitleAds) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.tvTitleAds));
        }

        // Unlike the other ids, this lookup's result is kept, because AdCardWithNativeBinding
        // exposes the ad view to callers.
        NativeAdView nativeAdView = (NativeAdView) o.s(itemAdsView, R.id.unifiedAdView);
        if (nativeAdView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + itemAdsView.getResources().getResourceName(R.id.unifiedAdView));
        }

        AdCardWithNativeBinding itemAdsBinding = new AdCardWithNativeBinding(
                (CardView) itemAdsView,
                nativeAdView
        );

        // The inflated root itself must be a FrameLayout; both child bindings are nested inside
        // the returned binding, whose getRoot returns that frame.
        return new AdItemBinding((FrameLayout) root, holderAdsBinding, itemAdsBinding);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
