/*
 * Holds the state of a screen for browsing cloud accounts and opening PDF files. Each observable
 * field is read in the constructor from an rh.e_2 built around one of the factory singletons in
 * this package. A call to openOrDownload either fetches a file that is not on local disk through
 * HandleFileRecentExistsCoroutine, or wraps an on-disk file with createSelection, stores it in
 * pdfFileSelection and passes it to launchSelection. processSelection and syncAccount hand their
 * work to OnListenerBottomSheet and to the repository. The password field is read by
 * createSelection and cleared right after it, so the order of those steps matters.
 */
package app.googledrive;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import app.pdf.list.BaseViewModel;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.util.PrefsManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GoogleDriveViewModel extends BaseViewModel {
    public final rh.e_2 accountSource;
    public final androidx.lifecycle.u_2<String> account;
    /**
     * Starts true in the constructor and is set true again each time openOrDownload opens a file
     * that is already on disk.
     */
    public boolean autoSelect;
    public kotlinx.coroutines.Job downloadJob;
    public final rh.e_2 errorSource;
    public final androidx.lifecycle.u_2 error;
    public final rh.e_2 flagSource;
    public final androidx.lifecycle.u_2<Boolean> flag;
    public final rh.e_2 folderListSource;
    public final androidx.lifecycle.u_2<List<AccountBrowser>> folderList;
    public boolean isBusy;
    public boolean isDownloading;
    public boolean isLoggedIn;
    /**
     * Set by openOrDownload to the path of the file it must fetch, before the download coroutine
     * starts.
     */
    public String lastRequestedPath;
    public final rh.e_2 loadingSource;
    public final androidx.lifecycle.u_2<Boolean> loading;
    public final rh.e_2 messageSource;
    public final androidx.lifecycle.u_2 message;
    public final rh.e_2 pathSource;
    public final androidx.lifecycle.u_2 path;
    /**
     * Copied by createSelection into each new PdfFileSelect; openOrDownload sets it to null after
     * building a selection for an on-disk file, so a later open has no password unless something
     * sets it again.
     */
    public String password;
    public final ArrayList<AccountBrowser> accountList;
    public final rh.e_2 pdfFileListSource;
    public final androidx.lifecycle.u_2<List<PdfFile>> pdfFileList;
    /**
     * Null until setPdfFileSelectionBottomSheet runs; both readers of this field end in throw
     * null, which raises a NullPointerException, when it is still unset.
     */
    public PdfFileSelect pdfFileSelection;
    public final rh.e_2 progressSource;
    public final androidx.lifecycle.u_2 progress;
    public final rh.e_2 recentFilesSource;
    public final androidx.lifecycle.u_2 recentFiles;
    public final rh.e_2 recentSource;
    public final androidx.lifecycle.u_2 recent;
    public final rh.e_2 selectionSource;
    public final androidx.lifecycle.u_2 selection;
    public final rh.e_2 statusSource;
    public final androidx.lifecycle.u_2 status;
    public String currentAccount;
    public AccountBrowser currentAccountDropbox;
    public String rootPictureDir;
    public final rh.e_2 syncSource;
    public final androidx.lifecycle.u_2 sync;
    public final rh.e_2 toastSource;
    public final androidx.lifecycle.u_2 toast;
    public List<PdfFile> pdfFiles;

    /**
     * Each rh.e_2 is created before its field is read from it, so the pairs below must keep their
     * order; folderList, pdfFileList, loading, account and flag are read through getters that call
     * those same sources.
     */
    public GoogleDriveViewModel(Application application) {

        super(application);
        ci.f_2.e("application", application);
        this.folderListSource = new rh.e_2<>(FolderListLiveDataFactory.INSTANCE);
        this.folderList = accountListLiveData();
        this.recentSource = new rh.e_2<>(FolderLiveDataFactory.INSTANCE);
        this.recent = (androidx.lifecycle.u_2) this.recentSource.a();
        this.pdfFiles = new ArrayList();
        this.pdfFileListSource = new rh.e_2<>(PdfListLiveDataFactory.INSTANCE);
        this.pdfFileList = getPdfFileList();
        this.loadingSource = new rh.e_2<>(LoadingLiveDataFactory.INSTANCE);
        this.loading = getLoading();
        this.accountSource = new rh.e_2<>(AccountLiveDataFactory.INSTANCE);
        this.account = getAccount();
        this.autoSelect = true;
        this.selectionSource = new rh.e_2<>(SelectionLiveDataFactory.INSTANCE);
        this.selection = (androidx.lifecycle.u_2) this.selectionSource.a();
        // Fields and factories pair up as follows: progress with SelectLiveDataFactory, status
        // with SelectedLiveDataFactory, message with StatusLiveDataFactory, toast with
        // MessageLiveDataFactory, sync with ProgressLiveDataFactory and path with
        // ItemLiveDataFactory.
        this.progressSource = new rh.e_2<>(SelectLiveDataFactory.INSTANCE);
        this.progress = (androidx.lifecycle.u_2) this.progressSource.a();
        this.errorSource = new rh.e_2<>(ErrorLiveDataFactory.INSTANCE);
        this.error = (androidx.lifecycle.u_2) this.errorSource.a();
        this.flagSource = new rh.e_2<>(FlagLiveDataFactory.INSTANCE);
        this.flag = getFlag();
        this.statusSource = new rh.e_2<>(SelectedLiveDataFactory.INSTANCE);
        this.status = (androidx.lifecycle.u_2) this.statusSource.a();
        this.messageSource = new rh.e_2<>(StatusLiveDataFactory.INSTANCE);
        this.message = (androidx.lifecycle.u_2) this.messageSource.a();
        this.accountList = new ArrayList<>();
        this.recentFilesSource = new rh.e_2<>(RecentLiveDataFactory.INSTANCE);
        this.recentFiles = (androidx.lifecycle.u_2) this.recentFilesSource.a();
        this.toastSource = new rh.e_2<>(MessageLiveDataFactory.INSTANCE);
        this.toast = (androidx.lifecycle.u_2) this.toastSource.a();
        this.syncSource = new rh.e_2<>(ProgressLiveDataFactory.INSTANCE);
        this.sync = (androidx.lifecycle.u_2) this.syncSource.a();
        this.pathSource = new rh.e_2<>(ItemLiveDataFactory.INSTANCE);
        this.path = (androidx.lifecycle.u_2) this.pathSource.a();
    }

    /**
     * Returns folderListSource.a() cast to the list type; the constructor fills folderList with
     * this same call.
     */
    public final androidx.lifecycle.u_2<List<AccountBrowser>> accountListLiveData() {
        return (androidx.lifecycle.u_2) this.folderListSource.a();
    }

    public final androidx.lifecycle.u_2<List<PdfFile>> getPdfFileList() {
        return (androidx.lifecycle.u_2) this.pdfFileListSource.a();
    }

    /**
     * Returns the stored selection; when none is stored it calls ci.f_2.h with the property name
     * and then throws null.
     */
    public final PdfFileSelect getPdfFileSelectionBottomSheet() {
        PdfFileSelect pdfFileSelect = this.pdfFileSelection;
        if (pdfFileSelect != null) {
            return pdfFileSelect;
        }

        ci.f_2.h("pdfFileSelectionBottomSheet");
        throw null;
    }

    public final androidx.lifecycle.u_2<String> getAccount() {
        return (androidx.lifecycle.u_2) this.accountSource.a();
    }

    public final androidx.lifecycle.u_2<Boolean> getLoading() {
        return (androidx.lifecycle.u_2) this.loadingSource.a();
    }

    public final androidx.lifecycle.u_2<Boolean> getFlag() {
        return (androidx.lifecycle.u_2) this.flagSource.a();
    }

    /**
     * On API 30 and above only all-files access counts, through
     * Environment.isExternalStorageManager; below that both read and write must return 0, the
     * granted value. For example, on API 29 with read granted and write denied the result is
     * false.
     */
    public final boolean hasStoragePermission() {
        Application application = getApplication();
        int storagePermissions = androidx.core.content.ContextCompat.checkSelfPermission(application, "android.permission.READ_EXTERNAL_STORAGE");
        int write = androidx.core.content.ContextCompat.checkSelfPermission(application, "android.permission.WRITE_EXTERNAL_STORAGE");
        return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : storagePermissions == 0 && write == 0;
    }

    /**
     * Chooses between fetching and opening by whether pdfPath exists on the local file system.
     */
    public static final void openOrDownload(GoogleDriveViewModel viewModel, PdfFile pdfFile, Context context) {
        if (!new File(pdfFile.pdfPath).exists()) {
            // Not stored locally yet: count the request and fetch the file in the background.
            viewModel.lastRequestedPath = pdfFile.pdfPath;
            // Increments the stored download turn and then reads it back, so a stored 4 becomes 5
            // and 5 goes to the coroutine as downloadTurn.
            PrefsManager.putInt(PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1, "KEY_PREFS_TURN_DOWNLOAD");
            int downloadTurn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD");
            // Loading is set to true before the coroutine starts, and this method does not reset
            // it.
            viewModel.getLoading().k(Boolean.TRUE);
            // EmptyCoroutineContext adds nothing to the scope's context, so unlike launchSelection
            // this does not switch to the IO dispatcher.
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleFileRecentExistsCoroutine(viewModel, context, pdfFile, downloadTurn));
        } else {
            // createSelection reads password, so the selection must be built before the
            // next line clears that field.
            viewModel.setPdfFileSelectionBottomSheet(viewModel.createSelection(pdfFile));
            viewModel.password = null;
            viewModel.autoSelect = true;
            // Reads the field directly, with the same null handling as
            // getPdfFileSelectionBottomSheet.
            PdfFileSelect selection = viewModel.pdfFileSelection;
            if (selection == null) {
                ci.f_2.h("pdfFileSelectionBottomSheet");
                throw null;
            }
            // Request code 4 goes through launchSelection to CheckPasswordCoroutine.
            viewModel.launchSelection(4, context, selection);
        }
    }

    public final PdfFileSelect createSelection(PdfFile pdfFile) {
        ci.f_2.e("pdfFile", pdfFile);
        // The selection captures whatever password holds at call time, so clearing that
        // field afterwards does not change it.
        return new PdfFileSelect(pdfFile, false, this.password);
    }

    /**
     * Starts OnListenerBottomSheet in the model's own scope without switching dispatcher; only
     * context is passed to ci.f_2.e here, pdfSelect is not.
     */
    public final void processSelection(int requestCode, Context context, PdfFileSelect pdfSelect) {
        ci.f_2.e("context", context);
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnListenerBottomSheet(pdfSelect, this, requestCode, context));
    }

    /**
     * Runs CheckPasswordCoroutine on Dispatchers.getIO() with this model, the context, the
     * selection and the request code.
     */
    public final void launchSelection(int requestCode, Context context, PdfFileSelect pdfSelect) {
        ci.f_2.e("pdfSelect", pdfSelect);
        ci.f_2.e("context", context);
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckPasswordCoroutine(this, context, pdfSelect, requestCode));
    }

    /**
     * The context is cast to e.j_2 for getSignInClient, so a context of any other type throws
     * ClassCastException; the result comes back through an AccountCallback bound to this model.
     */
    public final void syncAccount(Context context, String str) {
        ci.f_2.e("account", str);
        ci.f_2.e("context", context);
        AccountCallback accountCallback = new AccountCallback(this);
        this.repository.getSignInClient(str, (e.j_2) context, accountCallback);
    }

    /**
     * Stores the selection that getPdfFileSelectionBottomSheet and openOrDownload read; the label
     * given to ci.f_2.e is pdfFile.
     */
    public final void setPdfFileSelectionBottomSheet(PdfFileSelect selection) {
        ci.f_2.e("pdfFile", selection);
        this.pdfFileSelection = selection;
    }
}
