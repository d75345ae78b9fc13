/*
 * Runs the next step once AdsManager reports that an ad has finished. The stored kind picks one of
 * four actions on the stored activity: finish it, or start the next screen from it. Each branch
 * casts target to one activity type, so kind must match the class of the target, or the cast
 * throws ClassCastException.
 */
package app.googledrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;

public final class ActivityNavigationTask implements AdsManager.AdCallback {
    // Selects which activity this callback finishes or navigates from.
    public final int kind;
    public final Activity target;

    @Override
    public final void onFinished() {
        // Kind 0 finishes GoogleDriverActivity and 1 opens RecentActivity from MainActivity. Kind
        // 2 finishes ShareAsPictureActivity, and any other value, negative ones included, opens
        // DropboxActivity from UploadActivity.
        switch (kind) {
            case 0 -> {
                Activity driverActivity = (GoogleDriverActivity) this.target;
                int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                ci.f_2.e("this$0", driverActivity);
                driverActivity.finish();
            }
            case 1 -> {
                Context usbActivity = (MainActivity) this.target;
                int initialState = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", usbActivity);
                usbActivity.startActivity(new Intent(usbActivity, RecentActivity.class));
            }
            case 2 -> {
                Activity versionActivity = (ShareAsPictureActivity) this.target;
                int defaultValue = ShareAsPictureActivity.defaultValue;
                ci.f_2.e("this$0", versionActivity);
                versionActivity.finish();
            }
            default -> {
                Context lang = (UploadActivity) this.target;
                int requestCode = UploadActivity.REQUEST_CODE;
                ci.f_2.e("this$0", lang);
                lang.startActivity(new Intent(lang, DropboxActivity.class));
            }
        }
    }

    /**
     * Takes target before kind, the reverse of the argument order that ActivityResultHandler uses.
     */
    public ActivityNavigationTask(e.j_2 target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
