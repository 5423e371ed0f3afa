// Stand-in for NumberPickerView (library not served here): a wheel showing the value and its neighbours; a tap above or below the middle steps the value, as a scroll would.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private OnValueChangeListener onValueChangeListener;
    private OnValueChangeListenerInScrolling onValueChangeListenerInScrolling;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setContentTextTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = Math.max(value, minValue);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = Math.min(value, maxValue);
        invalidate();
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        onValueChangeListenerInScrolling = listener;
    }

    private int stepped(int steps) {
        int count = maxValue - minValue + 1;
        // Steps always wrap here: with min 0, max 9 and value 0, one step up gives (-1 % 10 + 10)
        // % 10 = 9; the library wraps only while its wheel is set to wrap.
        return minValue + ((value - minValue + steps) % count + count) % count;
    }

    private String textOf(int v) {
        int index = v - minValue;
        return displayedValues != null && index >= 0 && index < displayedValues.length
                ? displayedValues[index] : String.valueOf(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return isEnabled();
        }
        if (event.getAction() != MotionEvent.ACTION_UP || maxValue <= minValue) {
            return true;
        }
        int third = getHeight() / 3;
        int steps = event.getY() < third ? -1 : event.getY() > getHeight() - third ? 1 : 0;
        if (steps != 0) {
            int oldValue = value;
            value = stepped(steps);
            invalidate();
            // Each tap fires both listeners once, in-scrolling first, with the same values; the
            // library calls the in-scrolling one as the wheel passes values.
            if (onValueChangeListenerInScrolling != null) {
                onValueChangeListenerInScrolling.onValueChangeInScrolling(this, oldValue, value);
            }
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, oldValue, value);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float row = getHeight() / 3f;
        float baseline = row / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = -1; i <= 1; i++) {
            if (i != 0 && maxValue <= minValue) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(textOf(stepped(i)), x, row * (i + 1) + baseline, paint);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }
}
