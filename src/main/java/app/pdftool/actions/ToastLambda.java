/*
 * Shows a message string as a toast and keeps a single one on screen through the static
 * PdfFileUtils.currentToast.
 */
package app.pdftool.actions;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.util.PdfFileUtils;

public final class ToastLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public ToastLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.d("message", str);
        PdfToolActivity pdfToolActivity = this.activity;
        ci.f_2.e("context", pdfToolActivity);
        // Only one toast is kept on screen at a time.
        Toast currentToast = PdfFileUtils.currentToast;
        if (currentToast != null) {
            currentToast.cancel();
        }
        // The toast is built on the application context with duration 1. It replaces the stored
        // toast before it is shown.
        Toast toast = Toast.makeText(pdfToolActivity.getApplicationContext(), str, 1);
        PdfFileUtils.currentToast = toast;
        if (toast != null) {
            toast.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
