/*
 * Resource for drawables not backed by a pooled bitmap: recycling does nothing and the size is
 * estimated from intrinsic dimensions at 4 bytes per pixel.
 */
package app.imagedecode;

import android.graphics.drawable.Drawable;

public final class NonBitmapDrawableResource extends DrawableResource<Drawable> {
    public NonBitmapDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        // A 20x10 drawable reports 800 bytes; a zero or negative product becomes 1.
        return Math.max(1, this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth() * 4);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }
}
