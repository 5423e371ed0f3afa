// Device stand-in for CameraX (no camera here): a camera frame as the analysis code reads it.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    @NonNull
    PlaneProxy[] getPlanes();

    @NonNull
    ImageInfo getImageInfo();

    @Nullable
    Image getImage();

    @NonNull
    Bitmap toBitmap();

    interface PlaneProxy {
        @NonNull
        ByteBuffer getBuffer();
    }
}
