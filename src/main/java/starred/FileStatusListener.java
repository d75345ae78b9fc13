/*
 * Passes the sign-in client built by the repository to the k method of the object held in the
 * ViewModel's authRequestLazy.
 */
package starred;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import data.source.CloudCallbacks;

public final class FileStatusListener implements CloudCallbacks.AuthCallback {
    public final StarredViewModel viewModel;

    public FileStatusListener(StarredViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClientReady(GoogleSignInClient status) {
        ((androidx.lifecycle.u_2) viewModel.authRequestLazy.getValue()).k(status);
    }
}
