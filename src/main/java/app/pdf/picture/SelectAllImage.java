package app.pdf.picture;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;
import java.util.List;

import coroutines.loop.x_2;

import app.pdf.model.ImagePage;

/**
 * Marks every page selected and raises the selected count to match.
 */
@wh.e_2(
        c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$onSelectAllImage$1",
        f = "ShareAsPictureViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllImage extends wh.g_2 implements p_2 {
    public final PdfPictureViewModel viewModel ;

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((SelectAllImage) (Object) a((x_2) coroutineScope, (uh.d_2) continuation)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        List<ImagePage> list = new ArrayList<>();

        for (ImagePage imagePage : viewModel.pictures) {
            ImagePage copy = ImagePage.copy(imagePage);
            if (!copy.selected) {
                copy.selected = true;
                // Counts only pages that were unselected, e.g. 10 pages with 3 selected and
                // progress 3 gives 7 increments, ending at 10.
                ++viewModel.progress;
            }

            list.add(copy);
        }

        // The rebuilt list replaces the stored one, then list and count are posted together.
        viewModel.pictures = sh.i_2.G(list);
        viewModel.getPicturesLiveData().k(viewModel.pictures);
        u_2<Integer> pageCountLiveData = viewModel.getPageCountLiveData();
        int progress = viewModel.progress;
        pageCountLiveData.k(progress);
        return rh.g_2.a;
    }

    public SelectAllImage(PdfPictureViewModel viewModel, uh.d_2<? super SelectAllImage> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final uh.d_2<rh.g_2> a(
            Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<rh.g_2>) (uh.d_2) new SelectAllImage(
                viewModel, (uh.d_2) continuation);
    }
}
