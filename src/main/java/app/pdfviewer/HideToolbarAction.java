/*
 * Kotlin function that hides the system UI and, outside full-screen edit mode and search, also
 * hides the visible toolbar, bottom menu bar and sign FAB.
 */
package app.pdfviewer;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.ui.binding.PdfViewerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideToolbarAction extends Lambda implements Function1 {
  public final PdfViewerActivity activity;

  public HideToolbarAction(PdfViewerActivity pdfViewerActivity) {
    super(1);
    this.activity = pdfViewerActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Boolean bool = (Boolean) obj;
    int i = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerActivity activity = this.activity;
    // The system UI is hidden on every call, before the binding is even checked.
    activity.hideSystemUi();
    PdfViewerBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Example: with isFullScreen false, isSearchOpen false and the toolbar VISIBLE (0), all three
    // views become GONE (8). If either flag is true or the toolbar is already not visible, nothing
    // more changes.
    if (!activity.getViewModel().isFullScreen && !activity.getViewModel().isSearchOpen) {
      View toolbar = binding.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
      boolean z = true;
      if (toolbar.getVisibility() != 0) {
        z = false;
      }
      if (z) {
        toolbar.setVisibility(8);
        binding.ctrBottomMenuBar.setVisibility(8);
        binding.fabSign.setVisibility(8);
      }
    }
    return Unit.INSTANCE;
  }
}
