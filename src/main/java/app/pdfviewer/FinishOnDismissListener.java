/*
 * On dialog dismissal, closes the viewer activity unless the view model marks the document as
 * ready, then clears that mark either way.
 */
package app.pdfviewer;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
  public final PdfViewerViewModel viewModel;
  public final PdfViewerActivity activity;

  public FinishOnDismissListener(
      PdfViewerActivity pdfViewerActivity,
      PdfViewerViewModel pdfViewerViewModel) {
    this.viewModel = pdfViewerViewModel;
    this.activity = pdfViewerActivity;
  }

  @Override // android.content.DialogInterface.OnDismissListener
  public final void onDismiss(DialogInterface dialogInterface) {
    int i = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerViewModel pdfViewerViewModel = this.viewModel;
    Intrinsics.checkNotNullParameter(pdfViewerViewModel, "$this_with");
    PdfViewerActivity pdfViewerActivity = this.activity;
    Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
    // Example: isDocumentReady false means finish() runs. True means the activity stays open, but
    // the flag is reset to false, so a later dismissal finishes unless something sets the flag
    // again first.
    if (!pdfViewerViewModel.isDocumentReady) {
      pdfViewerActivity.finish();
    }
    pdfViewerViewModel.isDocumentReady = false;
  }
}
