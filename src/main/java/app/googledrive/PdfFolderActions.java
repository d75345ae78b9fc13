package app.googledrive;

import android.content.Context;
import app.pdf.model.AccountBrowser;
import data.source.CloudCallbacks;

/**
 * Routes folder actions to one view model and keeps the context that removeSignedInAccount hands to the
 * account manager.
 */
public final class PdfFolderActions implements CloudCallbacks.FolderActions {
    public final GoogleDriveViewModel viewModel;
    public final Context context;

    public PdfFolderActions(GoogleDriveViewModel viewModel, Context context) {

        this.viewModel = viewModel;
        this.context = context;
    }

    public final void removeAccount(AccountBrowser accountBrowser) {
        GoogleDriveViewModel googleDriveViewmodel = this.viewModel;
        googleDriveViewmodel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(googleDriveViewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAccountCoroutine(googleDriveViewmodel, accountBrowser));
    }

    /**
     * Launches the same coroutine as removeAccount, then also asks the account manager to refresh
     * with the stored context.
     */
    public final void removeSignedInAccount(AccountBrowser accountBrowser) {
        GoogleDriveViewModel googleDriveViewmodel = this.viewModel;
        googleDriveViewmodel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(googleDriveViewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAccountCoroutine(googleDriveViewmodel, accountBrowser));

        Context context = this.context;
        ci.f_2.e("context", context);
        googleDriveViewmodel.repository.silentSignIn(context);
    }
}
