/*
 * Shows a short toast with the given message. Before showing it, this cancels the toast kept in
 * PdfFileUtils.currentToast, so only the latest message stays on screen.
 */
package app.signature;

import android.content.Context;
import android.widget.Toast;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import app.util.PdfFileUtils;

import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;

public final class ToastShower extends Lambda implements l_2 {

    public final SignatureViewerActivity activity;

    public ToastShower(SignatureViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        String message = (String)value;
        Context context = (Context)activity;
        Toast toast = PdfFileUtils.currentToast;
        if(toast != null) {
            // Cancelling first keeps a quick series of messages from queueing behind one another.
            toast.cancel();
        }
        // Duration 0 is Toast.LENGTH_SHORT; the toast kept in the static field references the
        // application context, not the activity.
        Toast t = android.widget.Toast.makeText(context.getApplicationContext(), message, 0);
        // The new toast is stored before showing, so the next call can cancel it.
        PdfFileUtils.currentToast = t;
        if(t == null)
            return kotlin.Unit.INSTANCE;
        t.show();
        return kotlin.Unit.INSTANCE;
    }
}
