/*
 * Draws group headers and spacing for a RecyclerView whose grouping comes from a HeaderProvider.
 * getItemOffsets reserves a header-sized gap above each header position and a smaller gap above
 * every other item. onDrawOver paints into those gaps: it clears each header area, fills the
 * background shapes, draws the divider strip and then the title text. onDraw opens an offscreen
 * layer and onDrawOver restores to it, so the two run as a pair in each frame. The clear mode
 * therefore erases pixels inside that layer, including any child views drawn between the two
 * calls.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;

import fitness.health.loseweight.R;

public class CourseGroupDivider extends RecyclerView.ItemDecoration {
    /**
     * The layer opened in onDraw and restored at the end of onDrawOver; the id is only meaningful
     * within one frame.
     */
    int savedLayerId;
    private HeaderProvider callback;
    /**
     * All sizes are converted from dp to px once, with the application context, when the
     * decoration is created.
     */
    private final int headerHeight = DeviceUtils.dpToPx(App.context(), 56f);
    private final int groupSpacing = DeviceUtils.dpToPx(App.context(), 12f);
    private final int cardGap = DeviceUtils.dpToPx(App.context(), 12f);
    private final int textPaddingStart = DeviceUtils.dpToPx(App.context(), 0f);
    private final int cornerRadius = DeviceUtils.dpToPx(App.context(), 0f);
    private final int titleTextSize = App.context().getResources().getDimensionPixelSize(R.dimen.text_size_sp14);
    private final int titleColor = App.context().getResources().getColor(R.color.text_color);
    private final int backgroundColor = App.context().getResources().getColor(R.color.transparent);
    private final int dividerColor = App.context().getResources().getColor(R.color.transparent);

    private Paint paint;
    private Paint.FontMetrics fontMetrics;
    private Path path = new Path();
    private RectF rectF = new RectF();
    private Rect textBounds = new Rect();

    /**
     * One paint is shared by every shape and by the title; only its colour changes between draws,
     * so the text size and typeface stay fixed.
     */
    public CourseGroupDivider(HeaderProvider callback) {
        this.callback = callback;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(titleTextSize);
        paint.setTypeface(FontUtils.getDefaultTypeface());
        fontMetrics = paint.getFontMetrics();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Headers get headerHeight of top space, the header at adapter position 0 gets
        // headerHeight minus twice groupSpacing, and all other items get groupSpacing; at density
        // 1 that is 56, 32 and 12 px.
        if (callback != null && callback.isGroupHeader(parent.getChildAdapterPosition(view))) {
            outRect.set(0, headerHeight, 0, 0);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, headerHeight - groupSpacing * 2, 0, 0);
            }
        } else {
            outRect.set(0, groupSpacing, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Saving a full-size layer here means the clear in onDrawOver erases pixels only in this
        // offscreen buffer, which is then composited back.
        savedLayerId = c.saveLayer(0, 0, c.getWidth(), c.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (callback == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            if (callback.isGroupHeader(pos)) {
                int groupBottom = view.getTop();
                int groupTop = groupBottom - headerHeight;
                // Saved so that the clip set for this header is undone before the next child is
                // handled.
                int saveCount = c.save();

                path.reset();
                rectF.set(left, groupTop - cornerRadius, right, groupBottom);
                path.addRect(rectF, Path.Direction.CW);
                // Clips to the header gap plus cornerRadius above it, then erases that area to
                // fully transparent pixels.
                c.clipPath(path);
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                paint.setColor(backgroundColor);
                rectF.set(left, groupTop - cornerRadius * 2, right, groupTop);
                c.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                // The second shape starts cardGap below the top of the header gap, so that band
                // stays cleared.
                rectF.set(left, groupTop + cardGap, right, groupBottom + cornerRadius);
                c.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

                paint.setColor(dividerColor);
                // The divider strip covers the bottom groupSpacing of the header gap, directly
                // above the header item.
                rectF.set(left, groupBottom - groupSpacing, right, groupBottom);
                c.drawRect(rectF, paint);


                paint.setColor(titleColor);
                String headerTitle = callback.getTitle(pos);
                paint.getTextBounds(headerTitle, 0, headerTitle.length(), textBounds);
                // textBounds.top is negative, so subtracting half of it moves the baseline down;
                // with a 56 px header and a 12 px gap, the text is roughly centred about 22 px
                // above the item's top, inside the area below the gap.
                c.drawText(headerTitle, left + textPaddingStart, groupBottom - textBounds.bottom - (float) textBounds.top / 2 - (float) (headerHeight - cardGap) / 2, paint);

                c.restoreToCount(saveCount);
            } else {
                int itemTop = view.getTop();
                // Items whose top lies within headerHeight of the list's top edge get no divider
                // strip.
                if (itemTop >= headerHeight) {
                    int groupBottom = itemTop - groupSpacing;
                    paint.setColor(dividerColor);
                    rectF.set(left + textPaddingStart, groupBottom, right - textPaddingStart, itemTop);
                    c.drawRect(rectF, paint);
                }
            }
        }

        c.restoreToCount(savedLayerId);
    }

    /**
     * getTitle is called for every header position drawn, and its result must not be null because
     * its length is read.
     */
    public interface HeaderProvider {
        boolean isGroupHeader(int position);

        boolean isFloating(int position);

        String getTitle(int position);
    }
}
