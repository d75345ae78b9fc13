package app.dropbox;

import b0.Coroutines;
import bi.TwoArgFunction;
import app.pdf.model.PdfFile;
import rh.KotlinUnit;
import uh.ContinuationCallback;
import wh.CoroutineDebugMetadata;
import wh.SuspendLambdaBase;

/**
 * Toggles the starred flag of pdfFile by writing a changed copy. The row is deleted, inserted or
 * updated depending on the old flag and orderRecent.
 */
@CoroutineDebugMetadata(c = "com.valledex.pdfreader.ui.component.browser.dropbox.DropboxViewModel$onClickStarred$1", f = "DropboxViewModel.kt", l = {}, m = "invokeSuspend")
public final class StarredClickCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final PdfFile pdfFile;
    public final PdfFileViewModel viewModel;

    public StarredClickCoroutine(PdfFile pdfFile, PdfFileViewModel pdfFileViewModel, ContinuationCallback<? super StarredClickCoroutine> continuationCallback) {
        super(continuationCallback);
        this.pdfFile = pdfFile;
        this.viewModel = pdfFileViewModel;
    }

    @Override // wh.SuspendLambdaBase
    public final ContinuationCallback<KotlinUnit> a(Object obj, ContinuationCallback<?> continuationCallback) {
        // obj is ignored. The new instance carries the same file and view model.
        return (ContinuationCallback<KotlinUnit>) (ContinuationCallback) new StarredClickCoroutine(this.pdfFile, this.viewModel, (ContinuationCallback) continuationCallback);
    }

    @Override // bi.TwoArgFunction
    public final Object f(Object obj, Object obj2) {
        return ((StarredClickCoroutine) (Object) a((ji.x_2) obj, (ContinuationCallback) obj2)).h(KotlinUnit.INSTANCE);
    }

    @Override // wh.SuspendLambdaBase
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        PdfFile pdfFile = this.pdfFile;
        // This copy differs only in starred. pdfFile itself is left unchanged, so holders of it
        // still see the old flag.
        PdfFile pdfFile2 = new PdfFile(pdfFile.pdfId, pdfFile.pdfName, pdfFile.pdfLength, pdfFile.pdfLastModified, pdfFile.pdfPath, !pdfFile.starred, pdfFile.orderRecent, pdfFile.pdfType, pdfFile.account, pdfFile.browserId);
        boolean wasStarred = pdfFile.starred;
        PdfFileViewModel pdfFileViewModel = this.viewModel;
        // With starred=true and orderRecent=null, the row is deleted. With starred=false and
        // orderRecent=null, it is inserted.
        if (wasStarred && pdfFile.orderRecent == null) {
            pdfFileViewModel.getClass();
            Coroutines.j(androidx.activity.o.u(pdfFileViewModel), null, new DeletePdfFileDbSuspend(pdfFile2, pdfFileViewModel, null), 3);
        } else if (!wasStarred && pdfFile.orderRecent == null) {
            pdfFileViewModel.getClass();
            Coroutines.j(androidx.activity.o.u(pdfFileViewModel), null, new InsertPdfFileCoroutine(pdfFile2, pdfFileViewModel, null), 3);
        } else {
            pdfFileViewModel.getClass();
            Coroutines.j(androidx.activity.o.u(pdfFileViewModel), null, new UpdatePdfFileCoroutine(pdfFile2, pdfFileViewModel, null), 3);
        }
        return KotlinUnit.INSTANCE;
    }
}
