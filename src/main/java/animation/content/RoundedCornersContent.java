/*
 * Rounds the sharp corners of a cubic-curve path by an animated radius and serves as a path
 * modifier. The constructor builds the radius animation, registers it with the layer and listens
 * to it, so each change of radius invalidates the drawable. roundCorners first counts the output
 * points it needs, then reuses or reallocates cachedPath to that size and overwrites it in place.
 * The returned ShapeData is therefore the same object across calls and is rewritten on the next
 * call.
 */
package animation.content;

import android.graphics.PointF;

import androidx.fragment.app.y0_2;

import java.util.ArrayList;
import java.util.List;

import animation.transform.BaseKeyframeAnimation;
import app.animation2.AnimatedIconDrawable;
import app.cache.CubicCurveData;
import app.layer.BaseLayer;
import app.shape.RoundedCornersData;
import app.shape.ShapeData;

public final class RoundedCornersContent
        implements BottomSheetLongClickListener, BaseKeyframeAnimation.UpdateListener {
    public final AnimatedIconDrawable callback;
    public final BaseKeyframeAnimation<Float, Float> radiusAnimation;
    /**
     * Reused output of roundCorners; it is replaced only when the number of points it needs
     * changes, otherwise its existing curves are overwritten.
     */
    public ShapeData cachedPath;
    // Cubic Bezier control-point factor used to approximate a circular arc.
    private static final float ROUNDED_CORNER_MAGIC = 0.5519f;

    public RoundedCornersContent(
            AnimatedIconDrawable drawable,
            BaseLayer layer,
            RoundedCornersData roundedCornersData) {
        callback = drawable;
        this.radiusAnimation = roundedCornersData.radius.createAnimation();

        layer.addAnimation(this.radiusAnimation);
        this.radiusAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }

    @Override
    public final void onValueChanged() {
        callback.invalidateSelf();
    }

    @Override
    public final ShapeData roundCorners(ShapeData shapeData) {
        List<CubicCurveData> shapePathCurves = shapeData.vertices;
        // A path of two or fewer curves comes back unchanged, as the same object.
        if (shapePathCurves.size() <= 2) {
            return shapeData;
        }

        float radius = radiusAnimation.getValue();
        // A zero radius also returns the input object as it is.
        if (radius == 0f) {
            return shapeData;
        }

        List<CubicCurveData> curves = shapeData.vertices;
        boolean closed = shapeData.closed;

        int newPointsCount = 0;
        // The first pass only counts. A vertex whose previous curve has both its in and out
        // control points on that vertex is split into two points, and any other vertex stays one
        // point. In an open path the first and last vertices are never split, and at index 0 the
        // initial point stands in for the previous curve's control points.
        for (int i = curves.size() - 1; i >= 0; i--) {
            CubicCurveData curCurve = curves.get(i);
            CubicCurveData lastCurve = curves.get(wrapIndex(i - 1, curves.size()));
            PointF lastOutPoint =
                    (i == 0 && !closed) ? shapeData.initialPoint : lastCurve.controlPointOut;
            PointF lastInPoint = (i == 0 && !closed) ? lastOutPoint : lastCurve.controlPointIn;
            PointF vertex = curCurve.vertex;
            boolean shouldRound =
                    !shapeData.closed && (i == 0 || i == curves.size() - 1);

            if (lastInPoint.equals(lastOutPoint) && vertex.equals(lastOutPoint) && !shouldRound) {
                newPointsCount += 2;
            } else {
                newPointsCount += 1;
            }
        }

        if (cachedPath == null || cachedPath.vertices.size() != newPointsCount) {
            List<CubicCurveData> newCurves = new ArrayList<>(newPointsCount);
            for (int i = 0; i < newPointsCount; i++) {
                newCurves.add(new CubicCurveData());
            }
            cachedPath = new ShapeData(new PointF(0, 0), false, newCurves);
        }
        ShapeData newShapeData = cachedPath;
        newShapeData.closed = shapeData.closed;
        PointF initialPoint = shapeData.initialPoint;
        newShapeData.setInitialPoint(initialPoint.x, initialPoint.y);

        List<CubicCurveData> newCurves = newShapeData.vertices;
        int index = 0;
        // The second pass writes into the cached curves. index advances by two at a split corner
        // and by one otherwise, which matches the count from the first pass.
        for (int i = 0; i < shapePathCurves.size(); i++) {
            CubicCurveData curCurve = shapePathCurves.get(i);
            CubicCurveData lastCurve = shapePathCurves.get(wrapIndex(i - 1, shapePathCurves.size()));
            CubicCurveData lastLastCurve =
                    shapePathCurves.get(wrapIndex(i - 2, shapePathCurves.size()));
            PointF lastLastOutPoint = lastLastCurve.controlPointOut;
            PointF lastOutPoint =
                    (i == 0 && !closed) ? shapeData.initialPoint : lastCurve.controlPointOut;
            PointF lastInPoint = (i == 0 && !closed) ? lastOutPoint : lastCurve.controlPointIn;
            PointF vertex = curCurve.vertex;
            boolean shouldRound =
                    !shapeData.closed && (i == 0 || i == shapePathCurves.size() - 1);

            if (lastInPoint.equals(lastOutPoint) && vertex.equals(lastOutPoint) && !shouldRound) {
                float d1x = lastOutPoint.x - lastLastOutPoint.x;
                float d1y = lastOutPoint.y - lastLastOutPoint.y;
                float d2x = curCurve.controlPointOut.x - lastOutPoint.x;
                float d2y = curCurve.controlPointOut.y - lastOutPoint.y;
                float distance1 = (float) Math.hypot(d1x, d1y);
                float distance2 = (float) Math.hypot(d2x, d2y);
                // Each factor is the radius as a share of the neighbouring segment's length,
                // capped at one half. Radius 10 over a segment 40 long gives 0.25, and over one 15
                // long gives 0.667, which is cut to 0.5. With a positive radius, a zero-length
                // segment gives infinity, and the cap turns that into 0.5 too.
                float r1 = Math.min(radius / distance1, 0.5f);
                float r2 = Math.min(radius / distance2, 0.5f);
                float roundedP1x = y0_2.e(lastLastOutPoint.x, lastOutPoint.x, r1, lastOutPoint.x);
                float roundedP1y = y0_2.e(lastLastOutPoint.y, lastOutPoint.y, r1, lastOutPoint.y);
                float roundedP2x = y0_2.e(curCurve.controlPointOut.x, lastOutPoint.x, r2, lastOutPoint.x);
                float roundedP2y = y0_2.e(curCurve.controlPointOut.y, lastOutPoint.y, r2, lastOutPoint.y);
                // Each half point moves from a rounded point toward the corner by the arc factor.
                // With roundedP1x at 10 and the corner at x 0, it is 10 - 10 * 0.5519 = 4.481.
                float roundedHalfX1 = roundedP1x - (roundedP1x - lastOutPoint.x) * ROUNDED_CORNER_MAGIC;
                float roundedHalfY1 = roundedP1y - (roundedP1y - lastOutPoint.y) * ROUNDED_CORNER_MAGIC;
                float roundedHalfX2 = roundedP2x - (roundedP2x - lastOutPoint.x) * ROUNDED_CORNER_MAGIC;
                float roundedHalfY2 = roundedP2y - (roundedP2y - lastOutPoint.y) * ROUNDED_CORNER_MAGIC;

                CubicCurveData newLastCurve = newCurves.get(wrapIndex(index - 1, newCurves.size()));
                CubicCurveData newCurCurve = newCurves.get(index);
                // Both control points of the previous output curve land on the first rounded
                // point. At the first input vertex, the path's initial point moves there as well.
                newLastCurve.controlPointIn.set(roundedP1x, roundedP1y);
                newLastCurve.controlPointOut.set(roundedP1x, roundedP1y);
                if (i == 0) {
                    newShapeData.setInitialPoint(roundedP1x, roundedP1y);
                }
                newCurCurve.vertex.set(roundedHalfX1, roundedHalfY1);
                index++;
                // A split also fills the slot after index, and the shared index++ below then steps
                // past it.
                CubicCurveData newNewCurCurve = newCurves.get(index);
                newCurCurve.controlPointIn.set(roundedHalfX2, roundedHalfY2);
                newCurCurve.controlPointOut.set(roundedP2x, roundedP2y);
                newNewCurCurve.vertex.set(roundedP2x, roundedP2y);
            } else {
                // A vertex that is not split copies the previous input curve's control points and
                // its own position unchanged into the output.
                CubicCurveData newLastCurve = newCurves.get(wrapIndex(index - 1, newCurves.size()));
                CubicCurveData newCurCurve = newCurves.get(index);
                newLastCurve.controlPointIn.set(lastCurve.controlPointIn.x, lastCurve.controlPointIn.y);
                newLastCurve.controlPointOut.set(lastCurve.controlPointOut.x, lastCurve.controlPointOut.y);
                newCurCurve.vertex.set(curCurve.vertex.x, curCurve.vertex.y);
            }
            index++;
        }
        return newShapeData;
    }

    // Floor modulo, so negative indices wrap around to the end of the list.
    public static int wrapIndex(int index, int size) {
        int quotient = index / size;
        // Example: index -1 and size 5 give quotient 0. The signs differ and 0 * 5 is not -1, so
        // the quotient becomes -1 and the result is -1 + 5 = 4. Size must not be zero.
        return index - ((index ^ size) < 0 && size * quotient != index ? quotient - 1 : quotient) * size;
    }
}
