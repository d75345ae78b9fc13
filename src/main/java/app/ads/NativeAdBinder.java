/*
 * Fills a NativeAdView with a loaded native ad and then shows the item's card. The activity,
 * loader, view and binding are captured when the listener is built. onNativeAdLoaded discards the
 * ad if the activity is already destroyed. Otherwise it registers the media, headline, body,
 * call-to-action and icon views from the layout and copies each asset into its view. Views whose
 * asset is missing are hidden. The ad is then handed to the NativeAdView, and the card is made
 * visible.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import adbinding.AdItemBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final NativeAdLoader owner;
    public final NativeAdView nativeAdView;
    public final AdItemBinding item;

    public NativeAdBinder(Activity activity, NativeAdLoader nativeAdLoader, NativeAdView nativeAdView, AdItemBinding adItemBinding) {
        this.activity = activity;
        this.owner = nativeAdLoader;
        this.nativeAdView = nativeAdView;
        this.item = adItemBinding;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity = this.activity;
        ci.f_2.e("$activity", activity);
        NativeAdLoader nativeAdLoader = this.owner;
        ci.f_2.e("this$0", nativeAdLoader);
        NativeAdView nativeAdView = this.nativeAdView;
        ci.f_2.e("$nativeAdView", nativeAdView);
        AdItemBinding adItemBinding = this.item;
        ci.f_2.e("$item", adItemBinding);
        // Once the activity is destroyed the ad is destroyed instead of bound, and none of the
        // views or the card are changed.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // Registering these views tells the NativeAdView which child shows which asset. All five
        // IDs must exist in the item layout, and mediaView must be a MediaView or the cast fails.
        View findViewById = nativeAdView.findViewById(R.id.mediaView);
        nativeAdView.setMediaView((MediaView) findViewById);
        View findViewById2 = nativeAdView.findViewById(R.id.tvTitleAds);
        nativeAdView.setHeadlineView(findViewById2);
        View findViewById3 = nativeAdView.findViewById(R.id.tvMessageAds);
        nativeAdView.setBodyView(findViewById3);
        View findViewById4 = nativeAdView.findViewById(R.id.tvOpenAds);
        nativeAdView.setCallToActionView(findViewById4);
        View findViewById5 = nativeAdView.findViewById(R.id.imgIcon);
        nativeAdView.setIconView(findViewById5);
        // The headline has no missing-asset branch: a null headline is set as text and shows as
        // empty.
        View headlineView = nativeAdView.getHeadlineView();
        if (headlineView != null) {
            ((TextView) headlineView).setText(nativeAd.getHeadline());
        }
        // A missing optional asset makes its view INVISIBLE (4) rather than GONE, so the view
        // keeps its space. A present asset sets its view to VISIBLE (0) explicitly.
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(4);
            }
        } else {
            View bodyView2 = nativeAdView.getBodyView();
            if (bodyView2 != null) {
                bodyView2.setVisibility(0);
            }
            View bodyView3 = nativeAdView.getBodyView();
            if (bodyView3 != null) {
                ((TextView) bodyView3).setText(nativeAd.getBody());
            }
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(4);
            }
        } else {
            View callToActionView2 = nativeAdView.getCallToActionView();
            if (callToActionView2 != null) {
                callToActionView2.setVisibility(0);
            }
            View callToActionView3 = nativeAdView.getCallToActionView();
            if (callToActionView3 != null) {
                ((TextView) callToActionView3).setText(nativeAd.getCallToAction());
            }
        }
        // The icon is read once. Its drawable is set before the view is made visible.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            View iconView2 = nativeAdView.getIconView();
            if (iconView2 != null) {
                iconView2.setVisibility(4);
            }
        } else {
            View iconView3 = nativeAdView.getIconView();
            if (iconView3 != null) {
                ((ImageView) iconView3).setImageDrawable(icon != null ? icon.getDrawable() : null);
            }
            View iconView4 = nativeAdView.getIconView();
            if (iconView4 != null) {
                iconView4.setVisibility(0);
            }
        }
        // Price, store, star rating and advertiser views are not registered above. Each getter is
        // null-checked, so a NativeAdView without these views skips them.
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(4);
            }
        } else {
            View priceView2 = nativeAdView.getPriceView();
            if (priceView2 != null) {
                priceView2.setVisibility(0);
            }
            View priceView3 = nativeAdView.getPriceView();
            if (priceView3 != null) {
                ((TextView) priceView3).setText(nativeAd.getPrice());
            }
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(4);
            }
        } else {
            View storeView2 = nativeAdView.getStoreView();
            if (storeView2 != null) {
                storeView2.setVisibility(0);
            }
            View storeView3 = nativeAdView.getStoreView();
            if (storeView3 != null) {
                ((TextView) storeView3).setText(nativeAd.getStore());
            }
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(4);
            }
        } else {
            // The Double rating is narrowed to float for RatingBar.setRating. A null rating has
            // already taken the INVISIBLE branch.
            Double i = nativeAd.getStarRating();
            if (i != null) {
                double doubleValue = i.doubleValue();
                View starRatingView2 = nativeAdView.getStarRatingView();
                if (starRatingView2 != null) {
                    ((RatingBar) starRatingView2).setRating((float) doubleValue);
                }
            }
            View starRatingView3 = nativeAdView.getStarRatingView();
            if (starRatingView3 != null) {
                starRatingView3.setVisibility(0);
            }
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(4);
            }
        } else {
            View advertiserView2 = nativeAdView.getAdvertiserView();
            if (advertiserView2 != null) {
                ((TextView) advertiserView2).setText(nativeAd.getAdvertiser());
            }
            View advertiserView3 = nativeAdView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(0);
            }
        }
        // setNativeAd runs last, so the ad is bound to views that are already registered and
        // filled.
        nativeAdView.setNativeAd(nativeAd);
        // The card becomes visible only on this full path; the destroyed-activity return never
        // reaches it.
        adItemBinding.itemAds.cardView.setVisibility(0);
    }
}
