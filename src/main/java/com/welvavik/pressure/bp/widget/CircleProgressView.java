/*
 * Draws a circular progress ring: a full track circle in the normal color, then an active arc from
 * 12 o'clock whose sweep is progress * 3.6 degrees, so progress is a percentage. The ring is sized
 * from the smaller side of the view. The stroke width comes from the cpvStrokeWidth attribute or,
 * when that is 0, from a twelfth of that side.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fitness.health.loseweight.R;

public class CircleProgressView extends View {

    private float width;
    private float height;
    private float radius;
    private Paint paint;
    private float strokeWidth;
    private int normalColor;
    private int activeColor;
    /**
     * 0 means the stroke width is derived from the view size in onSizeChanged.
     */
    private int strokePx;

    private float progress = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            normalColor = ta.getColor(R.styleable.CircleProgressView_cpvNormalColor, 0x80ffffff);
            activeColor = ta.getColor(R.styleable.CircleProgressView_cpvActiveColor, 0xffffffff);
            strokePx = ta.getDimensionPixelSize(R.styleable.CircleProgressView_cpvStrokeWidth, 0);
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
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(normalColor);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setColor(activeColor);
        // -90 degrees starts the arc at the top. A progress of 25 sweeps 90 degrees, and the 0.1
        // degree floor keeps a round-capped dot at zero.
        canvas.drawArc(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius,
                -90, Math.max(0.1f, progress * 3.6f), false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // The smaller side keeps the ring inside the view. A 100x80 view gives stroke 80 / 12 ≈
        // 6.67 and radius 40 - 3.33 ≈ 36.67.
        float length = Math.min(width, height);
        strokeWidth = strokePx != 0 ? strokePx : length / 12;
        radius = length / 2 - strokeWidth / 2;
        // The stroke width is applied to the paint only here, so draws before the first size
        // change use the paint's default width.
        paint.setStrokeWidth(strokeWidth);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
