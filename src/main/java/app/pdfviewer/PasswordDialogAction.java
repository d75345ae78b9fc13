/*
 * Kotlin function, invoked with a pair of selected file and flag, that builds a password prompt
 * for a document while no PDF has been loaded yet. It reuses the add-bookmark dialog layout, with
 * the file name as title and a masked input field. The activity's showPasswordDialog receives the
 * views, the dialog and the flag. The OK, cancel and dismiss actions are then handed to separate
 * listener classes that share the same dialog and view model.
 */
package app.pdfviewer;

import android.view.LayoutInflater;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.AddBookmarkDialogBinding;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.ToolClickListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordDialogAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public PasswordDialogAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Pair valuePair = (Pair) obj;
    int i = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerActivity activity = this.activity;
    // Once hasLoadedPdf is true, incoming pairs are ignored and no dialog is built.
    if (!activity.getViewModel().hasLoadedPdf) {
      // The pair must hold a PdfFileSelect and a Boolean; the Boolean is unboxed, so a null second
      // element throws NullPointerException.
      PdfFileSelect file = (PdfFileSelect) valuePair.getFirst();
      boolean booleanValue = ((Boolean) valuePair.getSecond()).booleanValue();
      PdfViewerViewModel viewModel = activity.getViewModel();
      int i2 = R.style.SetNameDialogRoundedCorner;
      AlertDialog create =
          new AlertDialog.Builder(activity, i2).create();
      AddBookmarkDialogBinding inflate =
          AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
      inflate.titleText.setText(file.pdfFile.pdfName);
      inflate.nameEdit.setHint(activity.getString(R.string.enter_password));
      // 129 is InputType TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so
      // typed characters are masked.
      inflate.nameEdit.setInputType(129);
      activity.showPasswordDialog(inflate, create, booleanValue);
      // The OK listener receives the file, the inflated views, the view model and the dialog, so
      // it can read the typed password and close the dialog.
      inflate.okText.setOnClickListener(new FileSelectClickListener(
              file, inflate, viewModel, create));
      inflate.cancelText.setOnClickListener(
          new ToolClickListener(create, 3, activity));
      // Any dismissal, whether by OK, cancel or outside touch, goes through ExitOnDismissListener.
      create.setOnDismissListener(new ExitOnDismissListener(activity, viewModel));
    }
    return Unit.INSTANCE;
  }
}
