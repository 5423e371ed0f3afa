// Device stand-in for CameraX (no camera here).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
