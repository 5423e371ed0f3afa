// Device stand-in for CameraX (no camera here): the preview use case; no picture reaches the surface.
package androidx.camera.core;

import androidx.annotation.Nullable;

public final class Preview extends UseCase {

    private Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
