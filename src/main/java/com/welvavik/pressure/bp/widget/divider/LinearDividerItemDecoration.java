/*
 * Reserves space between RecyclerView items and paints a solid divider rectangle into it.
 * getItemOffsets makes the gap, and onDraw paints a bar after each attached child's trailing edge.
 * The drawing direction is set once at construction and checked by setOrientation. HORIZONTAL
 * draws upright bars to the right of items; VERTICAL draws flat bars below them.
 */
package com.welvavik.pressure.bp.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.StringDecoder;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private float dividerSize = 2;
    private TextPaint dividerPaint;
    /**
     * Used only by the three-argument constructor; the other constructors replace it with the
     * caller's colour.
     */
    private int dividerColor = Color.parseColor(StringDecoder.decode("", ""));
    /**
     * In VERTICAL mode, true gives the item at adapter position 0 no offset at all.
     */
    private boolean showTopLine = false;
    private int orientation;
    private Context context;

    /**
     * The integer size becomes the divider thickness in pixels and the height or width of each
     * bar.
     */
    public LinearDividerItemDecoration(Context context, int orientation, int listDividerSize, int listDividerColor, boolean isTopLineDisplay) {
        this.context = context;
        dividerPaint = new TextPaint();
        this.dividerColor = listDividerColor;
        dividerPaint.setColor(listDividerColor);
        this.dividerSize = listDividerSize;
        showTopLine = isTopLineDisplay;
        setOrientation(orientation);
    }

    public LinearDividerItemDecoration(Context context, int orientation, int listDividerSize, int listDividerColor) {
        this.context = context;
        dividerPaint = new TextPaint();
        this.dividerColor = listDividerColor;
        dividerPaint.setColor(listDividerColor);
        this.dividerSize = listDividerSize;
        showTopLine = false;
        setOrientation(orientation);
    }

    public LinearDividerItemDecoration(Context context, int orientation, int listDividerSize) {
        this.context = context;
        dividerPaint = new TextPaint();
        dividerPaint.setColor(dividerColor);
        this.dividerSize = listDividerSize;
        setOrientation(orientation);
    }

    /**
     * Each bar spans the parent's padded height and begins just past the child's right margin.
     * Every attached child gets one, including the last.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final float left = child.getRight() + params.rightMargin;
            final float right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    /**
     * Each bar spans the parent's padded width and begins just below the child's bottom margin.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        float top, bottom;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // VERTICAL reserves dividerSize below each item. HORIZONTAL reserves half of it, using
        // integer division, on the right, and the full size on the left of the first item.
        // Example: size 3 gives the first item left 3 and right 1, and every other item right 1.
        if (orientation == VERTICAL) {
            if (parent.getChildAdapterPosition(view) == 0 && showTopLine) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, (int) dividerSize);
            }
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set((int)dividerSize, 0, (int)dividerSize/2, 0);
            } else {
                outRect.set(0, 0, (int)dividerSize/2, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        super.onDraw(c, parent);
        if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Any value other than 0 or 1 is rejected.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.orientation = orientation;
    }
}
