/*
 * Base fragment that runs a CameraX back-camera preview with per-frame analysis; subclasses supply
 * analyzeImage and a save path. startCamera builds the use cases and requests the camera provider.
 * bindCamera then runs later on the main thread and binds the use cases to the view lifecycle,
 * while stopCamera, also called from onDestroyView, unbinds them. imageAnalysis doubles as the
 * marker that a start is in progress or done, so it is set before binding and cleared when binding
 * fails or the camera stops. Torch state lives in torchOn and is applied once a camera exists.
 */
package com.welvavik.pressure.bp.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相机页面基类：预览 + 逐帧分析（CameraX），子类在 analyzeImage 中处理每一帧并负责 close。
 */
public abstract class CameraXFragment extends BaseFragment {
    private static final int PICK_IMAGE_REQUEST_CODE = 101;

    protected PreviewView previewView;

    /**
     * A single thread delivers frames one at a time and in order. It is shut down only in
     * onDestroy, so it survives the view being recreated.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    @Nullable
    private ProcessCameraProvider cameraProvider;
    @Nullable
    private ImageAnalysis imageAnalysis;
    @Nullable
    private volatile Camera camera;
    private volatile boolean torchOn;
    private volatile boolean captureRequested;

    protected abstract void analyzeImage(ImageProxy imageProxy);

    @NonNull
    protected abstract String getSavePath();

    protected void onImageSaved(@NonNull Uri uri) {
    }

    protected void onImageSelected(@NonNull Uri uri) {
    }

    private boolean hasCameraPermission() {
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected void startCameraIfGranted() {
        if (hasCameraPermission()) {
            startCamera();
        }
    }

    protected void startCamera() {
        // A non-null imageAnalysis means a start is already under way or finished, which stops a
        // second call from building duplicate use cases.
        if (imageAnalysis != null || !hasCameraPermission()) {
            return;
        }
        Preview preview = new Preview.Builder().build();
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        analysis.setAnalyzer(analysisExecutor, this::analyzeImage);
        imageAnalysis = analysis;
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        future.addListener(() -> bindCamera(future, preview, analysis), ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> future, Preview preview, ImageAnalysis analysis) {
        // If stopCamera or a newer startCamera replaced imageAnalysis while the provider was
        // loading, this older callback returns without binding.
        if (imageAnalysis != analysis) {
            return;
        }
        // The view may be gone by the time the future completes, leaving no lifecycle to bind to;
        // clearing the marker lets a later start try again.
        if (getView() == null) {
            imageAnalysis = null;
            return;
        }
        try {
            cameraProvider = future.get();
            cameraProvider.unbindAll();
            if (previewView != null) {
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            }
            camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, analysis);
            // A torch request made before a camera existed only set torchOn, so it is applied
            // here.
            if (torchOn) {
                camera.getCameraControl().enableTorch(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageAnalysis = null;
        }
    }

    protected void stopCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        imageAnalysis = null;
        camera = null;
        torchOn = false;
    }

    protected void analyzeImageStart() {
        if (imageAnalysis == null) {
            startCamera();
        } else {
            imageAnalysis.setAnalyzer(analysisExecutor, this::analyzeImage);
        }
    }

    protected void analyzeImageStop() {
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
    }

    protected void stopAnalysis() {
        analyzeImageStop();
    }

    protected boolean toggleFlash() {
        setTorch(!torchOn);
        return torchOn;
    }

    protected void prepareFrame() {
        if (!torchOn) {
            setTorch(true);
        }
    }

    private void setTorch(boolean on) {
        torchOn = on;
        Camera current = camera;
        if (current != null) {
            current.getCameraControl().enableTorch(on);
        }
    }

    @Override
    public void onDestroyView() {
        stopCamera();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        analysisExecutor.shutdownNow();
    }
}
