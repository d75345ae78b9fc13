/*
 * Receives the outcome of an account check for one PDF file and routes it. A valid account goes
 * straight to the view model's download request with the stored option, context and file. An
 * invalid account is posted, paired with the option, to a live-data value that the view model
 * holds lazily.
 */
package starred;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import ci.Intrinsics;
import data.source.CloudCallbacks;
import kotlin.Pair;

public final class AccountDriveCallback implements CloudCallbacks.AccountCheckCallback {
    public final PdfFile $pdfFile;
    public final int $option;
    public final Context $context;
    public final StarredViewModel this$0;

    public AccountDriveCallback(int option, Context context, PdfFile pdfFile, StarredViewModel starredViewModel) {
        this.this$0 = starredViewModel;
        this.$pdfFile = pdfFile;
        this.$context = context;
        this.$option = option;
    }

    @Override
    public final void onAccountInvalid(AccountBrowser account) {
        Intrinsics.e("account", account);
        MutableLiveData lazyBoolean = (MutableLiveData) this.this$0.selectedFileLazy.a();
        // postValue lets this callback run on any thread, and observers get the pair later on the
        // main thread.
        lazyBoolean.postValue(new Pair<>(account, Integer.valueOf(this.$option)));
    }

    @Override
    public final void onAccountValid() {
        this.this$0.requestDownload(this.$option, this.$context, this.$pdfFile);
    }
}
