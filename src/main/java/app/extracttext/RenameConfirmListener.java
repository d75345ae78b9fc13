/*
 * Validates the name typed in the file-name dialog and checks whether the output folder for
 * fileType already holds that file. It then either asks before overwriting or closes the dialog
 * and starts the operation. Confirming goes through OverwriteConfirmListener, which closes the
 * same dialog and starts the same operation, so both paths end alike. An invalid name leaves the
 * dialog open, with an error shown on the field.
 */
package app.extracttext;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.AddBookmarkDialogBinding;

import java.io.File;
import java.util.regex.Pattern;

public final class RenameConfirmListener implements View.OnClickListener {

  public final int fileType;
  public final ExtractTextActivity activity;
  public final AlertDialog dialog;
  public final AddBookmarkDialogBinding binding;

  public RenameConfirmListener(int fileType, AlertDialog dialog,
      AddBookmarkDialogBinding binding, ExtractTextActivity activity) {
    this.binding = binding;
    this.activity = activity;
    this.fileType = fileType;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    int flag = ExtractTextActivity.DEFAULT_FLAG;
    ci.f_2.e("$this_with", binding);
    ci.f_2.e("this$0", activity);
    ci.f_2.e("$setNameDialog", dialog);

    String name = kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString();
    ci.f_2.e("name", name);

    boolean isValid = false;
    // A name is valid when, trimmed, it is non-empty and holds only word characters (ASCII
    // letters, digits, underscore) and whitespace: "Notes 2" passes, while "notes.v2" fails on the
    // dot.
    if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(name).toString())) {
      String pattern = kotlin.text.StringsKt.trim(name).toString();
      Pattern compile = Pattern.compile("[\\w\\s]+");
      ci.f_2.d("compile(pattern)", compile);
      ci.f_2.e("input", pattern);
      isValid = compile.matcher(pattern).matches();
    }

    if (isValid) {
      ExtractTextViewModel viewModel = activity.getViewModel();
      String text = kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString();
      Integer num = fileType;
      viewModel.getClass();
      ci.f_2.e("name", text);
      // Whether a file with this name already exists in the output folder.
      boolean exists = false;
      if (num != null) {
        int intValue = num;
        // Type 7 uses PdfReader/Texts, 4 uses PdfReader/OrganizePages, and every other type, 8
        // included, uses PdfReader/ImageToPdf, all under external storage.
        File createFolder = new File(
            switch (intValue) {
              case 7 ->
                  (Environment.getExternalStorageDirectory() + "/PdfReader/Texts/");
              case 4 ->
                  (Environment.getExternalStorageDirectory() + "/PdfReader/OrganizePages/");
              default ->
                  (Environment.getExternalStorageDirectory() + "/PdfReader/ImageToPdf/");
            }
        );
        File[] listFiles = createFolder.listFiles();
        // listFiles gives null when the folder does not exist or cannot be read, and then no clash
        // is found.
        if (listFiles != null) {
          for (File file : listFiles) {
            // Each file's name is checked against the typed name plus .txt for type 7, or plus
            // .pdf otherwise, so type 4 with "Scan" looks for OrganizePages/Scan.pdf; the first
            // hit ends the scan.
            if (num == 7
                ? ci.f_2.a(file.getName(), text.concat(".txt"))
                : ci.f_2.a(file.getName(), text.concat(".pdf"))) {
              exists = true;
              break;
            }
          }
        }
      }
      if (exists) {
        // The warning's OK hands off to OverwriteConfirmListener; Cancel has no listener, so only
        // the warning closes and the name dialog stays open.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.warning);
        String string = activity.getString(R.string.overwrite_message);
        builder.setMessage(string);
        builder.setPositiveButton(android.R.string.ok, new OverwriteConfirmListener(fileType, dialog, binding, activity));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
        return;
      }
      dialog.dismiss();
      // Type 8 converts, 7 extracts, 4 organizes; any other type only closes the dialog.
      switch (fileType) {
        case 8 ->
            activity.startConverting(
                kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString()
            );
        case 7 ->
            activity.startExtracting(
                kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString()
            );
        case 4 ->
            activity.startOrganizing(
                kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString()
            );
        default -> {
        }
      }
    } else {
      binding.nameEdit.setError(activity.getString(R.string.invalid_file_name));
    }
  }
}
