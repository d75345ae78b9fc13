/*
 * Observer that shows each emitted message as a long toast, cancelling the toast stored in
 * PdfFileUtils.currentToast first so only the newest one is on screen.
 */
package app.pdf.picture;

import android.content.Context;
import android.widget.Toast;

import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.PdfFileUtils;

public final class ToastMessageObserver extends Lambda implements Function1 {
    public final ShareAsPictureActivity activity;

    public ToastMessageObserver(ShareAsPictureActivity shareAsPictureActivity) {
        super(1);
        this.activity = shareAsPictureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullExpressionValue("it", str);
        Context context = this.activity;
        Intrinsics.checkNotNullParameter("context", context);
        // Replace any toast that is still showing
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // Duration 1 is Toast.LENGTH_LONG; the application context keeps the toast from holding
        // this activity.
        Toast toastMakeText = Toast.makeText(context.getApplicationContext(), str, 1);
        // The new toast is stored so the next message can cancel it.
        PdfFileUtils.currentToast = toastMakeText;
        if (toastMakeText != null) {
            toastMakeText.show();
        }
        return Unit.INSTANCE;
    }
}
