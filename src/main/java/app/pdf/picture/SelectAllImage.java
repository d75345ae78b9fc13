/*
 * Marks every page image in PdfPictureViewModel as selected, as a coroutine body whose f builds a
 * fresh instance through a and then runs h. h rebuilds the picture list from copies and raises the
 * view model's progress by one for each page that changes. It then hands the new list and the
 * count to the view model's live data holders.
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
        c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$onSelectAllImage$1",
        f = "ShareAsPictureViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllImage extends wh.g_2 implements p_2 {
    public final PdfPictureViewModel viewModel ;

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((SelectAllImage) (Object) a((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        List<ImagePage> list = new ArrayList<>();

        for (ImagePage imagePage : viewModel.pictures) {
            ImagePage copy = ImagePage.copy(imagePage);
            // Only pages that were unselected add to progress, so pages already selected are not
            // counted twice. With five pages, two of them already selected and progress at 2, the
            // three flips bring it to 5.
            if (!copy.selected) {
                copy.selected = true;
                ++viewModel.progress;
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

    public SelectAllImage(PdfPictureViewModel viewModel, kotlin.coroutines.Continuation<? super SelectAllImage> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(
            Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectAllImage(
                viewModel, (kotlin.coroutines.Continuation) continuation);
    }
}
