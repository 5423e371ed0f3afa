/*
 * Fills the area from the bottom edge up to a sine wave. The level ratio sets the wave's mean
 * height and the shift ratio sets its phase. Each setter only stores its value and redraws.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import fitness.health.loseweight.R;

/** Water filled up to a level ratio, its surface a sine wave that the wave shift ratio moves sideways. */
public class WaveView extends View {
    private static final float AMPLITUDE_RATIO = 0.05f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waterLevelRatio;
    private float waveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.blue_color));
    }

    public float getAmplitudeRatio() {
        return AMPLITUDE_RATIO;
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = ratio;
        invalidate();
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        // The wave rises and falls by 5% of the view height around the level, which is 10 px on a
        // 200 px view.
        float amplitude = AMPLITUDE_RATIO * h;
        // A ratio of 0 puts the level at the bottom and 1 at the top; 0.6 on a 200 px view gives y
        // = 80.
        float level = (1 - waterLevelRatio) * h;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the width, sampled every 4 px, so a shift of 1 draws the
            // same curve as a shift of 0.
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / w + waveShiftRatio)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
