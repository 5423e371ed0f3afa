/*
 * Clips itself and its children to a heart-shaped path. onSizeChanged records the bounds and, the
 * first time only, builds the path from points sampled with heartPoint; setClipPath can replace
 * it. On API 28 and newer, drawing goes through canvas.clipPath. Older versions draw into an
 * offscreen layer and then paint the path with DST_IN, so only pixels inside the heart remain.
 * Drawing requires clipPath to be set first, by onSizeChanged or setClipPath.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaskFrameLayout extends FrameLayout {
    /**
     * Built once; later size changes do not rebuild it, and setClipPath can swap it.
     */
    private Path clipPath;

    private Paint maskPaint;

    private RectF bounds = new RectF();

    public MaskFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaskFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // DST_IN keeps the pixels already drawn only where the path is painted, which masks the
        // offscreen layer on older versions.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    // point on a heart curve, centered and scaled to the given size
    public Point heartPoint(float k, int w, int h) {
        float x;
        float y;
        // k is divided by π to give the angle in radians; the curve repeats every 2π of angle.
        float angle = (float) (k / Math.PI);
        // Uses x = 16 sin³ and y = -(13 cos t - 5 cos 2t - 2 cos 3t - cos 4t), scaled by w/32 and
        // h/32 and offset to the centre; the minus flips y so the heart points up on screen. w/32
        // and h/32 are integer divisions, so w = 320 gives a factor of 10 and x spans about -160
        // to 160.
        x = (float) (w / 32 * 16.0 * Math.pow(Math.sin(angle), 3.0));
        y = (float) (-h / 32 * (13.0 * Math.cos(angle) - 5.0 * Math.cos(2 * angle) - 2.0 * Math.cos(3 * angle) - Math.cos(4 * angle)));
        return new Point(w / 2 + (int) x, h / 2 + (int) y);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Both branches push exactly one save, so the single restore below matches either one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
        } else {
            // The offscreen layer is limited to the view bounds recorded in onSizeChanged.
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.drawPath(clipPath, maskPaint);
        }
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // Repeats the clipping from dispatchDraw for the whole view draw, which also covers the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
        } else {
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(clipPath, maskPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.set(0, 0, w, h);
        if (clipPath == null) {
            clipPath = new Path();
            // 18000 samples of k/100 reach an angle of about 57.3 rad, roughly nine turns of the
            // curve, so the same outline is traced repeatedly; only the first point uses moveTo.
            for (int k = 0; k < 3600 * 5; k++) {
                Point point = heartPoint(k / 100f, w, h);
                if (clipPath.isEmpty()) {
                    clipPath.moveTo(point.x, point.y);
                } else {
                    clipPath.lineTo(point.x, point.y);
                }
            }
        }
    }

    /**
     * The passed path is used directly, and setting it before the first onSizeChanged keeps the
     * heart from being built.
     */
    public void setClipPath(Path clipPath) {
        this.clipPath = clipPath;
        invalidate();
    }
}
