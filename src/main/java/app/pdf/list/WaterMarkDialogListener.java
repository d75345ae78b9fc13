package app.pdf.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.pdfviewer.AddWatermarkTask;
import app.pdfviewer.PdfViewerViewModel;
import app.ui.binding.InputDialogBinding;

/**
 * OK of the watermark dialog (kind 1): a non-empty text is stamped on every page of the edited file
 * in the background (AddWatermarkTask); the dialog closes either way.
 */
public final class WaterMarkDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PdfViewerActivity activity;
    public final InputDialogBinding binding;
    public final int kind;

    public WaterMarkDialogListener(AlertDialog dialog, PdfViewerActivity activity, InputDialogBinding binding, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String text = binding.edtInput.getText().toString().trim();
        if (!text.isEmpty()) {
            PdfViewerViewModel viewModel = activity.getViewModel();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddWatermarkTask(viewModel, text, null));
        }
        dialog.dismiss();
    }
}
