/*
 * Inflates one grid cell for a PDF list. The cell is a CardView holding a ConstraintLayout with a
 * star icon, file-type icon, thumbnail, fallback thumbnail, selection indicator, and
 * modified-date, size and title texts. inflate requires all nine children and throws an error
 * naming the first one missing. On success every found view goes into a field, and getRoot returns
 * the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PdfGridItemBinding implements ViewBinding {
  public final CardView rootView;

  public final ConstraintLayout content;

  public final ImageView starIcon;

  public final ImageView typeIcon;

  public final ImageView thumbnailImage;

  public final ImageView defaultThumbnail;

  public final FrameLayout selectIndicator;

  public final TextView modifiedText;

  public final TextView sizeText;

  public final TextView titleText;

  public PdfGridItemBinding(CardView rootView, ConstraintLayout content, ImageView starIcon,
      ImageView typeIcon, ImageView thumbnailImage, ImageView defaultThumbnail,
      FrameLayout selectIndicator, TextView modifiedText, TextView sizeText, TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.starIcon = starIcon;
    this.typeIcon = typeIcon;
    this.thumbnailImage = thumbnailImage;
    this.defaultThumbnail = defaultThumbnail;
    this.selectIndicator = selectIndicator;
    this.modifiedText = modifiedText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  /**
   * The RecyclerView is passed as parent so the cell gets layout parameters from it. attachToRoot
   * is false because the RecyclerView adds item views itself.
   */
  public static PdfGridItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // The layout's root must be a CardView, since it is cast to one when the binding is built.
    View root = inflater.inflate(R.layout.item_pdf_grid_view, parent, false);
    // Tracks the current id so the error can name it. For example, if clMain and imgStar resolve
    // but the imgTypeFile lookup returns null, the message names imgTypeFile.
    int id;
    missingId: {
      id = R.id.clMain;
      ConstraintLayout content = (ConstraintLayout) androidx.activity.o.s(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView starIcon = (ImageView) androidx.activity.o.s(root, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.imgTypeFile;
      ImageView typeIcon = (ImageView) androidx.activity.o.s(root, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ivPdfImage;
      ImageView thumbnailImage = (ImageView) androidx.activity.o.s(root, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Both thumbnail views are required, so a layout with only one of them fails at this point.
      id = R.id.ivPdfImageDefault;
      ImageView defaultThumbnail = (ImageView) androidx.activity.o.s(root, id);
      if (defaultThumbnail == null) {
        break missingId;
      }

      // The selection indicator is cast to FrameLayout, so a different view type under this id
      // throws ClassCastException.
      id = R.id.ivSelectIndicator;
      FrameLayout selectIndicator = (FrameLayout) androidx.activity.o.s(root, id);
      if (selectIndicator == null) {
        break missingId;
      }

      id = R.id.tvLastPdfModified;
      TextView modifiedText = (TextView) androidx.activity.o.s(root, id);
      if (modifiedText == null) {
        break missingId;
      }

      id = R.id.tvPdfSize;
      TextView sizeText = (TextView) androidx.activity.o.s(root, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tvPdfTitle;
      TextView titleText = (TextView) androidx.activity.o.s(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new PdfGridItemBinding((CardView) root, content, starIcon, typeIcon, thumbnailImage,
          defaultThumbnail, selectIndicator, modifiedText, sizeText, titleText);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
