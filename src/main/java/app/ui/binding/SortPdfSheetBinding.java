/*
 * Inflates the sort bottom sheet under a ConstraintLayout root. It holds radio buttons with the
 * ids file name, file size, create date and modified date, ascending and descending buttons, and
 * cancel and OK texts. inflate checks twelve children in a fixed order and throws an error naming
 * the first missing id. The border image, both radio groups and the title are checked but not
 * kept, so callers reach only the buttons and the two action texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SortPdfSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton ascendingRadio;

  public final RadioButton createDateRadio;

  public final RadioButton descendingRadio;

  public final RadioButton fileNameRadio;

  public final RadioButton fileSizeRadio;

  public final RadioButton modifiedDateRadio;

  public final TextView cancelText;

  public final TextView okText;

  public SortPdfSheetBinding(ConstraintLayout rootView, RadioButton ascendingRadio,
      RadioButton createDateRadio, RadioButton descendingRadio, RadioButton fileNameRadio,
      RadioButton fileSizeRadio, RadioButton modifiedDateRadio, TextView cancelText,
      TextView okText) {
    this.rootView = rootView;
    this.ascendingRadio = ascendingRadio;
    this.createDateRadio = createDateRadio;
    this.descendingRadio = descendingRadio;
    this.fileNameRadio = fileNameRadio;
    this.fileSizeRadio = fileSizeRadio;
    this.modifiedDateRadio = modifiedDateRadio;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  public static SortPdfSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sort_pdf, parent, false);
    // The root is cast once before any lookup, so a root of the wrong type throws
    // ClassCastException before any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so when several children are absent, the reported
      // id is the alphabetically first one.
      id = R.id.imgBorder;
      ImageView imgBorder = (ImageView) androidx.activity.o.s(root, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.radioAscending;
      RadioButton ascendingRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (ascendingRadio == null) {
        break missingId;
      }

      id = R.id.radioCreateDate;
      RadioButton createDateRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (createDateRadio == null) {
        break missingId;
      }

      id = R.id.radioDescending;
      RadioButton descendingRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (descendingRadio == null) {
        break missingId;
      }

      id = R.id.radioFileName;
      RadioButton fileNameRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (fileNameRadio == null) {
        break missingId;
      }

      id = R.id.radioFileSize;
      RadioButton fileSizeRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (fileSizeRadio == null) {
        break missingId;
      }

      // The radio groups are not stored, so a caller reads each RadioButton's checked state rather
      // than a group's checked id.
      id = R.id.radioGroupAscend;
      RadioGroup radioGroupAscend = (RadioGroup) androidx.activity.o.s(root, id);
      if (radioGroupAscend == null) {
        break missingId;
      }

      id = R.id.radioGroupSort;
      RadioGroup radioGroupSort = (RadioGroup) androidx.activity.o.s(root, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      id = R.id.radioModifiedDate;
      RadioButton modifiedDateRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (modifiedDateRadio == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) androidx.activity.o.s(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView okText = (TextView) androidx.activity.o.s(root, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tvTitleBottomSheetToolbar;
      TextView tvTitleBottomSheetToolbar = (TextView) androidx.activity.o.s(root, id);
      if (tvTitleBottomSheetToolbar == null) {
        break missingId;
      }

      // Eight of the twelve checked children are kept, plus the root. The other four are dropped
      // after their checks.
      return new SortPdfSheetBinding(rootLayout, ascendingRadio, createDateRadio,
          descendingRadio, fileNameRadio, fileSizeRadio, modifiedDateRadio, cancelText, okText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
