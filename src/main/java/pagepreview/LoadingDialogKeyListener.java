/*
 * Key handler for the image loading dialog on PagePreviewActivity: the back key dismisses the
 * dialog and finishes the activity.
 */
package pagepreview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

import androidx.appcompat.app.AlertDialog;

public final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final PagePreviewActivity activity;

    public LoadingDialogKeyListener(PagePreviewActivity pagePreviewActivity) {
        this.activity = pagePreviewActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = PagePreviewActivity.DEFAULT_RESULT_CODE;
        PagePreviewActivity pagePreviewActivity = this.activity;
        f_2.e("this$0", pagePreviewActivity);
        // Key code 4 is the back key. Because onKey returns true for every key, the dialog never
        // handles any key itself. The block runs for both press and release, and it calls f_2.h
        // and throws if loadImageDialog was never set.
        if (i == 4) {
            AlertDialog appDialog = pagePreviewActivity.loadImageDialog;
            if (appDialog == null) {
                f_2.h("loadImageDialog");
                throw null;
            }
            appDialog.dismiss();
            pagePreviewActivity.finish();
        }
        return true;
    }
}
