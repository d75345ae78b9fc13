package app.pdf.picture;

import androidx.lifecycle.u_2;

import java.util.ArrayList;

import collections.ListUtils;
import continuations.ContinuationCallback;
import core.KotlinUnit;
import coroutines.loop.CoroutineScope;
import functions.TwoArgFunction;
import app.pdf.model.ImagePage;
import suspending.CoroutineDebugMetadata;
import suspending.SuspendLambdaBase;

/**
 * Clears every selection. It builds copies with selected false, replaces imagePages with them and
 * publishes the list and a count of zero.
 */
@CoroutineDebugMetadata(c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$clearSelectedPDF$1", f = "ShareAsPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearSelectedPdfContinuation extends SuspendLambdaBase implements TwoArgFunction {
    public final ShareAsPictureViewModel viewModel;

    public ClearSelectedPdfContinuation(ShareAsPictureViewModel shareAsPictureViewModel, ContinuationCallback<? super ClearSelectedPdfContinuation> continuationCallback) {
        super(continuationCallback);
        this.viewModel = shareAsPictureViewModel;
    }

    @Override
    public final ContinuationCallback<KotlinUnit> create(Object obj, ContinuationCallback<?> continuationCallback) {
        return (ContinuationCallback<KotlinUnit>) (ContinuationCallback) new ClearSelectedPdfContinuation(this.viewModel, (ContinuationCallback) continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.activity.o.z(obj);
        ShareAsPictureViewModel shareAsPictureViewModel = this.viewModel;
        shareAsPictureViewModel.selectionCount = 0;
        ArrayList arrayList = new ArrayList();
        // The original pages are left untouched. Only the copies have selected reset.
        for (ImagePage imagePage : shareAsPictureViewModel.imagePages) {
            ImagePage imagePage2 = ImagePage.copy(imagePage);
            if (imagePage2.selected) {
                imagePage2.selected = false;
            }
            arrayList.add(imagePage2);
        }
        // imagePages becomes a new list object here, whereas the delete path edits the existing
        // list in place.
        shareAsPictureViewModel.imagePages = ListUtils.toMutableList(arrayList);
        shareAsPictureViewModel.getImagePagesLiveData().k(shareAsPictureViewModel.imagePages);
        u_2<Integer> selectionCountLiveData = shareAsPictureViewModel.getSelectionCountLiveData();
        int selectionCount = shareAsPictureViewModel.selectionCount;
        selectionCountLiveData.k(new Integer(selectionCount));
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once. The body has no suspension points.
        return ((ClearSelectedPdfContinuation) (Object) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }
}
