/*
 * Replaces two steps of the chart library's bar renderer. drawDataSet reads bars in consecutive
 * pairs and draws each pair as one column: a faded gradient rounded rectangle spanning the gap
 * between the two bar tops, plus a solid dot at the first bar's top. drawValues follows the
 * library's label layout, with its own vertical offsets and a per-segment offset rule for stacked
 * entries. Both methods read mBarBuffers, which the inherited initBuffers creates and which
 * drawDataSet fills in pixel coordinates before labels are placed.
 */
package com.welvavik.pressure.bp.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.welvavik.pressure.bp.StringDecoder;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.vellaria.ad.util.AdLogger;

import java.util.List;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * 圆角柱形渲染
 */
public class RoundedBarRenderer extends BarChartRenderer {

    public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {

        // Labels are drawn only when the library allows it, which depends on how many entries are
        // visible against the chart's label limit.
        if (isDrawingValuesAllowed(mChart)) {

            List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

            // Gap in pixels between a bar edge and its label; 4.5 dp is 9 px on a density-2
            // screen.
            final float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
            boolean drawValueAboveBar = mChart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {

                IBarDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet)) {
                    continue;
                }

                applyValueTextStyle(dataSet);

                boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

                float posOffset;
                float negOffset;

                // 重新计算垂直偏移位置
                float textHeight = Utils.calcTextHeight(mValuePaint, StringDecoder.decode("", ""));
                // Example with a 9 px gap and 20 px text height, drawn above the bar: a positive
                // label's baseline sits 9 px above the bar top (posOffset -9), and a negative one
                // 29 px below the bar bottom (negOffset 29).
                if (drawValueAboveBar) {
                    posOffset = -valueOffsetPlus;
                    negOffset = textHeight + valueOffsetPlus;
                } else {
                    posOffset = textHeight + valueOffsetPlus;
                    negOffset = -valueOffsetPlus;
                }

                // On an inverted axis the offsets are mirrored and shifted by one text height:
                // from the example, posOffset becomes 9 - 20 = -11 and negOffset becomes -29 - 20
                // = -49.
                if (isInverted) {
                    posOffset = -posOffset - textHeight;
                    negOffset = -negOffset - textHeight;
                }

                // Each bar takes four floats in this buffer (left, top, right, bottom), already
                // converted to pixels when the data set was drawn.
                AbstractBuffer buffer = mBarBuffers[i];

                float phaseY = mAnimator.getPhaseY();

                ValueFormatter formatter = dataSet.getValueFormatter();

                // A pooled point, converted from dp to pixels, and returned to the pool once this
                // data set is done.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                if (!dataSet.isStacked()) {

                    // phaseX limits the loop to the share of bars revealed so far by the
                    // animation; j / 4 is the entry index.
                    for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j+=4) {

                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                        // Bars run left to right, so once a bar centre is past the right edge, no
                        // later bar can be visible.
                        if (!mViewPortHandler.isInBoundsRight(x)) {
                            break;
                        }

                        if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1])
                                || !mViewPortHandler.isInBoundsLeft(x)) {
                            continue;
                        }

                        BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        float val = entry.getY();
                        if (dataSet.isDrawValuesEnabled()) {
                            String formattedValue = formatter.getBarLabel(entry);

                            // Positive values are labelled from the bar top and negative values
                            // from the bar bottom, both shifted by the offsets chosen above.
                            float posY = val >= 0 ? (buffer.buffer[j + 1] + posOffset) : (buffer.buffer[j + 3] + negOffset);
                            int textColor = dataSet.getValueTextColor(j / 4);
                            drawValue(c, formattedValue, x, posY, textColor);
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                            Drawable di = entry.getIcon();

                            float posY = val >= 0 ? (buffer.buffer[j + 1] + posOffset) : (buffer.buffer[j + 3] + negOffset);

                            Utils.drawImage(c, di, (int) (x + iconsOffset.x), (int) (posY + iconsOffset.y), di.getIntrinsicWidth(), di.getIntrinsicHeight());
                        }
                    }

                } else {

                    // Stacked values must be mapped to pixels here, because the buffer holds one
                    // rectangle per stack segment rather than per entry.
                    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                    int bufferIndex = 0;
                    int index = 0;

                    // bufferIndex and index advance separately: index counts entries, while
                    // bufferIndex moves by four floats for each segment that entry drew.
                    while (index < dataSet.getEntryCount() * mAnimator.getPhaseX()) {

                        BarEntry e = dataSet.getEntryForIndex(index);

                        float[] vals = e.getYVals();
                        // For a stacked entry, the x centre comes from its first segment's
                        // rectangle, which shares its horizontal span with the other segments.
                        float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;

                        int color = dataSet.getValueTextColor(index);

                        // we still draw stacked bars, but there is one non-stacked in between
                        if (vals == null) {

                            if (!mViewPortHandler.isInBoundsRight(x))
                                break;

                            if (!mViewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1])
                                    || !mViewPortHandler.isInBoundsLeft(x)) {
                                // Both counters must advance before continue, or the loop would
                                // test the same entry again and never finish.
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (dataSet.isDrawValuesEnabled()) {
                                String formattedValue = formatter.getBarLabel(e);
                                float posY = buffer.buffer[bufferIndex + 1]
                                        + (e.getY() >= 0 ? posOffset : negOffset);
                                drawValue(c, formattedValue, x, posY, color);
                            }

                            if (e.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                Drawable drawable = e.getIcon();

                                float posY = buffer.buffer[bufferIndex + 1]
                                        + (e.getY() >= 0 ? posOffset : negOffset);

                                Utils.drawImage(c, drawable, (int) (x + iconsOffset.x), (int) (posY + iconsOffset.y), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            }

                        } else {

                            // Even slots stay zero as unused x values; odd slots take each segment
                            // value scaled by phaseY, so labels move with the bar-growth
                            // animation.
                            float[] transformed = new float[vals.length * 2];

                            // fill the stack
                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {
                                transformed[k + 1] = vals[idx] * phaseY;
                            }

                            // Converts the segment values to pixel y positions on this data set's
                            // axis.
                            trans.pointValuesToPixel(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float value = vals[k / 2];
                                // 首段使用负向偏移，其余使用正向偏移
                                float y = transformed[k + 1] + (k / 2 == 0 ? negOffset : posOffset);

                                // x is the same for every segment, so this break ends only the
                                // segment loop; the outer loop then tests the next entry.
                                if (!mViewPortHandler.isInBoundsRight(x))
                                    break;

                                if (!mViewPortHandler.isInBoundsY(y)
                                        || !mViewPortHandler.isInBoundsLeft(x)) {
                                    continue;
                                }

                                if (dataSet.isDrawValuesEnabled()) {
                                    String formattedValue = formatter.getBarStackedLabel(value, e);
                                    drawValue(c, formattedValue, x, y, color);
                                }

                                if (e.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                    Drawable drawable = e.getIcon();

                                    Utils.drawImage(c, drawable, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                }
                            }
                        }

                        // A stacked entry takes four floats per segment, so an entry with three
                        // values moves bufferIndex by 12.
                        bufferIndex = vals == null ? (bufferIndex + 4) : (bufferIndex + 4 * vals.length);
                        index++;
                    }
                }

                // Runs once per data set that passes shouldDrawValues; skipped data sets continue
                // before the point is taken from the pool.
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    @Override
    public void initBuffers() {
        super.initBuffers();
    }

    /**
     * Any exception while drawing is caught and its stack trace printed, so the remaining bars of
     * this data set are not drawn but the chart still renders.
     */
    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        try {

            // The buffers exist only after initBuffers has run, so a draw before that logs and
            // draws nothing.
            if (mBarBuffers == null) {
                AdLogger.logInfo(StringDecoder.decode("", ""));
                return;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            BarBuffer buffer = mBarBuffers[index];
            // Phases, data set index, bar width and inversion must be set before feed, which reads
            // them when it fills the rectangles.
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.feed(dataSet);

            trans.pointValuesToPixel(buffer.buffer);

            // Steps by eight floats, so bars j/4 and j/4+1 form one drawn column, and the left and
            // right bounds are tested on the first bar of the pair only.
            for (int j = 0; j < buffer.size(); j += 8) {
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                    break;

                float left = buffer.buffer[j];
                float top = buffer.buffer[j + 1];
                float right = buffer.buffer[j + 2];
                float bottom = buffer.buffer[j + 3];

                // 计算渐变色
                final float radius = (right - left) / 2f;
                float nextY = buffer.buffer[j + 4 + 1];
                float nextBottom = buffer.buffer[j + 4 + 3];
                // Bar heights are bottom minus top. Example: first bar top 200, bottom 300 (height
                // 100); next bar top 100, bottom 300 (height 200); gradientTop = 200 - (200 - 100)
                // = 100, so the gradient reaches the second bar's top.
                float gradientTop = top - (nextBottom - nextY - (bottom - top));


                // Colour index j / 8 counts pairs, so the data set's colour list is indexed per
                // column, not per entry.
                int color = dataSet.getColor(j / 8);
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // Both ends keep the bar's RGB: the top end uses 12% of its alpha and the bottom
                // end 30%, so an opaque colour (alpha 255) fades from 30 up to 76.
                int startColor = Color.argb((int) (alpha * 0.12f), red, green, blue);
                int endColor = Color.argb((int) (alpha * 0.3f), red, green, blue);
                mRenderPaint.setShader(new LinearGradient(0f, gradientTop, 0f, top, new int[] {startColor, endColor}, null, Shader.TileMode.CLAMP));
                // The rectangle's top is pushed down by the radius, and its corners are rounded
                // with a radius of half the bar width.
                c.drawRoundRect(left, gradientTop + radius, right, top, radius, radius, mRenderPaint);
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(color);
                // The dot is centred on the bar's horizontal centre (left plus half the width),
                // one radius below the first bar's top, at 70% of the corner radius; the shader is
                // cleared first so it is solid.
                c.drawCircle(left + radius, top + radius, radius * 0.7f, mRenderPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
