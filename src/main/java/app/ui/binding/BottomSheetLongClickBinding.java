/*
 * Carries the options sheet's root, its two icons and the thirteen text entries the sheet offers
 * for one file. The class has no bind or inflate of its own, so whoever builds it passes every
 * view to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of bottom_sheet_long_click_pdf: a file's options sheet (BottomSheetLongClickFragment looks its views up itself). */
public final class BottomSheetLongClickBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView ivListItem;
  public final ImageView ivStarred;
  public final TextView tvDelete;
  public final TextView tvLocation;
  public final TextView tvMerge;
  public final TextView tvPath;
  public final TextView tvPdfTitle;
  public final TextView tvPdfTool;
  public final TextView tvPrint;
  public final TextView tvRemoveRecent;
  public final TextView tvRename;
  public final TextView tvShare;
  public final TextView tvShareAsPicture;
  public final TextView tvShortcutFile;
  public final TextView tvSplit;

  /**
   * Arguments are stored as given with no null checks, so a null argument leaves its field null.
   * The order is the root, then the two images, then the text views in alphabetical order of their
   * names.
   */
  public BottomSheetLongClickBinding(ConstraintLayout root, ImageView ivListItem, ImageView ivStarred,
      TextView tvDelete, TextView tvLocation, TextView tvMerge, TextView tvPath, TextView tvPdfTitle,
      TextView tvPdfTool, TextView tvPrint, TextView tvRemoveRecent, TextView tvRename, TextView tvShare,
      TextView tvShareAsPicture, TextView tvShortcutFile, TextView tvSplit) {
    this.root = root;
    this.ivListItem = ivListItem;
    this.ivStarred = ivStarred;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvMerge = tvMerge;
    this.tvPath = tvPath;
    this.tvPdfTitle = tvPdfTitle;
    this.tvPdfTool = tvPdfTool;
    this.tvPrint = tvPrint;
    this.tvRemoveRecent = tvRemoveRecent;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
    this.tvShareAsPicture = tvShareAsPicture;
    this.tvShortcutFile = tvShortcutFile;
    this.tvSplit = tvSplit;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
