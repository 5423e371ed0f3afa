// Stand-in for MPAndroidChart (not served here): a pie chart View drawing slices, hole, values and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Unlike MPAndroidChart, this chart handles no touch, so slices cannot be tapped, highlighted or
 * turned. The selection shift only makes the radius smaller, and no slice is ever moved out. The
 * legend is never drawn.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mUsePercentValues;
    private int mEntryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        RectF content = new RectF(mExtraLeftOffset, mExtraTopOffset, getWidth() - mExtraRightOffset, getHeight() - mExtraBottomOffset);
        float radius = Math.min(content.width(), content.height()) / 2f - set.getSelectionShift();
        if (radius <= 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float[] mids = new float[set.getEntryCount()];
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mids.length; i++) {
            float sweep = total == 0 ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, mPaint);
            // Each gap is a single line in the hole colour along the start edge of a slice.
            // MPAndroidChart instead cuts the space out of the slice shapes.
            if (set.getSliceSpace() > 0 && mids.length > 1) {
                mPaint.setColor(mHoleColor);
                mPaint.setStrokeWidth(set.getSliceSpace());
                double a = Math.toRadians(angle);
                c.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), mPaint);
            }
            mids[i] = angle + sweep / 2f;
            angle += sweep;
        }
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            c.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            c.drawCircle(cx, cy, hole, mPaint);
        }
        drawLabels(c, set, mids, cx, cy, radius, hole, total);
        if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
            int width = (int) Math.max(1f, (mDrawHole ? hole : radius) * 1.6f);
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), mCenterTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = c.save();
            c.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(c);
            c.restoreToCount(save);
        }
    }

    private void drawLabels(Canvas c, IPieDataSet set, float[] mids, float cx, float cy, float radius, float hole, float total) {
        float inside = mDrawHole ? (radius + hole) / 2f : radius * 0.6f;
        float outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.1f : inside;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(set.getValueTypeface());
        mPaint.setTextSize(set.getValueTextSize());
        float half = Utils.calcTextHeight(mPaint, "8") / 2f;
        for (int i = 0; i < mids.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double a = Math.toRadians(mids[i]);
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0 ? e.getValue() / total * 100f : e.getValue();
                mPaint.setColor(set.getValueTextColor(i));
                c.drawText(set.getValueFormatter().getPieLabel(value, e), cx + inside * cos, cy + inside * sin + half, mPaint);
            }
            if (!TextUtils.isEmpty(e.getLabel())) {
                mPaint.setColor(mEntryLabelColor);
                float y = cy + outside * sin + half + (outside == inside ? half * 3f : 0f);
                c.drawText(e.getLabel(), cx + outside * cos, y, mPaint);
            }
        }
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * Does nothing: the pie never turns under a finger, while MPAndroidChart lets the user spin it
     * when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }
}
