/*
 * Keeps one finished stroke: its points, color, width and the Path that draws it. Points and path
 * must not be null and are stored as given, without copying.
 */
package app.drawing;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import ci.Intrinsics;

public final class DrawnLine {
    public final int color;
    public final List<PointF> points;
    public final Path path;
    public final float strokeWidth;

    public DrawnLine(List<PointF> list, int i, float f, Path path) {
        Intrinsics.checkNotNullParameter("points", list);
        Intrinsics.checkNotNullParameter("path", path);
        this.points = list;
        this.color = i;
        this.strokeWidth = f;
        this.path = path;
    }
}
