/*
 * Toggles the star of a file in the background. It copies the PdfFile with starred flipped and
 * every other field kept. It then starts one of three jobs on the view model with that copy,
 * chosen by the old starred value and whether orderRecent is set.
 */
package app.search;

import app.pdf.model.PdfFile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.search.SearchViewModel$onClickStarred$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class StarToggleTask extends wh.g_2 implements bi.p_2 {

    public final PdfFile pdfFile;
    public final SearchViewModel viewModel;

    public StarToggleTask(
            PdfFile pdfFile,
            SearchViewModel searchViewModel,
            kotlin.coroutines.Continuation<? super StarToggleTask> continuation
    ) {
        super(continuation);
        this.pdfFile = pdfFile;
        this.viewModel = searchViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a new task over the same file and view model for the given continuation; f runs
        // it with Unit.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StarToggleTask(pdfFile, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StarToggleTask) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        PdfFile copy;
        androidx.activity.o.z(obj);
        PdfFile pdfFile = this.pdfFile;
        copy = new PdfFile(pdfFile.pdfId, pdfFile.pdfName, pdfFile.pdfLength, pdfFile.pdfLastModified, pdfFile.pdfPath, !pdfFile.starred, pdfFile.orderRecent, pdfFile.pdfType, pdfFile.account, pdfFile.browserId);
        SearchViewModel viewModel = this.viewModel;
        // A starred file with no orderRecent goes to DeleteFileDbCoroutine. For example, starred
        // true with orderRecent null gives a copy with starred false, which is handed to that job.
        if (pdfFile.starred && pdfFile.orderRecent == null) {
            viewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFileDbCoroutine(copy, viewModel, null));
        } else if (!pdfFile.starred && pdfFile.orderRecent == null) {
            viewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPdfFileJob(copy, viewModel, null));
        } else {
            viewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePdfFileJob(copy, viewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
