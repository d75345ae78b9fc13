/*
 * Runs the search screen's delete as a coroutine body. f makes a fresh copy through a that carries
 * the path, context and view model. It then runs h, which hands the path and context to
 * SearchViewModel.deletePdfCoroutine and returns Unit.
 */
package app.search;

import android.content.Context;

/**
 * The delete of the search screen (SearchViewModel.deletePdfCoroutine): the file is deleted and its
 * path rescanned, which then drops its row and its entry from the results.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.search.SearchViewModel$deletePdfCoroutine$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePdfCoroutine extends wh.g_2 implements bi.p_2 {
    // Passed unchanged to the view model; nothing here checks it.
    public final String path;
    public final Context context;
    public final SearchViewModel viewModel;

    public DeletePdfCoroutine(String path, Context context, SearchViewModel viewModel, kotlin.coroutines.Continuation<? super DeletePdfCoroutine> completion) {
        super(completion);
        this.path = path;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeletePdfCoroutine(path, context, viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((DeletePdfCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        // All of the work is in this view-model call; the body adds only the Unit result, and any
        // exception the call throws is not caught here.
        this.viewModel.deletePdfCoroutine(this.path, this.context);
        return kotlin.Unit.INSTANCE;
    }
}
