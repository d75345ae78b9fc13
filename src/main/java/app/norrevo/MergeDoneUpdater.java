/*
 * Switches the progress dialog to its finished state once the merged file is delivered. Progress
 * controls are hidden, and the success image, close button, open button and saved path are shown.
 * The path text and the open action both come from the delivered file.
 */
package app.norrevo;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.FileActionClickListener;
import app.tools.ToolClickListener;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ScreenContentBinding;

public final class MergeDoneUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public MergeDoneUpdater(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect file = (PdfFileSelect) obj;
        ci.f_2.d("file", file);
        NorreVoPdfActivity activity = this.activity;
        ScreenContentBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        // The screen binding's secondary view holds the progress dialog's binding; the cast fails
        // if it holds anything else.
        DownloadProgressDialogBinding dialogBinding = (DownloadProgressDialogBinding) binding.secondaryView;
        dialogBinding.currentActionText.setText(activity.getString(R.string.done));
        // 8 is View.GONE and 0 is View.VISIBLE.
        dialogBinding.cancelProgressButton.setVisibility(8);
        dialogBinding.downloadPercentText.setVisibility(8);
        dialogBinding.downloadProgress.setVisibility(8);
        dialogBinding.successImage.setVisibility(0);
        dialogBinding.closeProgressImage.setVisibility(0);
        dialogBinding.closeProgressImage.setOnClickListener(new ToolClickListener(activity, 1, dialogBinding));
        dialogBinding.openPdfButton.setVisibility(0);
        // The open button's listener receives the delivered file itself, not just its path.
        dialogBinding.openPdfButton.setOnClickListener(new FileActionClickListener(activity, 1, file));
        dialogBinding.savedPdfPathText.setVisibility(0);
        dialogBinding.savedPdfPathText.setText(file.pdfFile.pdfPath);
        return kotlin.Unit.INSTANCE;
    }
}
