/*
 * Inflates the extract-images dialog and keeps its radio group, high, low and medium radio
 * buttons, and cancel and extract text views, with the ConstraintLayout root returned by getRoot.
 * inflate looks up seven children in a fixed order and throws an error naming the first id whose
 * lookup returns null. Otherwise it builds the binding from six of them.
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

public final class ExtractImagesDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioGroup radioGroup;

  public final RadioButton highRadio;

  public final RadioButton lowRadio;

  public final RadioButton mediumRadio;

  public final TextView cancelText;

  public final TextView extractText;

  public ExtractImagesDialogBinding(ConstraintLayout rootView, RadioGroup radioGroup,
      RadioButton highRadio, RadioButton lowRadio, RadioButton mediumRadio, TextView cancelText,
      TextView extractText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.highRadio = highRadio;
    this.lowRadio = lowRadio;
    this.mediumRadio = mediumRadio;
    this.cancelText = cancelText;
    this.extractText = extractText;
  }

  /**
   * No parent is given and attachToRoot is false, so the root comes back detached and the caller
   * attaches it. The root must be a ConstraintLayout, because of the cast at construction.
   */
  public static ExtractImagesDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_extract_images, null, false);
    // Updated before each lookup. For example, if radioGroup and radioHigh resolve but radioLow
    // yields null, the message names radioLow.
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

      id = R.id.tvExtract;
      TextView extractText = (TextView) androidx.activity.o.s(root, id);
      if (extractText == null) {
        break missingId;
      }

      // Only the title's presence is checked; it is not stored in any field.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.activity.o.s(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExtractImagesDialogBinding((ConstraintLayout) root, radioGroup, highRadio, lowRadio,
          mediumRadio, cancelText, extractText);
    }
    // Only reached via break; a complete layout returns from inside the block and never gets here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
