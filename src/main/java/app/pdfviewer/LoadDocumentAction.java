/*
 * Kotlin function that reloads the document described by the view model's colorPair into the PDF
 * view. The first element of the pair is the file path and the second a string option. Swipe
 * settings come from the static stored value, and a ViewModeListener is registered as one
 * callback; the progress view is hidden after load() is called.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;

import java.io.File;

import app.ui.binding.PdfViewerBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadDocumentAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public LoadDocumentAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean bool = (Boolean) obj;
    int i = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerActivity activity = this.activity;
    Pair valuePair = activity.getViewModel().colorPair;
    // When colorPair is null nothing happens, and the progress view is left as it is.
    if (valuePair != null) {
      PdfViewerBinding pdfViewerBinding2 = activity.binding;
      if (pdfViewerBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Both pair elements are cast to String; a pair holding other types throws
      // ClassCastException here or at the next use.
      File file = new File((String) valuePair.getFirst());
      PDFView pdfView = pdfViewerBinding2.pdfView;
      PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file));
      configurator.n = (String) valuePair.getSecond();
      configurator.k =
          activity.getViewModel().lastPage;
      configurator.m = true;
      activity.getViewModel().getClass();
      // The swipe-related options are read from the static
      // PdfViewerViewModel.isSwipeViewEnabled(), not from the Boolean passed to invoke.
      configurator.l = PdfViewerViewModel.isSwipeViewEnabled();
      activity.getViewModel().getClass();
      configurator.t = PdfViewerViewModel.isSwipeViewEnabled();
      configurator.u = activity.getViewModel().isDarkMode();
      configurator.d = activity;
      configurator.g = activity;
      configurator.h = activity;
      configurator.i = activity;
      // Slot c gets a ViewModeListener, which restores the edit-tool state when its document-load
      // callback runs; DocumentViewModel puts the activity itself in this slot.
      configurator.c = new ViewModeListener(activity);
      configurator.load();
      PdfViewerBinding pdfViewerBinding3 = activity.binding;
      if (pdfViewerBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // The progress view is hidden right after load() returns.
      pdfViewerBinding3.progressOpenPdf.setVisibility(8);
    }
    return Unit.INSTANCE;
  }
}
