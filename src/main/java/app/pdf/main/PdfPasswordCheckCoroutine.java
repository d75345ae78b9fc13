/*
 * Coroutine body that tests a password against a PDF and reports the outcome to MainViewModel. The
 * file comes from pdfFile's path and the password from selectedFile. A successful open copies the
 * password onto the sheet selection and posts the position to selectedFileHolder. A password
 * failure posts the position to wrongPasswordHolder, and a missing file may recheck storage
 * permission. Afterwards the document or descriptor is closed and loading is set to false.
 */
package app.pdf.main;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.pdf.model.PdfFileSelect;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import ci.Intrinsics;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfPasswordException;
import pdfiummodule.pdfium.PdfiumCore;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.main.MainViewModel$checkPasswordBottomSheet$1$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PdfPasswordCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final PdfFileSelect pdfFile;

    // Supplies the password; the file opened is taken from pdfFile, so the two may be different
    // objects.
    public final PdfFileSelect selectedFile;

    public final MainViewModel viewModel;

    // List position posted to whichever holder reports the outcome.
    public final int position;

    public PdfPasswordCheckCoroutine(Context context,
                                     PdfFileSelect pdfFileSelect,
                                     PdfFileSelect pdfFileSelect2,
                                     MainViewModel mainViewModel,
                                     int position,
                                     Continuation<? super PdfPasswordCheckCoroutine> continuationCallback) {
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.context = context;
        this.pdfFile = pdfFileSelect;
        this.selectedFile = pdfFileSelect2;
        this.viewModel = mainViewModel;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuationCallback) {
        // Each run gets a new instance with the same captured values, so one built coroutine can
        // be started repeatedly.
        return (Continuation<Unit>) (Continuation) new PdfPasswordCheckCoroutine(this.context, this.pdfFile, this.selectedFile, this.viewModel, this.position, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object continuationCallback) {
        // Builds a fresh instance and runs its body immediately.
        return ((PdfPasswordCheckCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PdfFileSelect pdfFileSelect = this.selectedFile;
        int position = this.position;
        MainViewModel mainViewModel = this.viewModel;
        androidx.activity.o.z(result);
        PdfiumCore core = null;
        PdfDocument document = null;
        ParcelFileDescriptor descriptor = null;
        try {
            core = new PdfiumCore(this.context);
            descriptor = ParcelFileDescriptor.open(new File(this.pdfFile.pdfFile.pdfPath), 268435456);
            // Whether newDocument returns or throws decides which holder is notified and what
            // cleanup follows.
            document = core.newDocument(descriptor, pdfFileSelect.password);
            PdfFileSelect sheetFile = mainViewModel.selectedPdfFileSheet;
            // An unset sheet selection throws here, outside the caught types, so the cleanup and
            // the loading reset below do not run.
            if (sheetFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelectionBottomSheet");
                throw null;
            }
            sheetFile.password = pdfFileSelect.password;
            ((androidx.lifecycle.u_2) mainViewModel.selectedFileHolder.getValue()).k(new Integer(position));
        } catch (PdfPasswordException passwordException) {
            ((androidx.lifecycle.u_2) mainViewModel.wrongPasswordHolder.getValue()).k(new Integer(position));
        } catch (FileNotFoundException fileNotFoundException) {
            // Permission is rechecked only when the live value is exactly FALSE; null or TRUE
            // leaves it alone.
            if (Intrinsics.areEqual(mainViewModel.storagePermissionLiveData.d(), Boolean.FALSE)) {
                mainViewModel.checkStoragePermission();
            }
        } catch (IOException ioException) {
            // FileNotFoundException is an IOException, so it must be caught before this general
            // handler.
            ioException.printStackTrace();
        }
        // The document is closed if it was opened; otherwise the descriptor is closed.
        if (document != null && core != null) {
            core.closeDocument(document);
        } else if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        }
        // Every handled path ends here, so the loading indicator is cleared whether the password
        // was right or wrong.
        mainViewModel.getLoading().k(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
