package starred;

import auth.RecoverableAuthRequest;

import data.source.CloudCallbacks;

public final class FileStatusListener implements CloudCallbacks.FileStatusCallback {
    public final StarredViewModel viewModel;

    public FileStatusListener(StarredViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFileStatus(RecoverableAuthRequest status) {
        ((androidx.lifecycle.u_2) viewModel.authRequestLazy.getValue()).k(status);
    }
}
