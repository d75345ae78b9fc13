/*
 * Shows or hides the PDF-opening progress bar according to the Boolean it receives.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.ui.binding.PdfViewerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Boolean isVisible = (Boolean) arg; // Get the boolean visibility flag from the event object
        // A null argument fails this check with an exception rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(isVisible, "it");
        boolean visibilityFlag = isVisible;
        PdfViewerActivity activity = this.activity;

        if (visibilityFlag) {
            PdfViewerBinding binding = activity.binding;

            if (binding != null) {
                // 0 is View.VISIBLE. The other branch uses 8, View.GONE, so the hidden bar takes
                // up no layout space.
                binding.progressOpenPdf.setVisibility(0);
                return Unit.INSTANCE;
        }


            else {
                // Both branches throw UninitializedPropertyAccessException when the activity's
                // binding is not yet set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }

        } else {
            PdfViewerBinding binding2 = activity.binding;

            if (binding2 != null) {
                binding2.progressOpenPdf.setVisibility(8);
                return Unit.INSTANCE;
        }


            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }

        }

    }

    public ProgressVisibilityHandler(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;

    }
}
