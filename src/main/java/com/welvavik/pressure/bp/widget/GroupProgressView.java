/*
 * Draws a row of equal bars with gaps to show progress through groups. Bars before currentGroup
 * are filled, bars after it are empty, and the current bar is empty with a filled part in
 * proportion to groupProgress. The colors and the starting item count come from XML attributes.
 * setProgress updates the count, group and fraction and redraws, while onSizeChanged supplies the
 * width, height and gap that onDraw needs.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fitness.health.loseweight.R;

public class GroupProgressView extends View {
    private Paint paint;
    private float viewWidth;
    private float viewHeight;
    /**
     * Number of bars; 10 when the attribute is missing, but 0 (nothing drawn) if the view is built
     * without attributes, until setProgress sets it.
     */
    private int totalItems;
    private int currentGroup;
    /**
     * Fraction of the current bar to fill: 0 fills none of it and 1 fills the whole bar.
     */
    private float groupProgress;
    /**
     * Space between bars, one hundredth of the width, set in onSizeChanged.
     */
    private float gap;
    private int emptyColor;
    private int filledColor;

    public GroupProgressView(Context context) {
        this(context, null);
    }

    public GroupProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupProgressView);
            emptyColor = typedArray.getColor(R.styleable.GroupProgressView_gpvUnfilledColor, 0x80ffffff);
            filledColor = typedArray.getColor(R.styleable.GroupProgressView_gpvFilledColor, 0xffffffff);
            totalItems = typedArray.getInt(R.styleable.GroupProgressView_gpvItemCount, 10);
            typedArray.recycle();
        }

        initView(context);
    }

    private void initView(Context context) {
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setProgress(int totalItem, int curGroupIndex, float curGroupProgress) {
        this.totalItems = totalItem;
        this.currentGroup = curGroupIndex;
        this.groupProgress = curGroupProgress;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = 0;
        // n bars and n - 1 gaps fill the width exactly: n*w + (n-1)*g = W, so w = (W + g)/n - g;
        // for example, W = 500, g = 5 and n = 10 give w = 45.5, and 10*45.5 + 9*5 = 500.
        float barWidth = (viewWidth + gap) / totalItems - gap;
        for (int i = 0; i < totalItems; i ++) {
            if (i < currentGroup) {
                paint.setColor(filledColor);
                canvas.drawRect(x, 0, x + barWidth, viewHeight, paint);
            } else if (i > currentGroup) {
                paint.setColor(emptyColor);
                canvas.drawRect(x, 0, x + barWidth, viewHeight, paint);
            } else {
                // For the current bar, the empty color is painted first and the filled part is
                // drawn over it from the left edge.
                paint.setColor(emptyColor);
                canvas.drawRect(x, 0, x + barWidth, viewHeight, paint);
                paint.setColor(filledColor);
                canvas.drawRect(x, 0, x + barWidth * groupProgress, viewHeight, paint);
            }
            x += barWidth + gap;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;
        gap = viewWidth / 100;
    }
}
