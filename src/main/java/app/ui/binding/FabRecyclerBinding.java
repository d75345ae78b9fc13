/*
 * Binds the page-grid screen of the extract-text layout under a RelativeLayout root: a floating
 * button, close icon, container, progress bar, nested progress binding, list, toolbar and guide
 * text. The constructor stores each view twice, once under a generic name and once under the
 * layout's id name, so both sets of fields refer to the same objects. inflate fetches each child
 * with findViewById and passes the results straight to the constructor. The constructor also wraps
 * the nested binding in a ProgressWorkingBinding.
 */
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

public final class FabRecyclerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FloatingActionButton floatingButton;

  public final ImageView iconImage;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  /**
   * The binding for the progressWorking view, built by DownloadProgressDialogBinding.bind inside
   * inflate.
   */
  public final DownloadProgressDialogBinding adBanner;

  public final RecyclerView recyclerList;

  public final Toolbar toolbar;

  public final TextView titleText;

  // The same views under the names the Kotlin ExtractTextActivity uses.
  public final FloatingActionButton fabExtract;
  public final ImageView imgTapClose;
  public final LinearLayout llTapMore;
  public final TextView tvGuide;
  public final RecyclerView rcvSelectPages;
  /**
   * Created in the constructor around the same adBanner object, so it wraps that nested binding
   * rather than a separate view.
   */
  public final ProgressWorkingBinding progressWorking;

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
    // These assignments copy references, not views. Hiding fabExtract, for example, hides
    // floatingButton as well.
    this.fabExtract = floatingButton;
    this.imgTapClose = iconImage;
    this.llTapMore = container;
    this.tvGuide = titleText;
    this.rcvSelectPages = recyclerList;
    this.progressWorking = new ProgressWorkingBinding(adBanner);
  }

  /** Inflates activity_extract_text (the page grid of the extract-text, organize and image-to-PDF tools). */
  public static FabRecyclerBinding inflate(android.view.LayoutInflater inflater) {
    // Here the lookups use findViewById directly, and each generic result is inferred as the
    // matching constructor parameter type. The root must be a RelativeLayout, or the cast throws
    // ClassCastException.
    View root = inflater.inflate(com.zenlavo.pdfviewer.freepdfreader.R.layout.activity_extract_text, null, false);
    return new FabRecyclerBinding((RelativeLayout) root,
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.fabExtract),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.imgTapClose),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.llTapMore),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.progressBar),
        DownloadProgressDialogBinding.bind(root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.progressWorking)),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.rcvSelectPages),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.toolbar),
        root.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.tvGuide));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
