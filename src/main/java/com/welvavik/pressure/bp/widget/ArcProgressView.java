/*
 * Draws a ring-shaped progress indicator as two stroked arcs. The first is the full track in the
 * normal color, and on top of it is a partial arc in the active color, sized by a progress from 0
 * to 100. Geometry comes from XML attributes when they are given; otherwise onSizeChanged derives
 * the stroke width and radius from the view size. The setters store colors or progress and call
 * invalidate so that onDraw repaints.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import fitness.health.loseweight.R;

public class ArcProgressView extends View {

    /**
     * -1 marks "not set"; onSizeChanged replaces any non-positive radius or stroke width with a
     * value derived from the view size.
     */
    private float radius = -1;
    private PointF center;
    private Paint paint;
    private float strokeWidth = -1;
    private int normalColor = 0x80ffffff;
    private int activeColor = 0xffffffff;
    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock direction by Canvas, so 270
     * starts at the top and a sweep of 360 is a full ring.
     */
    private int startAngle = 270;
    private int sweepAngle = 360;

    /**
     * Progress is a percentage of sweepAngle: 25 with a sweep of 360 draws a 90-degree active arc.
     */
    private float progress = 0;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView);
            radius = ta.getDimension(R.styleable.ArcProgressView_apvRadius, radius);
            strokeWidth = ta.getDimension(R.styleable.ArcProgressView_apvWidth, strokeWidth);
            normalColor = ta.getColor(R.styleable.ArcProgressView_apvNormalColor, normalColor);
            activeColor = ta.getColor(R.styleable.ArcProgressView_apvActiveColor, activeColor);
            startAngle = ta.getColor(R.styleable.ArcProgressView_apvStartAngle, startAngle);
            sweepAngle = ta.getColor(R.styleable.ArcProgressView_apvSweepAngle, sweepAngle);
            ta.recycle();
        }

        init(context);
    }

    private void init(Context context) {
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        center = new PointF();
    }

    public void setColors(int normal, int active) {
        normalColor = normal;
        activeColor = active;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke width is kept only in the field, so it is applied to the shared paint on
        // every draw.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(normalColor);
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius,
                startAngle, sweepAngle, false, paint);

        paint.setColor(activeColor);
        // The 0.1 degree floor keeps a short round-capped dot visible at zero progress; with
        // progress 50 and sweep 360 the arc covers 180 degrees.
        canvas.drawArc(center.x - radius, center.y - radius, center.x + radius, center.y + radius,
                startAngle, Math.max(0.1f, progress * sweepAngle / 100), false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the larger side and centers at (length/2, length/2). A 120x120 view gets stroke 10,
        // radius 60 - 5 = 55 and center (60, 60).
        int length = Math.max(w, h);
        // Once strokeWidth is positive it is kept, so a later size change reuses the first derived
        // value.
        strokeWidth = strokeWidth > 0 ? strokeWidth : length / 12f;
        radius = radius > 0 ? radius : length / 2f - strokeWidth / 2;
        center.set(length / 2.f, length / 2.f);
    }

    public void setActiveColor(int color) {
        this.activeColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
