/*
 * Runs a camera-based pulse measurement. analyzeImage reduces each accepted frame to an average
 * RGB colour and treats a red, bright frame as a fingertip over the lens. It records a peak
 * timestamp whenever the red value drops below its recent average. Once three peaks exist, a beat
 * rate from the newest peaks is range-checked and progress counts from the third peak toward a
 * 30-second target, after which finishMeasurement derives HR and HRV values, stores them in the
 * background and opens the result screen. View changes from analysis are posted through
 * runOnUiThread2 and dropped once binding is null.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.camera.core.ImageProxy;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.CameraXFragment;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.HrvCalculator;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentMeasureHrBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.dialog.MeasureGuideDialogFragment;

import fitness.health.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

public class MeasureHrFragment extends CameraXFragment {
    /**
     * Two request codes let onRequestPermissionsResult tell a plain request (10) from one made
     * while the system suggested a rationale (11); only a denied plain request leads to the app
     * settings screen.
     */
    private final int permissionRequestCode = 10;
    private final int permissionRationaleRequestCode = 11;
    FragmentMeasureHrBinding binding;

    /**
     * Devices on API 28 (P) or lower request two permissions and newer ones one. hasPermissions,
     * shouldShowRationale and the permission request all read this same array.
     */
    private final String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new String[]{
            StringDecoder.decode("", ""), StringDecoder.decode("", "")
    } : new String[]{
            StringDecoder.decode("", "")
    };
    /**
     * Returns false at the first permission not granted, so every entry must be granted before the
     * camera is started.
     */
    private boolean hasPermissions() {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onImageSaved(@NonNull Uri uri) {

    }
    @Override
    @NonNull
    protected String getSavePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("", "");
    }
    /**
     * Starts the camera and hides the permission prompt when all permissions are held; otherwise
     * it shows the prompt with a light status bar so its button can request them.
     */
    @Override
    protected void startCameraIfGranted() {
        super.startCameraIfGranted();
        if (hasPermissions()) {
            startCamera();
            hideStatusView();
        } else {
            showPermissionDenied();
        }
    }
    private void showPermissionDenied() {
        binding.permissionLayout.setVisibility(View.VISIBLE);
        StatusBarUtils2.setLightStatusBar(getActivity(), true);
    }
    private void hideStatusView() {
        binding.permissionLayout.setVisibility(View.GONE);
    }
    /**
     * Tip string resources cycled through tipSwitcher by tickTip; resetTipText and stopTimers
     * restore the first two.
     */
    @StringRes
    private int[] tipTexts = new int[]{R.string.measure_tip_des1, R.string.measure_tip_des2, R.string.measure_tip_des3, R.string.measure_tip_des4, R.string.measure_tip_des5};

    private Disposable tipTimerDisposable;
    private int tipIndex = 0;
    /**
     * Makes startTimers act once per measurement; resetToMeasuring, resetWithTip and
     * finishMeasurementLater clear it.
     */
    private boolean isStarted = false;
    /**
     * Shows tip 0 and previews tip 1, leaving tipIndex at 1 so the first tickTip shows the tip
     * that was previewed.
     */
    private void resetTipText() {
        tipIndex = 0;
        binding.tipSwitcher.setText(getString(tipTexts[tipIndex++]));
        binding.nextTipText.setText(getString(tipTexts[tipIndex]));
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMeasureHrBinding.inflate(inflater, container, false);
        // Assigned before startCameraIfGranted, which may call startCamera right away.
        previewView = binding.previewView;
        // 是否获取到使用相机权限
        startCameraIfGranted();
        bindListeners();
        return binding.getRoot();
    }
    private void bindListeners() {
        // Pads the top bar and the permission layout by the top system inset so neither is drawn
        // under the status bar; the insets are returned unconsumed.
        binding.rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                binding.topBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                binding.permissionLayout.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                return insets;
            }
        });
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.guideButton.setOnClickListener(this::onGuideClick);
        binding.permissionButton.setOnClickListener(this::onPermissionClick);

        binding.fingerHintText.setText(Html.fromHtml(getString(R.string.finder_turns_red)));
        resetTipText();
    }
    private void onCancelClick(View v) {
        closePage();
    }
    private void onCloseClick(View v) {
        closePage();
    }
    private void onGuideClick(View v) {
        MeasureGuideDialogFragment.showMeasureGuide(getChildFragmentManager(), false, null);
    }
    /**
     * The rationale check runs before the request, so the request code records whether the system
     * was already suggesting an explanation at that moment.
     */
    private void onPermissionClick(View v) {
        boolean shouldShowRequestPermissionRationale = shouldShowRationale();
        int requestCode = shouldShowRequestPermissionRationale ? permissionRationaleRequestCode : permissionRequestCode;
        requestPermissions(permissions, requestCode);
    }
    /**
     * 是否需要给用户提示权限申请的意图
     */
    private boolean shouldShowRationale() {
        // Returns true if any permission should show a rationale. Android reports false both
        // before the first request and after the user has blocked further prompts.
        for (int i = 0; i < permissions.length; i++) {
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
            if (shouldShowRequestPermissionRationale) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disposes any timer still active without touching views, unlike stopTimers, which updates
     * binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipTimerDisposable != null && !tipTimerDisposable.isDisposed()) {
            tipTimerDisposable.dispose();
            tipTimerDisposable = null;
        }
        if (progressTimerDisposable != null && !progressTimerDisposable.isDisposed()) {
            progressTimerDisposable.dispose();
            progressTimerDisposable = null;
        }
    }

    /**
     * Used by resetToMeasuring when the beat rate leaves 40–220. It stops the timers, rewinds the
     * heart animation to its 0–60 intro range at frame 0, hides the wave, zeroes progress and
     * shows the place-finger layout. Unlike showPlaceFingerState it leaves stateText unchanged.
     */
    private void showMeasuringState() {
        stopTimers();
        binding.heartAnimationView.setMinAndMaxFrame(0, 60);  // 默认等待状态动画，到第60帧
        binding.heartAnimationView.setFrame(0);   // 从第一帧开始播放
        binding.heartAnimationView.pauseAnimation();
        binding.heartAnimationView.cancelAnimation();
        binding.waveAnimationView.setVisibility(View.INVISIBLE);
        binding.waveAnimationView.cancelAnimation();
        binding.progressView.setProgress(0);

        binding.pulseText.setText(StringDecoder.decode("", ""));
        binding.resultPulseText.setText(StringDecoder.decode("", ""));
        String stateDes = getString(R.string.measuring);
        // The format takes the state label, the current hintText and a progress of 0, the same
        // arguments updateProgress passes with live progress.
        binding.measuringStatusText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), stateDes, hintText, 0F));

        binding.placeFingerLayout.setVisibility(View.VISIBLE);
        binding.measuringIndicator.setVisibility(View.INVISIBLE);
        binding.tipLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Used by resetWithTip when frames stop looking like a fingertip; it makes the same reset as
     * showMeasuringState and also sets the place_finger state text.
     */
    private void showPlaceFingerState() {
        stopTimers();

        binding.heartAnimationView.setMinAndMaxFrame(0, 60);  // 默认等待状态动画，到第60帧
        binding.heartAnimationView.setFrame(0);   // 从第一帧开始播放
        binding.heartAnimationView.pauseAnimation();
        binding.heartAnimationView.cancelAnimation();
        binding.waveAnimationView.setVisibility(View.INVISIBLE);
        binding.waveAnimationView.cancelAnimation();
        binding.progressView.setProgress(0);

        binding.pulseText.setText(StringDecoder.decode("", ""));
        binding.resultPulseText.setText(StringDecoder.decode("", ""));
        binding.stateText.setText(R.string.place_finger);
        String stateDes = getString(R.string.measuring);
        binding.measuringStatusText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), stateDes, hintText, 0F));
        binding.placeFingerLayout.setVisibility(View.VISIBLE);
        binding.measuringIndicator.setVisibility(View.INVISIBLE);
        binding.tipLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Shown while a finger is present but fewer than three peaks exist; it clears readings and
     * progress but leaves timers and animations running.
     */
    private void showHoldState() {
        binding.pulseText.setText(StringDecoder.decode("", ""));
        binding.resultPulseText.setText(StringDecoder.decode("", ""));
        binding.progressView.setProgress(0);
        String stateDes = getString(R.string.measuring);
        binding.measuringStatusText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), stateDes, hintText, 0F));
        binding.stateText.setText(R.string.hold_for_seconds);
        binding.placeFingerLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Called for every processed frame with at least three peaks, so each step is guarded:
     * startTimers by isStarted, the animations by isAnimating and the readings by lastPeakCount.
     */
    private void showMeasuringProgress() {
        startTimers();
        binding.stateText.setText(R.string.is_measuring);
        binding.placeFingerLayout.setVisibility(View.INVISIBLE);
        // 播放心跳动画
        if (!binding.heartAnimationView.isAnimating()) {
            binding.heartAnimationView.setAnimation(R.raw.lottie_heart_rate);
            binding.heartAnimationView.setCacheComposition(true);
            binding.heartAnimationView.setMinAndMaxFrame(0, 60);  // 从第0帧播放到第60帧
            binding.heartAnimationView.setRepeatCount(0);
            binding.heartAnimationView.addAnimatorListener(new HeartAnimationEndListener(this));
            binding.heartAnimationView.playAnimation();
        }
        if (!binding.waveAnimationView.isAnimating()) {
            binding.waveAnimationView.setVisibility(View.VISIBLE);
            binding.waveAnimationView.playAnimation();
        }
        // Readings refresh only when the peak count is a multiple of 5 (5, 10, 15…), and
        // lastPeakCount skips later frames where the count has not changed since that refresh.
        if (peakTimestamps.size() % 5 == 0) {
            if (lastPeakCount == peakTimestamps.size()) {
                return;
            }
            lastPeakCount = peakTimestamps.size();
            // Intervals between consecutive peaks in ms; for example, peaks at 1000, 1800 and 2600
            // give {800, 800}.
            float[] rrIntervals = new float[peakTimestamps.size() - 1];
            for (int i = 0; i < peakTimestamps.size() - 1; i++) {
                rrIntervals[i] = peakTimestamps.get(i + 1) - peakTimestamps.get(i);
            }
            // At multiples of 15 both heart rate and stress come from computeHeartRateAndStress;
            // at other multiples of 5 only the pulse texts change. For example, 10 peaks update
            // only the heart rate, while 15 update both values.
            if (peakTimestamps.size() % 15 == 0) {
                Pair pair = HrvCalculator.computeHeartRateAndStress(rrIntervals);
                binding.pulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pair.first));
                binding.resultPulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pair.first));
                binding.stressText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pair.second));
            } else {
                float pulseRate = HrvCalculator.computeHeartRate(rrIntervals);
                binding.pulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pulseRate));
                binding.resultPulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pulseRate));

            }
        }
    }

    /**
     * Releases the camera and timers whenever the fragment stops; onResume restarts only the
     * camera.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopCamera();
        stopTimers();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so runSafely and HeartAnimationEndListener can tell the view is gone and skip
        // view updates.
        binding = null;
    }

    /**
     * A hidden fragment releases the camera; when shown again it restarts the camera only if the
     * permissions are still held.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopCamera();
        } else {
            // 是否获取到使用相机权限
            if (hasPermissions()) {
                startCamera();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's two request codes are handled. On success the camera starts and the
        // prompt hides. When a plain request is denied and no rationale is offered afterwards, the
        // system will not show the dialog again, so the app settings screen is opened instead.
        if (requestCode == permissionRequestCode || requestCode == permissionRationaleRequestCode) {
            // 是否获取到使用相机权限
            if (hasPermissions()) {
                startCamera();
                hideStatusView();
            } else {
                if (requestCode != permissionRationaleRequestCode && !shouldShowRationale()) {
                    DeviceUtils.openAppSettings(getContext());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment keeps the camera off until onHiddenChanged shows it.
        if (isHidden()) {
            return;
        }
        if (hasPermissions()) {
            startCamera();
        }
    }

    /**
     * 检测手指状态前需要保证画面稍微稳定一点, 20帧
     */
    private int STABLE_FRAME_COUNT = 20;
    /**
     * 手指状态
     */
    private boolean canScan, fingerState;
    /**
     * 脉点
     */
    private List<Long> peakTimestamps = new ArrayList<>();
    /**
     * 上一次处理帧的时间
     */
    private long lastFrameTime;
    /**
     * 两次处理帧之间的最小间隔(ms)
     */
    private long frameIntervalMs = 50;
    /**
     * Peak count at the last readings refresh in showMeasuringProgress.
     */
    private int lastPeakCount = 0;
    /**
     * Ring buffer of the last four accepted red averages. Zero slots count as empty and are
     * skipped when averaging, so after a reset the baseline builds up from one value to four.
     */
    private int[] history = new int[4];
    private int historySize = 4;
    /**
     * Next slot to write; it wraps to 0 on reaching historySize.
     */
    private int historyIndex = 0;

    @Override
    protected void analyzeImage(ImageProxy imageProxy) {
        // Each frame passes through these stages in order: the finished check, a 50 ms throttle,
        // the fingertip colour test, a wait for STABLE_FRAME_COUNT steady frames, beat-edge
        // detection against the red history, and then the beat-rate and progress checks. Each
        // early return closes imageProxy, because CameraX analysis delivers no next frame until
        // the current one is closed.
        try {
            // After finishing, analysis is stopped so no further frames are processed.
            if (finished) {
                stopAnalysis();
                imageProxy.close();
                return;
            }
            prepareFrame();
            if (imageProxy.getImage() != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // 控制两帧之间的间隔不少于 frameIntervalMs，快了就跳过该帧
                long frameTime = currentTimeMillis - lastFrameTime;
                // For example, frames arriving every 33 ms are processed only every other frame
                // (at 66 ms, 132 ms, …), about 15 per second.
                if (frameTime < frameIntervalMs) {
                    imageProxy.close();
                    return;
                }
                // Only processed frames move lastFrameTime, so skipped frames do not push the
                // throttle window forward.
                lastFrameTime = currentTimeMillis;

                int[] avgRgb = averageRgbOf(imageProxy);
                float[] hsv = new float[3];
                Color.RGBToHSV(avgRgb[0], avgRgb[1], avgRgb[2], hsv);

                // 结合HSV颜色空间进行判断
                boolean isHueInRange = (hsv[0] >= 0 && hsv[0] <= 30) || (hsv[0] >= 330 && hsv[0] <= 360);
                // Both tests must pass: a hue within 30° of red (0–30 or 330–360), and saturation
                // plus value above 1 with a red average above 5. For example, s 0.7 with v 0.6
                // passes, while s 0.4 with v 0.5 fails.
                boolean isSaturationValueValid = hsv[1] + hsv[2] > 1 && avgRgb[0] > 5;
                if (!isHueInRange || !isSaturationValueValid) {
                    // Losing the finger after progress reached 75% ends the measurement with the
                    // peaks collected so far instead of discarding them.
                    if (nearComplete) {
                        finished = true;
                        finishMeasurementLater();
                        imageProxy.close();
                        return;
                    }
                    // 重置等待画面稳定的帧数
                    pendingFrameCount = 0;
                    // With pendingFrameCount and canScan cleared, a returning finger must again
                    // pass STABLE_FRAME_COUNT frames before any peaks are collected.
                    canScan = false;
                    imageProxy.close();
                    resetWithTip();
                    return;
                }

                // 等待画面稳定
                if (!canScan) {
                    // With the 50 ms throttle, 20 counted frames span close to a second of steady
                    // red before scanning starts.
                    pendingFrameCount++;
                    if (pendingFrameCount < STABLE_FRAME_COUNT) {
                        imageProxy.close();
                        return;
                    }
                    // 这个状态的第一次检测到
                    canScan = true;
                    // Starting a scan discards old peaks and the red history, so values from
                    // before the finger settled do not mix in.
                    fingerState = false;
                    peakTimestamps.clear();

                    // 重置数据，清除上一次
                    historyIndex = 0;
                    historySize = 4;
                    history = new int[historySize];
                }

                // 最近几帧红色分量的平均值
                int prevValue = 0;
                // Averages only the non-zero history slots; for example, {200, 204, 0, 0} gives
                // 202. With every slot empty the baseline stays 0, so the first frame always reads
                // as a rise.
                int count = 0;
                for (int value : history) {
                    if (value > 0) {
                        prevValue += value;
                        count++;
                    }
                }
                if (count > 0) {
                    prevValue = prevValue / count;
                }
                // 当前红色的平均值
                int currValue = avgRgb[0];

                // 判定依据
                boolean pulseState = currValue < prevValue;
                // A value below the baseline counts as a beat phase (true), a value above it does
                // not (false), and an equal value keeps the previous state. For example, a
                // baseline of 202 and a current value of 198 give true.
                if (currValue == prevValue) {
                    // 不变，继承上一次
                    pulseState = fingerState;
                } else if (currValue > prevValue) {
                    pulseState = false;
                }

                // 存放最近的几个值
                if (historyIndex == historySize) {
                    historyIndex = 0;
                }
                // The value is stored only after the comparison, so it is not part of the baseline
                // it was judged against.
                history[historyIndex] = currValue;
                historyIndex++;

                //检测状态边缘，出现突变
                if (pulseState != fingerState) {
                    // Only a false-to-true change adds a peak, so a dip lasting several frames
                    // counts once.
                    fingerState = pulseState;
                    if (fingerState) {
                        peakTimestamps.add(currentTimeMillis);
                        // hintText rotates through three strings with each new peak and is shown
                        // in measuringStatusText by updateProgress.
                        switch (peakTimestamps.size() % 3) {
                            case 1:
                                hintText = StringDecoder.decode("", "");
                                break;
                            case 2:
                                hintText = StringDecoder.decode("", "");
                                break;
                            case 0:
                                hintText = StringDecoder.decode("", "");
                                break;
                        }
                    }
                }

                // 脉搏数检测
                if (peakTimestamps.size() >= 3) { // 至少需要3个峰值才能计算心率
                    // 使用最近的几个脉点更新信息
                    int peakNum = 7;
                    // Uses at most the seven newest peaks, which is six intervals.
                    peakNum = Math.min(peakTimestamps.size(), peakNum);
                    // Beats per minute equal the number of intervals times 60000, divided by the
                    // span from the oldest used peak to the newest. For example, 7 peaks spanning
                    // 4800 ms give 6 × 60000 / 4800 = 75.
                    long beatRate = (peakNum - 1) * DateUtils.MINUTE_IN_MILLIS / (peakTimestamps.get(peakTimestamps.size() - 1) - peakTimestamps.get(peakTimestamps.size() - peakNum));
                    // 确保脉搏数在正常范围内
                    if (beatRate < 40 || beatRate > 220) {
                        canScan = false;
                        imageProxy.close();
                        resetToMeasuring();
                        return;
                    }
                    // 持续检测中，每秒最多震动一次
                    if ((currentTimeMillis - lastBeepTime) > 1000) {
                        lastBeepTime = currentTimeMillis;
                        DeviceUtils.vibrate2(15);
                    }
                    // Progress counts from the third peak, the first moment a rate exists. With
                    // the 30000 ms target, 22500 ms after that peak gives 75% (nearComplete) and
                    // 30000 ms gives 100% (finished).
                    float progress = (currentTimeMillis - peakTimestamps.get(2)) * 100f / measureDurationMs;
                    showFingerDetected();
                    if (progress >= 75) {
                        nearComplete = true;
                    }
                    if (progress >= 100) {
                        finished = true;
                        finishMeasurementLater();
                    }
                } else {
                    showWaitState();
                }
                imageProxy.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long measureDurationMs = 30000;                 // 目标测量时长(ms)
    private boolean nearComplete = false;    // 是否已接近完成
    private boolean showGuide = true;        // 是否首次展示指导

    // ----------------- UI 更新/状态迁移 -----------------
    private void tickTip(Long ignored) {
        // Runs every 6 s. It shows the tip at tipIndex and wraps the index modulo the tip count,
        // so after the last tip (index 4) the next tick shows tip 0 again.
        if (tipIndex >= tipTexts.length) {
            stopTimers();
            return;
        }
        binding.tipSwitcher.setText(getString(tipTexts[tipIndex++]));
        tipIndex %= tipTexts.length;
        if (tipIndex < tipTexts.length) {
            binding.nextTipText.setText(getString(tipTexts[tipIndex]));
        } else {
            binding.nextTipText.setText("");
        }
    }

    /**
     * Set on the analysis thread before finishMeasurementLater posts the result, so the next frame
     * stops analysis instead of finishing a second time.
     */
    private boolean finished = false;            // 是否结束

    /**
     * These helpers post state changes to the main thread; resetToMeasuring keeps nearComplete
     * while resetWithTip clears it.
     */
    private void resetToMeasuring() {
        isStarted = false;
        runOnUiThread2(this::showMeasuringState);
    }
    private void resetWithTip() {
        isStarted = false;
        nearComplete = false;
        runOnUiThread2(this::showPlaceFingerState);
    }
    private void showWaitState() {
        runOnUiThread2(this::showHoldState);
    }
    private void finishMeasurementLater() {
        isStarted = false;
        runOnUiThread2(this::finishMeasurement);
    }
    private void showFingerDetected() {
        runOnUiThread2(this::showMeasuringProgress);
    }

    /**
     * Builds an NV21 array from the full Y plane followed by chroma written V first, U second. The
     * loop reads byte pairs from the start of the combined U+V copy and swaps each pair, so it
     * relies on the U plane's buffer holding interleaved chroma. Bytes past ySize + uSize are left
     * at zero.
     */
    public byte[] yuv420ToNv21(ImageProxy image) {
        ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
        ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
        ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();
        int ySize = yBuffer.remaining();
        int uSize = uBuffer.remaining();
        int vSize = vBuffer.remaining();
        byte[] nv21 = new byte[ySize + uSize + vSize];
        // U and V are swapped
        yBuffer.get(nv21, 0, ySize);
        byte[] uBytes = new byte[uSize + vSize];
        uBuffer.get(uBytes, 0, uSize);
        vBuffer.get(uBytes, uSize, vSize);
        for (int i = 0; i < (uSize / 2); i++) {
            nv21[ySize + (i * 2)] = uBytes[i * 2 + 1];
            nv21[ySize + (i * 2) + 1] = uBytes[i * 2];
        }
        return nv21;
    }
    /**
     * Converts NV21 to RGB pixel by pixel using fixed-point YUV-to-RGB arithmetic with 10
     * fractional bits, then returns the mean of each channel over width × height pixels; a null
     * array gives {0, 0, 0}.
     */
    private static int[] averageRgb(byte[] nv21, int width, int height) {
        if (nv21 == null) {
            return new int[]{
                    0, 0, 0
            };
        }
        final int frameSize = width * height;
        int a = 0;
        int u = 0;
        int v = 0;
        int y = 0;
        int y1192 = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int uvp = 0;
        int i = 0;
        int avgR = 0;
        int avgG = 0;
        int avgB = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            // Each chroma row serves two image rows (j >> 1), and each V/U pair serves two
            // columns, read on even i.
            uvp = frameSize + (j >> 1) * width;
            u = 0;
            v = 0;
            for (i = 0; i < width; i++, yp++) {
                y = (0xff & ((int) nv21[yp])) - 16;
                // Luma below 16 is clamped to 0.
                if (y < 0) y = 0;
                if ((i & 1) == 0) {
                    v = (0xff & nv21[uvp++]) - 128;
                    u = (0xff & nv21[uvp++]) - 128;
                }
                y1192 = 1192 * y;
                r = (y1192 + 1634 * v);
                g = (y1192 - 833 * v - 400 * u);
                b = (y1192 + 2066 * u);
                // Each channel is clamped to 0..262143 (18 bits), which is at most 255 after
                // dropping the 10 fractional bits; the shifts in the next line take bits 10–17 of
                // each channel. For example, r = 204800 becomes 200.
                r = r < 0 ? 0 : r > 262143 ? 262143 : r;
                g = g < 0 ? 0 : g > 262143 ? 262143 : g;
                b = b < 0 ? 0 : b > 262143 ? 262143 : b;
                a = (0xff000000) | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                avgR += (a >> 16) & 0xff;
                avgG += (a >> 8) & 0xff;
                avgB += (a) & 0xff;
            }
        }
        // Integer division truncates each mean.
        avgR = avgR / frameSize;
        avgG = avgG / frameSize;
        avgB = avgB / frameSize;
        return new int[]{
                avgR, avgG, avgB
        };
    }
    /**
     * Frame-to-colour step used by analyzeImage: NV21 conversion, then averaging over the image's
     * own width and height.
     */
    private int[] averageRgbOf(ImageProxy image) {
        byte[] nv21 = yuv420ToNv21(image);
        return averageRgb(nv21, image.getWidth(), image.getHeight());
    }
    private void startTimers() {
        // Called on every frame that shows progress, so this guard makes the timers and views
        // start only once until isStarted is cleared.
        if (isStarted) {
            return;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        isStarted = true;
        //开启动画
        updateFingerHint(true);
        binding.measuringIndicator.setVisibility(View.VISIBLE);
        binding.tipLayout.setVisibility(View.VISIBLE);
        // The progress timer ticks every 10 ms and the tip timer every 6000 ms; both disposables
        // are kept so stopTimers and onDestroy can end them.
        progressTimerDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::updateProgress);
        tipTimerDisposable = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::tickTip);
    }

    private void updateProgress(Long t) {
        // Uses the same formula as analyzeImage so the bar moves smoothly between frames. Once
        // progress passes 100 the timer stops itself, while analyzeImage handles finishing.
        float progress = (System.currentTimeMillis() - peakTimestamps.get(2)) * 100f / measureDurationMs ;
        if (progress > 100) {
            stopTimers();
            return;
        }
        binding.progressView.setProgress(progress);
        String stateDes = getString(R.string.measuring);
        binding.measuringStatusText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), stateDes, hintText, progress));
    }

    private void stopTimers() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // The tip texts are reset to the first pair only when the tip timer was running.
        if (tipTimerDisposable != null && !tipTimerDisposable.isDisposed()) {
            tipTimerDisposable.dispose();
            tipTimerDisposable = null;
            tipIndex = 0;
            binding.tipSwitcher.setText(getString(tipTexts[tipIndex++]));
            binding.nextTipText.setText(getString(tipTexts[tipIndex]));
        }
        //结束动画
        binding.measuringIndicator.setVisibility(View.INVISIBLE);
        binding.tipLayout.setVisibility(View.INVISIBLE);
        updateFingerHint(false);

        // The reference is kept after disposal; the isDisposed check skips it on later calls.
        if (progressTimerDisposable != null && !progressTimerDisposable.isDisposed()) {
            progressTimerDisposable.dispose();
        }
    }
    /**
     * 更新完成度
     */
    private Disposable progressTimerDisposable;
    private String hintText = StringDecoder.decode("", "");
    // 用于控制震动反馈频率，最多每秒一次
    private long lastBeepTime = 0;
    /**
     * 手指检测需要整个画面稍微稳定一点,方便检测红色变化
     */
    private int pendingFrameCount = 0;

    /**
     * Toggles between the finger-off and finger-on guide views and their tip text; startTimers
     * passes true and stopTimers false.
     */
    private void updateFingerHint(boolean detected) {
        binding.fingerGuideView.setVisibility(detected ? View.INVISIBLE : View.VISIBLE);
        binding.fingerOffView.setVisibility(detected ? View.GONE : View.VISIBLE);
        binding.fingerOnView.setVisibility(detected ? View.VISIBLE : View.GONE);
        binding.fingerTipText.setText(getString(detected ?
                R.string.measure_tip_desc_2 :
                R.string.measure_tip_desc_1));
    }

    /**
     * When the finish animation ends, this records heart rate as the last alarm type, clears the
     * hint flag, opens MeasureResultActivity with the model and closes the page. The listener is
     * added before the animation is set and played.
     */
    private void playFinishAnimation(HrvRecordModel model) {
        binding.finishLayout.setVisibility(View.VISIBLE);
        binding.finishAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.finishLayout.setVisibility(View.GONE);
                SettingsManager.AlarmPrefs.setLastAlarmType(getContext(), MainFunctionID.HEART_RATE);
                SettingsManager.clearHintShown(getContext());
                MeasureResultActivity.startFromHistory(getContext(), model);
                closePage();
            }
        });
        binding.finishAnimationView.setAnimation(R.raw.lottie_finished);
        binding.finishAnimationView.playAnimation();
    }

    /**
     * Called from a background thread by finishMeasurement, so the two database inserts stay off
     * the main thread; the HR record is inserted before the HRV record.
     */
    private static void saveRecords(HrRecordModel hrModel, HrvRecordModel hrvModel) {
        HealthRepository.getInstance().getHealthDao().insertHr(hrModel);
        HealthRepository.getInstance().getHealthDao().insertHrv(hrvModel);
    }

    private void finishMeasurement() {
        // Runs on the main thread through finishMeasurementLater.
        stopTimers();
        // 提取 R-R 间隔数组
        float[] rrIntervals = new float[peakTimestamps.size() - 1];
        for (int i = 0; i < peakTimestamps.size() - 1; i++) {
            rrIntervals[i] = peakTimestamps.get(i + 1) - peakTimestamps.get(i);
        }
        HrvRecordModel hrvRecordModel = new HrvRecordModel();
        // 使用 HrvCalculator 计算所有 HRV 指标
        HrvCalculator.populateRecord(rrIntervals, hrvRecordModel);
        // The HR record reuses the HRV model's pulse and record time, so the two saved records
        // match.
        HrRecordModel hrModel = new HrRecordModel(hrvRecordModel.getPulse());
        hrModel.setRecordTime(hrvRecordModel.getRecordTime());

        AnalyticsHelper.logFirebaseEventQuiet(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                hrvRecordModel.getPulse() / 10 * 10 +
                        StringDecoder.decode("", "")
        );

        // The save runs in the background, so the result texts and finish animation do not wait
        // for it.
        ThreadUtils.runInBackground(() -> {
            saveRecords(hrModel, hrvRecordModel);
        });

        binding.pulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), hrvRecordModel.getPulse()));
        binding.resultPulseText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), hrvRecordModel.getPulse()));
        binding.stressText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), hrvRecordModel.getStress()));

        playFinishAnimation(hrvRecordModel);
    }

    private void runSafely(Runnable runnable) {
        // Skips the action when the view was destroyed after it was posted, and prints any
        // exception so a failed view update does not propagate.
        if (binding == null || runnable == null) return;
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runOnUiThread2(Runnable action) {
        // Does nothing when the fragment is detached from its activity; analyzeImage routes every
        // view change through here.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> runSafely(action));
    }

    public static MeasureHrFragment newInstance(boolean showGuide) {
        MeasureHrFragment fragment = new MeasureHrFragment();
        // The flag is set directly on the new instance's field.
        fragment.showGuide = showGuide;
        return fragment;
    }
}
