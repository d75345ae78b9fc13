package app.ads;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerListener extends v7.c_2 {
  public final ShimmerFrameLayout shimmer;
  public final LinearLayout banner;

  public BannerListener(ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout) {
    this.shimmer = shimmerFrameLayout;
    this.banner = linearLayout;
  }

  @Override
  public void b(v7.j_2 loadAdError) {
    this.shimmer.setVisibility(8);
    this.shimmer.c();
    this.banner.setVisibility(8);
  }

  @Override
  public void e() {
    this.shimmer.setVisibility(8);
    this.shimmer.c();
  }
}
