package app.pdfviewer;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlinsupport.NullChecks;

/**
 * Finishes the activity when the unlock dialog closes without OK having set isDocumentReady.
 */
public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    public final PdfViewerViewModel viewModel;
    public final PdfViewerActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerViewModel viewModel = this.viewModel;
        NullChecks.checkParameter("$this_with", viewModel);
        final PdfViewerActivity activity = this.activity;
        NullChecks.checkParameter("this$0", activity);
        if (!viewModel.isDocumentReady) {
            activity.finish();
        }
        // Cleared on every dismissal, so the next dialog starts out unconfirmed.
        viewModel.isDocumentReady = false;

    }

    public ExitOnDismissListener(PdfViewerActivity pdfViewerActivity, PdfViewerViewModel pdfViewerViewModel) {
        this.viewModel = pdfViewerViewModel;
        this.activity = pdfViewerActivity;

    }
}
