/*
 * Coroutine body for a star toggle. It builds a copy of the given PdfFile with starred inverted
 * and leaves the original untouched. It then launches one of three database coroutines on the view
 * model's scope, chosen from the original's starred flag and orderRecent. a makes a fresh instance
 * with the same file and view model, and f runs that instance's h with Unit. h returns Unit
 * immediately after launching without waiting for the database work.
 */
package app.dropbox;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import app.pdf.model.PdfFile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.dropbox.DropboxViewModel$onClickStarred$1", f = "DropboxViewModel.kt", l = {}, m = "invokeSuspend")
public final class StarredClickCoroutine extends wh.g_2 implements bi.p_2 {
    // Read-only input. Both the branch choice and the copied field values come from this object.
    public final PdfFile pdfFile;
    public final PdfFileViewModel viewModel;

    public StarredClickCoroutine(PdfFile pdfFile, PdfFileViewModel pdfFileViewModel, Continuation<? super StarredClickCoroutine> continuationCallback) {
        super((kotlin.coroutines.Continuation) continuationCallback);
        this.pdfFile = pdfFile;
        this.viewModel = pdfFileViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> a(Object obj, Continuation<?> continuationCallback) {
        // The incoming obj is ignored; only the stored file and view model are carried into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new StarredClickCoroutine(this.pdfFile, this.viewModel, (Continuation) continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object f(Object obj, Object obj2) {
        // h runs on the new instance returned by a, not on this one.
        return ((StarredClickCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).h(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfFile pdfFile = this.pdfFile;
        // Every field is copied except starred, which is negated. For example, a file with starred
        // true gives a copy with starred false. The copy is what gets written.
        PdfFile pdfFile2 = new PdfFile(pdfFile.pdfId, pdfFile.pdfName, pdfFile.pdfLength, pdfFile.pdfLastModified, pdfFile.pdfPath, !pdfFile.starred, pdfFile.orderRecent, pdfFile.pdfType, pdfFile.account, pdfFile.browserId);
        // Captured from the original, so the branches below test the state before the toggle.
        boolean wasStarred = pdfFile.starred;
        PdfFileViewModel pdfFileViewModel = this.viewModel;
        // Starred with no recent order: the copy goes to DeletePdfFileDbSuspend. Not starred with
        // no recent order: it goes to InsertPdfFileCoroutine. Any non-null orderRecent takes the
        // update branch regardless of starred.
        if (wasStarred && pdfFile.orderRecent == null) {
            pdfFileViewModel.getClass();
            BuildersKt.launch(androidx.activity.o.u(pdfFileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePdfFileDbSuspend(pdfFileViewModel, pdfFile2));
        } else if (!wasStarred && pdfFile.orderRecent == null) {
            pdfFileViewModel.getClass();
            BuildersKt.launch(androidx.activity.o.u(pdfFileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPdfFileCoroutine(pdfFile2, pdfFileViewModel));
        } else {
            pdfFileViewModel.getClass();
            // Reached only when orderRecent is non-null. For example, a recent file with starred
            // false is passed here with starred true.
            BuildersKt.launch(androidx.activity.o.u(pdfFileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePdfFileCoroutine(pdfFileViewModel, pdfFile2));
        }
        return Unit.INSTANCE;
    }
}
