/*
 * Passes the Google sign-in client that the auth callback reports into the holder that
 * viewModel.recentFilesSource.a() returns, cast to androidx.lifecycle.u_2.
 */
package app.googledrive;

import data.source.CloudCallbacks;

public final class AccountCallback implements CloudCallbacks.AuthCallback {
    public final GoogleDriveViewModel viewModel;

    public AccountCallback(GoogleDriveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClientReady(com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient) {
        ((androidx.lifecycle.u_2) viewModel.recentFilesSource.a()).j(googleSignInClient);
    }
}
