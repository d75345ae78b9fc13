/*
 * Coroutine body that toggles the starred flag of a PDF and stores the result through one of three
 * database actions on the main view model. It builds a copy of the file with starred inverted and
 * every other field kept. It then picks delete, insert or update from the old starred flag and
 * whether orderRecent is set. Each action is launched as its own coroutine in the view model's
 * scope, so this body returns before the write finishes.
 */
package app.pdf.main;

import app.pdf.model.PdfFile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.main.MainViewModel$onClickStarred$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnClickStarredCoroutine extends wh.g_2 implements bi.p_2 {
    public final PdfFile request;
    public final MainViewModel viewModel;

    public OnClickStarredCoroutine(PdfFile pdfFile, MainViewModel mainViewModel, kotlin.coroutines.Continuation<? super OnClickStarredCoroutine> continuation) {
        super(continuation);
        this.request = pdfFile;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body with Unit.
        return ((OnClickStarredCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The new instance carries the same file and view model, so every run works from the
        // original request.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OnClickStarredCoroutine(request, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfFile pdfFile = request;
        MainViewModel mainViewModel = viewModel;
        // Only starred differs in the copy; for example, a starred file with orderRecent null
        // yields a copy with starred false.
        PdfFile pdfFile2 = new PdfFile(pdfFile.pdfId, pdfFile.pdfName, pdfFile.pdfLength, pdfFile.pdfLastModified, pdfFile.pdfPath, !pdfFile.starred, pdfFile.orderRecent, pdfFile.pdfType, pdfFile.account, pdfFile.browserId);
        boolean z = pdfFile.starred;
        // Cases: starred with orderRecent null deletes; unstarred with orderRecent null inserts;
        // any file whose orderRecent is set is updated, whichever way the flag goes.
        if (!z || pdfFile.orderRecent != null) {
            if (!z && pdfFile.orderRecent == null) {
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> InsertPdfFileDbActionKt.insertPdfFileDbAction(mainViewModel, pdfFile2, (kotlin.coroutines.Continuation) completion));
            } else {
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> UpdatePdfFileDbActionKt.updatePdfFileDbAction(mainViewModel, pdfFile2, (kotlin.coroutines.Continuation) completion));
            }
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> DeletePdfFileDbActionKt.deletePdfFileDbAction(mainViewModel, pdfFile2, (kotlin.coroutines.Continuation) completion));
        }
        return kotlin.Unit.INSTANCE;
    }
}
