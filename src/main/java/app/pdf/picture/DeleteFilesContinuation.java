/*
 * Coroutine body that removes the selected pages from the view model. It records the selected
 * indices, removes them from both pictures and a parallel list of copies, renumbers the surviving
 * copies and writes them back, then publishes the list, lowers the selection count and clears
 * busy.
 */
package app.pdf.picture;

import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.pdf.model.ImagePage;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$deleteFiles$1", f = "ShareAsPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareAsPictureViewModel viewModel;

    public DeleteFilesContinuation(ShareAsPictureViewModel shareAsPictureViewModel, Continuation<? super DeleteFilesContinuation> continuationCallback) {
        super(2, (kotlin.coroutines.Continuation) continuationCallback);
        this.viewModel = shareAsPictureViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationCallback) {
        return (Continuation<Unit>) (Continuation) new DeleteFilesContinuation(this.viewModel, (Continuation) continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.activity.o.z(obj);
        ArrayList arrayList = new ArrayList();
        // Copies are added in the same order as pictures, so both lists stay aligned while the
        // same indices are removed from each.
        ArrayList arrayList2 = new ArrayList();
        ShareAsPictureViewModel shareAsPictureViewModel = this.viewModel;
        int size = shareAsPictureViewModel.pictures.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList2.add(ImagePage.copy(shareAsPictureViewModel.pictures.get(i2)));
            if (shareAsPictureViewModel.pictures.get(i2).selected) {
                // Indices are gathered in ascending order, which the offset in the removal loop
                // relies on.
                arrayList.add(new Integer(i2));
            }
        }
        // Each earlier removal shifts the following indices down by one
        int size2 = arrayList.size();
        for (int i3 = 0; i3 < size2; i3++) {
            // Example: pictures A, B*, C, D* give indices 1 and 3; the first pass removes 1,
            // leaving A, C, D, and the second removes 3 - 1 = 2, leaving A, C.
            shareAsPictureViewModel.pictures.remove(((Number) arrayList.get(i3)).intValue() - i3);
            arrayList2.remove(((Number) arrayList.get(i3)).intValue() - i3);
        }
        int size3 = arrayList2.size();
        for (int i4 = 0; i4 < size3; i4++) {
            ((ImagePage) arrayList2.get(i4)).indexDisplay = i4;
            ((List) shareAsPictureViewModel.pictures).set(i4, arrayList2.get(i4));
        }
        shareAsPictureViewModel.rangeEnd = shareAsPictureViewModel.pictures.size();
        shareAsPictureViewModel.getImagePagesLiveData().k(shareAsPictureViewModel.pictures);
        // Only selected pages were removed, so the count drops by exactly the number removed.
        shareAsPictureViewModel.progress -= arrayList.size();
        u_2<Integer> selectionCountLiveData = shareAsPictureViewModel.getSelectionCountLiveData();
        int selectionCount = shareAsPictureViewModel.progress;
        selectionCountLiveData.k(new Integer(selectionCount));
        // busy is cleared only after the list and the count have been published.
        shareAsPictureViewModel.busy = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFilesContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
