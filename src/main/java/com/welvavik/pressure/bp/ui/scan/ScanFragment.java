/*
 * Runs a camera barcode scanner: the CameraX base class hands frames to analyzeImage, which passes
 * them to the activity-scoped ScanViewModel, and its result LiveData calls onQrCodeDetected. A new
 * code stops analysis and the scan-line animation. The barcode is then looked up in local scan
 * history and, if it is not there, in the remote repository. A found product opens the result
 * dialog, and a remotely fetched one is also saved to history. Closing the dialog, or the
 * one-second reset after a failed lookup, clears the view model's scanned flag and restarts
 * analysis, animation and the frame UI. Lifecycle and hidden-state callbacks stop and restart the
 * same pieces, and a permission panel stays up until every entry of the permissions array is
 * granted.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.common.CameraXFragment;
import com.vellaria.ad.manager.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentScanBinding;
import com.welvavik.pressure.bp.repository.RemoteRepository;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.vellaria.rxutils.RxTransformers;

public class ScanFragment extends CameraXFragment {
    private FragmentScanBinding binding;
    /**
     * On API 28 (Android P) and below two permissions are requested; above it only one.
     * hasPermissions and shouldShowPermissionRationale walk this same array.
     */
    private final String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ?
            new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")} :
            new String[]{StringDecoder.decode("", "")};

    private ScanViewModel viewModel;

    // 请求码
    private final int cameraPermissionRequestCode = 10;
    /**
     * Both request codes are handled as a permission result, but only a denial under the camera
     * code with no rationale pending leads to opening the app settings.
     */
    private final int rationalePermissionRequestCode = 11;
    /**
     * Matched in onActivityResult to tell gallery picks from other results.
     */
    private final int galleryRequestCode = 12;

    /**
     * A new animator is created on each startScanLine call; cancelAnimator stops only the one
     * stored last.
     */
    private ValueAnimator scanLineAnimator;

	private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the current lookup subscription: first the history query, then the remote fetch. Each
     * of their callbacks disposes it on entry.
     */
    @Nullable
    private Disposable scanDisposable;

    /**
     * True while the result dialog is open, so that onResume does not restart scanning behind it;
     * the dialog's dismiss callback restarts scanning and clears it.
     */
    private boolean resultShowing;
    /**
     * 已成功识别出的商品
     */
    @Nullable
    private FoodBean scannedProduct;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @SuppressLint("CheckResult")
    private void observeViewModel() {
        // Observed with the fragment itself as lifecycle owner, not its view lifecycle, so the
        // callback can run after the view is destroyed; the binding null checks in the UI helpers
        // cover that case.
        viewModel.getResult().observe(this, this::onQrCodeDetected);
    }

    private void showResult(FoodBean scanResult) {
        if (binding == null) {
            return;
        }
        AdDisplayHelper.showAd(getActivity(), StringDecoder.decode("", ""));
        resultShowing = true;
        // The dismiss callback is the only path that resumes scanning after a shown result. The
        // order matters: the flag is cleared first so frames are accepted again, then the UI,
        // analysis and animation are restarted.
        ScanResultDialog.show(getChildFragmentManager(), scanResult, new ScanResultDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (viewModel != null) {
                    viewModel.setScanned(false);
                }
                setScanningState(true);
                analyzeImageStart();
                startScanLine();
                resultShowing = false;
            }
        });
        // Sets the same visibilities as setScanningState(true), so the dialog sits over the normal
        // scan frame rather than the recognizing spinner.
        binding.scanStatusTip.setVisibility(View.INVISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        binding.viewFrame.setVisibility(View.VISIBLE);
        binding.descScan.setVisibility(View.VISIBLE);
    }

    private void showNotRecognized() {
        if (binding == null) {
            return;
        }
        binding.scanStatusTip.setText(R.string.not_recognized);
        binding.loadingView.setVisibility(View.GONE);
        scheduleScanReset();
        // Cleared so that a later duplicate detection does not show the product that failed.
        scannedProduct = null;
    }

    private void startScanLine() {
        // Frame width is screen width minus 60dp. Example: a 1080 px screen at density 3 gives
        // 1080 − 180 = 900, a corner radius of 27·900/300 = 81, and a scan bar moving from about
        // −140.4 to about 475.8 px.
        final int frameWidth = DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dpToPx(getContext(), 60f);
        binding.viewFrame.setRadius(27 * frameWidth / 300f);
        scanLineAnimator = ObjectAnimator.ofFloat(binding.viewScanBar, StringDecoder.decode("", ""), -50f / 300f * frameWidth * 294f / 314f, 166f * frameWidth / 314f);
        // Each sweep lasts 1.5 s and restarts from the start value without end, until it is
        // cancelled.
        scanLineAnimator.setDuration(1500);
        scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (!scanLineAnimator.isRunning() && !scanLineAnimator.isStarted()) {
            // The start waits 200 ms, posted on the frame view, so it runs on the UI thread after
            // the frame is visible again.
            binding.viewFrame.postDelayed(() -> {
                startLaserAnimation();
            }, 200);
        }
    }

    private void startLaserAnimation() {
        scanLineAnimator.start();
    }

    private void bindClickListeners() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnPermitBack.setOnClickListener(this::onCloseClicked);
        binding.btnScanHistory.setOnClickListener(this::onHistoryClicked);
        binding.btnImgPick.setOnClickListener(this::onGalleryClicked);
        binding.btnAlbum.setOnClickListener(this::onAlbumClicked);
        binding.btnImgLight.setOnClickListener(this::onFlashClicked);
        binding.btnEnable.setOnClickListener(this::onPermissionClicked);
    }

    private void onCloseClicked(View view) {
        getActivity().finish();
    }
    private void onFlashClicked(View v) {
        boolean selected = toggleFlash();
        binding.ivFlash.setSelected(selected);
    }

    private void onPermissionClicked(View v) {
        // The request code records whether a rationale was due at request time;
        // onRequestPermissionsResult uses it to decide whether to open settings.
        requestPermissions(permissions, shouldShowPermissionRationale() ? rationalePermissionRequestCode : cameraPermissionRequestCode);
    }

    private void onAlbumClicked(View v) {
        openGalleryPicker();
    }

    private void openGalleryPicker() {
        // The action, category and MIME type come from decoded strings. The pick returns through
        // onActivityResult with galleryRequestCode.
        Intent pickPhoto = new Intent(StringDecoder.decode("", ""));
        pickPhoto.addCategory(StringDecoder.decode("", ""));
        pickPhoto.setType(StringDecoder.decode("", ""));
        startActivityForResult(pickPhoto, galleryRequestCode);
    }

    private void onGalleryClicked(View v) {
        openGalleryPicker();
    }

    private void onHistoryClicked(View v) {
        // Opens the history screen filtered to the food scanner function, then logs an analytics
        // event.
        HistoryActivity.start(getActivity(), MainFunctionID.FOOD_SCANNER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onBackClicked(View v) {
        getActivity().finish();
    }

    @NonNull
    @Override
    protected String getSavePath() {
        // The external storage root's absolute path followed by a decoded relative part.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("", "");
    }

    @Override
    protected void analyzeImage(ImageProxy imageProxy) {
        try {
            // While a result is pending, frames are closed and dropped at once so the analyzer can
            // deliver newer ones.
            if (viewModel.isScanned()) {
                imageProxy.close();
                return;
            }
            if (imageProxy.getImage() != null) {
                // The proxy is closed in the view model's completion callback, not here, because
                // scanning finishes after this method returns.
                viewModel.scanImage(imageProxy, () -> imageProxy.close());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onImageSelected(@NonNull Uri uri) {
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery picks that carry data are scanned. The chosen URI goes to the
        // same view model, so its result reaches onQrCodeDetected like a camera frame.
        if (resultCode == Activity.RESULT_OK && requestCode == galleryRequestCode && data != null) {
            Uri selectedImage = data.getData();
            viewModel.scanUri(getContext(), selectedImage, null);
        }
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the host activity, so the view model and its scanned flag outlive this
        // fragment's view.
        viewModel = new ViewModelProvider(getActivity()).get(ScanViewModel.class);

        // The binding must exist before startCamera, because its override shows or hides binding
        // views.
        binding = FragmentScanBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        previewView = binding.viewFinder;

        startCamera();
        observeViewModel();
        bindClickListeners();

        return root;
    }
    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After this, binding-guarded helpers return early, for example a reset posted with a
        // delay that fires after the view is gone.
        binding = null;
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops analysis, animation and the status views. Showing restarts them only if the
        // permissions are held, and the scanned flag is cleared in either case.
        if (hidden) {
            analyzeImageStop();
            cancelAnimator();
            pauseScanning();
            hideStatus();
        } else {
            // show
            if (hasPermissions()) {
                analyzeImageStart();
                startScanLine();
                resumeScanning();
                setScanningState(true);
            }

            if (viewModel != null) {
                viewModel.setScanned(false);
            }
        }
    }

    private void hideStatus() {
        if (binding == null) {
            return;
        }
        binding.scanStatusTip.setVisibility(View.INVISIBLE);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void cancelAnimator() {
        if (scanLineAnimator != null) {
            scanLineAnimator.cancel();
        }
    }

    private void resumeScanning() {
    }
    private void pauseScanning() {
    }
    @Override public void onPause() {
        super.onPause();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }
    @Override public void onResume() {
        super.onResume();

        // A hidden fragment stays paused; onHiddenChanged restarts it when it is shown.
        if (isHidden()) {
            return;
        }
        resumeScanning();

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        // With the dialog open, analysis stays stopped and the scanned flag is left set until the
        // dialog closes.
        if (resultShowing) {
            return;
        }
        if (hasPermissions()) {
            analyzeImageStart();
            startScanLine();
            setScanningState(true);
        }
        if (viewModel != null) {
            viewModel.setScanned(false);
        }
    }
    /**
     * Mirrors the restart in onResume: analysis, animation and status views are stopped so no
     * frames are processed while the fragment is not visible.
     */
    @Override public void onStop() {
        super.onStop();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        pauseScanning();
        analyzeImageStop();
        cancelAnimator();
        hideStatus();
    }
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode || requestCode == rationalePermissionRequestCode) {
            if (hasPermissions()) {
                analyzeImageStart();
                hideTipView();
                setScanningState(true);
            } else {
                // Nothing is done when a rationale is or was due; the user can press the enable
                // button again.
                if (requestCode == rationalePermissionRequestCode ||shouldShowPermissionRationale()) {

                } else {
                    // User checked never show permission request
                    DeviceUtils.openAppSettings(getContext());
                }
            }
        }
    }

    /**
     * True as soon as any one permission needs a rationale.
     */
    private boolean shouldShowPermissionRationale() {
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * False as soon as any one permission is not granted; true only when all are.
     */
    private boolean hasPermissions() {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showTipView() {
        binding.viewNoPermit.setVisibility(View.VISIBLE);
    }

    private void hideTipView() {
        binding.viewNoPermit.setVisibility(View.GONE);
    }

    private void hideHint() {
    }

    /**
     * After the base camera start, analysis begins right away if the permissions are held;
     * otherwise the permission panel is shown instead.
     */
    @Override
    protected void startCamera() {
        super.startCamera();
        if (hasPermissions()) {
            analyzeImageStart();
            hideTipView();
            setScanningState(true);
        } else {
            showTipView();
            hideHint();
        }
    }

    private void onQrCodeDetected(Pair<QRCodeModel, ?> rawQRCode) {
        // Events with no pair, no model or no raw value are ignored.
        if (rawQRCode == null || rawQRCode.first == null || rawQRCode.first.getRawValue() == null) {
            return;
        }
        // Reset on each valid event; showResult sets it to true again when a result is actually
        // displayed.
        resultShowing = false;
        // For a duplicate, the stored product is used if it is set; otherwise the flag is cleared
        // so the next frame can be recognized again.
        if (viewModel.isDuplicate()) {
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (scannedProduct != null) {
                // 已获取到商品：提示音/震动，停止分析，1.5s 后弹出结果
                if (SettingsManager.isSoundEnabled(App.context())) {
                    DeviceUtils.playBeep();
                }
                if (SettingsManager.isVibrationEnabled(App.context())) {
                    // A 20 ms vibration, given only when vibration is enabled in settings.
                    DeviceUtils.vibrate2(20L);
                }
                // The result dialog opens 1.5 s later, while analysis is stopped and the
                // recognizing state is shown.
                ThreadUtils.postDelayed2(this::showResultAfterDelay, 1500);
                analyzeImageStop();
                cancelAnimator();
                setScanningState(false);
            } else {
                // 尚未获取到商品：重置状态，便于下一帧继续识别
                if (viewModel != null) {
                    viewModel.setScanned(false);
                }
            }
        } else {
            // 检测到二维码：停止分析及动画，先查本地记录
            if (SettingsManager.isSoundEnabled(App.context())) {
                DeviceUtils.playBeep();
            }
            if (SettingsManager.isVibrationEnabled(App.context())) {
                DeviceUtils.vibrate2(20L);
            }
            analyzeImageStop();
            cancelAnimator();
            setScanningState(false);
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rawQRCode.first.getRawValue());
            // The raw barcode value is the lookup key; the result is handled in onHistoryLoaded.
            scanDisposable = ScanHistoryRepository.getInstance().getScanDao().queryByBarcode(rawQRCode.first.getRawValue()).compose(RxTransformers.ioToMain())
                    .subscribe(scanHistories -> onHistoryLoaded(rawQRCode, scanHistories));
        }
    }

    private void showResultAfterDelay() {
        showResult(scannedProduct);
    }

    private void showResultNow() {
            showResult(scannedProduct);
    }

    private void onHistoryLoaded(Pair<QRCodeModel, ?> rawQRCode, List<FoodBean> scanHistories) throws Exception {
        // The subscription that delivered this result is disposed before the next step.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (scanHistories != null && !scanHistories.isEmpty()) {
            // The first stored match is used and given a fresh timestamp, but it is not saved
            // again.
            scannedProduct = scanHistories.get(0);
            scannedProduct.setTimestamps(System.currentTimeMillis());
            ThreadUtils.postDelayed2(this::showResultNow, 1500);
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            // No cached item: fetch the product from the remote repository
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // If the remote lookup fails, onFetchError shows the not-recognized state.
            scanDisposable = RemoteRepository.getInstance().getProductByBarcode(rawQRCode.first.getRawValue()).compose(RxTransformers.ioToMain())
                    .subscribe(wrap -> onProductFetched(rawQRCode, wrap), this::onFetchError);
        }
    }

    private void onProductFetched(Pair<QRCodeModel, ?> rawQRCode, FoodBean.FoodBeanWrap wrap) throws Exception {
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (wrap != null) {
            FoodBean scanResult = wrap.getProduct();
            // A product is accepted only if it has nutriments with an energy unit; anything else
            // counts as not recognized.
            if (scanResult != null && scanResult.getNutriments() != null && scanResult.getNutriments().getEnergyUnit() != null) {
                scannedProduct = scanResult;
                scanResult.setTimestamps(System.currentTimeMillis());
                // The scanned barcode becomes the product's id before it is shown and saved.
                scannedProduct.set_id(rawQRCode.first.getRawValue());
                // Remote results are shown at once, unlike cached ones, which wait 1.5 s.
                showResult(scanResult);
                // The insert runs off the UI thread and reads the field when it runs.
                ThreadUtils.runInBackground(this::saveScannedProduct);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                showNotRecognized();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } else {
            showNotRecognized();
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    private void onFetchError(Throwable e) throws Exception {
        // A failure is handled like an unrecognized code, and another scan starts after one
        // second.
        showNotRecognized();
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        e.printStackTrace();
    }

    private void saveScannedProduct() {
        ScanHistoryRepository.getInstance().getScanDao().insert(scannedProduct);
    }

    // 重置扫描并开始下一轮
    private void resetScan() {
        // The flag is cleared even without a view, so scanning can resume once the view returns;
        // the UI restart needs the binding.
        if (viewModel != null) {
            viewModel.setScanned(false);
        }
        if (binding == null) {
            return;
        }
        setScanningState(true);
        analyzeImageStart();
        startScanLine();
    }

    private void scheduleScanReset() {
        if (binding == null) {
            return;
        }
        // Waits one second so the not-recognized text stays visible before scanning resumes.
        ThreadUtils.postDelayed2(this::resetScan, 1000);
    }

    private void setScanningState(boolean scanning) {
        if (binding == null) {
            return;
        }
        // true shows the scan frame and hint and hides the spinner; false shows the recognizing
        // text and spinner and hides the frame.
        if (scanning) {
            binding.scanStatusTip.setText(R.string.scanning);
            binding.scanStatusTip.setVisibility(View.INVISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            binding.viewFrame.setVisibility(View.VISIBLE);
            binding.descScan.setVisibility(View.VISIBLE);
        } else {
            binding.scanStatusTip.setText(R.string.recognizing);
            binding.scanStatusTip.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.viewFrame.setVisibility(View.INVISIBLE);
            binding.descScan.setVisibility(View.INVISIBLE);
        }
    }

}
