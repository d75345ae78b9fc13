/*
 * Toggles a file's starred flag as a coroutine body. f makes a fresh task through a with the same
 * file and view model and runs h. h copies the file, sets starred to the opposite of the captured
 * original's flag and passes the copy to the view model's updatePdfFileDb.
 */
package app.recent;

import app.pdf.model.PdfFile;

/**
 * The star toggle of the recent list (RecentViewModel.onClickStarred): the row is stored again with
 * its starred flag flipped; a recent row keeps its recent order.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.recent.RecentViewModel$onClickStarred$1", f = "RecentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PdfPrintAdapter extends wh.g_2 implements bi.p_2 {
    public final PdfFile $pdfFile;
    public final RecentViewModel this$0;

    public PdfPrintAdapter(PdfFile pdfFile, RecentViewModel recentViewModel, kotlin.coroutines.Continuation<? super PdfPrintAdapter> continuation) {
        super(continuation);
        this.$pdfFile = pdfFile;
        this.this$0 = recentViewModel;
    }

    @Override // bi.p_2
    public final Object f(Object obj, Object obj2) {
        return ((PdfPrintAdapter) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override // wh.g_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PdfPrintAdapter(this.$pdfFile, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // wh.g_2
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        // Works on a copy, so the captured PdfFile keeps its own flag. Because the flip reads the
        // original, starred false is stored as true and true as false.
        PdfFile updatedFile = PdfFile.copy(this.$pdfFile, 1023);
        updatedFile.starred = !this.$pdfFile.starred;
        // The view model receives only the copy.
        this.this$0.updatePdfFileDb(updatedFile);
        return kotlin.Unit.INSTANCE;
    }
}
