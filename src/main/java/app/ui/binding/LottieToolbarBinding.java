/*
 * Holds a screen's toolbar, title, list, progress bar, animation view and divider, plus a nested
 * AdContainerBinding, under a ConstraintLayout root. No inflate or bind method is given here, so
 * the caller constructs the binding from views it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import adbinding.AdContainerBinding;

public final class LottieToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding stored as given; getRoot returns only rootView, never this binding's root.
   */
  public final AdContainerBinding state;

  public final LottieAnimationView animation;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerList;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final View divider;

  public LottieToolbarBinding(ConstraintLayout rootView, AdContainerBinding state,
      LottieAnimationView animation, ProgressBar progressBar, RecyclerView recyclerList,
      Toolbar toolbar, TextView titleText, View divider) {
    this.rootView = rootView;
    this.state = state;
    this.animation = animation;
    this.progressBar = progressBar;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
