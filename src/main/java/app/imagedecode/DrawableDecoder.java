/*
 * Wraps an already decoded Drawable as a Glide resource: it accepts every input and turns a
 * non-null drawable into a NonBitmapDrawableResource, returning null for a null one.
 */
package app.imagedecode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object obj, Options options) {
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new NonBitmapDrawableResource(drawable);
        }
        return null;
    }
}
