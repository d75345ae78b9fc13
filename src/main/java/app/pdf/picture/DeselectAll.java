package app.pdf.picture;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;
import java.util.List;

import coroutines.loop.x_2;

import app.pdf.model.ImagePage;

/**
 * Clears every page's selection and resets the selected count to zero.
 */
@wh.e_2(
        c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$onDeselectAll$1",
        f = "ShareAsPictureViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeselectAll extends wh.g_2 implements p_2 {
    public final PdfPictureViewModel viewModel ;

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((DeselectAll) (Object) a((x_2) coroutineScope, (uh.d_2) continuation)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        PdfPictureViewModel viewModel = this.viewModel;
        // Zero is correct up front because every page ends unselected.
        viewModel.progress = 0;
        List<ImagePage> list = new ArrayList<>();

        for (ImagePage imagePage : viewModel.pictures) {
            // Each page goes in through ImagePage.copy, and the new list replaces the stored one
            // instead of editing it in place.
            ImagePage copy = ImagePage.copy(imagePage);
            if (copy.selected) {
                copy.selected = false;
            }

            list.add(copy);
        }

        viewModel.pictures = sh.i_2.G(list);
        // List and count are posted together so observers see matching values.
        viewModel.getPicturesLiveData().k(viewModel.pictures);
        u_2<Integer> pageCountLiveData = viewModel.getPageCountLiveData();
        int progress = viewModel.progress;
        pageCountLiveData.k(progress);
        return rh.g_2.a;
    }

    public DeselectAll(PdfPictureViewModel viewModel, uh.d_2<? super DeselectAll> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final uh.d_2<rh.g_2> a(
            Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<rh.g_2>) (uh.d_2) new DeselectAll(
                viewModel, (uh.d_2) continuation);
    }
}
