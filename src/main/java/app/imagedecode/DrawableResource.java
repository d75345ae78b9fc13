/*
 * Base Glide resource that holds a non-null Drawable, readies bitmap-backed ones when initialized
 * and hands out fresh copies through get().
 */
package app.imagedecode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        // Calling prepareToDraw on the bitmap, or on a GIF's first frame, readies its pixels
        // before the first draw; other drawable types need nothing.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        T drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable with constant state gives each caller a new instance sharing that state;
        // without it the same object goes to every caller.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
