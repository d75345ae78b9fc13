/*
 * Loads AdMob native ads into a screen's ad slot, choosing the layout and the ad unit ID from a
 * placement string. A load only starts if the "Ads_Open" preference flag and a Firebase Remote
 * Config boolean for that placement both allow it. Both load methods show a shimmer placeholder,
 * clear the ad container and build an AdLoader. That loader gets a binder (NativeCardAdBinder or
 * NativeViewAdBinder) that receives the loaded ad, plus a listener that hides the shimmer.
 * populateNativeAdView copies a loaded ad's assets into a NativeAdView. The most recent loader is
 * kept in a field, and one shared instance lives in SingletonHolder.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adbinding.AdSmallBinding;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.AdLargeBinding;

public final class NativeAdLoader2 {

    /**
     * Derived from the class's simple name, "NativeAdLoader2". LoadingAdListener and
     * ShimmerAdListener also log under this tag.
     */
    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NativeAdLoader2.class).getSimpleName();
    /**
     * Each load call overwrites this field, so it always holds the loader of the latest request.
     */
    public AdLoader adLoader;

    /**
     * INSTANCE is created the first time SingletonHolder is accessed, not when NativeAdLoader2
     * itself is loaded.
     */
    public static final class SingletonHolder {
        public static final NativeAdLoader2 INSTANCE = new NativeAdLoader2();
    }

    /**
     * Registers the asset views by their layout IDs, then handles each asset in turn. A null asset
     * makes its view INVISIBLE, which keeps its space in the layout. A present asset makes its
     * view VISIBLE and fills it. setNativeAd comes last, after every asset view has been
     * registered and filled.
     */
    public static void populateNativeAdView(final NativeAd nativeAd, NativeAdView adView) {
        // The media view gets no content here; the SDK fills it once setNativeAd is called below.
        adView.setMediaView((MediaView) adView.findViewById(R.id.mediaView));

        adView.setHeadlineView(adView.findViewById(R.id.tvTitleAds));
        adView.setBodyView(adView.findViewById(R.id.tvMessageAds));
        adView.setCallToActionView(adView.findViewById(R.id.tvOpenAds));
        adView.setIconView(adView.findViewById(R.id.imgIcon));

        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        // Each optional asset follows the same pattern: null hides the view, otherwise the view is
        // shown and given the value. The view null checks mean a layout that lacks a given view
        // simply skips that asset.
        if (nativeAd.getBody() == null) {
            View bodyView = adView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(View.INVISIBLE);
            }
        } else {
            View bodyView = adView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
            }
            TextView bodyView2 = (TextView) adView.getBodyView();
            if (bodyView2 != null) {
                bodyView2.setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            View callToActionView = adView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(View.INVISIBLE);
            }
        } else {
            View callToActionView = adView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(View.VISIBLE);
            }
            TextView callToActionView2 = (TextView) adView.getCallToActionView();
            if (callToActionView2 != null) {
                callToActionView2.setText(nativeAd.getCallToAction());
            }
        }
        // The icon arrives as a NativeAd.Image, so it is shown through its Drawable rather than as
        // text.
        NativeAd.Image iconResource = nativeAd.getIcon();
        if (iconResource == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView iconView1 = (ImageView) adView.getIconView();
            if (iconView1 != null) {
                iconView1.setImageDrawable(iconResource != null ? iconResource.getDrawable() : null);
            }
            View iconView2 = adView.getIconView();
            if (iconView2 != null) {
                iconView2.setVisibility(View.VISIBLE);
            }
        }

        // Price, store, rating and advertiser views are never registered in this method. These
        // branches only take effect if the NativeAdView already had those views set; otherwise the
        // getters return null and nothing happens.
        if (nativeAd.getPrice() == null) {
            View priceView = adView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.INVISIBLE);
            }
        } else {
            View priceView = adView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
            }
            TextView priceView2 = (TextView) adView.getPriceView();
            if (priceView2 != null) {
                priceView2.setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStore() == null) {
            View storeView = adView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        } else {
            View storeView = adView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
            }
            TextView storeView2 = (TextView) adView.getStoreView();
            if (storeView2 != null) {
                storeView2.setText(nativeAd.getStore());
            }
        }

        if (nativeAd.getStarRating() == null) {
            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(View.INVISIBLE);
            }
        } else {
            // The rating arrives as a Double, but RatingBar takes a float, hence the narrowing.
            // For example, 4.5 becomes 4.5f.
            Double starRating = nativeAd.getStarRating();
            if (starRating != null) {
                RatingBar starRatingView2 = (RatingBar) adView.getStarRatingView();
                if (starRatingView2 != null) {
                    starRatingView2.setRating((float) starRating.doubleValue());
                }
            }
            View starRatingView3 = adView.getStarRatingView();
            if (starRatingView3 != null) {
                starRatingView3.setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.INVISIBLE);
            }
        } else {
            TextView advertiserView2 = (TextView) adView.getAdvertiserView();
            if (advertiserView2 != null) {
                advertiserView2.setText(nativeAd.getAdvertiser());
            }
            View advertiserView3 = adView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(View.VISIBLE);
            }
        }
        // Binding the ad last means the SDK sees the final set of asset views. Calling this
        // earlier would attach the ad before the views are filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Gates are checked in order: the ads preference, then the activity state, then the
     * placement's remote flag. Each early exit calls callback.a(), so the caller never waits on an
     * ad that will not be requested. Once a request is sent, LoadingAdListener calls the callback
     * when it ends. For example, "screen_intro2" with is_show_native_screen_intro true inflates
     * the large layout and requests id_admob_native_intro_second.
     */
    public final void loadNativeAdWithCallback(Activity activity, View view, String sNative, bi.a_2<kotlin.Unit> callback) {
        AdLargeBinding binding;
        // Mode 0 is Context.MODE_PRIVATE. If the preference is missing, is_enable_ads defaults to
        // true, so ads stay enabled.
        SharedPreferences oPreferences = activity.getSharedPreferences("Ads_Open", 0);
        if (!oPreferences.getBoolean("is_enable_ads", true)) {
            callback.a();
            return;
        }
        // A destroyed or finishing activity cannot host the new views, so loading stops here.
        if (activity.isDestroyed() || activity.isFinishing()) {
            callback.a();
            return;
        }
        // Both intro placements share one remote flag, and both language placements share another.
        // All four use the large layout. Any other placement string calls back and returns.
        switch (sNative) {
            case "screen_intro1":
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_intro")) {
                    callback.a();
                    return;
                }
                binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_intro2":
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_intro")) {
                    callback.a();
                    return;
                }
                binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_language":
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_language")) {
                    callback.a();
                    return;
                }
                binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                break;
            case "screen_language2":
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_language")) {
                    callback.a();
                    return;
                }
                binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                break;
            default:
                callback.a();
                return;
        }
        // The large binding's root is cast to CardView, and the NativeAdView inside it is found by
        // the unifiedAdView ID.
        CardView adContainer = (CardView) binding.rootView;
        View adView = adContainer.findViewById(R.id.unifiedAdView);
        NativeAdView nativeAdView = (NativeAdView) adView;
        // The passed view must contain a FrameLayout with ID native_ad_container and a
        // ShimmerFrameLayout with ID shimmer_container. If shimmer_container is missing,
        // findViewById returns null and the shimmer calls below throw.
        View adContainerView = view.findViewById(R.id.native_ad_container);
        FrameLayout frameLayout = (FrameLayout) adContainerView;
        View shimmer = view.findViewById(R.id.shimmer_container);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmer;
        // The placeholder is shown before the request goes out. The listener hides it again
        // whether the load succeeds or fails.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        String sNativeId;
        // Maps the placement to its ad unit ID string resource. The first switch has already
        // limited the placement to these four values.
        switch (sNative) {
            case "screen_intro1":
                sNativeId = activity.getString(R.string.id_admob_native_intro);
                break;
            case "screen_intro2":
                sNativeId = activity.getString(R.string.id_admob_native_intro_second);
                break;
            case "screen_language":
                sNativeId = activity.getString(R.string.id_admob_native_language);
                break;
            case "screen_language2":
                sNativeId = activity.getString(R.string.id_admob_native_language_second);
                break;
            default:
                return;
        }
        // Removes any views left from an earlier load before the new request is made.
        frameLayout.removeAllViews();
        AdLoader.Builder builder = new AdLoader.Builder(activity, sNativeId);
        // The binder receives the loaded NativeAd together with this loader, the target views, the
        // activity and the shimmer.
        builder.forNativeAd(new NativeCardAdBinder(this, nativeAdView, frameLayout, adContainer, activity, shimmerFrameLayout));
        // This listener both stops the shimmer and calls the caller's callback, on success as well
        // as failure.
        builder.withAdListener(new LoadingAdListener(shimmerFrameLayout, callback));
        // Video options are left at their defaults and passed through NativeAdOptions.
        VideoOptions.Builder builder1 = new VideoOptions.Builder();
        VideoOptions build = builder1.build();
        try {
            // lets the compiler accept the RemoteException catch
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
        } catch (RemoteException e) {
            android.util.Log.w(TAG, "Failed to specify native ad options", e);
        }
        // loadAd is asynchronous: the method returns right away, and the binder and listener run
        // when the result arrives.
        AdLoader build2 = builder.build();
        adLoader = build2;
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest build3 = builder2.build();
        build2.loadAd(build3);
    }

    /**
     * Follows the same flow as loadNativeAdWithCallback but takes no callback, so every early exit
     * just returns silently. The home and "screen_dialog_exit" placements use the small layout;
     * the others use the large one. If view is null, the ad container and shimmer are looked up in
     * the activity's own content instead.
     */
    public final void loadNativeAd(Activity activity, ViewGroup view, String sNative) {
        ShimmerFrameLayout shimmerFrameLayout;
        FrameLayout frameLayout;
        ViewBinding binding;
        SharedPreferences oPreferences = activity.getSharedPreferences("Ads_Open", 0);
        if (!oPreferences.getBoolean("is_enable_ads", true)) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Switches on hashCode, then confirms with equals, because two different strings can share
        // a hash. A string whose hash matches but whose text differs returns without loading.
        switch (sNative.hashCode()) {
            case -1143060329:
                if (sNative.equals("dialog_exit_app")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_dialog_exit")) {
                        return;
                    }
                    binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            case -135050883:
                if (sNative.equals("screen_setting")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_setting")) {
                        return;
                    }
                    binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            case -43429678:
                if (sNative.equals("screen_home")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_home")) {
                        return;
                    }
                    binding = AdSmallBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            case 569909122:
                if (sNative.equals("screen_permission")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_permission")) {
                        return;
                    }
                    binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            // This placement is gated by the is_show_native_screen_tool flag and uses the small
            // layout.
            case -623092126:
                if (sNative.equals("screen_dialog_exit")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_tool")) {
                        return;
                    }
                    binding = AdSmallBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            case 1355136459:
                if (sNative.equals("screen_language")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_language")) {
                        return;
                    }
                    binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            case 1586837812:
                if (sNative.equals("screen_upload")) {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_screen_upload")) {
                        return;
                    }
                    binding = AdLargeBinding.inflate(activity.getLayoutInflater());
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        // binding is typed as ViewBinding so either layout size fits here. getRoot gives the
        // inflated tree that holds unifiedAdView.
        View adContainer = binding.getRoot();
        View adView = adContainer.findViewById(R.id.unifiedAdView);
        NativeAdView nativeAdView = (NativeAdView) adView;
        // With no view given, the same two IDs are looked up in the activity. Either way, a
        // missing shimmer_container makes the shimmer calls below throw.
        if (view == null) {
            View adContainerView = activity.findViewById(R.id.native_ad_container);
            frameLayout = (FrameLayout) adContainerView;
            View shimmer = activity.findViewById(R.id.shimmer_container);
            shimmerFrameLayout = (ShimmerFrameLayout) shimmer;
        } else {
            View adContainerView2 = view.findViewById(R.id.native_ad_container);
            frameLayout = (FrameLayout) adContainerView2;
            View shimmer2 = view.findViewById(R.id.shimmer_container);
            shimmerFrameLayout = (ShimmerFrameLayout) shimmer2;
        }
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        String sNativeId;
        // the first switch has already matched the exact string
        switch (sNative.hashCode()) {
            case -1143060329:
                sNativeId = activity.getString(R.string.id_admob_native_exit_dialog);
                break;
            case -623092126:
                sNativeId = activity.getString(R.string.id_admob_native_tool);
                break;
            case -135050883:
                sNativeId = activity.getString(R.string.id_admob_native_intro);
                break;
            case -43429678:
                sNativeId = activity.getString(R.string.id_admob_native_home);
                break;
            case 569909122:
                sNativeId = activity.getString(R.string.id_admob_native_permission);
                break;
            case 1355136459:
                sNativeId = activity.getString(R.string.id_admob_native_language);
                break;
            case 1586837812:
                sNativeId = activity.getString(R.string.id_admob_native_upload);
                break;
            default:
                return;
        }
        // The container is cleared before the request is sent, just as in the callback variant.
        frameLayout.removeAllViews();
        AdLoader.Builder builder = new AdLoader.Builder(activity, sNativeId);
        // NativeViewAdBinder takes the root as a plain View, because the root here can come from
        // either binding type.
        builder.forNativeAd(new NativeViewAdBinder(this, nativeAdView, frameLayout, adContainer, activity, shimmerFrameLayout));
        // ShimmerAdListener only hides and stops the shimmer, since this variant has no callback
        // to run.
        builder.withAdListener(new ShimmerAdListener(shimmerFrameLayout));
        VideoOptions.Builder builder1 = new VideoOptions.Builder();
        VideoOptions build = builder1.build();
        try {
            // lets the compiler accept the RemoteException catch
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
        } catch (RemoteException e) {
            android.util.Log.w(TAG, "Failed to specify native ad options", e);
        }
        // The new loader replaces the previous one in adLoader before loadAd starts the
        // asynchronous request.
        AdLoader build2 = builder.build();
        adLoader = build2;
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest build3 = builder2.build();
        build2.loadAd(build3);
    }
}
