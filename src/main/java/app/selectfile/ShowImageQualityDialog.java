/*
 * Opens an extract-images dialog with the given quality level pre-selected, unless the view model
 * is searching. 0 checks the low radio, 1 the medium radio, and any other value the high radio.
 * The extract text gets a listener holding the binding, the activity and the dialog, and the
 * cancel text gets a FeatureClickListener with code 5 and the dialog.
 */
package app.selectfile;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.ExtractImagesDialogBinding;
import app.ui.click.FeatureClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowImageQualityDialog extends Lambda implements Function1 {
  public final SelectFileActivity activity;

  @Override
  public final Object invoke(Object p1) {
    Integer quality = (Integer) p1;
    int value = SelectFileActivity.DEFAULT_VALUE;
    SelectFileActivity activity = this.activity;
    // No dialog opens while a search is running.
    if (activity.getViewModel().isSearching) {
      return Unit.INSTANCE;
    }
    // A null quality fails here, before it is unboxed on the next line.
    Intrinsics.checkNotNullExpressionValue(quality, "quality");
    int i = quality;
    AlertDialog create =
        new AlertDialog.Builder(activity, R.style.ExtractImageDialogRoundedCorner).create();
    LayoutInflater from = LayoutInflater.from(activity);
    ExtractImagesDialogBinding binding =
        ExtractImagesDialogBinding.inflate(from);
    // The view is attached before show, so the radio checks made after show appear in the visible
    // dialog.
    create.setView(binding.getRoot());
    create.show();
    // For example, quality 2, or any value other than 0 and 1, ends in the else-if and checks the
    // high radio.
    if (i == 0) {
      binding.lowRadio.setChecked(true);
    } else if (i != 1) {
      binding.highRadio.setChecked(true);
    } else {
      binding.mediumRadio.setChecked(true);
    }
    binding.extractText.setOnClickListener(
        new ExtractOptionClickListener(binding, activity, create));
    binding.cancelText.setOnClickListener(new FeatureClickListener(5, create));
    return Unit.INSTANCE;
  }

  public ShowImageQualityDialog(SelectFileActivity activity) {
    super(1);
    this.activity = activity;
  }
}
