/*
 * Loads the image at SignatureViewModel.imagePath as a Bitmap through Glide and passes it to k()
 * on the object returned by the view model's bitmapLazy.a(). a() builds a copy of the coroutine
 * bound to a new completion. f() runs that copy's h() at once with Unit. All the work happens in
 * h(), on whichever thread invokes it.
 */
package app.signature;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewModel$loadImage$1", f = "SignatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageCoroutine extends wh.g_2 implements p_2 {

    public final Context context;
    public final SignatureViewModel viewModel;

    public LoadImageCoroutine(Context context, SignatureViewModel viewModel, Continuation<? super LoadImageCoroutine> continuation) {
        super(continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        RequestBuilder<Bitmap> requestBuilder =
                Glide.with(context).asBitmap();
        Bitmap bitmap;
        try {
            // submit().get() blocks until Glide finishes the load, so h() has to run off the main
            // thread, where Glide's future refuses to wait; a failed load arrives as
            // ExecutionException.
            bitmap = requestBuilder.load(viewModel.imagePath).submit().get();
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            // Both checked exceptions are rethrown unchecked, so nothing is passed to bitmapLazy's
            // object when the load fails or the wait is interrupted.
            throw new IllegalStateException(e);
        }
        ((u_2)viewModel.bitmapLazy.a()).k(bitmap);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> a(Object value, Continuation<?> completion) {
        // Each call makes a fresh instance with the same context and view model, so a new run
        // shares no coroutine state with an earlier one.
        return (Continuation<kotlin.Unit>) (Continuation)new LoadImageCoroutine(context, viewModel, (Continuation)completion);
    }

    @Override
    public final Object f(Object coroutine, Object value) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        LoadImageCoroutine t = (LoadImageCoroutine) (Object) a((CoroutineScope)coroutine, (Continuation)value);
        kotlin.Unit KtUnit = kotlin.Unit.INSTANCE;
        return t.h(KtUnit);
    }
}
