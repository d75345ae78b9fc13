/*
 * Shows each received message as a long toast (duration 1 is LENGTH_LONG). It first cancels the
 * toast kept in the shared PdfFileUtils.currentToast, so a new message replaces the old one
 * instead of waiting behind it.
 */
package app.browser.localdevice;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

import app.util.PdfFileUtils;

public final class ToastMessageHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LocalDeviceActivity activity;

    public ToastMessageHandler(LocalDeviceActivity localDeviceActivity) {
        super(1);
        this.activity = localDeviceActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str2 = (String) obj;
        ci.f_2.d("message", str2);
        LocalDeviceActivity localDeviceActivity = this.activity;
        ci.f_2.e("context", localDeviceActivity);
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // The toast uses the application context, and it is stored back in the shared field so the
        // next caller, from this screen or another, can cancel it.
        Toast makeText = Toast.makeText(localDeviceActivity.getApplicationContext(), str2, 1);
        PdfFileUtils.currentToast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
