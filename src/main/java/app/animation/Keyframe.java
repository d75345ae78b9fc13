/*
 * Describes one animated value change, from startValue at startFrame to endValue at endFrame, with
 * either one shared interpolator or separate x and y interpolators. Start and end progress are
 * fractions of the composition's frame span. They are computed on first request and cached in
 * startProgress and endProgress. Without a composition, progress is fixed at 0 to 1, which is what
 * the composition-free constructors use for a value that holds over the whole span.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;


/**
 * A value change from a start frame to an optional end frame, with optional interpolators.
 */
public class Keyframe<T> {
  public final LottieComposition composition;
  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final float startFrame;
  public Float endFrame;

  public float startValueFloat = -3.9876458E06F;
  public float endValueFloat = -3.9876458E06F;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  /**
   * Float.MIN_VALUE marks a progress not yet computed; each getter replaces it on its first call
   * with a composition.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * For point values with per-axis interpolators; the casts to T are unchecked, so a T other than
   * PointF fails only where a value is read as T.
   */
  public Keyframe(LottieComposition composition, PointF startValue, PointF endValue,
      Interpolator interpolator, Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    //noinspection unchecked
    this.startValue = (T) startValue;
    //noinspection unchecked
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * A fixed value: start and end are the same object and the frame span runs from Float.MIN_VALUE
   * to Float.MAX_VALUE.
   */
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  @SuppressWarnings("unchecked")
  public Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Leaves endFrame and the shared interpolator null, so getEndProgress reports 1 whenever a
   * composition is set.
   */
  public Keyframe(LottieComposition composition, Object startValue,
      Object endValue, Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    //noinspection unchecked
    this.startValue = (T) startValue;
    //noinspection unchecked
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Adds the keyframe's frame length, as a fraction of the composition's span, to the start
   * progress, so one call caches both values; with composition frames 0 to 100, startFrame 25 and
   * endFrame 50 this gives 0.25 + 0.25 = 0.5.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float endValueFloat = (endFrame - startFrame)
            / (composition.getEndFrame() - composition.getStartFrame());
        endProgress = startProgress + endValueFloat;
      }
    }
    return endProgress;
  }

  /**
   * With composition frames 0 to 100 and startFrame 25 this gives 0.25; if the composition's end
   * frame equals its start frame, the float division yields infinity or NaN instead of throwing.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.getStartFrame())
          / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  /**
   * True only when none of the three interpolators is set.
   */
  public final boolean hasNoInterpolator() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
