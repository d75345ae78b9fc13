/*
 * Starts Google sign-in from the Drive screen. Unless the view model is busy, it shows the
 * progress bar and tries a silent sign-in through the repository. It then syncs the account with
 * an empty string and launches the sign-in intent through the activity's result launcher.
 * ActivityResultHandler's kind 0 branch hides the bar when the result is not OK or sign-in fails.
 */
package app.googledrive;

import app.pdf.list.BaseViewModel;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ShowSignInProgressAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(final Object list) {
        final GoogleDriveViewModel this_ = this.viewModel;
        if (!this_.isBusy) {
            final GoogleDriverActivity driverActivity = this.activity;
            driverActivity.binding.progressBar.setVisibility(0);
            BaseViewModel baseViewModel = driverActivity.getViewModel();
            baseViewModel.repository.silentSignIn(driverActivity);
            driverActivity.getViewModel().syncAccount(driverActivity, "");
            final com.google.android.gms.auth.api.signin.GoogleSignInClient signInClient = driverActivity.googleSignInClient;
            // googleSignInClient must be set before this runs. A null client ends in throw null, a
            // NullPointerException, with the bar already visible.
            if (signInClient == null) {
                ci.f_2.h("googleSignInClient");
                throw null;
            }
            driverActivity.activityResultLauncher.launch(signInClient.getSignInIntent());
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShowSignInProgressAction(final GoogleDriverActivity activity, final GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
