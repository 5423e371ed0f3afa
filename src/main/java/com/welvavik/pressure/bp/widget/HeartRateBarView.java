/*
 * Draws a horizontal heart-rate scale: a rounded bar with a three-color gradient, a slider marking
 * the current value, and text labels spaced evenly below it. setBpm maps beats per minute to a
 * ratio from 0 to 1 and redraws. onSizeChanged rebuilds the gradient for the new width. onDraw
 * combines that gradient with fixed dp sizes for the bar, the slider and the total band height.
 * The ratio is 0.7 until setBpm is first called.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;

import fitness.health.loseweight.R;

public class HeartRateBarView extends View {
    private Paint barPaint;
    private float viewWidth;
    private float viewHeight;
    private LinearGradient gradient;
    private Paint textPaint;
    /**
     * Slider position along the bar's inner span, from 0 at the left end to 1 at the right end.
     */
    private float ratio = 0.7f;
    /**
     * Drawn in order at evenly spaced points; with two labels they sit at 1/3 and 2/3 of the inner
     * span.
     */
    private String[] labels = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    /**
     * Reused to measure each label, so onDraw allocates no Rect per frame.
     */
    private Rect textBounds = new Rect();

    public HeartRateBarView(Context context) {
        this(context, null);
    }

    public HeartRateBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartRateBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        initPaints(context);
    }

    private void initPaints(Context context) {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(getResources().getColor(R.color.white));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(FontUtils.getBoldTypeface());
        textPaint.setColor(getResources().getColor(R.color.text_light_color));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_sp12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slideWidth = DeviceUtils.dpToPx(getContext(), 4f);
        float totalHeight = DeviceUtils.dpToPx(getContext(), 30f);
        float barHeight = DeviceUtils.dpToPx(getContext(), 18f);

        barPaint.setShader(gradient);
        // Centres the 18 dp bar in the 30 dp band (startY is 6 dp); a corner radius of half the
        // height gives round ends.
        float startY = (totalHeight - barHeight) / 2;
        canvas.drawRoundRect(0, startY, viewWidth, startY + barHeight, barHeight / 2, barHeight / 2, barPaint);

        // The slider moves between the centres of the two round ends: with width 300 and barHeight
        // 54, ratio 0.5 gives 27 + 246*0.5 = 150.
        float slideX = barHeight / 2 + (viewWidth - barHeight) * ratio;
        // With the shader removed, a solid rectangle 2*slideWidth wide and the full band height
        // forms the slider's outline; a narrower rounded rect with the gradient is drawn inside
        // it, taking the bar's color at that spot.
        barPaint.setShader(null);
        canvas.drawRect(slideX - slideWidth, 0, slideX + slideWidth, totalHeight, barPaint);

        barPaint.setShader(gradient);
        canvas.drawRoundRect(slideX - slideWidth / 2, 0, slideX + slideWidth / 2, totalHeight, slideWidth / 2, slideWidth / 2, barPaint);

        for (int i = 0; i < labels.length; i ++) {
            // Splits the same inner span into labels.length + 1 parts, so two labels fall on the
            // 1/3 and 2/3 boundaries that setBpm uses between ranges.
            float x = barHeight / 2 + (viewWidth - barHeight) * (i + 1) / (labels.length + 1);
            textPaint.getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            // Centres the text horizontally on x and puts its baseline one text height below the
            // 30 dp band.
            canvas.drawText(labels[i], x - textBounds.width() / 2f, totalHeight + textBounds.height(), textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        float barHeight = DeviceUtils.dpToPx(getContext(), 18f);
        int[] colors = new int[]{
                getResources().getColor(R.color.color_hr_level_0),
                getResources().getColor(R.color.color_hr_level_1),
                getResources().getColor(R.color.color_hr_level_2)
        };
        // Color stops at the centre of each third, so each color is pure in the middle of its
        // range and blends toward its neighbours; CLAMP keeps the end colors beyond the first and
        // last stop.
        float[] positions = new float[]{
                1f / 6,
                1f / 2,
                5f / 6
        };

        // The gradient spans the slider's travel (barHeight/2 to viewWidth - barHeight/2), so
        // gradient positions line up with ratio values.
        gradient = new LinearGradient(barHeight / 2f, 0, viewWidth - barHeight / 2f, 0, colors, positions, Shader.TileMode.CLAMP);
    }

    /**
     * Piecewise linear: 80 bpm gives 1/3 + 20/40/3 = 0.5, 200 bpm gives 2/3 + 100/200/3 ≈ 0.83,
     * and 300 or more gives 1.
     */
    public void setBpm(int bpm) {

        // each range fills one third of the bar
        if (bpm < 60) {
            ratio = (bpm - 0) * 1f / (60 - 0) * 1f / 3;
        } else if (bpm < 100) {
            ratio = 1f / 3 + (bpm - 60) * 1f / (100 - 60) * 1f / 3;
        } else if (bpm < 300){
            ratio = 2f / 3 + (bpm - 100) * 1f / (300 - 100) * 1f / 3;
        } else {
            ratio = 1f;
        }

        invalidate();
    }
}
