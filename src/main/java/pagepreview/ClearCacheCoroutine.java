/*
 * A suspend body that empties the ImageSignature folder under the app cache directory. a makes a
 * new instance for the same context. f creates one and runs h with Unit, and h does the deletion.
 */
package pagepreview;

import android.content.Context;

import androidx.activity.o;

import bi.p_2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import wh.g_2;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewViewModel$clearCache$1", f = "PagePreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends g_2 implements p_2 {
    public final Context $context;

    public ClearCacheCoroutine(Context context, Continuation<? super ClearCacheCoroutine> continuation) {
        super(continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<kotlin.Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new ClearCacheCoroutine(this.$context, (Continuation) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ClearCacheCoroutine) (Object) a((CoroutineScope) obj, (Continuation) obj2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        // Only direct entries are deleted. A subfolder that still holds files fails to delete and
        // stays in place, and a folder that does not exist is skipped by the isDirectory check.
        File file = new File(this.$context.getCacheDir().toString() + "/PdfReader/ImageSignature/");
        if (file.isDirectory()) {
            String[] list = file.list();
            // list returns null on an I/O error, in which case nothing is deleted.
            if (list != null) {
                for (String str : list) {
                    new File(file, str).delete();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
