/*
 * Runs the step held back until an ad callback finishes, choosing by kind what to do with the
 * stored Intent: launch it from a PdfToolActivity, return it as a result from a ContentsActivity,
 * or launch it from a RecentActivity.
 */
package app.pdftool.actions;

import android.content.Intent;

import app.ads.AdsManager;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;

public final class IntentRunnable implements AdsManager.AdCallback {
    /**
     * 0 and 1 have their own branches and any other value goes to RecentActivity; the value must
     * match the activity's real class, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final e.j_2 activity;
    public final Intent intent;

    public IntentRunnable(e.j_2 activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                PdfToolActivity pdfToolActivity = (PdfToolActivity) this.activity;
                Intent intent = this.intent;
                int i = PdfToolActivity.defaultValue;
                pdfToolActivity.startActivity(intent);
                return;
            case 1:
                ContentsActivity contentsActivity = (ContentsActivity) this.activity;
                Intent intent2 = this.intent;
                int i2 = ContentsActivity.RESULT_CODE;
                // -1 is Activity.RESULT_OK, and finish() right after hands the result back.
                contentsActivity.setResult(-1, intent2);
                contentsActivity.finish();
                return;
            default:
                RecentActivity recentActivity = (RecentActivity) this.activity;
                Intent intent3 = this.intent;
                recentActivity.startActivity(intent3);
                return;
        }
    }
}
