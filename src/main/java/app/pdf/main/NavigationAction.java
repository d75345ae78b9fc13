/*
 * Runs the step that follows an ad, chosen by kind. Kind 0 opens the settings screen from the main
 * activity, and kind 1 hides a download-progress dialog's content layout. Any other value opens
 * the permission screen and finishes the welcome activity.
 */
package app.pdf.main;

import android.content.Context;
import android.content.Intent;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.valledex.pdfreader.ui.component.welcome.WelcomeActivity;

public final class NavigationAction implements AdsManager.AdCallback {
    /**
     * Decides the cast of owner in onFinished: a MainActivity for 0, a
     * DownloadProgressDialogBinding for 1, and a WelcomeActivity otherwise; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public NavigationAction(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onFinished() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                Context context = mainActivity;
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            case 1:
                DownloadProgressDialogBinding this_with = (DownloadProgressDialogBinding) obj;
                int i3 = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", this_with);
                // 8 is View.GONE, so the content layout also gives up its space in the dialog.
                this_with.contentLayout.setVisibility(8);
                return;
            default:
                WelcomeActivity this$0 = (WelcomeActivity) obj;
                int i4 = WelcomeActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", this$0);
                this$0.startActivity(new Intent(this$0, PermissionActivity.class));
                // Finishing takes the welcome activity off the back stack, so Back from the
                // permission screen does not return to it.
                this$0.finish();
                return;
        }
    }
}
