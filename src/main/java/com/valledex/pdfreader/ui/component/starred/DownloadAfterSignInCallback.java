/*
 * One-argument callback run with a GoogleSignInAccount. It asks the host activity's view model to
 * download the file last picked in the list, using the host's pendingAction as the action code. It
 * then hides the host's progressLoadPassword bar (8 is View.GONE).
 */
package com.valledex.pdfreader.ui.component.starred;

import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class DownloadAfterSignInCallback extends Lambda implements Function1 {
    public final StarredPdfActivity host;

    public DownloadAfterSignInCallback(StarredPdfActivity host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        GoogleSignInAccount account = (GoogleSignInAccount) p1;
        StarredPdfActivity activity = this.host;
        // pdfFileDownload stays null until a list item is clicked or long-clicked. With no pick,
        // nothing is requested and only the progress bar is hidden.
        if (activity.pdfFileDownload != null) {
            activity.getViewModel().requestDownload(
                    activity.pendingAction,
                    activity,
                    activity.pdfFileDownload
            );
        }
        ((ProgressBar) activity.binding.progressLoadPassword).setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
