/*
 * Tries to open the PDF at pdfFile.pdfPath with PdfiumCore, first with no password or else with
 * the view model's stored password. It reports the outcome through the view model's LiveData
 * objects. On success it posts a PdfFileSelect carrying the file, true and the password to the
 * unlock LiveData, then clears the password. On a SecurityException or PdfPasswordException it
 * posts the file to the error LiveData, and an IOException is only printed. Each of those paths
 * ends by posting false to the loading LiveData, while invoke follows the suspend-lambda pattern
 * of building a copy through create and running invokeSuspend on it.
 */
package app.browser.localdevice;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.activity.o;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfPasswordException;
import pdfiummodule.pdfium.PdfiumCore;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceViewModel$checkPasswordBrowserScreen$1", f = "LocalDeviceViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckPasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // These captured inputs are passed unchanged into every copy that create builds; only the
    // completion continuation differs between copies.
    public final LocalDeviceViewModel viewModel;
    public final PdfFile pdfFile;
    public final Context context;

    public CheckPasswordContinuation(LocalDeviceViewModel localDeviceViewModel, PdfFile pdfFile, Context context, Continuation<? super CheckPasswordContinuation> continuationCallback) {
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.viewModel = localDeviceViewModel;
        this.pdfFile = pdfFile;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuationCallback) {
        return (Continuation<Unit>) (Continuation) new CheckPasswordContinuation(this.viewModel, this.pdfFile, this.context, (Continuation) continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckPasswordContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o.z(result);
        PdfiumCore pdfiumCore = null;
        PdfDocument pdfDocument = null;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            // A null password means the file is opened without one; otherwise the stored password
            // is passed to newDocument and decides whether Pdfium accepts the file.
            if (this.viewModel.password == null) {
                // Opening the file fails for password-protected documents
                pdfDocument = (pdfiumCore = new PdfiumCore(this.context)).newDocument(fileDescriptor = ParcelFileDescriptor.open(new File(this.pdfFile.pdfPath), 268435456));
            } else {
                pdfiumCore = new PdfiumCore(this.context);
                pdfDocument = pdfiumCore.newDocument(fileDescriptor = ParcelFileDescriptor.open(new File(this.pdfFile.pdfPath), 268435456), this.viewModel.password);
            }
            ((MutableLiveData) this.viewModel.lazyUnlock.getValue())
                    .postValue(new PdfFileSelect(this.pdfFile, true, this.viewModel.password));
            // This is cleared only after the success value is posted, so the PdfFileSelect still
            // carries the password; a failed attempt leaves the password in place.
            this.viewModel.password = null;
        } catch (SecurityException e) {
            ((MutableLiveData) this.viewModel.lazyError.getValue()).postValue(this.pdfFile);
        } catch (PdfPasswordException e) {
            ((MutableLiveData) this.viewModel.lazyError.getValue()).postValue(this.pdfFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The document is closed straight after opening; this coroutine only needs to know whether
        // the open succeeded.
        if (pdfDocument != null && pdfiumCore != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        // The descriptor is closed directly only when no document was created from it, for example
        // when newDocument threw; when a document exists, only closeDocument is called.
        if (pdfDocument == null && fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ((MutableLiveData) this.viewModel.lazyLoading.getValue()).postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
