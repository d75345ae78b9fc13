/*
 * Shows a message as a short toast. It first cancels the toast kept in PdfFileUtils.currentToast,
 * so a new message replaces the one on screen instead of queueing behind it. The new toast is then
 * stored back in that static field for the next call to cancel.
 */
package app.selectfile;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.util.PdfFileUtils;

public final class ToastMessageHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public ToastMessageHandler(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        String message = (String) obj;
        ci.f_2.d("message", message);
        SelectFileActivity selectFileActivity = this.activity;
        ci.f_2.e("context", selectFileActivity);
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // 0 is Toast.LENGTH_SHORT, and the application context is used instead of the activity
        // itself.
        Toast toast2 = Toast.makeText(selectFileActivity.getApplicationContext(), message, 0);
        PdfFileUtils.currentToast = toast2;
        if (toast2 != null) {
            toast2.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
