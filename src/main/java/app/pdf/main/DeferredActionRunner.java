/*
 * Ad-finished callback that performs one deferred action on a stored target, picked by the action
 * code. Code 0 hands the CloudSourceFragment an intent for DropboxActivity, code 1 opens
 * AboutActivity from MainActivity, and any other value calls onBackPressed on an
 * EditMetadataActivity.
 */
package app.pdf.main;

import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity;
import com.valledex.pdfreader.ui.component.settings.about.AboutActivity;

public final class DeferredActionRunner implements AdsManager.AdCallback {
    /**
     * Typed as Object because its class depends on action. Each case casts it, so a mismatched
     * pair fails with a ClassCastException when the callback runs.
     */
    public final Object target;
    public final int action;

    public DeferredActionRunner(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                CloudSourceFragment cloudSourceFragment = (CloudSourceFragment) obj;
                int i2 = CloudSourceFragment.DEFAULT_TAB;
                ci.f_2.e("this$0", cloudSourceFragment);
                // The intent is built against the fragment's X() result rather than a stored
                // activity.
                cloudSourceFragment.b0(new Intent(cloudSourceFragment.X(), DropboxActivity.class));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int i3 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                return;
            default:
                EditMetadataActivity editMetadataActivity = (EditMetadataActivity) obj;
                int i4 = EditMetadataActivity.DEFAULT_STATE;
                ci.f_2.e("this$0", editMetadataActivity);
                editMetadataActivity.onBackPressed();
                return;
        }
    }
}
