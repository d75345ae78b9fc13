/*
 * Runs one of three follow-up navigations when an ad callback finishes, chosen by the action code
 * fixed at construction. Action 0 opens StarredPdfActivity from a MainActivity. Action 1 opens
 * PdfToolActivity from a PdfViewerActivity with its current file attached. Any other code finishes
 * the stored activity.
 */
package app.pdf.main;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class ActivityNavigationRunnable implements AdsManager.AdCallback {
    public final int action;
    public final Activity activity;

    public ActivityNavigationRunnable(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        int action = this.action;
        Activity activity = this.activity;
        // Each case casts the stored activity to the type its action expects, so a mismatched pair
        // fails with a ClassCastException when the callback runs. For example, action 1 paired
        // with a MainActivity fails the cast.
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, StarredPdfActivity.class));
                return;
            case 1:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) activity;
                int i3 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", pdfViewerActivity);
                // The extra carries the view model's currentFile as read when the callback runs,
                // not when this object was built.
                pdfViewerActivity.startActivity(new Intent(pdfViewerActivity, PdfToolActivity.class).putExtra("extra_file_selection", pdfViewerActivity.getViewModel().currentFile));
                return;
            default:
                ci.f_2.e("$this_onBackShowAd", activity);
                activity.finish();
                return;
        }
    }
}
