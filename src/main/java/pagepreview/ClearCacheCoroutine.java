package pagepreview;

import android.content.Context;

import androidx.activity.o;

import bi.p_2;

import coroutines.loop.x_2;

import java.io.File;

import uh.d_2;

import wh.e_2;
import wh.g_2;

/**
 * Deletes the files inside the cache's PdfReader/ImageSignature folder while keeping the folder
 * itself.
 */
@e_2(c = "com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewViewModel$clearCache$1", f = "PagePreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends g_2 implements p_2 {
    public final Context $context;

    public ClearCacheCoroutine(Context context, d_2<? super ClearCacheCoroutine> continuation) {
        super(continuation);
        this.$context = context;
    }

    @Override
    public final d_2<rh.g_2> a(Object obj, d_2<?> continuation) {
        return (d_2<rh.g_2>) (d_2) new ClearCacheCoroutine(this.$context, (d_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ClearCacheCoroutine) (Object) a((x_2) obj, (d_2) obj2)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object obj) {
        o.z(obj);
        // The trailing slash is harmless because File normalises the path.
        File file = new File(this.$context.getCacheDir().toString() + "/PdfReader/ImageSignature/");
        // A missing folder, or a listing that returns null, leaves nothing to delete.
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    // Only direct children are removed. A non-empty subfolder fails to delete, and
                    // the boolean result is ignored.
                    new File(file, str).delete();
                }
            }
        }
        return rh.g_2.a;
    }
}
