/*
 * Finishes setting up the selection view from inside a global layout callback, exactly once.
 */
package app.pdfviewer;

import android.view.ViewTreeObserver;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.ui.binding.PdfViewerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PdfViewerActivity activity;

    public LayoutReadyListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;

    }

    @Override
    public final void onGlobalLayout() {
        PdfViewerActivity activity = this.activity;
        PdfViewerBinding binding = activity.binding;

        if (binding != null) {
            // Unregistering first makes this body run only on the first layout pass. Later passes
            // do not repeat the setup.
            binding.SelectionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            PdfViewerBinding binding2 = activity.binding;

            if (binding2 != null) {
                // Because this runs from a layout callback, the selection view has already been
                // laid out when its setup starts.
                binding2.SelectionView.setUpView$app_productRelease(activity);
                return;

            } else {
                // Each binding read throws UninitializedPropertyAccessException if the activity's
                // binding is not yet set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        }

    }
}
