/*
 * Function called with a compression quality index that opens a compression dialog with the
 * matching radio button preselected. Calls made while the tool is processing are ignored and open
 * nothing.
 */
package app.pdftool.actions;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import app.pdf.listeners.DialogClickListener;
import app.pdf.main.DialogDismissClickListener;
import app.ui.binding.CompressFileDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class QualityDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    @Override
    public final Object c(Object value) {
        Integer quality = (Integer) value;
        int defaultValue = PdfToolActivity.DEFAULT_VALUE;
        // Skips the dialog entirely while a job runs, still returning Unit.
        if (this.activity.getViewModel().isProcessing) {
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.d("quality", quality);
        qualitySelected(quality);
        return kotlin.Unit.INSTANCE;
    }

    public final PdfToolActivity activity;

    public QualityDialogHandler(PdfToolActivity activity) {
        super(1);
        this.activity = activity;
    }

    private final void qualitySelected(final int quality) {
        AlertDialog dialog = new AlertDialog.Builder(this.activity, R.style.ExtractImageDialogRoundedCorner).create();
        CompressFileDialogBinding binding = CompressFileDialogBinding.inflate(LayoutInflater.from(this.activity));
        dialog.setView(binding.rootView);
        dialog.show();
        // 0 selects low and 1 medium; 2 and every other value, including negatives, select high.
        switch (quality) {
            case 0:
                binding.lowRadio.setChecked(true);
                break;
            case 1:
                binding.mediumRadio.setChecked(true);
                break;
            case 2:
            default:
                binding.highRadio.setChecked(true);
                break;
        }
        // The compress button gets a listener holding the binding, activity and dialog; cancel
        // gets one holding only the dialog.
        binding.compressText.setOnClickListener(new DialogClickListener(binding, this.activity, dialog, 1));
        binding.cancelText.setOnClickListener(new DialogDismissClickListener(dialog, 2));
    }
}
