/*
 * Shows each observed message as a short toast. The previous toast is cancelled first, so new
 * messages replace old ones instead of queueing behind them.
 */
package app.norrevo;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.util.PdfFileUtils;

public final class ShowToastAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public ShowToastAction(NorreVoPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        String message = (String) obj;
        ci.f_2.d("message", message);
        NorreVoPdfActivity context = this.activity;
        ci.f_2.e("context", context);
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used, and duration 0 is Toast.LENGTH_SHORT. The new toast is
        // stored so the next call can cancel it.
        Toast makeText = Toast.makeText(context.getApplicationContext(), message, 0);
        PdfFileUtils.currentToast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
