/*
 * Coroutine body that flips a PdfFile's starred flag and saves the change through one of three
 * database coroutines launched on the view model. It builds a copy of the file with starred
 * inverted and every other field kept. Which coroutine receives the copy depends on the old
 * starred value and on whether orderRecent is null.
 */
package app.document;

import app.pdf.model.PdfFile;

// ===== app/document/StarToggleJob =====
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.document.DocumentViewModel$onClickStarred$1", f = "DocumentViewModel.kt", l = {}, m = "invokeSuspend")
public final class StarToggleJob extends wh.g_2 implements bi.p_2 {
    public final PdfFile $pdfFile;
    public final DocumentViewModel this$0;

    @Override // bi.p_2
    public final Object f(Object obj, Object obj2) {
        return ((StarToggleJob) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    public StarToggleJob(PdfFile pdfFile, DocumentViewModel documentViewModel, kotlin.coroutines.Continuation<? super StarToggleJob> continuation) {
        super(continuation);
        this.$pdfFile = pdfFile;
        this.this$0 = documentViewModel;
    }

    @Override // wh.g_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StarToggleJob(this.$pdfFile, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // wh.g_2
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfFile pdfFile = this.$pdfFile;
        // PdfFile is rebuilt rather than changed in place, with only starred inverted; for
        // example, starred true gives a copy with starred false.
        PdfFile updatedFile = new PdfFile(pdfFile.fileName, pdfFile.fileUri, pdfFile.fileSize, pdfFile.dateModified, pdfFile.pdfPath, !pdfFile.starred, pdfFile.orderRecent, pdfFile.orderStarred, pdfFile.thumbnail, pdfFile.pageCount);
        boolean starred = pdfFile.starred;
        DocumentViewModel documentViewModel = this.this$0;
        // The tests use the old starred value, not the copy's. Unstarring a file whose orderRecent
        // is null deletes its row through DeletePdfFileDbCoroutine.
        if (starred && pdfFile.orderRecent == null) {
            documentViewModel.getClass();
            // Each write is launched as its own coroutine with CoroutineStart.DEFAULT, so this
            // body returns Unit without waiting for the database write.
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(documentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePdfFileDbCoroutine(updatedFile, documentViewModel, null));
        } else if (!starred && pdfFile.orderRecent == null) {
            documentViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(documentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertPdfFileDbCoroutine(updatedFile, documentViewModel, null));
        } else {
            // Any file with a non-null orderRecent, starred or not, is updated through
            // UpdatePdfFileCoroutine.
            documentViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(documentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdatePdfFileCoroutine(updatedFile, documentViewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
