package app.pdf.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ui.binding.CompressFileDialogBinding;

/**
 * "Compress" of the quality dialog on the select-file screen: the checked level is saved and the
 * compression starts at its JPEG quality (low 70, medium 50, high 20), then the dialog closes.
 */
public final class CompressClickListener implements View.OnClickListener {
    public final CompressFileDialogBinding binding;
    public final SelectFileActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public CompressClickListener(CompressFileDialogBinding binding, SelectFileActivity activity, AlertDialog dialog, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int checked = binding.radioGroup.getCheckedRadioButtonId();
        // As on the tools screen, nothing checked (-1) counts as high.
        int level = checked == binding.lowRadio.getId() ? 0 : checked == binding.mediumRadio.getId() ? 1 : 2;
        activity.getViewModel().saveCompressionQuality(level);
        activity.startCompression(level == 0 ? 70 : level == 1 ? 50 : 20);
        dialog.dismiss();
    }
}
