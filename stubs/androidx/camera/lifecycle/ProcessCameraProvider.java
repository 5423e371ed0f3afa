// Device stand-in for CameraX (no camera here): binds use cases to a lifecycle, attached while it is started.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider instance = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();
    private final List<Runnable> observerRemovals = new ArrayList<>();
    /**
     * Torch requests complete at once and change nothing, unlike CameraX, which switches the
     * flash.
     */
    private final CameraControl cameraControl = torch -> Futures.immediateFuture(null);
    private final Camera camera = () -> cameraControl;

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(instance);
    }

    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector selector, @NonNull UseCase... useCases) {
        List<UseCase> cases = Arrays.asList(useCases);
        bound.addAll(cases);
        LifecycleEventObserver observer = (source, event) -> {
            for (UseCase useCase : cases) {
                if (event == Lifecycle.Event.ON_START) {
                    useCase.onStateAttached();
                } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
                    useCase.onStateDetached();
                }
            }
        };
        owner.getLifecycle().addObserver(observer);
        observerRemovals.add(() -> owner.getLifecycle().removeObserver(observer));
        return camera;
    }

    public void unbindAll() {
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        for (UseCase useCase : bound) {
            useCase.onStateDetached();
        }
        observerRemovals.clear();
        bound.clear();
    }
}
