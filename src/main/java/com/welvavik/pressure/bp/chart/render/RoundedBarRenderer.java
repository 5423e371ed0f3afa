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

import dataprovider.BarDataProvider;
import datasets.IBarDataSet;

/**
 * 圆角柱形渲染
 */
public class RoundedBarRenderer extends BarChartRenderer {

    public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void f(Canvas c) {

        if (isDrawingValuesAllowed(h)) {

            List<IBarDataSet> dataSets = h.getBarData().q();

            final float valueOffsetPlus = Utils.e(4.5f);
            boolean inverted = h.b();

            for (int i = 0; i < h.getBarData().m(); i++) {

                IBarDataSet dataSet = dataSets.get(i);

                if (!m(dataSet)) {
                    continue;
                }

                a(dataSet);

                boolean isInverted = h.d(dataSet.T());

                float posOffset;
                float negOffset;

                // 重新计算垂直偏移位置
                float textHeight = Utils.a(f, StringDecoder.decode("", ""));
                if (inverted) {
                    posOffset = -valueOffsetPlus;
                    negOffset = textHeight + valueOffsetPlus;
                } else {
                    posOffset = textHeight + valueOffsetPlus;
                    negOffset = -valueOffsetPlus;
                }

                if (isInverted) {
                    posOffset = -posOffset - textHeight;
                    negOffset = -negOffset - textHeight;
                }

                AbstractBuffer buffer = j[i];

                float phaseY = b.i();

                ValueFormatter formatter = dataSet.t();

                MPPointF iconsOffset = MPPointF.d(dataSet.h1());
                iconsOffset.d = Utils.e(iconsOffset.d);
                iconsOffset.e = Utils.e(iconsOffset.e);

                if (!dataSet.c1()) {

                    for (int j = 0; j < buffer.b.length * b.h(); j+=4) {

                        float x = (buffer.b[j] + buffer.b[j + 2]) / 2f;

                        if (!a_5.J(x)) {
                            break;
                        }

                        if (!a_5.M(buffer.b[j + 1])
                                || !a_5.I(x)) {
                            continue;
                        }

                        BarEntry entry = dataSet.v(j / 4);
                        float val = entry.getY();
                        if (dataSet.R()) {
                            String formattedValue = formatter.d(entry);

                            float posY = val >= 0 ? (buffer.b[j + 1] + posOffset) : (buffer.b[j + 3] + negOffset);
                            int textColor = dataSet.D(j / 4);
                            drawValue(c, formattedValue, x, posY, textColor);
                        }

                        if (entry.getIcon() != null && dataSet.p0()) {
                            Drawable di = entry.getIcon();

                            float posY = val >= 0 ? (buffer.b[j + 1] + posOffset) : (buffer.b[j + 3] + negOffset);

                            Utils.drawImage(c, di, (int) (x + iconsOffset.d), (int) (posY + iconsOffset.e), di.getIntrinsicWidth(), di.getIntrinsicHeight());
                        }
                    }

                } else {

                    Transformer trans = h.a(dataSet.T());

                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.g1() * b.h()) {

                        BarEntry e = dataSet.v(index);

                        float[] vals = e.getYVals();
                        float x = (buffer.b[bufferIndex] + buffer.b[bufferIndex + 2]) / 2f;

                        int color = dataSet.D(index);

                        // we still draw stacked bars, but there is one non-stacked in between
                        if (vals == null) {

                            if (!a_5.J(x))
                                break;

                            if (!a_5.M(buffer.b[bufferIndex + 1])
                                    || !a_5.I(x)) {
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (dataSet.R()) {
                                String formattedValue = formatter.d(e);
                                float posY = buffer.b[bufferIndex + 1]
                                        + (e.getY() >= 0 ? posOffset : negOffset);
                                drawValue(c, formattedValue, x, posY, color);
                            }

                            if (e.getIcon() != null && dataSet.p0()) {

                                Drawable drawable = e.getIcon();

                                float posY = buffer.b[bufferIndex + 1]
                                        + (e.getY() >= 0 ? posOffset : negOffset);

                                Utils.drawImage(c, drawable, (int) (x + iconsOffset.d), (int) (posY + iconsOffset.e), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            }

                        } else {

                            float[] transformed = new float[vals.length * 2];

                            // fill the stack
                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {
                                transformed[k + 1] = vals[idx] * phaseY;
                            }

                            trans.o(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float value = vals[k / 2];
                                // 首段使用负向偏移，其余使用正向偏移
                                float y = transformed[k + 1] + (k / 2 == 0 ? negOffset : posOffset);

                                if (!a_5.J(x))
                                    break;

                                if (!a_5.M(y)
                                        || !a_5.I(x)) {
                                    continue;
                                }

                                if (dataSet.R()) {
                                    String formattedValue = formatter.getBarStackedLabel(value, e);
                                    drawValue(c, formattedValue, x, y, color);
                                }

                                if (e.getIcon() != null && dataSet.p0()) {

                                    Drawable drawable = e.getIcon();

                                    Utils.drawImage(c, drawable, (int) (x + iconsOffset.d), (int) (y + iconsOffset.e), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                }
                            }
                        }

                        bufferIndex = vals == null ? (bufferIndex + 4) : (bufferIndex + 4 * vals.length);
                        index++;
                    }
                }

                MPPointF.h(iconsOffset);
            }
        }
    }

    @Override
    public void j() {
        super.j();
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        try {

            if (j == null) {
                AdLogger.logInfo(StringDecoder.decode("", ""));
                return;
            }
            Transformer trans = h.a(dataSet.T());

            float phaseX = b.h();
            float phaseY = b.i();

            BarBuffer buffer = j[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.j(index);
            buffer.setBarWidth(h.getBarData().Q());
            buffer.setInverted(h.d(dataSet.T()));
            buffer.feed(dataSet);

            trans.o(buffer.b);

            for (int j = 0; j < buffer.f(); j += 8) {
                if (!a_5.I(buffer.b[j + 2]))
                    continue;

                if (!a_5.J(buffer.b[j]))
                    break;

                float x = buffer.b[j];
                float y = buffer.b[j + 1];
                float width = buffer.b[j + 2];
                float height = buffer.b[j + 3];

                // 计算渐变色
                final float radius = (width - x) / 2f;
                float nextY = buffer.b[j + 4 + 1];
                float nextHeight = buffer.b[j + 4 + 3];
                float gradientTop = y - (nextHeight - nextY - (height - y));


                int color = dataSet.F0(j / 8);
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int startColor = Color.argb((int) (alpha * 0.12f), red, green, blue);
                int endColor = Color.argb((int) (alpha * 0.3f), red, green, blue);
                this.c.setShader(new LinearGradient(0f, gradientTop, 0f, y, new int[] {startColor, endColor}, null, Shader.TileMode.CLAMP));
                c.drawRoundRect(x, gradientTop + radius, width, y, radius, radius, this.c);
                this.c.setShader(null);
                this.c.setColor(color);
                c.drawCircle(x + radius, y + radius, radius * 0.7f, this.c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
