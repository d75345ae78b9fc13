/*
 * Removes every selected page from the view model's page list, renumbers what remains and hands
 * the result on. h walks pages, puts each entry through ImageSelectPage.copy into a parallel list
 * and records the indices of selected ones. It then removes those indices from both lists, writes
 * indexDisplay 0..n-1 into the remaining entries and stores them back into pages. selectionEnd,
 * selectionCount and isBusy are updated last, so they match the shortened list. a builds a new
 * instance bound to the same view model, and f runs a then h.
 */
package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;

public final class DeleteFilesCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;

    public DeleteFilesCoroutine(ExtractTextViewModel extractTextViewModel, kotlin.coroutines.Continuation<? super DeleteFilesCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteFilesCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((DeleteFilesCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        int size = extractTextViewModel.pages.size();
        for (int i = 0; i < size; i++) {
            ImageSelectPage imageSelectPageCopy = ImageSelectPage.copy(extractTextViewModel.pages.get(i));
            arrayList2.add(imageSelectPageCopy);
            if (imageSelectPageCopy.selected) {
                // Indices are collected in ascending order, which the shifting removal below
                // relies on.
                arrayList.add(new Integer(i));
            }
        }
        // Each earlier removal shifts the later indices down by one.
        int size2 = arrayList.size();
        for (int j = 0; j < size2; j++) {
            // Example: with selected indices [1, 3] in five pages, j=0 removes index 1 and j=1
            // removes 3-1=2, which is the old index 3.
            extractTextViewModel.pages.remove(((Number) arrayList.get(j)).intValue() - j);
            arrayList2.remove(((Number) arrayList.get(j)).intValue() - j);
        }
        int size3 = arrayList2.size();
        for (int k = 0; k < size3; k++) {
            ImageSelectPage imageSelectPage = (ImageSelectPage) arrayList2.get(k);
            if (imageSelectPage != null) {
                // indexDisplay now matches the position in the shortened list, for example 0..2
                // after deleting two of five pages.
                imageSelectPage.indexDisplay = k;
                extractTextViewModel.pages.set(k, imageSelectPage);
            }
        }
        extractTextViewModel.selectionEnd = extractTextViewModel.pages.size();
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        // The count drops by the number of pages removed rather than being recounted from the
        // list.
        extractTextViewModel.selectionCount -= arrayList.size();
        extractTextViewModel.getStatusLiveData().k(null);
        extractTextViewModel.isBusy = false;
        return kotlin.Unit.INSTANCE;
    }
}
