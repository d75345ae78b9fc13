/*
 * Handles one of two dialog button clicks in the PDF viewer, chosen by which constructor built it.
 * Mode 0 shows an interstitial ad and then runs an ActivityActionRunnable built from the dialog
 * and the activity. Mode 1 dismisses the dialog and finishes the activity.
 */
package app.pdfviewer;

import android.app.Activity;
import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.ads.AdsManager;
import app.document.ActivityActionRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * This is 0 when built with (activity, dialog) and 1 when built with (dialog, activity). Only
     * the argument order decides it.
     */
    public final int mode;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final PdfViewerActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Activity activity = this.activity;

        switch (mode) {

            case 0: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialogConfirm");
                String tag = AdsManager.TAG;
                // The runnable is handed to the ad manager rather than run here, so its work
                // happens only when the ad flow calls it.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityActionRunnable(dialog, 2, activity));
                return;
            }

            // Every mode other than 0 lands here, which is how mode 1 is handled.
            default: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$unlockFileDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                return;
            }

        }

    }

    public DialogButtonListener(androidx.appcompat.app.AlertDialog dialog, PdfViewerActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;

    }

    public DialogButtonListener(PdfViewerActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;

    }
}
