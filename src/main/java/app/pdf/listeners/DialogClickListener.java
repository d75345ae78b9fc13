/*
 * Handles clicks for three unrelated views, picking the behaviour by the action code given to the
 * constructor and casting its three untyped slots to the objects that action needs. Action 0
 * passes a list row's file and current adapter position to the adapter's listener. Action 1
 * applies the radio choice of a compression dialog to a PdfToolActivity. Every other code checks a
 * name typed in a dialog, looks in the merged-files folder for a clash, and then either asks
 * before overwriting or starts the merge. The casts succeed only when the caller passed the
 * objects in the order that action expects.
 */
package app.pdf.listeners;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.norrevo.NorreVoPdfViewModel;
import app.norrevo.RenameDialogClickListener;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.CompressFileDialogBinding;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.util.regex.Pattern;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 and 1 are explicit cases, and any other value runs the name
     * dialog branch.
     */
    public final int action;
    /**
     * These slots are untyped and cast in onClick. owner is the adapter for action 0, the
     * compression binding for 1 and the bookmark binding otherwise.
     */
    public final Object owner;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PdfFileAdapter pdfFileAdapter = (PdfFileAdapter) this.owner;
                PdfFile pdfFile = (PdfFile) this.target;
                PdfFileAdapter.ListItemHolder listItemHolder = (PdfFileAdapter.ListItemHolder) this.extra;
                // The position is read at click time, not at bind time, so it reflects any moves
                // made since the row was bound.
                int adapterPosition = listItemHolder.getAdapterPosition();
                pdfFileAdapter.listener.onItemSelected(pdfFile, adapterPosition);
                return;
            case 1:
                CompressFileDialogBinding compressFileDialogBinding = (CompressFileDialogBinding) this.owner;
                PdfToolActivity pdfToolActivity = (PdfToolActivity) this.target;
                AlertDialog compressFileDialog = (AlertDialog) this.extra;
                // When nothing is checked the id is -1, which matches neither radio button and
                // falls to the last branch.
                int checkedRadioButtonId = compressFileDialogBinding.radioGroup.getCheckedRadioButtonId();
                // Level and argument change together: low gives level 0 and compressPdf(70),
                // medium gives 1 and 50, and anything else gives 2 and 20. The level is stored
                // before compressPdf is called.
                if (checkedRadioButtonId == compressFileDialogBinding.lowRadio.getId()) {
                    pdfToolActivity.getViewModel().setCompressionLevel(0);
                    pdfToolActivity.compressPdf(70);
                } else {
                    if (checkedRadioButtonId == compressFileDialogBinding.mediumRadio.getId()) {
                        pdfToolActivity.getViewModel().setCompressionLevel(1);
                        pdfToolActivity.compressPdf(50);
                    } else {
                        pdfToolActivity.getViewModel().setCompressionLevel(2);
                        pdfToolActivity.compressPdf(20);
                    }
                }
                // The dialog is dismissed only after compressPdf returns, whatever the choice.
                compressFileDialog.dismiss();
                return;
            default:
                AddBookmarkDialogBinding addBookmarkDialogBinding = (AddBookmarkDialogBinding) this.owner;
                NorreVoPdfActivity norreVoPdfActivity = (NorreVoPdfActivity) this.target;
                AlertDialog setNameDialog = (AlertDialog) this.extra;
                EditText editText = addBookmarkDialogBinding.nameEdit;
                // The text is trimmed before it is checked, so "  notes " is tested as "notes".
                String trimmedName = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                boolean isNameValid;
                // A blank or whitespace-only entry is rejected without running the pattern.
                if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(trimmedName).toString())) {
                    String candidate = kotlin.text.StringsKt.trim(trimmedName).toString();
                    // only word characters and whitespace are accepted
                    Pattern pattern = Pattern.compile("[\\w\\s]+");
                    // matches() needs the whole string to fit the pattern, so "Report 2" passes
                    // while "a-b" and "x.pdf" fail. By default Java's \w covers only ASCII
                    // letters, digits and underscore, so accented letters also fail.
                    isNameValid = pattern.matcher(candidate).matches();
                } else {
                    isNameValid = false;
                }
                if (isNameValid) {
                    NorreVoPdfViewModel viewModel = norreVoPdfActivity.getViewModel();
                    String name = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                    viewModel.getClass();
                    // Clashes are searched for only in the fixed Merged folder under external
                    // storage.
                    File[] listFiles = new File(Environment.getExternalStorageDirectory() + "/PdfReader/Merged/").listFiles();
                    // listFiles returns null when the folder is missing or unreadable. The empty
                    // array then makes the search report no clash.
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    boolean nameExists;
                    int length = listFiles.length;
                    int index = 0;
                    // The loop stops at the first file for which ci.f_2.a returns true for its
                    // name and the typed name plus ".pdf". Reaching the end means no clash.
                    while (true) {
                        if (index >= length) {
                            nameExists = false;
                            break;
                        }
                        File file = listFiles[index];
                        if (ci.f_2.a(file.getName(), name + ".pdf")) {
                            nameExists = true;
                            break;
                        }
                        index++;
                    }
                    // On a clash the name dialog stays open and a warning appears. OK hands the
                    // dialog, activity and binding to RenameDialogClickListener, and Cancel closes
                    // only the warning.
                    if (nameExists) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(norreVoPdfActivity);
                        builder.setTitle(R.string.warning);

                        builder.setMessage(norreVoPdfActivity.getString(R.string.overwrite_message));
                        builder.setPositiveButton(android.R.string.ok, new RenameDialogClickListener(setNameDialog, norreVoPdfActivity, addBookmarkDialogBinding));
                        builder.setNegativeButton(android.R.string.cancel, null);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();
                    } else {
                        // Without a clash the name dialog closes first, and the merge then starts
                        // with the freshly trimmed text.
                        setNameDialog.dismiss();
                        norreVoPdfActivity.mergeFiles(kotlin.text.StringsKt.trim(editText.getText().toString()).toString());
                    }
                    return;
                }
                // An invalid name leaves the dialog open and shows the error on the field.
                editText.setError(norreVoPdfActivity.getString(R.string.invalid_file_name));
                return;
        }
    }

    /**
     * The argument order is owner, target, extra, action. MultiActionClickListener takes its code
     * second instead.
     */
    public DialogClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.owner = obj;
        this.target = obj2;
        this.extra = obj3;
    }
}
