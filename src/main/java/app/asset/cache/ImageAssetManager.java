/*
 * Holds the image folder path, the image assets keyed by id, and an application context for
 * loading them. Bitmap assignment goes through one static lock, so all instances serialize on the
 * same object.
 */
package app.asset.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import com.airbnb.lottie.LottieImageAsset;

public final class ImageAssetManager {
    public static final Object LOCK;

    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;
    public final Context context;

    static {
        LOCK = new Object();
    }

    /**
     * An empty or null folder is stored as given, and context stays null unless the callback is a
     * View.
     */
    public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
        // The folder path always ends with a slash
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.imagesFolder = str;
        this.imageAssets = map;
        if (!(callback instanceof View)) {
            context = null;
            return;
        }
        this.context = ((View) callback).getContext().getApplicationContext();
    }

    /**
     * The key must already be in the map; the bitmap is set on that asset while LOCK is held.
     */
    public final void setBitmap(String str, Bitmap bitmap) {
        synchronized (ImageAssetManager.LOCK) {
            this.imageAssets.get(str).setBitmap(bitmap);
        }
    }
}
