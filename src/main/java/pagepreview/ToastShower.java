/*
 * Shows each message string as a short toast. It first cancels any toast still held in
 * PdfFileUtils.currentToast, so a new message replaces the old one instead of queueing behind it.
 */
package pagepreview;

import android.widget.Toast;

import bi.l_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

import app.util.PdfFileUtils;

public final class ToastShower extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;

    public ToastShower(PagePreviewActivity pagePreviewActivity) {
        super(1);
        this.activity = pagePreviewActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        f_2.d("it", str);
        PagePreviewActivity pagePreviewActivity = this.activity;
        f_2.e("context", pagePreviewActivity);
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used here. The new toast is stored back in the shared field
        // so that the next message can cancel it.
        Toast makeText = Toast.makeText(pagePreviewActivity.getApplicationContext(), str, 0);
        PdfFileUtils.currentToast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
