package app.pdfviewer;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.util.PdfFileUtils;
import kotlincore.KotlinUnit;
import kotlinfunctions.SingleArgFunction;
import kotlinsupport.LambdaBase;
import kotlinsupport.NullChecks;

/**
 * Shows a string event as a short toast, but ignores it once a PDF has loaded.
 */
public final class ToastMessageHandler extends LambdaBase implements SingleArgFunction {
    public final PdfViewerActivity activity;

    @Override
    public final Object invoke(Object arg) {
        String message = (String) arg; // Get the message from the event object
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerActivity activity = this.activity;
        if (!activity.getViewModel().hasLoadedPdf) {
            NullChecks.checkExpression("message", message);

            // Only one toast is on screen at a time. The shared currentToast is cancelled and
            // replaced, so rapid messages do not queue up.
            Toast previousToast = PdfFileUtils.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }

            // 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity, message, 0);

            PdfFileUtils.currentToast = toast;

            if (toast != null) {
                toast.show();

            }

        }

        return KotlinUnit.INSTANCE;

    }

    public ToastMessageHandler(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;

    }
}
