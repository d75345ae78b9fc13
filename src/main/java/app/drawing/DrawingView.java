/*
 * Freehand drawing layer over an image. Touch events build a smoothed Path in content coordinates,
 * and when the finger lifts the stroke is saved as a DrawnLine with the current color and width.
 * onDraw repaints every saved line and then the stroke in progress. After each finished gesture
 * and on detach, the listener receives the counts of saved and undone lines.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.pdfviewer.PdfTouchCallback;
import ci.Intrinsics;

public final class DrawingView extends AppCompatImageView {
    public PdfTouchCallback listener;
    /**
     * Shared paint reused for every saved line; onDraw sets its width and color from each line
     * before drawing it.
     */
    public final Paint linePaint;
    public final ArrayList lines;
    public final ArrayList undoneLines;
    public ArrayList currentPoints;
    public Path currentPath;
    /**
     * Paint for the stroke in progress; its color and width are copied into each DrawnLine when
     * the stroke is saved.
     */
    public final Paint strokePaint;
    public int offsetY;
    public int offsetX;
    public float lastX;
    public float lastY;
    /**
     * Set when the touch-down point falls outside the view bounds; the whole gesture is then
     * ignored until the finger lifts.
     */
    public boolean outside;
    /**
     * When set, onDraw only clears the canvas to transparent and draws no lines.
     */
    public boolean cleared;

    public DrawingView(Context context) {
        super(context, null);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setDither(true);
        this.strokePaint.setFilterBitmap(true);
        this.linePaint = new Paint(1);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setDither(true);
        this.linePaint.setFilterBitmap(true);
        this.lines = new ArrayList();
        this.undoneLines = new ArrayList();
        this.currentPoints = new ArrayList();
        this.currentPath = new Path();
    }

    public final void setStrokeColor(int i) {
        this.strokePaint.setColor(i);
    }

    public final void setStrokeSize(int i) {
        // Width is divided by the view's scale so the stroke keeps its on-screen size; size 4 at
        // scale 2 gives (4 + 2) / 2 = 3.
        this.strokePaint.setStrokeWidth((i + 2.0f) / getScaleX());
    }

    public final List<DrawnLine> getLinesList() {
        return this.lines;
    }

    public final int getLog() {
        return this.lines.size();
    }

    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter("canvas", canvas);
        if (this.cleared) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            return;
        }
        Iterator it = this.lines.iterator();
        while (it.hasNext()) {
            DrawnLine drawnLine = (DrawnLine) it.next();
            Path path = drawnLine.path;
            Paint paint = this.linePaint;
            paint.setStrokeWidth(drawnLine.strokeWidth);
            paint.setColor(drawnLine.color);
            canvas.drawPath(path, paint);
        }
        canvas.drawPath(this.currentPath, this.strokePaint);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touch positions are mapped to content coordinates as (raw - offset) / scale; with x 250,
        // offsetX 50 and scale 2 this gives 100.
        float f = (float) getScaleX();
        Intrinsics.checkNotNullParameter("event", motionEvent);
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Moves are skipped when the gesture started outside or when no touch-down has
                    // started a path.
                    if (this.outside || this.currentPath.isEmpty()) {
                        return true;
                    }
                    float x = (motionEvent.getX() - this.offsetX) / f;
                    float y = (motionEvent.getY() - this.offsetY) / f;
                    Path path = this.currentPath;
                    float f2 = 2;
                    // Smooth the stroke with a quadratic curve through the midpoint
                    path.quadTo(this.lastX, this.lastY, (x + this.lastX) / f2, (y + this.lastY) / f2);
                    invalidate();
                    this.lastX = x;
                    this.lastY = y;
                    this.currentPoints.add(new PointF(x, y));
                }
            } else {
                // A stroke is saved only if it stayed inside and has at least one move point after
                // the touch-down, so a tap alone adds nothing. Saving a new line empties the
                // undone list.
                if (!this.outside && !this.currentPath.isEmpty() && this.currentPoints.size() > 1) {
                    this.lines.add(new DrawnLine(this.currentPoints, this.strokePaint.getColor(), this.strokePaint.getStrokeWidth(), this.currentPath));
                    this.undoneLines.clear();
                }
                this.outside = false;
                // A fresh Path is needed because the saved DrawnLine keeps a reference to the old
                // one; drawing further into it would change that line.
                this.currentPath = new Path();
                PdfTouchCallback pdfTouchCallback = this.listener;
                if (pdfTouchCallback != null) {
                    pdfTouchCallback.onLinesChanged(this.lines.size(), this.undoneLines.size());
                }
            }
        } else {
            this.lastX = (motionEvent.getX() - this.offsetX) / f;
            this.lastY = (motionEvent.getY() - this.offsetY) / f;
            float f3 = this.lastX;
            if (f3 < 0.0f || f3 > getWidth()) {
                this.outside = true;
            }
            float f4 = this.lastY;
            if (f4 < 0.0f || f4 > getHeight()) {
                this.outside = true;
            }
            this.currentPath.moveTo(this.lastX, this.lastY);
            // A new list per gesture, since the previous list may now belong to a saved DrawnLine.
            this.currentPoints = new ArrayList();
            this.currentPoints.add(new PointF(this.lastX, this.lastY));
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void onDetachedFromWindow() {
        // Both lists are emptied and the listener is told 0 and 0.
        this.lines.clear();
        this.undoneLines.clear();
        PdfTouchCallback pdfTouchCallback = this.listener;
        if (pdfTouchCallback != null) {
            pdfTouchCallback.onLinesChanged(this.lines.size(), this.undoneLines.size());
        }
        super.onDetachedFromWindow();
    }
}
