/*
 * Observer body that starts Google sign-in for a chosen account unless the view model is busy. It
 * sets isDownloading, shows the progress bar, passes the account's email to syncAccount, then
 * launches the sign-in client's intent through activity.activityResultLauncher. googleSignInClient
 * must already be stored by SetGoogleSignInClient, or the call throws after the progress bar is
 * already showing.
 */
package app.googledrive;

import android.content.Intent;
import android.widget.ProgressBar;

import app.pdf.model.AccountBrowser;
import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class SignInLauncher extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(Object obj) {
        AccountBrowser account = (AccountBrowser) obj;
        // The busy check uses the viewModel passed in, while the updates below go through
        // activity.getViewModel().
        if (!viewModel.isBusy) {
            int defaultRequestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
            activity.getViewModel().isDownloading = true;
            GoogleDriverBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            ((ProgressBar) binding.progressBar).setVisibility(0);
            activity.getViewModel().syncAccount(activity, account.accountEmail);
            com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = activity.googleSignInClient;
            if (googleSignInClient != null) {
                Intent intent = googleSignInClient.getSignInIntent();
                activity.activityResultLauncher.launch(intent);
            } else {
                ci.f_2.h("googleSignInClient");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public SignInLauncher(GoogleDriverActivity activity, GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
