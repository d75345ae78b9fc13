package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.List;

/**
 * Flips the selected flag of one page at a fixed index and adjusts selectionCount to match. h
 * reads the page, puts it through ImageSelectPage.copy, flips selected on the result and stores it
 * back at the same index, then hands pages to getPages(). a creates a new instance with the same
 * view model and index, and f runs a then h.
 */
public final class SetItemSelectCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;
    /**
     * Zero-based position in pages; it must be below pages.size(), or get throws
     * IndexOutOfBoundsException.
     */
    public final int index;

    public SetItemSelectCoroutine(ExtractTextViewModel extractTextViewModel, int i, kotlin.coroutines.Continuation<? super SetItemSelectCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
        this.index = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetItemSelectCoroutine(this.viewModel, this.index, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((SetItemSelectCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        List<ImageSelectPage> list = extractTextViewModel.pages;
        int i = this.index;
        ImageSelectPage imageSelectPageCopy = ImageSelectPage.copy(list.get(i));
        imageSelectPageCopy.selected = !imageSelectPageCopy.selected;
        extractTextViewModel.pages.set(i, imageSelectPageCopy);
        // The count follows the new flag: flipping an unselected page adds one and flipping it
        // again subtracts one, so two calls on one index leave the count unchanged.
        if (imageSelectPageCopy.selected) {
            extractTextViewModel.selectionCount++;
        } else {
            extractTextViewModel.selectionCount--;
        }
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getStatusLiveData().k(null);
        return kotlin.Unit.INSTANCE;
    }
}
