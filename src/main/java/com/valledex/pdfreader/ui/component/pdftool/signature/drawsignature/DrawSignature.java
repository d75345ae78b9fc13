/*
 * Lets the user draw a signature with a finger. Touch events build the current stroke in path and
 * copy each segment into savingPath. When the finger lifts, the stroke is committed into an
 * off-screen bitmap, and onDraw paints that bitmap, the live stroke and a ring under the finger.
 * onSizeChanged must run before drawing, touch commits or setPenColor, because it creates the
 * bitmap and its canvas; it also replays savingPath, so strokes survive a resize. setPenColor
 * changes both paints and repaints every saved stroke in the new colour.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.drawsignature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import ci.Intrinsics;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class DrawSignature extends View {
    /**
     * Replaced on each size change. It holds every finished stroke that onDraw shows.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * The stroke in progress. It is emptied on finger down and again after it is drawn into the
     * bitmap on finger up.
     */
    public Path path = new Path();
    // Every stroke drawn so far, kept to redraw the signature in a new colour
    public Path savingPath = new Path();
    public Paint bitmapPaint = new Paint(4);
    /**
     * Outline paint for the ring that follows the finger during a move.
     */
    public Paint circlePaint = new Paint();
    public Path circlePath = new Path();
    public Paint paint;
    /**
     * The last touch point. Each move uses it as the curve's control point before replacing it.
     */
    public float lastX;
    public float lastY;

    public DrawSignature(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e("context", context);
        Paint paint = this.circlePaint;
        if (paint == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        paint.setAntiAlias(true);
        Paint paint2 = this.circlePaint;
        if (paint2 == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        paint2.setColor(ContextCompat.getColor(context, R.color.black));
        Paint paint3 = this.circlePaint;
        if (paint3 == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        paint3.setStyle(Paint.Style.STROKE);
        Paint paint4 = this.circlePaint;
        if (paint4 == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        paint4.setStrokeJoin(Paint.Join.MITER);
        Paint paint5 = this.circlePaint;
        if (paint5 == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        // The ring uses a 2-pixel outline. The pen below uses 6 pixels with round joins and caps,
        // so curve segments meet without visible gaps.
        paint5.setStrokeWidth(2.0f);
        Paint paint6 = new Paint();
        this.paint = paint6;
        paint6.setAntiAlias(true);
        Paint paint7 = this.paint;
        if (paint7 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint7.setDither(true);
        Paint paint8 = this.paint;
        if (paint8 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint8.setColor(ContextCompat.getColor(context, R.color.black));
        Paint paint9 = this.paint;
        if (paint9 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint9.setStyle(Paint.Style.STROKE);
        Paint paint10 = this.paint;
        if (paint10 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint10.setStrokeJoin(Paint.Join.ROUND);
        Paint paint11 = this.paint;
        if (paint11 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint11.setStrokeCap(Paint.Cap.ROUND);
        Paint paint12 = this.paint;
        if (paint12 != null) {
            paint12.setStrokeWidth(6.0f);
        } else {
            Intrinsics.h("paint");
            throw null;
        }
    }

    /**
     * colorRes is a colour resource id, resolved against the view's context. The bitmap is wiped
     * and all of savingPath is redrawn with the new paint, so earlier strokes also take the new
     * colour, not only later ones. It needs canvas, so it must follow the first onSizeChanged.
     */
    public final void setPenColor(int colorRes) {
        Paint paint = this.paint;
        if (paint == null) {
            Intrinsics.h("paint");
            throw null;
        }
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        Paint paint2 = this.circlePaint;
        if (paint2 == null) {
            Intrinsics.h("circlePaint");
            throw null;
        }
        paint2.setColor(ContextCompat.getColor(getContext(), colorRes));
        Canvas canvas = this.canvas;
        if (canvas == null) {
            Intrinsics.h("canvas");
            throw null;
        }
        // CLEAR mode sets every pixel to transparent. A plain drawColor with a transparent colour
        // would blend and leave the old strokes in place.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Canvas canvas2 = this.canvas;
        if (canvas2 == null) {
            Intrinsics.h("canvas");
            throw null;
        }
        Path path = this.savingPath;
        if (path == null) {
            Intrinsics.h("savingPath");
            throw null;
        }
        Paint paint3 = this.paint;
        if (paint3 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        canvas2.drawPath(path, paint3);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.e("canvas", canvas);
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            Intrinsics.h("bitmap");
            throw null;
        }
        Paint paint = this.bitmapPaint;
        if (paint == null) {
            Intrinsics.h("bitmapPaint");
            throw null;
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        Path path = this.path;
        if (path == null) {
            Intrinsics.h("path");
            throw null;
        }
        Paint paint2 = this.paint;
        if (paint2 == null) {
            Intrinsics.h("paint");
            throw null;
        }
        canvas.drawPath(path, paint2);
        Path path2 = this.circlePath;
        if (path2 == null) {
            Intrinsics.h("circlePath");
            throw null;
        }
        Paint paint3 = this.circlePaint;
        if (paint3 != null) {
            canvas.drawPath(path2, paint3);
        } else {
            Intrinsics.h("circlePaint");
            throw null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new blank bitmap is made on every size change. Strokes in the old bitmap are not
        // copied; they are redrawn from savingPath instead.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Intrinsics.d("createBitmap(w, h, Bitmap.Config.ARGB_8888)", bitmapCreateBitmap);
        this.bitmap = bitmapCreateBitmap;
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            Intrinsics.h("bitmap");
            throw null;
        }
        // Finger-up commits and setPenColor draw through this canvas into the new bitmap.
        // Bitmap.createBitmap needs w and h above zero.
        this.canvas = new Canvas(bitmap);
        this.canvas.drawColor(0);
        // Replays every saved stroke with the current pen, so the signature keeps its coordinates
        // after a resize; strokes are not scaled to the new size.
        this.canvas.drawPath(this.savingPath, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.e("event", motionEvent);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are down, up and move. Any other action changes nothing but still
        // returns true.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Smooth the stroke with a quadratic curve through the midpoint
                    Path path = this.path;
                    if (path == null) {
                        Intrinsics.h("path");
                        throw null;
                    }
                    float prevX = this.lastX;
                    float prevY = this.lastY;
                    // Example: with the last point at (10, 20) and a new point at (30, 40), the
                    // control point is (10, 20) and the curve ends at the midpoint (20, 30). The
                    // next move curves on from there, which gives a smooth line through the
                    // sampled points.
                    path.quadTo(prevX, prevY, (x + prevX) / 2, (y + prevY) / 2);
                    Path path2 = this.savingPath;
                    if (path2 == null) {
                        Intrinsics.h("savingPath");
                        throw null;
                    }
                    path2.quadTo(prevX, prevY, (x + prevX) / 2, (y + prevY) / 2);
                    this.lastX = x;
                    this.lastY = y;
                    Path path3 = this.circlePath;
                    if (path3 == null) {
                        Intrinsics.h("circlePath");
                        throw null;
                    }
                    path3.reset();
                    Path path4 = this.circlePath;
                    if (path4 == null) {
                        Intrinsics.h("circlePath");
                        throw null;
                    }
                    // A ring of radius 30 is centred on the newest point. It is rebuilt from a
                    // reset path on each move, so only one ring is ever shown.
                    path4.addCircle(this.lastX, this.lastY, 30.0f, Path.Direction.CW);
                    invalidate();
                }
            } else {
                Path path5 = this.path;
                if (path5 == null) {
                    Intrinsics.h("path");
                    throw null;
                }
                // Finger up closes the stroke with a line to the last recorded point, hides the
                // ring, draws the stroke into the bitmap and empties path. From then on, onDraw
                // shows the stroke from the bitmap.
                path5.lineTo(this.lastX, this.lastY);
                Path path6 = this.savingPath;
                if (path6 == null) {
                    Intrinsics.h("savingPath");
                    throw null;
                }
                path6.lineTo(this.lastX, this.lastY);
                Path path7 = this.circlePath;
                if (path7 == null) {
                    Intrinsics.h("circlePath");
                    throw null;
                }
                path7.reset();
                Canvas canvas = this.canvas;
                if (canvas == null) {
                    Intrinsics.h("canvas");
                    throw null;
                }
                Path path8 = this.path;
                if (path8 == null) {
                    Intrinsics.h("path");
                    throw null;
                }
                Paint paint = this.paint;
                if (paint == null) {
                    Intrinsics.h("paint");
                    throw null;
                }
                canvas.drawPath(path8, paint);
                Path path9 = this.path;
                if (path9 == null) {
                    Intrinsics.h("path");
                    throw null;
                }
                path9.reset();
                invalidate();
            }
        } else {
            // Finger down starts a new subpath in both paths at the touch point. savingPath keeps
            // earlier strokes, because only path is reset.
            Path path10 = this.path;
            if (path10 == null) {
                Intrinsics.h("path");
                throw null;
            }
            path10.reset();
            Path path11 = this.path;
            if (path11 == null) {
                Intrinsics.h("path");
                throw null;
            }
            path11.moveTo(x, y);
            Path path12 = this.savingPath;
            if (path12 == null) {
                Intrinsics.h("savingPath");
                throw null;
            }
            path12.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
            invalidate();
        }
        // Returning true claims the whole gesture, so the move and up events that follow keep
        // arriving here.
        return true;
    }
}
