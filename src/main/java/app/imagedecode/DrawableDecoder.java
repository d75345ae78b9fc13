package app.imagedecode;

import android.graphics.drawable.Drawable;

import d5.i_2;
import d5.k_2;

import f5.w_2;

public final class DrawableDecoder implements k_2 {
    @Override
    public final boolean a(Object obj, i_2 options) {
        Drawable drawable = (Drawable) obj;
        // Every Drawable source is accepted, and b wraps it unchanged; a null drawable yields
        // null.
        return true;
    }

    @Override
    public final w_2 b(Object obj, int i, int i2, i_2 options) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new NonBitmapDrawableResource(drawable);
        }
        return null;
    }
}
