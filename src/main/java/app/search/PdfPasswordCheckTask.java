/*
 * Coroutine body that tests a password against a PDF on disk. It opens the file at pdfFile's path
 * read-only and asks PdfiumCore for a document using pdfFile2's password. On success it stores the
 * password on the view model's pdfFileSelectionBottomSheet and posts the position to errorSource.
 * A PdfPasswordException posts the position to messageSource, and an IOException posts the
 * message_something_wrong text. Each of these three outcomes then releases what was opened and
 * sets the loading state to false.
 */
package app.search;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.pdf.model.PdfFileSelect;

import java.io.File;
import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfPasswordException;
import pdfiummodule.pdfium.PdfiumCore;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.search.SearchViewModel$checkPasswordBottomSheet$1$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class PdfPasswordCheckTask extends wh.g_2 implements bi.p_2 {
    public final Context context;
    public final PdfFileSelect pdfFile;
    // Supplies only the password; the file path is read from pdfFile.
    public final PdfFileSelect pdfFile2;
    public final SearchViewModel viewModel;
    public final int position;

    public PdfPasswordCheckTask(
            Context context,
            PdfFileSelect pdfFile,
            PdfFileSelect pdfFile2,
            SearchViewModel searchViewModel,
            int i,
            kotlin.coroutines.Continuation<? super PdfPasswordCheckTask> completion
    ) {
        super(completion);
        this.context = context;
        this.pdfFile = pdfFile;
        this.pdfFile2 = pdfFile2;
        this.viewModel = searchViewModel;
        this.position = i;
    }

    // Builds a fresh task with the same file, password source, view model and position for the
    // given completion, which f then runs with Unit.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PdfPasswordCheckTask(context, pdfFile, pdfFile2, viewModel, position, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((PdfPasswordCheckTask) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfDocument pdfDocument = null;
        PdfiumCore pdfiumCore = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            PdfiumCore core = new PdfiumCore(context);
            pdfiumCore = core;
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(pdfFile.pdfFile.pdfPath), 268435456);
            pdfDocument = core.newDocument(parcelFileDescriptor, pdfFile2.password);
            PdfFileSelect selection = viewModel.pdfFileSelectionBottomSheet;
            // The bottom-sheet selection must be set before this task runs; when it is null the
            // call throws instead of saving the password.
            if (selection == null) {
                ci.f_2.h("pdfFileSelectionBottomSheet");
                throw null;
            }
            selection.password = pdfFile2.password;
            ((androidx.lifecycle.u_2) viewModel.errorSource.a()).k(new Integer(position));
        } catch (PdfPasswordException e) {
            ((androidx.lifecycle.u_2) viewModel.messageSource.a()).k(new Integer(position));
        } catch (IOException e2) {
            viewModel.getProgressMessage().k(context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.message_something_wrong));
        }
        if (pdfDocument != null && pdfiumCore != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        // When a document was made, only closeDocument is called. The descriptor is closed here
        // only when no document exists, for example when the file opened but the password was
        // rejected. A failing close is ignored.
        if (pdfDocument == null && parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
        viewModel.getLoadingState().k(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
