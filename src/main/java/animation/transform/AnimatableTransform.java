/*
 * Turns the animated parts of a layer transform (position, anchor point, scale, rotation, skew,
 * skew angle and three opacities) into keyframe animations and composes their current values into
 * one Matrix. The constructor builds an animation for each part the TransformData provides and
 * leaves the rest null. addAnimationsToLayer and addListener then hand those animations to a
 * BaseLayer and to an update listener. getMatrix and getMatrixForAmount both reset and return the
 * same matrix field, so a caller must use or copy the result before the next call.
 * applyValueCallback attaches a callback to one part, creating an animation for a part that was
 * absent.
 */
package animation.transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.l70;

import java.util.Collections;

import app.animation.Keyframe;
import app.animation.ScaleXy;
import app.animation.value.AnimatableAnchorPoint;
import app.animation.value.AnimatableFloatValue;
import app.animation.value.AnimatableIntegerValue;
import app.animation.value.AnimatablePathValue;
import app.animation.value.AnimatableScaleValue;
import app.animation.value.TransformData;
import app.animation2.LottieProperty;
import app.layer.BaseLayer;

public final class AnimatableTransform {
    /**
     * The part fields are not final because applyValueCallback fills in a missing part after
     * construction.
     */
    public BaseKeyframeAnimation<ScaleXy, ScaleXy> scale;
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * Position has a wildcard key type so it can hold whatever AnimatablePathValue.createAnimation
     * returns, a RenameScanListener or a ConstantAnimation. applyValueCallback treats a
     * RenameScanListener specially for its separate x and y callbacks.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<Float, Float> rotation;
    /**
     * These skew buffers are allocated at construction time, even when the transform data has no
     * skew, so a skew added later by applyValueCallback can use them.
     */
    public final float[] skewValues;
    /**
     * These are scratch matrices for the three stages of the skew. getMatrix overwrites them on
     * every call, so their contents mean nothing between calls.
     */
    public final Matrix skewMatrix1;
    public final Matrix skewMatrix2;
    public final Matrix skewMatrix3;
    /**
     * This is the single output matrix returned by both getMatrix and getMatrixForAmount. Each
     * call resets it, so a matrix obtained earlier changes when either method is called again.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Skew is in degrees, and skewAngle gives the direction of that skew in degrees. getMatrix
     * treats a null skewAngle the same as an angle of 0.
     */
    public ScalarKeyframeAnimation skew;
    public ScalarKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * A missing part stays null. getMatrix and addListener then skip it, while
     * addAnimationsToLayer still passes it on as null.
     */
    public AnimatableTransform(TransformData transformData) {
        AnimatableAnchorPoint animatableAnchorPoint = transformData.anchorPoint;
        this.anchorPoint = animatableAnchorPoint == null ? null : animatableAnchorPoint.createAnimation();
        AnimatablePathValue<PointF, PointF> animatablePathValue = transformData.position;
        this.position = animatablePathValue == null ? null : animatablePathValue.createAnimation();
        AnimatableScaleValue animatableScaleValue = transformData.scale;
        this.scale = animatableScaleValue == null ? null : animatableScaleValue.createAnimation();
        AnimatableFloatValue animatableFloatValue = transformData.rotation;
        this.rotation = animatableFloatValue == null ? null : animatableFloatValue.createAnimation();
        AnimatableFloatValue skewValue = transformData.skew;
        // The skew value must produce a ScalarKeyframeAnimation, because this cast and the
        // getFloatValue calls in getMatrix rely on that type; the same holds for skewAngle below.
        this.skew = skewValue == null ? null : (ScalarKeyframeAnimation) skewValue.createAnimation();
        ScalarKeyframeAnimation scalarKeyframeAnimation2 = this.skew;
        if (scalarKeyframeAnimation2 != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        }
        AnimatableFloatValue animatableFloatValue2 = transformData.skewAngle;
        this.skewAngle = animatableFloatValue2 == null ? null : (ScalarKeyframeAnimation) animatableFloatValue2.createAnimation();
        AnimatableIntegerValue animatableIntegerValue = transformData.opacity;
        // With no opacity data the field keeps its default null. Start and end opacity are set to
        // null explicitly, which has the same effect.
        if (animatableIntegerValue != null) {
            this.opacity = animatableIntegerValue.createAnimation();
        }
        AnimatableFloatValue animatableFloatValue3 = transformData.startOpacity;
        if (animatableFloatValue3 != null) {
            this.startOpacity = animatableFloatValue3.createAnimation();
        } else {
            this.startOpacity = null;
        }
        AnimatableFloatValue animatableFloatValue4 = transformData.endOpacity;
        if (animatableFloatValue4 != null) {
            this.endOpacity = animatableFloatValue4.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Registers all nine part animations with the layer in a fixed order, opacities first. Null
     * parts are passed too, so handling a null is left to BaseLayer.addAnimation.
     */
    public final void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(this.opacity);
        baseLayer.addAnimation(this.startOpacity);
        baseLayer.addAnimation(this.endOpacity);
        baseLayer.addAnimation(this.anchorPoint);
        baseLayer.addAnimation(this.position);
        baseLayer.addAnimation(this.scale);
        baseLayer.addAnimation(this.rotation);
        baseLayer.addAnimation(this.skew);
        baseLayer.addAnimation(this.skewAngle);
    }

    /**
     * Subscribes one listener to every non-null part, so a change in any part reaches the same
     * listener. A part that applyValueCallback creates after this call is not subscribed by it.
     */
    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        BaseKeyframeAnimation<Integer, Integer> opacityAnimation = this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> startOpacityAnimation = this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> endOpacityAnimation = this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPointAnimation = this.anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<ScaleXy, ScaleXy> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        ScalarKeyframeAnimation skewAnimation = this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        ScalarKeyframeAnimation skewAngleAnimation = this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Builds the transform by pre-multiplying, so the steps act on a point in the reverse of their
     * order here: anchor offset first, then scale, skew, rotation and finally position. For
     * example, with anchor (10, 10), position (100, 50) and no rotation, skew or scale, the point
     * (10, 10) moves to (0, 0) and then to (100, 50).
     */
    public final Matrix getMatrix() {
        this.matrix.reset();
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation = this.position;
        if (baseKeyframeAnimation != null) {
            PointF e = baseKeyframeAnimation.getValue();
            if (e != null) {
                float f = e.x;
                // A zero offset is skipped rather than applied, since it would not change the
                // matrix. Zero rotation, unit scale and a zero anchor are skipped the same way
                // below.
                if (!(f == 0.0f && e.y == 0.0f)) {
                    this.matrix.preTranslate(f, e.y);
                }
            }
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation2 = this.rotation;
        if (baseKeyframeAnimation2 != null) {
            // A ConstantAnimation rotation is read through getValue, and any other rotation is
            // cast to ScalarKeyframeAnimation. Rotation must therefore be one of these two types,
            // or this line throws ClassCastException.
            float e2 = baseKeyframeAnimation2 instanceof ConstantAnimation ? baseKeyframeAnimation2.getValue().floatValue() : ((ScalarKeyframeAnimation) baseKeyframeAnimation2).getFloatValue();
            if (e2 != 0.0f) {
                this.matrix.preRotate(e2);
            }
        }
        ScalarKeyframeAnimation scalarKeyframeAnimation = this.skew;
        if (scalarKeyframeAnimation != null) {
            // Skew is built as rotate, shear along the rotated axis, rotate back.
            float cos = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians(-this.skewAngle.getFloatValue() + 90.0f));
            float sin = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians(-this.skewAngle.getFloatValue() + 90.0f));
            // For a skew of 45 degrees tan is 1. With a skew angle of 0, the three stages below
            // combine to x' = x - y, y' = y, a horizontal shear.
            float tan = (float) Math.tan(Math.toRadians(scalarKeyframeAnimation.getFloatValue()));
            // One scratch array is refilled for each matrix. It is zeroed first because setValues
            // reads all nine entries; otherwise, for example, the sin left in entry 1 would leak
            // into the shear matrix.
            for (int i = 0; i < 9; i++) {
                this.skewValues[i] = 0.0f;
            }
            float[] fArr = this.skewValues;
            // Entries are row-major: 0 and 1 form the first row, 3 and 4 the second, and 8 is the
            // perspective corner, which must be 1. The result is a rotation built from the skew
            // direction.
            fArr[0] = cos;
            fArr[1] = sin;
            float f2 = -sin;
            fArr[3] = f2;
            fArr[4] = cos;
            fArr[8] = 1.0f;
            this.skewMatrix1.setValues(fArr);
            for (int i2 = 0; i2 < 9; i2++) {
                this.skewValues[i2] = 0.0f;
            }
            float[] fArr2 = this.skewValues;
            fArr2[0] = 1.0f;
            // Only entry 3 carries tan, so this shear adds tan times x to y.
            fArr2[3] = tan;
            fArr2[4] = 1.0f;
            fArr2[8] = 1.0f;
            this.skewMatrix2.setValues(fArr2);
            for (int i3 = 0; i3 < 9; i3++) {
                this.skewValues[i3] = 0.0f;
            }
            float[] fArr3 = this.skewValues;
            // This is the transpose of the first matrix, which undoes its rotation because cos
            // squared plus sin squared is 1.
            fArr3[0] = cos;
            fArr3[1] = f2;
            fArr3[3] = sin;
            fArr3[4] = cos;
            fArr3[8] = 1.0f;
            this.skewMatrix3.setValues(fArr3);
            // Folding right to left leaves skewMatrix3 holding the product 3·2·1, so skewMatrix1
            // acts on a point first. This step also overwrites skewMatrix2 with the partial
            // product.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        BaseKeyframeAnimation<ScaleXy, ScaleXy> baseKeyframeAnimation3 = this.scale;
        if (baseKeyframeAnimation3 != null) {
            ScaleXy e3 = baseKeyframeAnimation3.getValue();
            float f3 = e3.x;
            // Skipped only when both factors are exactly 1; a scale of (2, 1) is still applied.
            if (f3 != 1.0f || e3.y != 1.0f) {
                this.matrix.preScale(f3, e3.y);
            }
        }
        BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation4 = this.anchorPoint;
        if (baseKeyframeAnimation4 != null) {
            PointF e4 = baseKeyframeAnimation4.getValue();
            if (e4 != null && (e4.x != 0.0f || e4.y != 0.0f)) {
                // The anchor is subtracted, which moves the anchor point to the origin so that
                // scale, skew and rotation happen around it.
                this.matrix.preTranslate(-e4.x, -e4.y);
            }
        }
        return this.matrix;
    }

    /**
     * Routes a callback to the part named by obj, compared by identity with the LottieProperty
     * constants. It returns true when it handled the part and false otherwise. For a missing part
     * it installs an animation whose value comes from the callback; an existing part simply
     * receives the callback.
     */
    public final boolean applyValueCallback(l70 callback, Object obj) {
        if (obj == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation = this.anchorPoint;
            if (baseKeyframeAnimation == null) {
                // new PointF() is (0, 0), and it becomes the base value that ConstantAnimation
                // passes to the callback.
                this.anchorPoint = new ConstantAnimation<>(callback, new PointF());
            } else {
                baseKeyframeAnimation.setValueCallback(callback);
            }
        } else if (obj == LottieProperty.TRANSFORM_POSITION) {
            BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation2 = this.position;
            if (baseKeyframeAnimation2 == null) {
                this.position = new ConstantAnimation<>(callback, new PointF());
            } else {
                baseKeyframeAnimation2.setValueCallback(callback);
            }
        } else {
            // Separate x and y callbacks apply only when position is a RenameScanListener. For any
            // other position type, both this check and the y check fall through every later
            // branch, and the method returns false.
            if (obj == LottieProperty.TRANSFORM_POSITION_X) {
                BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation3 = this.position;
                if (baseKeyframeAnimation3 instanceof RenameScanListener) {
                    RenameScanListener splitAnimation = (RenameScanListener) baseKeyframeAnimation3;
                    // The previous callback's w is cleared before the new callback's w is pointed
                    // at this animation, so the old callback no longer refers to it. A null
                    // callback just removes the x callback.
                    l70 previousCallback = splitAnimation.xValueCallback;
                    if (previousCallback != null) {
                        previousCallback.w = null;
                    }
                    splitAnimation.xValueCallback = callback;
                    if (callback != null) {
                        callback.w = splitAnimation;
                    }
                    return true;
                }
            }
            if (obj == LottieProperty.TRANSFORM_POSITION_Y) {
                BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation4 = this.position;
                if (baseKeyframeAnimation4 instanceof RenameScanListener) {
                    RenameScanListener splitAnimation = (RenameScanListener) baseKeyframeAnimation4;
                    l70 previousCallback = splitAnimation.yValueCallback;
                    if (previousCallback != null) {
                        previousCallback.w = null;
                    }
                    splitAnimation.yValueCallback = callback;
                    if (callback != null) {
                        callback.w = splitAnimation;
                    }
                    return true;
                }
            }
            if (obj == LottieProperty.TRANSFORM_SCALE) {
                BaseKeyframeAnimation<ScaleXy, ScaleXy> baseKeyframeAnimation5 = this.scale;
                if (baseKeyframeAnimation5 == null) {
                    this.scale = new ConstantAnimation<>(callback, new ScaleXy());
                } else {
                    baseKeyframeAnimation5.setValueCallback(callback);
                }
            } else if (obj == LottieProperty.TRANSFORM_ROTATION) {
                BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation6 = this.rotation;
                if (baseKeyframeAnimation6 == null) {
                    this.rotation = new ConstantAnimation<>(callback, Float.valueOf(0.0f));
                } else {
                    baseKeyframeAnimation6.setValueCallback(callback);
                }
            } else if (obj == LottieProperty.TRANSFORM_OPACITY) {
                BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation7 = this.opacity;
                if (baseKeyframeAnimation7 == null) {
                    // An opacity created here starts from 100, and so do start and end opacity
                    // below.
                    this.opacity = new ConstantAnimation<>(callback, 100);
                } else {
                    baseKeyframeAnimation7.setValueCallback(callback);
                }
            } else if (obj == LottieProperty.TRANSFORM_START_OPACITY) {
                BaseKeyframeAnimation<?, Float> baseKeyframeAnimation8 = this.startOpacity;
                if (baseKeyframeAnimation8 == null) {
                    this.startOpacity = new ConstantAnimation<>(callback, Float.valueOf(100.0f));
                } else {
                    baseKeyframeAnimation8.setValueCallback(callback);
                }
            } else if (obj == LottieProperty.TRANSFORM_END_OPACITY) {
                BaseKeyframeAnimation<?, Float> baseKeyframeAnimation9 = this.endOpacity;
                if (baseKeyframeAnimation9 == null) {
                    this.endOpacity = new ConstantAnimation<>(callback, Float.valueOf(100.0f));
                } else {
                    baseKeyframeAnimation9.setValueCallback(callback);
                }
            } else if (obj == LottieProperty.TRANSFORM_SKEW) {
                if (this.skew == null) {
                    // The field type requires a ScalarKeyframeAnimation here rather than a
                    // ConstantAnimation. A single keyframe at 0 gives the callback a base value of
                    // 0; skew angle below works the same way.
                    this.skew = new ScalarKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
                }
                this.skew.setValueCallback(callback);
            } else {
                // Any property not listed leaves the transform unchanged and reports false.
                if (obj != LottieProperty.TRANSFORM_SKEW_ANGLE) {
                    return false;
                }
                if (this.skewAngle == null) {
                    this.skewAngle = new ScalarKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
                }
                this.skewAngle.setValueCallback(callback);
            }
        }
        return true;
    }

    // Builds a matrix whose position, scale and rotation are scaled by the given amount.
    public final Matrix getMatrixForAmount(float f) {
        // f acts as a fraction of the full transform: position and rotation are multiplied by f,
        // and scale is raised to the power f. So f = 0 gives the identity and f = 1 the full
        // values. For example, position (100, 40), scale 2 and f = 0.5 give a translation of (50,
        // 20) and a scale of about 1.414. Skew and opacity are not used.
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation = this.position;
        PointF anchor = null;
        PointF positionValue = baseKeyframeAnimation == null ? null : baseKeyframeAnimation.getValue();
        BaseKeyframeAnimation<ScaleXy, ScaleXy> baseKeyframeAnimation2 = this.scale;
        ScaleXy scaleValue = baseKeyframeAnimation2 == null ? null : baseKeyframeAnimation2.getValue();
        // The values are read before the shared matrix is reset, and the reset discards whatever
        // getMatrix last built there.
        this.matrix.reset();
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * f, positionValue.y * f);
        }
        if (scaleValue != null) {
            double d = f;
            this.matrix.preScale((float) Math.pow(scaleValue.x, d), (float) Math.pow(scaleValue.y, d));
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation3 = this.rotation;
        if (baseKeyframeAnimation3 != null) {
            float floatValue = baseKeyframeAnimation3.getValue().floatValue();
            BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation4 = this.anchorPoint;
            if (baseKeyframeAnimation4 != null) {
                anchor = baseKeyframeAnimation4.getValue();
            }
            // Unlike getMatrix, the rotation pivots on the anchor point itself, or on the origin
            // when there is none, and the anchor is not subtracted as a translation.
            this.matrix.preRotate(floatValue * f, anchor == null ? 0.0f : anchor.x, anchor != null ? anchor.y : 0.0f);
        }
        return this.matrix;
    }
}
