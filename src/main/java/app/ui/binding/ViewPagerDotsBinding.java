/*
 * Holds a pager screen: a ViewPager2 with a dots indicator, two nested ad bindings, a frame, an
 * image, a progress bar, three texts, an overlay and a bottom panel. Several fields are declared
 * as View or Object although the constructor takes specific types, so callers cast to reach
 * type-specific methods. The only constructor sets variant to 0.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import adbinding.AdContainerBinding;

public final class ViewPagerDotsBinding implements ViewBinding {
  // Selects the root type: 0 for ConstraintLayout, otherwise ScrollView.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Declared as Object even though an AdContainerBinding is passed in, so it must be cast back
   * before use; adContainer works the same way.
   */
  public final Object adBanner;

  public final Object adContainer;

  public final View dotsIndicator;

  public final View frameContainer;

  public final View imageView;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final ViewPager2 pager;

  public final View overlay;

  public final View bottomPanel;

  public ViewPagerDotsBinding(ConstraintLayout rootView, AdContainerBinding adBanner,
      AdContainerBinding adContainer, DotsIndicator dotsIndicator, FrameLayout frameContainer,
      ImageView imageView, ProgressBar progressBar, TextView titleText, TextView subtitleText,
      TextView footerText, ViewPager2 pager, View overlay, View bottomPanel) {
    // Fixed at 0, so getRoot always takes the ConstraintLayout branch for bindings made here,
    // whatever root the caller passes.
    this.variant = 0;
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.dotsIndicator = dotsIndicator;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.pager = pager;
    this.overlay = overlay;
    this.bottomPanel = bottomPanel;
  }

  @Override
  public final View getRoot() {
    // The cast runs on every call; a root that is not of the matching type throws
    // ClassCastException here.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ScrollView) rootView;
    }
  }
}
