package base;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;

import app.pdf.main.MainViewModel;
import app.pdf.main.RenameDialogClickListener;
import app.ui.binding.AddBookmarkDialogBinding;

/**
 * OK of a rename dialog. Kind 1 is the home screen's: an unchanged name just closes the dialog, an
 * invalid one keeps it open with an error, a name already taken asks before replacing that file;
 * otherwise the file is renamed on disk and in the database, and the dialog closes.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Object host;
    public final AddBookmarkDialogBinding binding;
    public final AlertDialog dialog;
    public final int kind;

    public DialogConfirmClickListener(Object host, AddBookmarkDialogBinding binding, AlertDialog dialog, int kind) {
        this.host = host;
        this.binding = binding;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity) this.host;
        MainViewModel viewModel = activity.getViewModel();
        EditText nameEdit = this.binding.nameEdit;
        String newName = nameEdit.getText().toString().trim();
        if (newName.equals(viewModel.getCurrentFileName())) {
            this.dialog.dismiss();
            return;
        }
        // isValidFileName also fixes the new path beside the file, which the checks below read.
        if (!viewModel.isValidFileName(newName)) {
            nameEdit.setError(activity.getString(R.string.invalid_file_name));
            return;
        }
        if (new File(viewModel.getNewFilePath()).exists()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.file_name_exists)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(R.string.text_yes, new RenameDialogClickListener(viewModel, activity, this.dialog))
                    .setNegativeButton(R.string.text_no, null)
                    .show();
            return;
        }
        viewModel.renameFile(activity);
        this.dialog.dismiss();
    }
}
