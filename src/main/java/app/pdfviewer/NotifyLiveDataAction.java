/*
 * Kotlin function that, when invoked with Unit, pushes the current static swipe-view setting into
 * the view model's theme value.
 */
package app.pdfviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotifyLiveDataAction extends Lambda implements Function1 {
  public final PdfViewerViewModel viewModel;

  public NotifyLiveDataAction(PdfViewerViewModel pdfViewerViewModel) {
    super(1);
    this.viewModel = pdfViewerViewModel;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Unit unit = (Unit) obj;
    // The value is read again on each call, so observers receive whatever the setting is at that
    // moment.
    this.viewModel.getTheme().setValue(
        PdfViewerViewModel.isSwipeViewEnabled());
    return Unit.INSTANCE;
  }
}
