/*
 * A keyframe animation with no keyframes that always obtains its value from its value callback,
 * passing a fixed base value. AnimatableTransform creates one for a transform part that had no
 * data.
 */
package animation.transform;

import com.google.android.gms.internal.ads.l70;

import java.util.Collections;

import app.animation.Keyframe;

public final class ConstantAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public ConstantAnimation(l70 callback, A a) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = a;
    }

    @Override // animation.transform.BaseKeyframeAnimation
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override // animation.transform.BaseKeyframeAnimation
    public final A getValue() {
        l70 callback = this.valueCallback;
        A a = this.value;
        float f = this.progress;
        // The fixed value is passed as both start and end, and the stored progress fills all three
        // progress arguments, so the result is decided by the callback.
        return (A) callback.d(0.0f, 0.0f, a, a, f, f, f);
    }

    @Override // animation.transform.BaseKeyframeAnimation
    public final A getKeyframeValue(Keyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override // animation.transform.BaseKeyframeAnimation
    public final void notifyListeners() {
        // Listeners are notified only when a callback is set.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override // animation.transform.BaseKeyframeAnimation
    public final void setProgress(float f) {
        // Only records progress; with no keyframes there is nothing else to update.
        this.progress = f;
    }
}
