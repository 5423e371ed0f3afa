// Stand-in for ML Kit's InputImage (its native code can't load here): keeps the image's pixels, turned upright.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class InputImage {
    private final int[] pixels;
    private final int width;
    private final int height;

    private InputImage(int[] pixels, int width, int height, int rotationDegrees) {
        // Any angle is reduced to quarter turns (e.g. -90 gives 3, 45 gives 0), where ML Kit
        // accepts only 0, 90, 180 or 270 and throws otherwise.
        int turns = ((rotationDegrees / 90) % 4 + 4) % 4;
        for (int t = 0; t < turns; t++) {
            int[] rotated = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + (height - 1 - y)] = pixels[y * width + x];
                }
            }
            pixels = rotated;
            int w = width;
            width = height;
            height = w;
        }
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        return new InputImage(argb, w, h, rotationDegrees);
    }

    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        int w = image.getWidth();
        int h = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int[] gray = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int luma = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
                gray[y * w + x] = 0xFF000000 | luma * 0x010101;
            }
        }
        return new InputImage(gray, w, h, rotationDegrees);
    }

    @NonNull
    public static InputImage fromFilePath(@NonNull Context context, @NonNull Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + imageUri);
            }
            return fromBitmap(bitmap, 0);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Not an ML Kit method; the pixels come out already turned upright, in ARGB.
     */
    @NonNull
    public int[] getPixels() {
        return pixels;
    }
}
