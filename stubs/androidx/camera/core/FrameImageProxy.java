// Device stand-in for CameraX (no camera here): a frame made from a bitmap, with YUV_420_888 planes (BT.601, chroma
// subsampled 2x2 and interleaved, pixel stride 2, as camera hardware commonly gives them).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

final class FrameImageProxy implements ImageProxy {
    private final Bitmap bitmap;
    private final Runnable onClose;
    private final int width;
    private final int height;
    private final Plane[] planes;
    private final FrameImage image = new FrameImage();
    private final long timestamp = System.nanoTime();
    private boolean closed;

    FrameImageProxy(Bitmap bitmap, Runnable onClose) {
        this.bitmap = bitmap;
        this.onClose = onClose;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        byte[] y = new byte[width * height];
        byte[] uv = new byte[chromaWidth * chromaHeight * 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2 * chromaWidth + col / 2) * 2;
                    uv[i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    uv[i + 1] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        planes = new Plane[]{
                new Plane(ByteBuffer.wrap(y), width, 1),
                new Plane(ByteBuffer.wrap(uv, 0, uv.length - 1).slice(), chromaWidth * 2, 2),
                new Plane(ByteBuffer.wrap(uv, 1, uv.length - 1).slice(), chromaWidth * 2, 2)
        };
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        onClose.run();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @NonNull
    @Override
    public PlaneProxy[] getPlanes() {
        return planes.clone();
    }

    @NonNull
    @Override
    public ImageInfo getImageInfo() {
        // Rotation is always 0 here, whereas CameraX reports how far the frame must turn to be
        // upright, so analysis code treats every frame as already upright.
        return () -> 0;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @NonNull
    @Override
    public Bitmap toBitmap() {
        // Returns the very bitmap the frame was built from, the same object on every call, where
        // CameraX converts the frame's planes into a new bitmap.
        return bitmap;
    }

    private static final class Plane extends Image.Plane implements PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @NonNull
        @Override
        public ByteBuffer getBuffer() {
            return buffer.duplicate();
        }
    }

    private final class FrameImage extends Image {
        FrameImage() {
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes.clone();
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
