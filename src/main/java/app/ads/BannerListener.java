/*
 * Ends the banner's shimmer placeholder when the request finishes. On success it hides the shimmer
 * so the loaded banner shows. On failure it also hides the banner container (GONE, 8), so no empty
 * slot is left.
 */
package app.ads;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerListener extends com.google.android.gms.ads.AdListener {
  public final ShimmerFrameLayout shimmer;
  public final LinearLayout banner;

  public BannerListener(ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout) {
    this.shimmer = shimmerFrameLayout;
    this.banner = linearLayout;
  }

  @Override
  public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
    this.shimmer.setVisibility(8);
    this.shimmer.stopShimmer();
    this.banner.setVisibility(8);
  }

  @Override
  public void onAdLoaded() {
    this.shimmer.setVisibility(8);
    this.shimmer.stopShimmer();
  }
}
