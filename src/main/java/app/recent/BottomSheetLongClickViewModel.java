/*
 * Checks whether a recent file opens with the password held on the chosen selection before a
 * bottom-sheet option runs. f makes a fresh copy through a with the same captured values and runs
 * h. h opens the file read-only with Pdfium. On success it stores the password on the view model's
 * pdfFileSelectionBottomSheet and passes the position to menuEvent. A password failure posts the
 * file to the password-protected holder, and a missing file may refresh the permission state.
 * Every caught outcome ends by releasing what was opened and posting false to the loading state.
 */
package app.recent;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.pdf.model.PdfFileSelect;
import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfPasswordException;
import pdfiummodule.pdfium.PdfiumCore;

/**
 * The password check before an option of a recent file's sheet runs
 * (RecentViewModel.checkPasswordBottomSheet): when the file opens with the selection's password, the
 * password is kept on the selection and the option goes to menuEvent; a protected file asks for its
 * password instead.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.recent.RecentViewModel$checkPasswordBottomSheet$1$1", f = "RecentViewModel.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetLongClickViewModel extends wh.g_2 implements bi.p_2 {
    public final Context $context;
    // Supplies only the path opened in h; the password tried comes from $item, a separate
    // parameter.
    public final PdfFileSelect $itemChange;
    // Its password is the one tried and, on success, copied onto the view model's sheet selection.
    public final PdfFileSelect $item;
    public final RecentViewModel this$0;
    // Passed to menuEvent only when the document opens.
    public final int $position;

    public BottomSheetLongClickViewModel(Context context, PdfFileSelect pdfFileSelect, PdfFileSelect pdfFileSelect2, RecentViewModel recentViewModel, int i2, kotlin.coroutines.Continuation<? super BottomSheetLongClickViewModel> continuation) {
        super(continuation);
        this.$context = context;
        this.$itemChange = pdfFileSelect;
        this.$item = pdfFileSelect2;
        this.this$0 = recentViewModel;
        this.$position = i2;
    }

    @Override // bi.p_2
    public final Object f(Object obj, Object obj2) {
        // Runs the body once on a new instance, with Unit as its argument.
        return ((BottomSheetLongClickViewModel) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override // wh.g_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BottomSheetLongClickViewModel(this.$context, this.$itemChange, this.$item, this.this$0, this.$position, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // wh.g_2
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfiumCore pdfiumCore = null;
        PdfDocument pdfDocument = null;
        ParcelFileDescriptor fd = null;
        try {
            pdfiumCore = new PdfiumCore(this.$context);
            fd = ParcelFileDescriptor.open(new File(this.$itemChange.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            // Throws PdfPasswordException when the password does not open the file, so the two
            // lines after it run only on success.
            pdfDocument = pdfiumCore.newDocument(fd, this.$item.password);
            this.this$0.pdfFileSelectionBottomSheet.password = this.$item.password;
            this.this$0.menuEvent.k(this.$position);
        } catch (PdfPasswordException unused) {
            this.this$0.getPasswordProtectedFile().postValue(this.$itemChange.pdfFile);
        } catch (FileNotFoundException unused2) {
            // Only an explicit FALSE triggers the refresh; a null or TRUE permission value leaves
            // the state alone.
            if (Boolean.FALSE.equals(this.this$0.getStoragePermissionGranted().getValue())) {
                // Runs on the IO dispatcher, and updatePermissionState sets LiveData values.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this.this$0::updatePermissionState);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The document is closed through pdfiumCore when it opened. Otherwise the bare descriptor,
        // if one was opened, is closed, and a close failure is dropped.
        if (pdfDocument != null && pdfiumCore != null) {
            pdfiumCore.closeDocument(pdfDocument);
        } else if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
            }
        }
        // Posted after every caught outcome, so the progress bar hides whether or not the file
        // opened.
        this.this$0.getLoadingState().postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
