/*
 * Marks every page as selected and rebuilds the view model's page list from the results. h puts
 * each page through ImageSelectPage.copy, sets selected where it was clear and counts those pages,
 * then replaces pages with a new mutable list and passes it to getPages(). a creates a new
 * instance on the same view model, and f runs a then h.
 */
package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;

public final class SelectAllCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;

    public SelectAllCoroutine(ExtractTextViewModel extractTextViewModel, kotlin.coroutines.Continuation<? super SelectAllCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectAllCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((SelectAllCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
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
                // Only newly selected pages raise the count, so five pages with two already
                // selected add three.
                extractTextViewModel.selectionCount++;
            }
            arrayList.add(imageSelectPageCopy);
        }
        // A new list object replaces pages, and the previous list object is not modified.
        extractTextViewModel.pages = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getStatusLiveData().k(null);
        return kotlin.Unit.INSTANCE;
    }
}
