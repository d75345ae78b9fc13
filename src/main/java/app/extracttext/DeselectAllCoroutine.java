package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;

/**
 * Clears the selection on every page, working on copies.
 */
public final class DeselectAllCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;

    public DeselectAllCoroutine(ExtractTextViewModel extractTextViewModel, uh.d_2<? super DeselectAllCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final uh.d_2<rh.g_2> a(Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<rh.g_2>) (uh.d_2) new DeselectAllCoroutine(this.viewModel, (uh.d_2) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((DeselectAllCoroutine) (Object) a((ji.x_2) coroutineScope, (uh.d_2) continuation)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ArrayList arrayList = new ArrayList();
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        for (ImageSelectPage imageSelectPage : extractTextViewModel.pages) {
            ImageSelectPage imageSelectPageCopy = ImageSelectPage.copy(imageSelectPage);
            if (imageSelectPageCopy.selected) {
                imageSelectPageCopy.selected = false;
                // The count is lowered only for pages that were selected, so with 3 of 5 selected
                // it drops by exactly 3.
                extractTextViewModel.selectionCount--;
            }
            arrayList.add(imageSelectPageCopy);
        }
        // pages is replaced by a list built from the copies, then handed to getPages().
        extractTextViewModel.pages = sh.i_2.G(arrayList);
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getStatusLiveData().k(null);
        return rh.g_2.a;
    }
}
