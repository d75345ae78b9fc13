/*
 * Ad callback that, on onFinished, casts the stored activity according to kind and starts the
 * stored Intent from it: 0 for DocumentActivity, 1 for RecentActivity, and any other value for
 * SettingNewLanguageActivity. A kind paired with the wrong activity type throws
 * ClassCastException.
 */
package app.document;

import android.content.Intent;

import app.ads.AdsManager;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;

// ===== app/document/LanguageIntentLauncher =====
public final class LanguageIntentLauncher implements AdsManager.AdCallback {
    public final int kind;
    public final e.j_2 activity;
    public final Intent intent;

    /**
     * The argument order is activity, intent, kind; ToolSelectionHandler passes kind 0 here to
     * open SelectFileActivity with tool_type 1.
     */
    public LanguageIntentLauncher(e.j_2 activity, Intent intent, int i2) {
        this.kind = i2;
        this.activity = activity;
        this.intent = intent;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                DocumentActivity documentActivity = (DocumentActivity) this.activity;
                Intent intent = this.intent;
                ci.f_2.e("this$0", documentActivity);
                ci.f_2.e("$intent", intent);
                documentActivity.startActivity(intent);
                break;
            case 1:
                RecentActivity recentActivity = (RecentActivity) this.activity;
                Intent intent2 = this.intent;
                ci.f_2.e("this$0", recentActivity);
                ci.f_2.e("$intent", intent2);
                recentActivity.startActivity(intent2);
                break;
            default:
                SettingNewLanguageActivity settingNewLanguageActivity = (SettingNewLanguageActivity) this.activity;
                Intent intent3 = this.intent;
                int i4 = SettingNewLanguageActivity.DEFAULT_POSITION;
                ci.f_2.e("this$0", settingNewLanguageActivity);
                ci.f_2.e("$intent", intent3);
                settingNewLanguageActivity.startActivity(intent3);
                // Only this branch calls finishAffinity, which closes SettingNewLanguageActivity
                // and the same-affinity activities beneath it in the task after the Intent is
                // started.
                settingNewLanguageActivity.finishAffinity();
                break;
        }
    }
}
