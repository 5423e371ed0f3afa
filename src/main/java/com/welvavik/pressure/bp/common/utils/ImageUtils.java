/*
 * Static bitmap helpers for the scanner that return null instead of throwing when the path, bitmap
 * or rectangle is null.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

// Bitmaps for the scanner: a camera frame, a picked file, the barcode's area.
public class ImageUtils {

    public static Bitmap imageProxyToBitmap(ImageProxy image) {
        return image.toBitmap();
    }

    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap cropBitmap(Context context, Bitmap bitmap, Rect rect) {
        if (bitmap == null || rect == null) {
            return null;
        }
        // The rectangle is copied before clipping, so the caller's Rect is left unchanged. For
        // example, (-10, 0, 50, 40) on a 100 by 100 bitmap becomes (0, 0, 50, 40), while a
        // rectangle wholly outside the bitmap returns null.
        Rect area = new Rect(rect);
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || area.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
    }
}
