/*
 * Draws a solid-colour stroke on top of BaseStrokeContent. The constructor converts the cap, join,
 * miter limit, opacity, width and dash settings and passes them to that base class. Colour comes
 * from a keyframe animation registered with the layer. An optional colour filter is held as a
 * ConstantAnimation, which addValueCallback installs, replaces or clears, and draw sets both on
 * the shared paint before handing off to the base class.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.google.android.gms.internal.ads.l70;

import animation.transform.ColorKeyframeAnimation;
import animation.transform.ConstantAnimation;
import app.animation2.AnimatedIconDrawable;
import app.animation2.LottieProperty;
import app.layer.BaseLayer;
import app.shape.StrokeData;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer lottieDrawable;
    public final ColorKeyframeAnimation colorAnimation;
    public final String name;
    public final boolean hidden;
    public ConstantAnimation colorFilterAnimation;

    public StrokeContent(AnimatedIconDrawable drawable, BaseLayer layer, StrokeData strokeData) {
        super(drawable, layer,
                toPaintCap(strokeData.capType),
                toPaintJoin(strokeData.joinType),
                strokeData.miterLimit,
                strokeData.opacity,
                strokeData.width,
                strokeData.dashPattern,
                strokeData.dashOffset);

        // Kept so that addValueCallback can register and remove the colour filter animation on the
        // layer.
        this.lottieDrawable = layer;
        this.name = strokeData.name;
        hidden = strokeData.hidden;

        this.colorAnimation = (ColorKeyframeAnimation) strokeData.color.createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    // The type is stored 1-based; 0 has no mapping and throws.
    private static Paint.Cap toPaintCap(int capType) {
        if (capType == 0) {
            throw new NullPointerException();
        }
        // Any value above 2, for example 3, maps to SQUARE.
        switch (capType) {
            case 1:
                return Paint.Cap.BUTT;
            case 2:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    // The type is stored 1-based; 0 has no mapping and throws.
    private static Paint.Join toPaintJoin(int joinType) {
        if (joinType == 0) {
            throw new NullPointerException();
        }
        // Any value above 3 returns null, which is passed to the base constructor as it is.
        switch (joinType) {
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

        // A hidden stroke draws nothing and leaves the paint untouched.
        if (hidden) {

            return;
        }
        this.paint.setColor(
                colorAnimation.getIntValue(
                        colorAnimation.getStartProgress(), colorAnimation.getProgress()));

        // The filter is applied only while a colour filter animation is installed.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {

        return name;
    }

    @Override
    public final void addValueCallback(l70 gradientAnimation, Object property) {
        // The base class handles its own properties first; only COLOR and COLOR_FILTER are handled
        // here.
        super.addValueCallback(gradientAnimation, property);

        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback(gradientAnimation);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any existing filter animation is removed from the layer before it is replaced, so at
            // most one stays registered.
            if (this.colorFilterAnimation != null) {
                lottieDrawable.removeAnimation(this.colorFilterAnimation);
            }

            // A null callback clears the filter animation. Otherwise a new constant animation
            // wraps the callback, gets this object as a listener and is registered with the layer.
            if (gradientAnimation == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation =
                        new ConstantAnimation<>(gradientAnimation, null);
                this.colorFilterAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(this.colorFilterAnimation);
            }
        }
    }
}
