/*
 * Runs when the PDF view reports that a document finished loading, and resets the edit-tool state.
 * If T was not 5, it clears the tool, calls k() on the view and leaves edit mode with no tool
 * button selected. If T was 5, it does the same reset, then re-enters edit mode with the signature
 * button selected. It restores tool 5, adds the draw view, turns page snapping off and calls e()
 * on d0.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;

import app.pdf.listener.DocumentLoadListener;
import app.ui.binding.PdfViewerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModeListener implements DocumentLoadListener {
  public final PdfViewerActivity activity;

  public ViewModeListener(PdfViewerActivity pdfViewerActivity) {
    this.activity = pdfViewerActivity;
  }

  @Override
  public final void onDocumentLoadFinished() {
    int i = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    PdfViewerBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    PDFView pdfView = binding.pdfView;
    // T is checked before setTypeTool(-1) runs in either branch, so the branch follows the tool
    // that was set when loading finished.
    if (pdfView.T != 5) {
      pdfView.setTypeTool(-1);
      PdfViewerBinding binding2 = activity.binding;
      if (binding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding2.pdfView.k();
      // setEditMode(false) comes before selectEditTool(null), so leaving edit mode ends with no
      // tool button highlighted.
      activity.setEditMode(false);
      activity.selectEditTool(null);
      return;
    }
    // The pen tool was active: reset, then re-enable drawing with the pen
    pdfView.setTypeTool(-1);
    // This branch starts with the same reset as the other one, so both paths pass through the same
    // cleared state.
    PdfViewerBinding binding3 = activity.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.pdfView.k();
    activity.setEditMode(false);
    activity.selectEditTool(null);
    // Edit mode is switched off and straight back on, so the activity goes through a full exit
    // before re-entry.
    activity.setEditMode(true);
    PdfViewerBinding binding4 = activity.binding;
    if (binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // ivSignature is the button that EditModeAction wires to PdfActionClickListener.
    activity.selectEditTool(binding4.viewEditTool.ivSignature);
    PdfViewerBinding binding5 = activity.binding;
    if (binding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The tool is set back to 5 after the reset to -1 above, so the same tool is active as before
    // loading.
    binding5.pdfView.setTypeTool(5);
    activity.addDrawView();
    PdfViewerBinding binding6 = activity.binding;
    if (binding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Page snapping is turned off only in this branch.
    binding6.pdfView.setPageSnap(false);
    PdfViewerBinding binding7 = activity.binding;
    if (binding7 != null) {
      binding7.pdfView.d0.e();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
