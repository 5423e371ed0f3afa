/*
 * Draws x-axis labels following the chart library's layout, then places a marker icon below each
 * non-empty label. The icon is picked by an optional IndexFilter applied to the label's axis
 * value: icons[0] when the filter accepts it, otherwise icons[1]. renderAxisLabels styles the
 * paint and picks the label line and anchor for the axis position, drawLabels places each label,
 * and drawIcon draws the marker. Without a filter nothing is highlighted, and with fewer than two
 * icons none are drawn.
 */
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

    /**
     * Receives the axis value of a label, truncated to int, not its position among the labels.
     */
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
    public void renderAxisLabels(Canvas c) {
        // Neither labels nor icons are drawn when the axis or its labels are disabled.
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float offset = mXAxis.getYOffset();
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF pointF = MPPointF.getInstance(0, 0);
        // Anchor y 1.0 puts the text's bottom on the line, so labels sit above the content area;
        // 0.0 puts the text's top on the line, below the content.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - offset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + offset + mXAxis.mLabelHeight, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + offset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() - offset - mXAxis.mLabelHeight, pointF);
        } else {
            // BOTH SIDED
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            // Drawn once at each side with its own anchor, so icons also appear under both label
            // rows.
            drawLabels(c, mViewPortHandler.contentTop() - offset, pointF);
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + offset, pointF);
        }
        MPPointF.recycleInstance(pointF);
    }

    @Override
    protected void drawLabels(Canvas c, float posY, MPPointF anchor) {

        float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Holds x,y pairs; only the x slots are filled, so the y slots stay zero and are not read
        // after conversion.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Converts the axis values to pixel x positions in place.
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                // The text always comes from mEntries, even when the x position came from
                // mCenteredEntries.
                String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // A wide last label that would pass the chart's right edge is moved left by
                    // half its width; the first label is always moved right by half its width.
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        if (width > mViewPortHandler.offsetRight() * 2 && x + width > mViewPortHandler.getChartWidth()) {
                            x -= width / 2;
                        }

                    } else if (i == 0) { // avoid clipping of the first
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }
                drawLabel(c, label, x, posY, anchor, labelRotationAngleDegrees);

                // The icon's line starts one label text height below posY, whatever the anchor.
                if (!TextUtils.isEmpty(label)) {
                    float startY = posY + Utils.calcTextHeight(mAxisLabelPaint, label);
                    // The cast truncates toward zero, so an axis value of 2.7 is tested as 2.
                    boolean needHighlight = indexFilter != null && indexFilter.test((int)mXAxis.mEntries[i / 2]);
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
        // Both the plain and the highlighted icon must exist, so at least two icons are required.
        if (icons == null || icons.length <= 1) {
            return;
        }

        Drawable drawable = needHighlight ? icons[0] : icons[1];
        // The icon is centred on (x, y'), with y' = y + half its height (integer division) +
        // iconOffset, so its top edge sits iconOffset pixels below y; a 24 px icon at y = 100 is
        // centred at 127 and starts at 115.
        Utils.drawImage(c, drawable, (int)x,
                (int)(y + drawable.getIntrinsicHeight() / 2 + iconOffset),
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
    }
}
