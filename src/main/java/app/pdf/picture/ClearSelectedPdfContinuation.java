/*
 * Coroutine body that deselects every picture in the view model. It sets the selection count to
 * zero, rebuilds the pictures list from copies with their selected flag cleared, then publishes
 * the new list and the zero count. The body contains no suspending calls, so it runs straight
 * through once started.
 */
package app.pdf.picture;

import androidx.lifecycle.u_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.pdf.model.ImagePage;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$clearSelectedPDF$1", f = "ShareAsPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearSelectedPdfContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareAsPictureViewModel viewModel;

    public ClearSelectedPdfContinuation(ShareAsPictureViewModel shareAsPictureViewModel, Continuation<? super ClearSelectedPdfContinuation> continuationCallback) {
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.viewModel = shareAsPictureViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        return (Continuation<Unit>) (Continuation) new ClearSelectedPdfContinuation(this.viewModel, (Continuation) continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.activity.o.z(obj);
        ShareAsPictureViewModel shareAsPictureViewModel = this.viewModel;
        // progress serves as the selection count; it is posted below and read by
        // SelectionCountObserver for the action-mode title.
        shareAsPictureViewModel.progress = 0;
        ArrayList arrayList = new ArrayList();
        for (ImagePage imagePage : shareAsPictureViewModel.pictures) {
            ImagePage imagePage2 = ImagePage.copy(imagePage);
            // The flag is cleared on the object ImagePage.copy returned; pages that were already
            // unselected go into the new list unchanged.
            if (imagePage2.selected) {
                imagePage2.selected = false;
            }
            arrayList.add(imagePage2);
        }
        // A mutable list is stored because other code edits pictures in place with remove and set.
        shareAsPictureViewModel.pictures = CollectionsKt.toMutableList(arrayList);
        shareAsPictureViewModel.getImagePagesLiveData().k(shareAsPictureViewModel.pictures);
        u_2<Integer> selectionCountLiveData = shareAsPictureViewModel.getSelectionCountLiveData();
        int selectionCount = shareAsPictureViewModel.progress;
        selectionCountLiveData.k(new Integer(selectionCount));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance bound to the given continuation and runs its body with
        // Unit; the first argument must be a CoroutineScope.
        return ((ClearSelectedPdfContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
