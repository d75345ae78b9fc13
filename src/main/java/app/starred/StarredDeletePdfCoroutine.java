/*
 * Deletes a starred file as a coroutine body. f makes a fresh copy through a that holds the view
 * model and path. h removes the file from disk and then asks StarredViewModel.deleteFileRecord to
 * drop its record.
 */
package app.starred;

import java.io.File;

import starred.StarredViewModel;

/** The delete of the starred screen: the file is deleted, then its row, and the starred list reloads. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.starred.StarredViewModel$deletePdfFile$1", f = "StarredViewModel.kt", l = {}, m = "invokeSuspend")
public final class StarredDeletePdfCoroutine extends wh.g_2 implements bi.p_2 {
    public final StarredViewModel viewModel;
    public final String path;

    public StarredDeletePdfCoroutine(StarredViewModel viewModel, String path, kotlin.coroutines.Continuation<? super StarredDeletePdfCoroutine> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StarredDeletePdfCoroutine(viewModel, path, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StarredDeletePdfCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        androidx.activity.o.z(obj);
        // The boolean result of delete is not checked, so the record is removed even when the file
        // could not be deleted or was already gone.
        new File(this.path).delete();
        this.viewModel.deleteFileRecord(this.path);
        return kotlin.Unit.INSTANCE;
    }
}
