package app.dropbox;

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

/**
 * ViewModel holding the PDF file lists, their live data and the file selected
 * for the bottom sheet actions.
 */
public final class PdfFileViewModel extends BaseViewModel {
    public static final int INITIAL_VALUE = 0;

    public String pendingPassword;

    public final rh.e_2 pdfFilesLazy = new rh.e_2<>(LiveDataFactoryD.INSTANCE);

    public final androidx.lifecycle.u_2 pdfFilesLiveData;
    public final rh.e_2 refreshingLazy = new rh.e_2<>(LiveDataFactoryJ.INSTANCE);

    public final androidx.lifecycle.u_2 refreshingLiveData;
    public final rh.e_2 passwordRequiredLazy = new rh.e_2<>(LiveDataFactoryK.INSTANCE);

    public final androidx.lifecycle.u_2 passwordRequiredLiveData;
    public final rh.e_2 pdfPathLazy = new rh.e_2<>(LiveDataFactoryI.INSTANCE);

    public final androidx.lifecycle.u_2 pdfPathLiveData;
    public final rh.e_2 loadingLazy = new rh.e_2<>(LiveDataFactoryF.INSTANCE);
    public final androidx.lifecycle.u_2 addAccountHiddenLiveData;
    public final rh.e_2 lazyH = new rh.e_2<>(LiveDataFactoryH.INSTANCE);
    public final androidx.lifecycle.u_2 passwordErrorLiveData;
    public final rh.e_2 pdfFileListLazy = new rh.e_2<>(LiveDataFactoryE.INSTANCE);
    public final androidx.lifecycle.u_2 pdfFileListLiveData;
    public final rh.e_2 lazyG = new rh.e_2<>(LiveDataFactoryG.INSTANCE);
    public final androidx.lifecycle.u_2 pageNumberLiveData;
    public final rh.e_2 titleLazy = new rh.e_2<>(LiveDataFactoryA.INSTANCE);
    public final androidx.lifecycle.u_2 accountNameLiveData;
    public final rh.e_2<androidx.lifecycle.u_2<Boolean>> accountLiveDataLazy = new rh.e_2(LiveDataFactoryC.INSTANCE);
    public final androidx.lifecycle.u_2 fileListShownLiveData;
    public final androidx.lifecycle.u_2 signInLiveData;

    public List<PdfFile> pdfFiles;
    public String rootPictureDir;
    public boolean signingIn;

    /**
     * Path of a file that did not exist locally when it was selected.
     */
    public String currentPath;

    /**
     * Password passed on to the selected file.
     */
    public String password;

    public boolean passwordCorrect;

    /**
     * The file the bottom sheet actions work on.
     */
    public PdfFileSelect pdfFileSelection;

    public final ArrayList<AccountBrowser> accounts = new ArrayList<>();

    public AccountBrowser currentAccountDropbox;

    public boolean passwordVerified;

    public boolean dialogShown;

    public boolean isStopped;

    public PdfFileViewModel(Application application) {
        super(application);
        ci.f_2.e("application", application);
        // Field initializers run before this body, so every holder field above is already set when
        // the getters and a() calls below read it.
        androidx.lifecycle.u_2 filesLiveData = getPdfFilesLiveData();
        this.pdfFilesLiveData = filesLiveData;
        // signInLiveData has no holder field; its holder is made here and only the value from a() is
        // kept.
        this.signInLiveData = (androidx.lifecycle.u_2) new rh.e_2<>(LiveDataFactoryB.INSTANCE).a();
        androidx.lifecycle.u_2 refreshing = getRefreshingLiveData();
        this.refreshingLiveData = refreshing;
        this.passwordRequiredLiveData = getPasswordRequiredLiveData();
        this.pdfPathLiveData = getPdfPathLiveData();
        this.addAccountHiddenLiveData = (androidx.lifecycle.u_2) this.loadingLazy.a();
        this.passwordErrorLiveData = (androidx.lifecycle.u_2) this.lazyH.a();
        this.pdfFileListLiveData = getPdfFileListLiveData();
        this.pageNumberLiveData = (androidx.lifecycle.u_2) this.lazyG.a();
        this.accountNameLiveData = (androidx.lifecycle.u_2) this.titleLazy.a();
        this.fileListShownLiveData = this.accountLiveDataLazy.a();
        // pdfFiles starts as an empty list, not null, until something assigns another one.
        this.pdfFiles = new ArrayList<>();
        // passwordCorrect starts true; selectPdfFile sets it true again once an existing file
        // becomes the selection.
        this.passwordCorrect = true;
    }

    /**
     * Runs the given action on the selected file in a background coroutine.
     *
     * @param pageNumber The action code handed to the coroutine.
     * @param context    The calling context.
     * @param pdfSelect  The selected file.
     */
    public final void runPdfAction(int pageNumber, Context context, PdfFileSelect pdfSelect) {
        ci.f_2.e("pdfSelect", pdfSelect);
        ci.f_2.e("context", context);
        // Context and pdfSelect must be non-null; pageNumber is not checked and reaches the
        // coroutine as given, e.g. selectPdfFile passes 4.
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckPasswordCoroutine(this, context, pdfSelect, pageNumber));
    }

    /**
     * Checks the storage permissions; from API 30 on this is the all-files access.
     *
     * @return true if the app may access external storage.
     */
    public final boolean hasStoragePermission() {
        Application app = getApplication();
        int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(app, "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(app, "android.permission.WRITE_EXTERNAL_STORAGE");
        // From API 30 only the all-files access counts and the two permission results are ignored;
        // below 30 both results must be 0.
        return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : readPermission == 0 && writePermission == 0;
    }

    /**
     * Wraps a file into an unselected selection entry that carries the current password.
     */
    public final PdfFileSelect toSelectedPdfFile(PdfFile pdfFile) {
        ci.f_2.e("pdfFile", pdfFile);
        // The password is read at call time, so a caller that clears it must wrap the file first,
        // as selectPdfFile does.
        return new PdfFileSelect(pdfFile, false, password);
    }

    /**
     * Launches the bottom sheet coroutine for the given file.
     *
     * @param position      The position handed to the coroutine.
     * @param context       The calling context.
     * @param pdfFileSelect The selected file.
     */
    public final void processPdfFile(int position, Context context, PdfFileSelect pdfFileSelect) {
        ci.f_2.e("context", context);
        // Unlike runPdfAction, pdfFileSelect is not null-checked here and goes on to the coroutine
        // as given.
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BottomSheetCoroutine(position, context, pdfFileSelect, this));
    }

    /**
     * Sets the file the bottom sheet actions work on.
     *
     * @param pdfFile The file to set as selected.
     */
    public final void setSelectedPdfFile(PdfFileSelect pdfFile) {
        ci.f_2.e("pdfFile", pdfFile);
        this.pdfFileSelection = pdfFile;
    }

    /**
     * Selects a file: a missing file is fetched in a coroutine, an existing one
     * becomes the selection and action 4 is run on it.
     *
     * @param viewModel The view model to work on.
     * @param pdfFile   The selected file.
     * @param context   The calling context.
     */
    public static final void selectPdfFile(PdfFileViewModel viewModel, PdfFile pdfFile, Context context) {
        // getClass() fails on a null view model before any file or preference is touched.
        viewModel.getClass();
        File file;
        // Only local existence decides the branch; a missing file takes the download path and
        // nothing becomes selected.
        file = new File(pdfFile.pdfPath);
        if (!file.exists()) {
            viewModel.currentPath = pdfFile.pdfPath;
            // The stored turn is incremented and then read back for the coroutine: a stored 2 is
            // written as 3 and 3 is handed on.
            PrefsManager.putInt(PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1, "KEY_PREFS_TURN_DOWNLOAD");
            int downloadTurn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD");
            // Set to true before the coroutine is launched, so observers see it before the lookup
            // starts.
            viewModel.getPasswordRequiredLiveData().k(Boolean.TRUE);
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DropboxRecentExistsCoroutine(viewModel, context, pdfFile, downloadTurn));
        } else {
            // Wrap before clearing: the selection takes the current password, then the field is
            // reset so the next file starts without one.
            viewModel.setSelectedPdfFile(viewModel.toSelectedPdfFile(pdfFile));
            viewModel.password = null;
            viewModel.passwordCorrect = true;
            PdfFileSelect pdfFileSelection = viewModel.pdfFileSelection;
            // Cannot be null right after the set above; the check only guards later changes to
            // that order.
            if (pdfFileSelection == null) {
                ci.f_2.h("pdfFileSelectionBottomSheet");
                throw null;
            }
            viewModel.runPdfAction(4, context, pdfFileSelection);
        }
    }

    /**
     * Gets the file the bottom sheet actions work on.
     *
     * @return The selected file.
     */
    public final PdfFileSelect getSelectedPdfFile() {
        // Ends in a throw when no file has been selected yet, so callers must select before
        // reading.
        PdfFileSelect pdfFileSelection = this.pdfFileSelection;
        if (pdfFileSelection != null) {
            return pdfFileSelection;
        }
        ci.f_2.h("pdfFileSelectionBottomSheet");
        throw null;
    }

    /**
     * @return The live data holding the account list.
     */
    public final androidx.lifecycle.u_2<List<AccountBrowser>> getPdfFilesLiveData() {
        return (androidx.lifecycle.u_2) this.pdfFilesLazy.a();
    }

    /**
     * @return The live data holding the list of PDF files.
     */
    public final androidx.lifecycle.u_2<List<PdfFile>> getPdfFileListLiveData() {
        return (androidx.lifecycle.u_2) this.pdfFileListLazy.a();
    }

    /**
     * @return The live data holding a path.
     */
    public final androidx.lifecycle.u_2<String> getPdfPathLiveData() {
        return (androidx.lifecycle.u_2) this.pdfPathLazy.a();
    }

    /**
     * @return The live data holding the refreshing state.
     */
    public final androidx.lifecycle.u_2<Boolean> getRefreshingLiveData() {
        return (androidx.lifecycle.u_2) this.refreshingLazy.a();
    }

    /**
     * @return The live data set to true when a selected file is missing and gets fetched.
     */
    public final androidx.lifecycle.u_2<Boolean> getPasswordRequiredLiveData() {
        // In this class only selectPdfFile sets this to true.
        return (androidx.lifecycle.u_2) this.passwordRequiredLazy.a();
    }
}
