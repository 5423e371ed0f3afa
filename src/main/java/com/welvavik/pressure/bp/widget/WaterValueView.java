/*
 * Keeps the selected value in the shown unit, snapped to the step and clamped. setValue converts
 * ml to oz when needed, and a drag moves the value a whole tick at a time. Each change calls the
 * listener and redraws.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welvavik.pressure.bp.common.utils.UnitConverter;

import fitness.health.loseweight.R;

/** Ruler for a cup volume in ml (steps of 10) or oz (steps of 1): dragging reports the value, in the shown unit. */
public class WaterValueView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per tick: 8 dp, which is 24 px at density 3.
     */
    private final float tickSpacing;
    private boolean metric = true;
    private float value;
    /**
     * The x where the last whole tick was counted; movement of less than a tick carries over to
     * the next move event.
     */
    private float lastX;
    private WaterValueListener callback;

    public WaterValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.blue_color));
    }

    public void setCallback(WaterValueListener callback) {
        this.callback = callback;
    }

    /** @param ml the volume in ml; @param metric true shows ml, false oz */
    public void setValue(float ml, boolean metric) {
        this.metric = metric;
        // In oz mode the ml value is converted first, then snapped and clamped in that unit.
        value = clamp(metric ? ml : UnitConverter.mlToOz(ml));
        report();
        invalidate();
    }

    private float step() {
        return metric ? 10f : 1f;
    }

    private float clamp(float v) {
        // Rounds to the nearest step, then limits the value to 10–2000 ml or 1–70 oz: 1234 ml
        // becomes 1230, and 0 becomes 10.
        return Math.max(metric ? 10f : 1f, Math.min(metric ? 2000f : 70f, Math.round(v / step()) * step()));
    }

    private void report() {
        if (callback != null) callback.onWaterSelected(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            // Stops a scrolling parent from taking over the drag as its own scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging left raises the value: a 50 px move left with 24 px ticks gives 2 ticks.
            int ticks = (int) ((lastX - event.getX()) / tickSpacing);
            if (ticks != 0) {
                // Advances lastX by whole ticks only, so the 2 px left over counts toward the next
                // event.
                lastX -= ticks * tickSpacing;
                value = clamp(value + ticks * step());
                report();
                invalidate();
            }
        }
        // Consumes every event, so the view receives the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float base = getHeight() / 2f;
        // Index of a tick just left of the visible edge. Tick i stands for i times the step, and
        // the current value sits at the centre.
        int first = (int) (value / step()) - (int) (cx / tickSpacing) - 1;
        for (int i = first; i <= first + getWidth() / tickSpacing + 2; i++) {
            // Negative indices would be values below zero, so they are skipped.
            if (i < 0) continue;
            float x = cx + (i - value / step()) * tickSpacing;
            // Every tenth tick is long and labelled, which is every 100 ml or every 10 oz.
            boolean major = i % 10 == 0;
            canvas.drawLine(x, base, x, base + (major ? 3 : 1.5f) * tickSpacing, paint);
            if (major) canvas.drawText(String.valueOf(Math.round(i * step())), x, base + 5.5f * tickSpacing, paint);
        }
        // Fixed centre line that marks the selected value.
        canvas.drawLine(cx, base - tickSpacing, cx, base + 4 * tickSpacing, paint);
    }

    public interface WaterValueListener {
        void onWaterSelected(float waterCapacity);
    }
}
