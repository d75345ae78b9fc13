/*
 * Ad callback that starts a stored Intent from one of three activities when AdsManager calls
 * onFinished. kind chooses the cast applied to the stored activity: 0 for DocumentActivity, 1 for
 * MainActivity, and any other value for PdfToolActivity. A mismatched pair throws
 * ClassCastException.
 */
package app.document;

import android.content.Intent;

import app.ads.AdsManager;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

// ===== app/document/IntentLauncher =====
public final class IntentLauncher implements AdsManager.AdCallback {
    public final int kind;
    public final e.j_2 activity;
    public final Intent intent;

    /**
     * Unlike DeferredLauncher, the activity comes first here and kind comes last;
     * ToolSelectionHandler builds one as (activity, intent, 0) for the PdfToolActivity intent.
     */
    public IntentLauncher(e.j_2 activity, Intent intent, int i2) {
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
                MainActivity mainActivity = (MainActivity) this.activity;
                Intent intent2 = this.intent;
                ci.f_2.e("this$0", mainActivity);
                ci.f_2.e("$intent", intent2);
                mainActivity.startActivity(intent2);
                break;
            default:
                PdfToolActivity pdfToolActivity = (PdfToolActivity) this.activity;
                Intent intent3 = this.intent;
                int i4 = PdfToolActivity.defaultValue;
                ci.f_2.e("this$0", pdfToolActivity);
                ci.f_2.e("$intent", intent3);
                // This branch leaves PdfToolActivity open after starting the Intent, unlike the
                // language-setting branch of LanguageIntentLauncher.
                pdfToolActivity.startActivity(intent3);
                break;
        }
    }
}
