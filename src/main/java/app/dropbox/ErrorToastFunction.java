/*
 * Shows each received string as a short toast over the Dropbox screen, but only while the view
 * model's isStopped flag is false. The toast slot is the static PdfFileUtils.currentToast, which
 * other code can also reach. The previous toast held there is cancelled before the new one is
 * created and stored, so a burst of messages replaces the old toast instead of queueing behind it.
 */
package app.dropbox;

import android.widget.Toast;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.util.PdfFileUtils;
import kotlin.Unit;

public final class ErrorToastFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxActivity activity;
    public final PdfFileViewModel model;

    public ErrorToastFunction(DropboxActivity dropboxActivity, PdfFileViewModel pdfFileViewModel) {
        super(1);
        this.model = pdfFileViewModel;
        this.activity = dropboxActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        String str = (String) obj;
        // Once isStopped is true nothing is shown, but the lambda still returns Unit normally.
        if (!this.model.isStopped) {
            ci.f_2.d("it", str);
            DropboxActivity dropboxActivity = this.activity;
            ci.f_2.e("context", dropboxActivity);
            Toast toast = PdfFileUtils.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT. The application context is used rather than the
            // activity itself.
            Toast makeText = Toast.makeText(dropboxActivity.getApplicationContext(), str, 0);
            PdfFileUtils.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
