package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of a list screen with a floating button. No lookups or null checks are made;
 * every field, including adBanner of type DownloadProgressDialogBinding, is exactly what the
 * caller passed.
 */
public final class FabRecyclerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FloatingActionButton floatingButton;

  public final ImageView iconImage;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final DownloadProgressDialogBinding adBanner;

  public final RecyclerView recyclerList;

  public final Toolbar toolbar;

  public final TextView titleText;

  public FabRecyclerBinding(RelativeLayout rootView, FloatingActionButton floatingButton,
      ImageView iconImage, LinearLayout container, ProgressBar progressBar,
      DownloadProgressDialogBinding adBanner, RecyclerView recyclerList, Toolbar toolbar,
      TextView titleText) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.iconImage = iconImage;
    this.container = container;
    this.progressBar = progressBar;
    this.adBanner = adBanner;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
