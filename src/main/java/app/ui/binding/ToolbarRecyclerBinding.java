/*
 * Holds a screen's toolbar, list, progress bar, frame container and two text views under a
 * ConstraintLayout root. The caller constructs it from views already found. Each field keeps
 * exactly the reference passed in, and getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerList;

  public final Toolbar toolbar;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ToolbarRecyclerBinding(ConstraintLayout rootView, FrameLayout frameContainer,
      ProgressBar progressBar, RecyclerView recyclerList, Toolbar toolbar,
      TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
