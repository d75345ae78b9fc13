/*
 * Click listener whose actionType picks one of five behaviors, with first and second cast inside
 * each case. Action 0 forwards an account row tap, 1 cancels a running tool job and hides its
 * progress, and 2 opens the PDF viewer for a selected file. Action 3 opens the all-files-access
 * settings, and any other value toggles the signature tool in the PDF viewer.
 */
package app.pdf.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;

import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.EditToolsBinding;
import app.ui.binding.PdfViewerBinding;
import app.util.PdfUtils;

public final class PdfActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    public PdfActionClickListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                AccountBrowserAdapter adapter = (AccountBrowserAdapter) this.first;
                AccountBrowser accountBrowser = (AccountBrowser) this.second;
                adapter.clickListener.onPrimaryAction(accountBrowser);
                return;
            }
            case 1: {
                PdfToolActivity activity = (PdfToolActivity) this.first;
                DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) this.second;
                // The job is cancelled through the view model; the progress layout is only hidden,
                // not removed.
                activity.getViewModel().cancelJob();
                binding.progressLayout.setVisibility(View.GONE);
                return;
            }
            case 2: {
                ExtractTextActivity activity = (ExtractTextActivity) this.first;
                PdfFileSelect pdfFileSelect = (PdfFileSelect) this.second;
                PdfUtils.openPdfViewer(activity, pdfFileSelect, "ExtractTextActivity");
                return;
            }
            case 3: {
                PdfViewerActivity activity = (PdfViewerActivity) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                // Unlike DialogActionClickListener action 1, this sets no requestingPermission
                // flag and uses the activity's manageStorageLauncher.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                try {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                            Uri.parse("package:com.example.pdfreader"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    ActivityResultLauncher<Intent> launcher = activity.manageStorageLauncher;
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    // If no activity handles the app-specific action, the general all-files-access
                    // settings action goes through the same launcher.
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    ActivityResultLauncher<Intent> launcher = activity.manageStorageLauncher;
                    launcher.launch(intent);
                }
                // The dialog closes after either launch path.
                alertDialog.dismiss();
                return;
            }
            default: {
                PdfViewerBinding pdfViewerBinding = (PdfViewerBinding) this.first;
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.second;
                EditToolsBinding pdfBinding = pdfViewerBinding.viewEditTool;
                // The signature icon's selected state decides the branch. When unselected, it
                // starts the signature tool; when already selected, it toggles signing mode.
                boolean selected = pdfBinding.ivSignature.isSelected();
                PDFView pdfView = pdfViewerBinding.pdfView;
                if (!selected) {
                    // Set edit mode
                    pdfViewerActivity.setEditMode(true);
                    pdfViewerActivity.selectEditTool(pdfBinding.ivSignature);

                    // Add draw tool
                    pdfView.setTypeTool(5);
                    pdfViewerActivity.addDrawView();
                } else if (pdfViewerActivity.getViewModel().isSigningMode) {
                    pdfViewerActivity.getViewModel().isSigningMode = false;
                    pdfViewerActivity.setSignatureViewVisible(false);
                } else {
                    pdfViewerActivity.getViewModel().isSigningMode = true;
                    pdfViewerActivity.setSignatureViewVisible(true);
                }
                // Page snap is turned off on every path of this branch.
                pdfView.setPageSnap(false);
                pdfView.d0.e();
                return;
            }
        }
    }
}
