/*
 * Hosts the heart-rate measurement flow in one container, swapping between the guide fragment and
 * the measuring fragment. The intent flag set by start decides which comes first. The guide's
 * start button then switches to the measuring fragment, and its close button ends the activity.
 * Each fragment is created once and reused on later swaps, and the screen is kept on only while
 * the activity is resumed.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.RewardedInterstitialManager2;

/**
 * comments：测量页面, 两个Fragment切换
 */
public class MeasureHrActivity extends BaseActivity {

    private static final String EXTRA_SHOW_GUIDE = StringDecoder.decode("", "");

    private ActivityContainerBinding binding;
    private MeasureGuideFragment guideFragment;
    private MeasureHrFragment hrFragment;
    /**
     * Read from the intent in onCreate and also passed to MeasureHrFragment.newInstance.
     */
    private boolean showGuide = false;

    /**
     * 初始化 Fragment
     */
    private void showGuideFragment() {
        if (guideFragment == null) {
            guideFragment = MeasureGuideFragment.newInstance(new MeasureGuideFragment.GuideCallback() {
                public void onStartMeasure() {
                    showHrFragment();
                }

                public void onClose() {
                    finish();
                }
            });
        }
        // replace removes whatever fragment is in the container; commitAllowingStateLoss lets the
        // swap proceed even after state has been saved, though such a swap is then not restored.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), guideFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示测量 Fragment
     */
    private void showHrFragment() {
        if (hrFragment == null) {
            hrFragment = MeasureHrFragment.newInstance(showGuide);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), hrFragment)
                .commitAllowingStateLoss();

        // A new interstitial load is requested every time the measuring fragment is shown,
        // including on the first screen when the guide is skipped.
        InterstitialAdManager.getInstance().loadAd();
    }

    public static void start(Context context, boolean showGuide) {
        Intent intent = new Intent(context, MeasureHrActivity.class);
        intent.putExtra(EXTRA_SHOW_GUIDE, showGuide);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        showGuide = getIntent().getBooleanExtra(EXTRA_SHOW_GUIDE, false);
        if (showGuide) {
            this.showGuideFragment();
        } else {
            this.showHrFragment();
        }
        // Load测量页面 激励插屏
        RewardedInterstitialManager2.getInstance().loadAd();
    }

    @Override
    protected void onPause() {
        // Pairs with onResume, so the keep-screen-on flag is held only while the activity is in
        // the foreground.
        super.onPause();
        // 清除屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
