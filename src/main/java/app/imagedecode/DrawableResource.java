package app.imagedecode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import f5.s_2;
import f5.w_2;

/**
 * Glide resource that wraps one Drawable.
 */
public abstract class DrawableResource<T extends Drawable> implements w_2, s_2 {
    public final T drawable;

    public DrawableResource(T drawable) {
        e5.a_2.p(drawable);
        this.drawable = drawable;
    }

    @Override
    public void a() {
        T drawable = this.drawable;
        // The backing bitmap is prepared before its first draw. Drawables of other types are left
        // untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof q5.c_2) {
            ((q5.c_2) drawable).q.a.l.prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        T drawable = this.drawable;
        // Each get returns a fresh drawable from the constant state, so callers do not share
        // state. A drawable without a constant state is returned as itself.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
