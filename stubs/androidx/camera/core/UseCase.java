// Device stand-in for CameraX (no camera here): a use case runs while its lifecycle is started.
package androidx.camera.core;

public abstract class UseCase {
    public void onStateAttached() {
    }

    public void onStateDetached() {
    }
}
