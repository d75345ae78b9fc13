/*
 * Shows each incoming message as a toast from MainActivity, unless the view model is in selection
 * mode. Before showing the new toast, it cancels whatever toast the shared
 * PdfFileUtils.currentToast field holds.
 */
package app.pdf.main;

import android.widget.Toast;

import app.util.PdfFileUtils;
import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class ToastMessageHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public ToastMessageHandler(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        if (!this.viewModel.isSelectionMode) {
            ci.f_2.d("message", str);
            MainActivity mainActivity = this.activity;
            ci.f_2.e("context", mainActivity);
            Toast toast = PdfFileUtils.currentToast;
            if (toast != null) {
                // Cancelling the previous toast first makes a rapid run of messages replace each
                // other instead of queuing.
                toast.cancel();
            }
            // The toast is built from the application context rather than the activity. The new
            // toast is stored back in the shared field so the next call can cancel it.
            PdfFileUtils.currentToast = Toast.makeText(mainActivity.getApplicationContext(), str, 0);
            Toast toast2 = PdfFileUtils.currentToast;
            if (toast2 != null) {
                toast2.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
