/*
 * Opens the extract-images dialog with one radio button preselected from the quality value it
 * receives, unless the view model reports that a job is still processing. The extract click goes
 * to DialogClickListener kind 3 with the binding, activity and dialog. The cancel click goes to
 * DismissDialogClick with the dialog.
 */
package app.pdftool.actions;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.document.DismissDialogClick;
import app.pdf.list.DialogClickListener;
import app.ui.binding.ExtractImagesDialogBinding;

public final class ExtractImageDialogLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public ExtractImageDialogLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        int i = PdfToolActivity.defaultValue;
        PdfToolActivity pdfToolActivity = this.activity;
        // While isProcessing is true, the call returns Unit without building or showing anything,
        // so no dialog opens during a running job.
        if (!pdfToolActivity.getViewModel().isProcessing) {
            ci.f_2.d("quality", num);
            int intValue = num.intValue();
            AlertDialog dialog = new AlertDialog.Builder(pdfToolActivity, R.style.ExtractImageDialogRoundedCorner).create();
            ExtractImagesDialogBinding extractImageBinding = ExtractImagesDialogBinding.inflate(LayoutInflater.from(pdfToolActivity));
            dialog.setView(extractImageBinding.rootView);
            dialog.show();
            // 0 selects low and 1 selects medium. Any other value, such as 2 or -1, falls through
            // to high.
            if (intValue == 0) {
                extractImageBinding.lowRadio.setChecked(true);
            } else if (intValue != 1) {
                extractImageBinding.highRadio.setChecked(true);
            } else {
                extractImageBinding.mediumRadio.setChecked(true);
            }
            extractImageBinding.extractText.setOnClickListener(new DialogClickListener(extractImageBinding, pdfToolActivity, dialog, 3));
            extractImageBinding.cancelText.setOnClickListener(new DismissDialogClick(dialog, 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
