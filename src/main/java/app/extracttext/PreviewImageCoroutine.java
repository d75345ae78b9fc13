/*
 * Fills the view model's page list with one unselected ImageSelectPage per image path, then hands
 * the list to getPages() and passes false to getLoadingLiveData(). isBusy is set while h runs. The
 * loop checks conversionJob before each entry, so stopping the job ends the filling part way
 * through. a creates a new instance with the same view model and paths, and f runs a then h.
 */
package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;
import java.util.List;

public final class PreviewImageCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;
    public final ArrayList<String> imagePaths;

    public PreviewImageCoroutine(ExtractTextViewModel extractTextViewModel, ArrayList<String> arrayList, kotlin.coroutines.Continuation<? super PreviewImageCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
        this.imagePaths = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PreviewImageCoroutine(this.viewModel, this.imagePaths, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((PreviewImageCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        extractTextViewModel.isBusy = true;
        ArrayList<String> arrayList = this.imagePaths;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // On an inactive job h returns at once: entries added so far stay in pages, nothing is
            // handed on and isBusy stays true.
            if (!extractTextViewModel.conversionJob.isActive()) {
                return kotlin.Unit.INSTANCE;
            }
            List<ImageSelectPage> list = extractTextViewModel.pages;
            String str = arrayList.get(i);
            ci.f_2.d("imagePaths[index]", str);
            // Entries are appended to whatever pages already holds, and i is passed for both int
            // arguments, so the first path gets 0 and 0.
            list.add(new ImageSelectPage(i, i, str, false));
        }
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        extractTextViewModel.getLoadingLiveData().k(Boolean.FALSE);
        extractTextViewModel.isBusy = false;
        return kotlin.Unit.INSTANCE;
    }
}
