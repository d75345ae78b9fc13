/*
 * Coroutine body that flips a file's starred flag and hands the result to one of three coroutines
 * launched for the view model. h builds a new PdfFile from the fields of PdfFile.copy(item, 1023)
 * with starred inverted, then picks the coroutine from item's old starred flag and orderRecent.
 * With no orderRecent, a starred file goes to DeletePdfFileDbCoroutine and an unstarred one goes
 * to InsertPdfFileDb. Any file with an orderRecent goes to UpdatePdfFileDbCoroutine. a makes a
 * fresh instance carrying the same item and viewModel, and f runs that instance's h with Unit.
 */
package app.googledrive;

import app.pdf.model.PdfFile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverViewModel$onClickStarred$1", f = "GoogleDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnClickStarredContinuation extends wh.g_2 implements bi.p_2 {
    public final PdfFile item;
    public final GoogleDriveViewModel viewModel;

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((OnClickStarredContinuation) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object result) {
        androidx.activity.o.z(result);
        PdfFile copy = PdfFile.copy(item, 1023);
        // Same file with the starred flag flipped
        PdfFile updated = new PdfFile(copy.pdfId, copy.pdfName, copy.pdfLength, copy.pdfLastModified, copy.pdfPath, !copy.starred, copy.orderRecent, copy.pdfType, copy.account, copy.browserId);
        // Example: starred=true with orderRecent=null sends a copy with starred=false to the
        // delete branch; starred=false with a non-null orderRecent falls through to the update
        // branch with starred=true.
        if (item.starred && item.orderRecent == null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePdfFileDbCoroutine(updated, viewModel));
        } else if (!item.starred && item.orderRecent == null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPdfFileDb(viewModel, updated));
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePdfFileDbCoroutine(viewModel, updated));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OnClickStarredContinuation(item, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    public OnClickStarredContinuation(PdfFile item, GoogleDriveViewModel viewModel, kotlin.coroutines.Continuation<? super OnClickStarredContinuation> continuation) {
        super(continuation);
        this.item = item;
        this.viewModel = viewModel;
    }
}
