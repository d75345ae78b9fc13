/*
 * Ad-completion callback bound to an activity. Kind 0 finishes the PDF tool screen; any other kind
 * moves from the permission screen to the main screen and finishes the permission screen.
 */
package app.pdftool.actions;

import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;

public final class FinishCallback implements AdsManager.AdCallback {
    public final int kind;

    /**
     * Held as e.j_2 and cast in each branch to the activity that branch expects.
     */
    public final e.j_2 owner;

    @Override
    public final void onFinished() {
        final int kind = this.kind;
        final e.j_2 owner = this.owner;
        switch (kind) {
            case 0: {
                final PdfToolActivity activity = (PdfToolActivity) owner;
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                activity.finish();
                break;
            }
            default: {
                final PermissionActivity activity = (PermissionActivity) owner;
                int resultCode = PermissionActivity.RESULT_CODE;
                ci.f_2.e("this$0", activity);
                // Starts the main screen before finishing, so the permission screen is replaced
                // rather than left on the back stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
        }
    }

    /**
     * The owner comes first and kind second, the reverse of ActivityCallback's constructor.
     */
    public FinishCallback(e.j_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
