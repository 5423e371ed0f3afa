/*
 * A FrameLayout that paints, above its children, a full-size layer of solid color XOR-combined
 * with an icon scaled to the same size. Where the icon is opaque, the XOR clears the color, so the
 * children show through in the icon's shape and stay covered elsewhere. onSizeChanged keeps the
 * bounds matched to the view, and dispatchDraw uses those bounds for both the offscreen layer and
 * the bitmap.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;

public class CoverFrameLayout extends FrameLayout {

    private int coverIconRes = R.drawable.icon_small_noti;
    private int coverColorRes = R.color.blue_color;
    private RectF bounds = new RectF();
    private Paint paint = new Paint();

    public CoverFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public CoverFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // XOR keeps each pixel only where exactly one of the color layer and the icon is opaque,
        // which cuts the icon's shape out of the color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the cover composites on top of them.
        super.dispatchDraw(canvas);

        Bitmap maskBit;

        // The offscreen layer makes the XOR act only between the color and the icon, not with the
        // children; restoreToCount then composites the result onto the canvas.
        int saved = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(getResources().getColor(coverColorRes));
        maskBit = BitmapFactory.decodeResource(getResources(), coverIconRes);
        // A null source rect draws the whole bitmap, stretched to fill the view bounds.
        canvas.drawBitmap(maskBit, null, bounds, paint);
        canvas.restoreToCount(saved);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.set(0, 0, w, h);
    }
}
