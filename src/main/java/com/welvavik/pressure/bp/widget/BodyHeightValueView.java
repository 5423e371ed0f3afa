/*
 * A horizontal ruler picker for body height. The user drags or flings a tick scale under a fixed
 * center line, and the listener receives the value under that line on every draw. The position
 * lives in three places: offset (the committed scroll, from minOffset to 0), pendingDelta (the
 * distance of the drag in progress) and an OverScroller for flings. dispatchTouchEvent updates
 * these, and onDraw adds offset and pendingDelta to place the ticks and compute the reported
 * value. setValue chooses the centimeter or feet scale and sets offset directly.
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
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;

import fitness.health.loseweight.R;

import java.util.Locale;

public class BodyHeightValueView extends View {

    private float viewWidth;
    private float viewHeight;
    private float baseline;

    /**
     * ticksPerUnit ticks make up one unit of value, minValue and maxValue bound the selectable
     * range, baseValue is the value at tick 0, and tickMax is the last unit drawn, so the scale
     * extends past maxValue.
     */
    private int ticksPerUnit = 2;
    private int minValue = 1;
    private int maxValue = 8;
    private int baseValue = 0;
    private int tickMax = 10;

    private OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float minOffset;
    private float maxOffset;
    /**
     * At 0, minValue sits under the center line; each tickSpacing of negative offset adds
     * 1/ticksPerUnit to the value.
     */
    private float offset;

    /**
     * The drag distance since touch-down, already clamped to the range; it is added to offset only
     * on ACTION_UP.
     */
    private float pendingDelta;
    private float touchDownX;
    private Paint paint;
    private VelocityTracker velocityTracker;
    private BodyHeightValueListener callback;

    private final Rect textBounds = new Rect();
    private final float tickStroke = DeviceUtils.dpToPx(App.context(), 2);
    private final float tickLength = DeviceUtils.dpToPx(App.context(), 25);
    private final float tickSpacing = DeviceUtils.dpToPx(App.context(), 8);
    /**
     * The haptic step index last reached, so vibration fires only when the drag crosses into a new
     * step.
     */
    private int lastTick = 0;

    public BodyHeightValueView(Context context) {
        this(context, null);
    }

    public BodyHeightValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyHeightValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

        scroller = new OverScroller(getContext());
    }

    /**
     * Called from onDraw: while a fling runs, it copies the scroller position into offset and
     * posts another invalidate, so each frame schedules the next one until the fling ends.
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
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.text_sub_color));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTypeface(FontUtils.getBoldTypeface());
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_sp16));
    }

    private static void vibrateTick() {
        DeviceUtils.vibrate2(20);
    }

    /**
     * Releases slower than the system minimum fling velocity do not fling; the bounds stop the
     * fling between minOffset and 0.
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

        // The limits are recomputed on each event from the current scale, so they follow setValue.
        // For example, in centimeters minOffset is -(250 - 1) * 2 * tickSpacing.
        maxOffset = 0;
        minOffset = -(maxValue - minValue) * ticksPerUnit * tickSpacing;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        switch (action) {
            // There is no break here: the down event falls into ACTION_MOVE with touchDownX equal
            // to touchX, so the move logic runs at once with a zero drag.
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                touchDownX = touchX;
            }
            case MotionEvent.ACTION_MOVE: {
                // This is the clamp. A drag past 0 sets pendingDelta to -offset so that offset +
                // pendingDelta is exactly 0; a drag past minOffset pins the sum at minOffset.
                float tempOffset = touchX - touchDownX + offset;
                if (tempOffset > 0) {
                    pendingDelta = -offset;
                } else if (tempOffset < minOffset) {
                    pendingDelta = minOffset - offset;
                } else {
                    pendingDelta = touchX - touchDownX;
                }

                float newOffset = offset + pendingDelta;
                // The step index changes every fifth of a tickSpacing of travel, which sets how
                // often the vibration fires while dragging.
                int tick = (int) ((float) 5 * (newOffset / tickSpacing) + 0.5f);

                if (tick != lastTick) {
                    lastTick = tick;
                    ThreadUtils.runSafely(BodyHeightValueView::vibrateTick);
                }

                invalidate();

                break;
            }
            case MotionEvent.ACTION_UP: {
                // The drag is committed before the fling so that the fling starts from the
                // released position; the velocity is in pixels per second, capped at the system
                // maximum.
                offset += pendingDelta;
                pendingDelta = 0;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                fling((int) velocityTracker.getXVelocity());
                break;
            }
        }

        // The event is added after it is handled, so the velocity computed on ACTION_UP uses only
        // the moves that came before it.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        // Returning true for every event keeps the whole gesture in this view.
        return true;
    }

    /**
     * The input value is in centimeters; the feet scale converts it with cmToFeet. Each scale
     * clamps to its range before mapping. For example, 170 cm gives offset -(170 - 1) * 2 = -338
     * spacings, and 5.5 ft gives -(5.5 - 1) * 20 = -90 spacings.
     */
    public void setValue(float value, boolean isCm) {
        scroller.abortAnimation();

        if (isCm) {
            ticksPerUnit = 2;
            minValue = 1;
            maxValue = 250;
            baseValue = 0;
            tickMax = 255;

            value = Math.max(value, minValue);
            value = Math.min(value, maxValue);
            offset = -(value - minValue) * ticksPerUnit * tickSpacing;
        } else {
            ticksPerUnit = 20;
            minValue = 1;
            maxValue = 8;
            baseValue = 0;
            tickMax = 10;

            value = UnitConverter.cmToFeet(value);
            value = Math.max(value, minValue);
            value = Math.min(value, maxValue);
            offset = -(value - minValue) * ticksPerUnit * tickSpacing;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateScroll();

        String value;
        // left is the x of tick 0. With baseValue 0 and minValue 1, tick ticksPerUnit (value 1)
        // lands on the center line when the scroll is 0.
        float left = offset + pendingDelta + viewWidth / 2 - (minValue - baseValue) * ticksPerUnit * tickSpacing;

        // draw skeleton
        paint.setAlpha(50);
        paint.setStrokeWidth(tickStroke);
        // The loop draws (tickMax - baseValue) * ticksPerUnit + 1 ticks, which is 511 for
        // centimeters and 201 for feet. Every tenth tick is drawn twice as long. On the feet scale
        // (ticksPerUnit 20) only even short ticks are drawn, while on the centimeter scale every
        // tick is drawn.
        for (int i = 0; i <= (tickMax - baseValue) * ticksPerUnit; i++) {
            float x = left + tickSpacing * i;
            if (i % 10 == 0) {
                canvas.drawLine(x, baseline + tickStroke / 2, x, baseline + tickLength * 2 - tickStroke / 2, paint);
            } else {
                if (ticksPerUnit > 10) {
                    if (i % 2 == 0) {
                        canvas.drawLine(x, baseline + tickStroke / 2, x, baseline + tickLength - tickStroke / 2, paint);
                    }
                } else {
                    canvas.drawLine(x, baseline + tickStroke / 2, x, baseline + tickLength - tickStroke / 2, paint);
                }
            }
        }

        // draw text
        paint.setAlpha(80);
        for (int i = 0; i <= (tickMax - baseValue) * ticksPerUnit; i++) {
            float x = left + tickSpacing * i;
            if (i % 10 == 0) {
                // Labels go on every tenth tick. With 2 ticks per unit that is every 5 cm from the
                // integer division. The feet branch uses a fractional value instead, so tick 10 is
                // labeled from 0.5.
                value = String.valueOf(baseValue + i / ticksPerUnit);

                if (ticksPerUnit > 10) {
                    float f = (float) baseValue + (float) i / (float) ticksPerUnit;

                    value = String.format(Locale.getDefault(), StringDecoder.decode("", ""), f);
                }
                paint.getTextBounds(value, 0, value.length(), textBounds);
                canvas.drawText(value, x - textBounds.width() / 2.0f,
                        baseline + tickLength * 2 + textBounds.height() + tickStroke * 2,
                        paint);
            }
        }

        // draw center indicator line
        paint.setColor(getResources().getColor(R.color.blue_color));
        paint.setAlpha(255);
        paint.setStrokeWidth(tickStroke * 2);
        // The center indicator line stays at half the view width whatever the scroll; the paint
        // color is restored afterwards for the next draw.
        canvas.drawLine(viewWidth / 2, baseline + tickStroke, viewWidth / 2, baseline + tickLength * 2 - tickStroke, paint);
        paint.setColor(getResources().getColor(R.color.text_sub_color));

        if (callback != null) {
            // This reverses the setValue mapping: value = minValue - (offset + pendingDelta) /
            // tickSpacing / ticksPerUnit. An offset of -338 spacings in centimeters gives 1 + 169
            // = 170. It runs on every draw, including fling frames.
            float newOffset = -(offset + pendingDelta) / tickSpacing;
            float currentValue = minValue + newOffset / ticksPerUnit;

            callback.onValueChanged(currentValue);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // The baseline sits 85 dp above the bottom edge, and the ticks and labels hang below it.
        baseline = viewHeight - DeviceUtils.dpToPx(getContext(), 85);
    }

    public void setCallback(BodyHeightValueListener callback) {
        this.callback = callback;
    }

    public interface BodyHeightValueListener {
        void onValueChanged(float value);
    }
}
