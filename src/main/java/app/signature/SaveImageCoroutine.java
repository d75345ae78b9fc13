/*
 * Writes a Bitmap as a JPEG into the app cache and reports the outcome through the view model. It
 * first passes true to getLoading().k(). On success it passes a Pair of the file path and
 * signatureIndex to savedLazy's object, the shape ResultSender reads. On IOException it passes the
 * something-wrong string to messageLazy's object. Both handled paths pass false to loading again.
 * a() and f() follow the same copy-then-run pattern as LoadImageCoroutine.
 */
package app.signature;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewModel$saveImage$1", f = "SignatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends wh.g_2 implements p_2 {

    public final SignatureViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;

    public SaveImageCoroutine(SignatureViewModel viewModel, Context context, Bitmap bitmap, Continuation<? super
    SaveImageCoroutine> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Object h(Object obj) {
        Context context = this.context;
        o.z(obj);
        SignatureViewModel viewModel = this.viewModel;
        viewModel.getLoading().k(true);

        try {
            // The file name is the current time in milliseconds, as in
            // <cache>/PdfReader/ImageSignature/<millis>.jpg. The ImageSignature folder is not
            // created here, so if it is absent FileOutputStream throws FileNotFoundException, an
            // IOException, and the catch branch runs.
            String folderPath = context.getCacheDir().toString() + "/PdfReader/ImageSignature/"
                    + System.currentTimeMillis() + ".jpg";

            // try-with-resources closes the stream before the path is published, so the file is
            // complete by the time anyone receives the pair.
            try (FileOutputStream stream = new FileOutputStream(folderPath)) {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            ((u_2)viewModel.savedLazy.a()).k(new kotlin.Pair(folderPath, new Integer(viewModel.signatureIndex)));
            // Loading is passed false on both handled paths, so it doesn't stay true after a write
            // that succeeds or fails with an IOException.
            viewModel.getLoading().k(false);
        } catch (IOException e) {
            viewModel.getLoading().k(false);
            ((u_2)viewModel.messageLazy.a()).k(context.getString(R.string.message_something_wrong));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> a(Object value, Continuation<?> completion) {
        // Each call builds a fresh instance with the same view model, context and bitmap.
        return (Continuation<kotlin.Unit>) (Continuation)new
                SaveImageCoroutine(viewModel, context, bitmap, (Continuation)completion);
    }

    @Override
    public final Object f(Object coroutine, Object value) {
        // The arguments must be a CoroutineScope and a Continuation, or these casts throw
        // ClassCastException.
        SaveImageCoroutine t = (SaveImageCoroutine) (Object) a((CoroutineScope)coroutine, (Continuation)value);
        kotlin.Unit KtUnit = kotlin.Unit.INSTANCE;
        return t.h(KtUnit);
    }
}
