/*
 * Prepares font loading state for a drawable: two empty maps, a default ".ttf" extension, and the
 * asset manager taken from the callback's context. When the callback is not a View, a warning is
 * logged and assets stays null, so later asset reads have nothing to open.
 */
package app.asset.cache;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public final class FontAssetManager {
    public final MutablePair lock = new MutablePair();
    public final HashMap fontPaths;
    public final AssetManager assets;
    public String fontExtension;
    public final HashMap typefaces;

    public FontAssetManager(Drawable.Callback callback) {
        fontPaths = new HashMap();
        fontExtension = ".ttf";
        if (callback instanceof View) {
            assets = ((View) callback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
        typefaces = new HashMap();
    }
}
