/*
 * A horizontal ruler picker for body weight with two ticks per unit, on either a kilogram or a
 * pound scale. Dragging and flinging move a tick scale under a fixed center line. The committed
 * offset, the in-progress pendingDelta and an OverScroller together hold the position;
 * dispatchTouchEvent updates them, and onDraw draws from their sum and reports the value under the
 * center to the listener. An optional shaded bar, set through setCompareWeight, spans from the
 * center line to the position of a comparison weight.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;

import fitness.health.loseweight.R;

public class BodyWeightValueView extends View {

    private float viewWidth;
    private float viewHeight;
    private float baseline;

    /**
     * minWeight and maxWeight bound the selectable range, baseValue is the value at tick 0, and
     * maxRange is the last unit drawn; setBaseMeasureInfo replaces all four.
     */
    private int minWeight = 1;
    private int maxWeight = 35;
    private int baseValue = 0;
    private int maxRange = 40;

    private OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float minOffset;
    private float maxOffset;
    /**
     * At 0, minWeight sits under the center line; each negative step of 2 * tickSpacing adds one
     * unit.
     */
    private float offset;
    private float pendingDelta;
    private float touchDownX;
    private VelocityTracker velocityTracker;
    private BodyWeightValueListener callback;

    private final Rect textBounds = new Rect();
    private final float tickStroke = DeviceUtils.dpToPx(App.context(), 2);
    private final float tickLength = DeviceUtils.dpToPx(App.context(), 25);
    private final float tickSpacing = DeviceUtils.dpToPx(App.context(), 8);
    private Paint textPaint;
    private Paint fillPaint;
    private boolean needDrawBiasColorBar;
    /**
     * compareWeight is kept as passed in; compareOffset is its scroll position, worked out the
     * same way as offset.
     */
    private float compareWeight;
    private float compareOffset;
    /**
     * The haptic step index last reached, so vibration fires only when the drag crosses into a new
     * step.
     */
    private int lastTick = 0;

    public BodyWeightValueView(Context context) {
        this(context, null);
    }

    public BodyWeightValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyWeightValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

        scroller = new OverScroller(getContext());
    }

    /**
     * Called from onDraw: while a fling runs, it copies the scroller position into offset and
     * posts another invalidate, so the fling advances frame by frame until it ends.
     */
    private void updateScroll() {
        if (scroller != null && scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            postInvalidate();
        }
    }

    private void init(Context context) {
        initPaint(context);
    }

    private void initPaint(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.text_sub_color));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTypeface(FontUtils.getBoldTypeface());
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_sp16));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.blue_color));
        fillPaint.setAlpha(50);
    }

    private static void vibrateTick() {
        DeviceUtils.vibrate2(20);
    }

    /**
     * Releases below the system minimum fling velocity are ignored; the fling is bounded between
     * minOffset and 0.
     */
    private void fling(int velocityX) {
        if (scroller != null && Math.abs(velocityX) >= minFlingVelocity) {
            scroller.fling((int) offset, 0, velocityX, 0, (int) minOffset, (int) maxOffset, 0, 0);
            invalidate();
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        event.getY();
        int touchX = (int) event.getX();
        int action = event.getAction();

        maxOffset = 0;
        // The limit is recomputed on every event from the current scale; 8 dp matches tickSpacing,
        // so kilograms give -(250 - 1) * 2 spacings.
        minOffset = -(maxWeight - minWeight) * 2 * DeviceUtils.dpToPx(getContext(), 8);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        switch (action) {
            // There is no break: the down event falls into ACTION_MOVE with a zero drag, so the
            // move logic runs immediately.
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                touchDownX = touchX;
            }
            case MotionEvent.ACTION_MOVE: {
                // A drag that would pass 0 or minOffset is pinned there by choosing pendingDelta
                // so that offset + pendingDelta lands exactly on the bound.
                float tempOffset = touchX - touchDownX + offset;
                if (tempOffset > 0) {
                    pendingDelta = -offset;
                } else if (tempOffset < minOffset) {
                    pendingDelta = minOffset - offset;
                } else {
                    pendingDelta = touchX - touchDownX;
                }

                float newOffset = offset + pendingDelta;
                // The step index changes every fifth of a tickSpacing of travel, which sets the
                // vibration rate while dragging.
                int tick = (int) ((float) 5 * (newOffset / tickSpacing) + 0.5f);

                if (tick != lastTick) {
                    lastTick = tick;
                    ThreadUtils.runSafely(BodyWeightValueView::vibrateTick);
                }

                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The drag is committed into offset before the fling so that the fling starts from
                // the released position.
                offset += pendingDelta;
                pendingDelta = 0;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                fling((int) velocityTracker.getXVelocity());
                break;
            }
        }

        // The event is added after it is handled, so the velocity on ACTION_UP comes from the
        // earlier moves.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        return true;
    }

    /**
     * Kilograms cover 1 to 250 and draw up to 255; pounds cover 1 to 550 and draw up to 555.
     * setWeight and setCompareWeight both call this.
     */
    private void setBaseMeasureInfo(boolean isKg) {
        if (isKg) {
            minWeight = 1;
            maxWeight = 250;
            baseValue = 0;
            maxRange = 255;
        } else {
            minWeight = 1;
            maxWeight = 550;
            baseValue = 0;
            maxRange = 555;
        }
    }

    /**
     * The input is in kilograms and is converted to pounds for the pound scale. After clamping, 72
     * kg maps to offset -(72 - 1) * 2 = -142 spacings.
     */
    public void setWeight(float value, boolean isKg) {
        scroller.abortAnimation();
        setBaseMeasureInfo(isKg);
        if (!isKg)
            value = UnitConverter.kgToLb(value);
        value = Math.max(value, minWeight);
        value = Math.min(value, maxWeight);
        offset = -(value - minWeight) * 2 * tickSpacing;
        invalidate();
    }

    /**
     * This also calls setBaseMeasureInfo, so its isKg sets the scale used for drawing. The
     * comparison weight goes through the same conversion, clamping and mapping as setWeight.
     */
    public void setCompareWeight(boolean needDrawBiasColorBar, float compareWeight, boolean isKg) {
        this.needDrawBiasColorBar = needDrawBiasColorBar;
        this.compareWeight = compareWeight;
        setBaseMeasureInfo(isKg);
        float value = compareWeight;
        if (!isKg)
            value = UnitConverter.kgToLb(value);
        value = Math.max(value, minWeight);
        value = Math.min(value, maxWeight);
        compareOffset = -(value - minWeight) * 2 * tickSpacing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateScroll();

        String value;
        float x;
        float left = offset + pendingDelta + viewWidth / 2 - (minWeight - baseValue) * 2 * tickSpacing;

        // draw stroke skeleton
        textPaint.setAlpha(50);
        textPaint.setStrokeWidth(tickStroke);
        // The loop draws maxRange * 2 + 1 ticks, with every tenth one twice as long.
        for (int i = 0; i <= (maxRange - baseValue) * 2; i++) {
            x = left + tickSpacing * i;
            if (i % 10 == 0) {
                canvas.drawLine(x, baseline + tickStroke / 2, x, baseline + tickLength * 2 - tickStroke / 2, textPaint);
            } else {
                canvas.drawLine(x, baseline + tickStroke / 2, x, baseline + tickLength - tickStroke / 2, textPaint);
            }
        }

        // draw text
        textPaint.setAlpha(80);
        for (int i = 0; i <= (maxRange - baseValue) * 2; i++) {
            x = left + tickSpacing * i;
            if (i % 10 == 0) {
                // Every tenth tick is labeled with i / 2, which puts a label every 5 units.
                value = String.valueOf(baseValue + i / 2);

                textPaint.getTextBounds(value, 0, value.length(), textBounds);

                canvas.drawText(value, x - textBounds.width() / 2.0f,
                        baseline + tickLength * 2 + textBounds.height() + tickStroke * 2,
                        textPaint);
            }
        }

        // draw center indicator line
        textPaint.setColor(getResources().getColor(R.color.blue_color));
        textPaint.setAlpha(255);
        textPaint.setStrokeWidth(tickStroke * 2);
        canvas.drawLine(viewWidth / 2, baseline + tickStroke, viewWidth / 2, baseline + tickLength * 2 - tickStroke, textPaint);
        textPaint.setColor(getResources().getColor(R.color.text_sub_color));

        if (needDrawBiasColorBar) {
            // right is where the comparison value currently sits. With a current weight of 72 kg
            // and a comparison of 70 kg, offset is -142 and compareOffset is -138 spacings, so
            // right = center - 4 spacings, the position of 70.
            float right = offset + pendingDelta - compareOffset + viewWidth / 2;
            canvas.drawRect(viewWidth / 2, baseline + tickStroke / 2, right, baseline + tickLength - tickStroke / 2, fillPaint);
        }
        if (callback != null) {
            float newOffset = -(offset + pendingDelta) / tickSpacing;
            // This reverses the setWeight mapping: value = minWeight - (offset + pendingDelta) /
            // tickSpacing / 2. It runs on every draw, including fling frames.
            float currentValue = minWeight + newOffset / 2;

            callback.onValueChanged(currentValue);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // The baseline sits 85 dp above the bottom edge, and the ticks and labels are drawn below
        // it.
        baseline = viewHeight - DeviceUtils.dpToPx(getContext(), 85);
    }

    public void setCallback(BodyWeightValueListener callback) {
        this.callback = callback;
    }

    public interface BodyWeightValueListener {
        void onValueChanged(float value);
    }
}
