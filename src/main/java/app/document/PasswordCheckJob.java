/*
 * Coroutine body that tries to open a PDF with PdfiumCore and a supplied password, then reports
 * the outcome through the view model. The file path comes from $itemChange and the password from
 * $item. On a successful open it copies the password onto the view model's
 * pdfFileSelectionBottomSheet and passes $position to progressLiveData's holder. A
 * PdfPasswordException passes $position to progressLazy's holder instead. After the try or any of
 * its catches completes, the document or descriptor is released and the loading flag gets FALSE.
 */
package app.document;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.pdf.model.PdfFileSelect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfPasswordException;
import pdfiummodule.pdfium.PdfiumCore;

// ===== app/document/PasswordCheckJob =====
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.document.DocumentViewModel$checkPasswordBottomSheet$1$1", f = "DocumentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasswordCheckJob extends wh.g_2 implements bi.p_2 {
    public final Context $context;
    public final PdfFileSelect $itemChange;
    public final PdfFileSelect $item;
    public final DocumentViewModel this$0;
    public final int $position;

    @Override // bi.p_2
    public final Object f(Object obj, Object obj2) {
        // f gets a fresh instance bound to the given continuation through a, then runs that
        // instance's body h with Unit.
        return ((PasswordCheckJob) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    public PasswordCheckJob(Context context, PdfFileSelect pdfFileSelect, PdfFileSelect pdfFileSelect2, DocumentViewModel documentViewModel, int i2, kotlin.coroutines.Continuation<? super PasswordCheckJob> continuation) {
        super(continuation);
        this.$context = context;
        this.$itemChange = pdfFileSelect;
        this.$item = pdfFileSelect2;
        this.this$0 = documentViewModel;
        this.$position = i2;
    }

    @Override // wh.g_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PasswordCheckJob(this.$context, this.$itemChange, this.$item, this.this$0, this.$position, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // wh.g_2
    public final Object h(Object obj) {
        PdfFileSelect pdfFileSelect3 = this.$item;
        androidx.activity.o.z(obj);
        PdfiumCore pdfiumCore = null;
        PdfDocument pdfDocument = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            pdfiumCore = new PdfiumCore(this.$context);
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY (0x10000000), so the file is opened
            // only for reading.
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(this.$itemChange.pdfFile.pdfPath), 268435456);
            // The document is opened from $itemChange's path using $item's password; only calls in
            // this try block can raise the PdfPasswordException caught below.
            pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor, pdfFileSelect3.password);
            PdfFileSelect pdfFileSelect4 = this.this$0.pdfFileSelectionBottomSheet;
            // pdfFileSelectionBottomSheet must be set before this job runs. If it is null, throw
            // null raises a NullPointerException that none of the catches take, so the release and
            // loading steps below are skipped.
            if (pdfFileSelect4 == null) {
                ci.f_2.h("pdfFileSelectionBottomSheet");
                throw null;
            }
            // The password is copied only after newDocument returns, so a rejected password never
            // reaches the bottom-sheet selection.
            pdfFileSelect4.password = pdfFileSelect3.password;
            ((androidx.lifecycle.u_2) this.this$0.progressLiveData.a()).k(new Integer(this.$position));
        } catch (PdfPasswordException unused) {
            ((androidx.lifecycle.u_2) this.this$0.progressLazy.a()).k(new Integer(this.$position));
        } catch (FileNotFoundException unused2) {
            // Only a FileNotFoundException can lead to checkStoragePermission; other IOExceptions
            // are just printed.
            if (ci.f_2.a(this.this$0.storagePermissionLiveData.d(), Boolean.FALSE)) {
                this.this$0.checkStoragePermission();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // When a document was opened, closeDocument is the only release call made here.
        if (pdfDocument != null && pdfiumCore != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        // The descriptor is closed directly only when no document was created; for example, a
        // wrong password leaves pdfDocument null with an open descriptor, and it is closed here.
        if (pdfDocument == null && parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
        // The loading flag gets FALSE last, whichever path ran, provided no uncaught exception
        // left the try.
        this.this$0.getLoadingLiveData().k(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
