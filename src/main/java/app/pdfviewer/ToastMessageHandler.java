/*
 * Shows a message string as a short toast while no PDF has loaded, replacing any toast already
 * shown through PdfFileUtils.
 */
package app.pdfviewer;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.util.PdfFileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ToastMessageHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    @Override
    public final Object invoke(Object arg) {
        String message = (String) arg; // Get the message from the event object
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerActivity activity = this.activity;
        // Messages that arrive after a PDF has loaded are dropped without any feedback.
        if (!activity.getViewModel().hasLoadedPdf) {
            Intrinsics.checkNotNullExpressionValue(message, "message");

            Toast previousToast = PdfFileUtils.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }

            // The toast uses the application context, and 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity.getApplicationContext(), message, 0);

            // Stored so that the next handler showing a toast this way can cancel this one first.
            PdfFileUtils.currentToast = toast;

            if (toast != null) {
                toast.show();

            }

        }

        return Unit.INSTANCE;

    }

    public ToastMessageHandler(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;

    }
}
