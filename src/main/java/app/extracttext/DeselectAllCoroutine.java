/*
 * Clears the selected flag on every page and rebuilds the view model's page list from the results.
 * h puts each page through ImageSelectPage.copy and sets selected to false where it was set,
 * lowering selectionCount once for each such page. It then replaces pages with a new mutable list
 * and passes that list to getPages(). a creates a new instance on the same view model, and f runs
 * a then h.
 */
package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;

public final class DeselectAllCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;

    public DeselectAllCoroutine(ExtractTextViewModel extractTextViewModel, kotlin.coroutines.Continuation<? super DeselectAllCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeselectAllCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((DeselectAllCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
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
                // Only pages that were selected lower the count, so five pages with two selected
                // lower it by two.
                extractTextViewModel.selectionCount--;
            }
            arrayList.add(imageSelectPageCopy);
        }
        // pages is replaced by a new list object instead of being edited in place, so the old list
        // object itself is left unchanged.
        extractTextViewModel.pages = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getStatusLiveData().k(null);
        return kotlin.Unit.INSTANCE;
    }
}
