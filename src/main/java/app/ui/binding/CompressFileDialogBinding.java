/*
 * Inflates the compress-file dialog and keeps its radio group, three radio buttons and two text
 * actions, with the ConstraintLayout root returned by getRoot. inflate looks up seven children in
 * order and stops at the first that is null, throwing an error that names its id. Otherwise it
 * constructs the binding from the six children that are stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class CompressFileDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioGroup radioGroup;

  public final RadioButton highRadio;

  public final RadioButton lowRadio;

  public final RadioButton mediumRadio;

  public final TextView cancelText;

  public final TextView compressText;

  public CompressFileDialogBinding(ConstraintLayout rootView, RadioGroup radioGroup,
      RadioButton highRadio, RadioButton lowRadio, RadioButton mediumRadio, TextView cancelText,
      TextView compressText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.highRadio = highRadio;
    this.lowRadio = lowRadio;
    this.mediumRadio = mediumRadio;
    this.cancelText = cancelText;
    this.compressText = compressText;
  }

  /**
   * The parent is null and attachToRoot is false, so the root is returned unattached. It must be a
   * ConstraintLayout, because of the cast at construction.
   */
  public static CompressFileDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_compress_file, null, false);
    // Updated before each lookup so the message after the labelled block reports the failing id.
    // For example, if radioGroup and radioHigh resolve but the radioLow lookup returns null, the
    // message names radioLow.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) androidx.activity.o.s(root, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioHigh;
      RadioButton highRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (highRadio == null) {
        break missingId;
      }

      id = R.id.radioLow;
      RadioButton lowRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (lowRadio == null) {
        break missingId;
      }

      id = R.id.radioMedium;
      RadioButton mediumRadio = (RadioButton) androidx.activity.o.s(root, id);
      if (mediumRadio == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) androidx.activity.o.s(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCompress;
      TextView compressText = (TextView) androidx.activity.o.s(root, id);
      if (compressText == null) {
        break missingId;
      }

      // The title must be present, but it is not passed to the constructor, so the binding keeps
      // no field for it.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.activity.o.s(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CompressFileDialogBinding((ConstraintLayout) root, radioGroup, highRadio, lowRadio,
          mediumRadio, cancelText, compressText);
    }
    // Reached only through a break; the resource name of the last id assigned becomes the
    // NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
