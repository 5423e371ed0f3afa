/*
 * Draws a half-circle gauge split into four coloured zones, with a round marker placed at a
 * fraction of the arc. Stroke width, radius and centre start unset and are computed in
 * onSizeChanged, which must run before onDraw produces a usable picture. setProgress sets the
 * fraction directly, while setProgressType snaps the marker into the middle of a zone and takes
 * that zone's colour. A negative progress hides the marker.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.welvavik.pressure.bp.common.utils.ChartRange;

public class WorkoutZoneProgressView extends View {

    /**
     * -1 means not yet computed; onSizeChanged fills it only while it is not positive, so the
     * first size seen is kept on later resizes.
     */
    private float radius = -1;  // 半径
    private float strokeWidth = -1;  // 画笔宽度

    private int zoneColor1 = 0XFF4F83EF;
    private int zoneColor2 = 0XFF4FC127;
    private int zoneColor3 = 0XFFFF5555;
    private int zoneColor4 = 0XFFF4BD41;

    /**
     * Defaults to 0, a fully transparent colour, until setProgressType assigns a zone colour;
     * setProgress alone never changes it.
     */
    private int progressColor;

    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so starting at 180 and sweeping
     * 180 traces the upper half from left over the top to right.
     */
    private int startAngle = 180; // 起始角度
    private int sweepAngle = 180; // 弧形划过的角度

    private float progress = 0; // 百分比

    private Paint arcPaint;  // 区域弧线画笔
    private PointF center;  // 圆心
    private Paint indicatorPaint;

    public WorkoutZoneProgressView(Context context) {
        this(context, null);
    }

    public WorkoutZoneProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkoutZoneProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        initPaints(context);
    }

    private void initPaints(Context context) {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);

        center = new PointF();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔宽度
        arcPaint.setStrokeWidth(strokeWidth);
        //画圆圈
        arcPaint.setColor(zoneColor1);
        // Each later arc starts further along and runs to the same end, covering the tail of the
        // previous one. The visible bands are 0–20%, 20–45%, 45–85% and 85–100% of the sweep, i.e.
        // 180–216°, 216–261°, 261–333° and 333–360°.
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius, startAngle, sweepAngle, false, arcPaint);

        arcPaint.setColor(zoneColor2);
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius, startAngle+sweepAngle*0.2f, sweepAngle*0.8f, false, arcPaint);

        arcPaint.setColor(zoneColor3);
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius, startAngle+sweepAngle*0.45f, sweepAngle*0.55f, false, arcPaint);

        arcPaint.setColor(zoneColor4);
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius, startAngle+sweepAngle*0.85f, sweepAngle*0.15f, false, arcPaint);

        if (progress >= 0) {
            // Example: progress 0.6 gives 180 + 180 × 0.6 = 288°. With the y axis pointing down,
            // the cos and sin terms put the dot on the arc just right of the top.
            float endAngle = startAngle + sweepAngle * progress;
            float dotX = center.x + radius * (float) Math.cos(Math.toRadians(endAngle));
            float dotY = center.y + radius * (float) Math.sin(Math.toRadians(endAngle));

            // The ring is stroked 10 wide at radius indicatorRadius − 5, so its outer edge lies at
            // indicatorRadius, 10 px beyond the zone band's edge. The white fill at
            // indicatorRadius − 10 reaches exactly the ring's inner edge.
            float indicatorRadius = strokeWidth / 2 + 10;
            // Style must be reset to STROKE here because the previous frame left the paint set to
            // FILL.
            indicatorPaint.setStyle(Paint.Style.STROKE);
            indicatorPaint.setStrokeWidth(10);
            indicatorPaint.setColor(progressColor);
            indicatorPaint.setShadowLayer(4, 0, 2, 0x4D000000);
            canvas.drawCircle(dotX, dotY, indicatorRadius - 5, indicatorPaint);

            // The shadow is cleared so that only the coloured ring casts it, not the white centre.
            indicatorPaint.clearShadowLayer();
            indicatorPaint.setStyle(Paint.Style.FILL);
            indicatorPaint.setColor(0XFFFFFFFF);
            canvas.drawCircle(dotX, dotY, indicatorRadius - 10, indicatorPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The larger side is used, so a non-square view is laid out as a square of that side.
        // Example: w = h = 240 gives stroke 20, radius 120 − 10 − 20 = 90 and centre (120, 120).
        int size = Math.max(w, h);
        strokeWidth = strokeWidth <= 0 ? (size / 12.0f) : strokeWidth;
        //半径
        radius = radius <= 0 ? (size / 2.0f - strokeWidth / 2 - 20) : radius;

        center.set(size / 2.0f, size / 2.0f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressType(@ChartRange int type) {
        // Starts at -1 so an unknown type hides the marker; the colour then keeps its previous
        // value.
        progress = -1;
        if (type == 0) {
            progress = 0.1f;
            progressColor = zoneColor1;
        } else if (type == 1) {
            progress = 0.3f;
            progressColor = zoneColor2;
        } else if (type == 2) {
            progress = 0.6f;
            progressColor = zoneColor3;
        } else if (type == 3) {
            progress = 0.9f;
            progressColor = zoneColor4;
        }
        invalidate();
    }

}
