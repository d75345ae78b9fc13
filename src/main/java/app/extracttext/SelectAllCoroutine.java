package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;

/**
 * Selects every page, working on copies.
 */
public final class SelectAllCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;

    public SelectAllCoroutine(ExtractTextViewModel extractTextViewModel, uh.d_2<? super SelectAllCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final uh.d_2<rh.g_2> a(Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<rh.g_2>) (uh.d_2) new SelectAllCoroutine(this.viewModel, (uh.d_2) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((SelectAllCoroutine) (Object) a((ji.x_2) coroutineScope, (uh.d_2) continuation)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ArrayList arrayList = new ArrayList();
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        for (ImageSelectPage imageSelectPage : extractTextViewModel.pages) {
            ImageSelectPage imageSelectPageCopy = ImageSelectPage.copy(imageSelectPage);
            if (!imageSelectPageCopy.selected) {
                imageSelectPageCopy.selected = true;
                // Only pages not yet selected raise the count, so with 3 of 5 selected it rises by
                // 2 and no page is counted twice.
                extractTextViewModel.selectionCount++;
            }
            arrayList.add(imageSelectPageCopy);
        }
        // pages is replaced by a list built from the copies before getPages() receives it.
        extractTextViewModel.pages = sh.i_2.G(arrayList);
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getStatusLiveData().k(null);
        return rh.g_2.a;
    }
}
