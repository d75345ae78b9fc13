package app.extracttext;

import app.pdf.model.ImageSelectPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one unselected page per image path, then hands the pages on and ends the loading state.
 */
public final class PreviewImageCoroutine extends wh.g_2 implements bi.p_2 {
    public final ExtractTextViewModel viewModel;
    public final ArrayList<String> imagePaths;

    public PreviewImageCoroutine(ExtractTextViewModel extractTextViewModel, ArrayList<String> arrayList, uh.d_2<? super PreviewImageCoroutine> continuation) {
        super(continuation);
        this.viewModel = extractTextViewModel;
        this.imagePaths = arrayList;
    }

    @Override
    public final uh.d_2<rh.g_2> a(Object obj, uh.d_2<?> continuation) {
        // Creates a fresh instance with the same view model and paths for the given continuation.
        return (uh.d_2<rh.g_2>) (uh.d_2) new PreviewImageCoroutine(this.viewModel, this.imagePaths, (uh.d_2) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((PreviewImageCoroutine) (Object) a((ji.x_2) coroutineScope, (uh.d_2) continuation)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        ExtractTextViewModel extractTextViewModel = this.viewModel;
        extractTextViewModel.isBusy = true;
        ArrayList<String> arrayList = this.imagePaths;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // When conversionJob.b() is false the loop stops and nothing is handed on.
            if (!extractTextViewModel.conversionJob.b()) {
                return rh.g_2.a;
            }
            List<ImageSelectPage> list = extractTextViewModel.pages;
            String str = arrayList.get(i);
            ci.f_2.d("imagePaths[index]", str);
            // The loop index fills both numeric fields, so pages keep the order of the paths;
            // pages are appended to the existing list, not replacing earlier ones.
            list.add(new ImageSelectPage(i, i, str, false));
        }
        extractTextViewModel.getPages().k(extractTextViewModel.pages);
        ((androidx.lifecycle.u_2) extractTextViewModel.loadingLazy.a()).k(Boolean.FALSE);
        extractTextViewModel.isBusy = false;
        return rh.g_2.a;
    }
}
