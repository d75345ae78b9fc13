/*
 * Kotlin function that unwraps the swipe flag and hands it to the static
 * PdfViewerActivity.configurePdfView for this activity.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwipeModeAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public SwipeModeAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean swipe = (Boolean) obj;
    // A null flag throws NullPointerException here, before configurePdfView is reached.
    Intrinsics.checkNotNullExpressionValue(swipe, "swipe");
    PdfViewerActivity.configurePdfView(this.activity, swipe.booleanValue());
    return Unit.INSTANCE;
  }
}
