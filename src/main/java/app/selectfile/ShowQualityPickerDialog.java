/*
 * Opens a compress-file dialog with the received quality level pre-selected, unless the view model
 * is searching. Value 0 checks the low radio and 1 the medium radio; any other value checks the
 * high radio. The compress text gets a CompressClickListener with the binding, activity, dialog
 * and code 3. The cancel text gets a DialogButtonClickListener with the dialog and code 1.
 */
package app.selectfile;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.list.CompressClickListener;
import app.pdf.main.DialogButtonClickListener;
import app.ui.binding.CompressFileDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowQualityPickerDialog extends Lambda implements Function1 {
  public final SelectFileActivity activity;

  @Override
  public final Object invoke(Object p1) {
    Integer quality = (Integer) p1;
    int value = SelectFileActivity.DEFAULT_VALUE;
    SelectFileActivity activity = this.activity;
    // While a search runs, no dialog is created.
    if (!activity.getViewModel().isSearching) {
      // A null quality fails here rather than at unboxing.
      Intrinsics.checkNotNullExpressionValue(quality, "quality");
      int i = quality;
      AlertDialog create =
          new AlertDialog.Builder(activity, R.style.ExtractImageDialogRoundedCorner).create();
      LayoutInflater from = LayoutInflater.from(activity);
      CompressFileDialogBinding binding = CompressFileDialogBinding.inflate(from);
      create.setView(binding.getRoot());
      create.show();
      // Example: quality 1 skips the first two branches and checks the medium radio, while 5 or -1
      // check the high radio.
      if (i == 0) {
        binding.lowRadio.setChecked(true);
      } else if (i != 1) {
        binding.highRadio.setChecked(true);
      } else {
        binding.mediumRadio.setChecked(true);
      }
      binding.compressText.setOnClickListener(new CompressClickListener(binding, activity, create, 3));
      binding.cancelText.setOnClickListener(new DialogButtonClickListener(create, 1));
    }
    return Unit.INSTANCE;
  }

  public ShowQualityPickerDialog(SelectFileActivity activity) {
    super(1);
    this.activity = activity;
  }
}
