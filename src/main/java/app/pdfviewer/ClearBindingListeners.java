/*
 * Kotlin one-argument function that, when invoked with Unit, detaches the click listeners of six
 * buttons on the activity's binding and empties the toolbar menu, then returns Unit.
 */
package app.pdfviewer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import app.ui.binding.PdfViewerBinding;

public final class ClearBindingListeners extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public ClearBindingListeners(
      PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Unit unit = (Unit) obj;
    PdfViewerBinding pdfViewerBinding = this.activity.binding;
    // binding is checked the way Kotlin checks a lateinit property: if it was never assigned, the
    // runtime throws UninitializedPropertyAccessException, so the throw null after it is never
    // reached.
    if (pdfViewerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    pdfViewerBinding.btnBookmark.setOnClickListener(null);
    pdfViewerBinding.btnSwipe.setOnClickListener(null);
    pdfViewerBinding.btnPdfContents.setOnClickListener(null);
    pdfViewerBinding.btnPageToJump.setOnClickListener(null);
    pdfViewerBinding.btnPdfToolsSetting.setOnClickListener(null);
    pdfViewerBinding.btnThemeMode.setOnClickListener(null);
    // Clearing the menu removes every item, so the menu is empty until something adds items again.
    pdfViewerBinding.toolbar.getMenu().clear();
    return Unit.INSTANCE;
  }
}
