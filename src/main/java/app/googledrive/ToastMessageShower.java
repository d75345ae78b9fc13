/*
 * Observer body that shows each message as a short toast unless the view model is busy. One shared
 * slot, PdfFileUtils.currentToast, keeps only the newest toast: the toast in it is cancelled, then
 * the new one is stored and shown. Toasts are built from the activity's application context.
 */
package app.googledrive;

import android.widget.Toast;

import app.util.PdfFileUtils;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ToastMessageShower extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(Object obj) {
        String message = (String) obj;
        if (!viewModel.isBusy) {
            ci.f_2.d("it", message);
            ci.f_2.e("context", activity);
            // Replace any toast that is still on screen
            Toast previous = PdfFileUtils.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity.getApplicationContext(), message, 0);
            PdfFileUtils.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ToastMessageShower(GoogleDriverActivity activity, GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
