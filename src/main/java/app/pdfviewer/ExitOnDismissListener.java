/*
 * When the dialog closes without the document having been marked ready, finishes the viewer
 * activity; the flag is cleared in either case.
 */
package app.pdfviewer;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    public final PdfViewerViewModel viewModel;
    public final PdfViewerActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$this_with");
        final PdfViewerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // FileSelectClickListener sets this flag to true just before it dismisses the dialog, so a
        // dismiss caused by that click keeps the activity open.
        if (!viewModel.isDocumentReady) {
            activity.finish();
        }
        // Reset on every dismiss, so a later dismiss without a fresh confirm finishes the
        // activity.
        viewModel.isDocumentReady = false;

    }

    public ExitOnDismissListener(PdfViewerActivity pdfViewerActivity, PdfViewerViewModel pdfViewerViewModel) {
        this.viewModel = pdfViewerViewModel;
        this.activity = pdfViewerActivity;

    }
}
