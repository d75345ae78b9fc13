/*
 * Clears the selection on every page image held by PdfPictureViewModel, as a coroutine body whose
 * f builds a fresh instance through a and then runs its h. h rebuilds the picture list from
 * copies, resets the view model's progress counter to zero, and hands both the new list and that
 * counter to the view model's live data holders.
 */
package app.pdf.picture;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.ImagePage;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$onDeselectAll$1",
        f = "ShareAsPictureViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeselectAll extends wh.g_2 implements p_2 {
    public final PdfPictureViewModel viewModel ;

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((DeselectAll) (Object) a((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        PdfPictureViewModel viewModel = this.viewModel;
        // Progress is reset before the loop because no page stays selected after it, so the count
        // is zero whatever it was before.
        viewModel.progress = 0;
        List<ImagePage> list = new ArrayList<>();

        for (ImagePage imagePage : viewModel.pictures) {
            // Each page is copied rather than edited in place, so the list handed out below holds
            // new objects and not the ones already published.
            ImagePage copy = ImagePage.copy(imagePage);
            if (copy.selected) {
                copy.selected = false;
            }

            list.add(copy);
        }

        viewModel.pictures = kotlin.collections.CollectionsKt.toMutableList(list);
        viewModel.getPicturesLiveData().k(viewModel.pictures);
        u_2<Integer> pageCountLiveData = viewModel.getPageCountLiveData();
        int progress = viewModel.progress;
        pageCountLiveData.k(progress);
        return kotlin.Unit.INSTANCE;
    }

    public DeselectAll(PdfPictureViewModel viewModel, kotlin.coroutines.Continuation<? super DeselectAll> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(
            Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeselectAll(
                viewModel, (kotlin.coroutines.Continuation) continuation);
    }
}
