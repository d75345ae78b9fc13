/*
 * Opens the document screen from the main activity once an ad finishes. Kind 0 also sets the
 * boolean extra key_is_sign_activity to true, and any other kind starts it with no extras.
 */
package app.pdf.main;

import android.content.Intent;

import app.ads.AdsManager;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class OpenDocumentAction implements AdsManager.AdCallback {
    /**
     * 0 selects the launch with the sign extra; every other value selects the plain launch.
     */
    public final int kind;
    public final MainActivity activity;

    public OpenDocumentAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onFinished() {
        int i = this.kind;
        MainActivity context = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", context);
                Intent intent = new Intent(context, DocumentActivity.class);
                intent.putExtra("key_is_sign_activity", true);
                context.startActivity(intent);
                return;
            default:
                int i3 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", context);
                context.startActivity(new Intent(context, DocumentActivity.class));
                return;
        }
    }
}
