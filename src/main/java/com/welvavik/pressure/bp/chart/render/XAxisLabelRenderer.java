package com.welvavik.pressure.bp.chart.render;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * x轴标签渲染
 */
public class XAxisLabelRenderer extends XAxisRenderer {

    /**
     * 高亮过滤
     */
    private IndexFilter indexFilter;

    /**
     * 标记图标
     */
    private Drawable[] icons;

    /**
     * 图标偏移量
     */
    private float iconOffset = 15f;

    public interface IndexFilter {
        /**
         * 测试是否需要高亮显示
         * @param index 索引
         * @return  true表示需要高亮显示
         */
        boolean test(int index);
    }

    public XAxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * x轴标签渲染
     *
     * @param indexFilter   显示过滤
     * @param icons         标记图标
     */
    public XAxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Drawable[] icons, IndexFilter indexFilter) {
        super(viewPortHandler, xAxis, trans);
        this.indexFilter = indexFilter;
        this.icons = icons;
    }

    @Override
    public void g(Canvas c) {
        if (!h.f() || !h.P()) {
            return;
        }
        float offset = h.e();
        this.e.setTypeface(h.c());
        this.e.setTextSize(h.b());
        this.e.setColor(h.a());
        MPPointF pointF = MPPointF.getInstance(0, 0);
        if (h.w0() == XAxis.XAxisPosition.TOP) {
            pointF.d = 0.5f;
            pointF.e = 1.0f;
            drawLabels(c, a_5.j() - offset, pointF);
        } else if (h.w0() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.d = 0.5f;
            pointF.e = 1.0f;
            drawLabels(c, a_5.j() + offset + h.M, pointF);
        } else if (h.w0() == XAxis.XAxisPosition.BOTTOM) {
            pointF.d = 0.5f;
            pointF.e = 0.0f;
            drawLabels(c, a_5.f() + offset, pointF);
        } else if (h.w0() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.d = 0.5f;
            pointF.e = 0.0f;
            drawLabels(c, a_5.f() - offset - h.M, pointF);
        } else {
            // BOTH SIDED
            pointF.d = 0.5f;
            pointF.e = 1.0f;
            drawLabels(c, a_5.j() - offset, pointF);
            pointF.d = 0.5f;
            pointF.e = 0.0f;
            drawLabels(c, a_5.f() + offset, pointF);
        }
        MPPointF.h(pointF);
    }

    @Override
    protected void drawLabels(Canvas c, float posY, MPPointF anchor) {

        float labelRotationAngleDegrees = h.v0();
        boolean centeringEnabled = h.L();

        float[] positions = new float[h.n * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = h.m[i / 2];
            } else {
                positions[i] = h.l[i / 2];
            }
        }

        this.c.o(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (a_5.L(x)) {
                String label = h.H().c(h.l[i / 2], h);
                if (h.x0()) {
                    if (i / 2 == h.n - 1 && h.n > 1) {
                        float width = Utils.d(e, label);

                        if (width > a_5.Q() * 2 && x + width > a_5.o()) {
                            x -= width / 2;
                        }

                    } else if (i == 0) { // avoid clipping of the first
                        float width = Utils.d(e, label);
                        x += width / 2;
                    }
                }
                drawLabel(c, label, x, posY, anchor, labelRotationAngleDegrees);

                if (!TextUtils.isEmpty(label)) {
                    float startY = posY + Utils.a(e, label);
                    boolean needHighlight = indexFilter != null && indexFilter.test((int)h.l[i / 2]);
                    drawIcon(c, x, startY, needHighlight);
                }
            }
        }
    }

    /**
     * 标记图标下方显示
     *
     * @param c              画布
     * @param x              x坐标 （锚点居中）
     * @param y              y坐标
     * @param needHighlight  true 时显示高亮图标
     */
    protected void drawIcon(Canvas c, float x, float y, boolean needHighlight) {
        if (icons == null || icons.length <= 1) {
            return;
        }

        Drawable drawable = needHighlight ? icons[0] : icons[1];
        Utils.drawImage(c, drawable, (int)x,
                (int)(y + drawable.getIntrinsicHeight() / 2 + iconOffset),
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
    }
}
