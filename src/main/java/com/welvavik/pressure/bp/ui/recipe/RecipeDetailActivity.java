/*
 * Shows one recipe passed in the intent and runs a short ad-loading phase behind a loading
 * overlay. onCreate reads the recipe, fills the views and calls startAdFlow. That flow either
 * finishes after one second, for a VIP user or an interstitial already loaded, or registers as a
 * listener, requests an interstitial and polls every 500 ms until a load result or the timeout.
 * finishLoading then releases the timer and listener, hides the overlay after 300 ms and may show
 * the interstitial. Back presses are ignored while the overlay is visible, and the native ad
 * reloads on each resume for non-VIP users.
 */
package com.welvavik.pressure.bp.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityRecipeDetailBinding;
import com.welvavik.pressure.bp.databinding.ItemCookStepViewBinding;
import com.welvavik.pressure.bp.databinding.ItemIngredientViewBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.RewardedAdListener;

import fitness.health.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

public class RecipeDetailActivity extends BaseActivity implements RewardedAdListener {

    /**
     * Public so callers can set it; when absent, finishLoading treats it as true.
     */
    public static final String EXTRA_SHOW_TIP = StringDecoder.decode("", "");
    static final String EXTRA_RECIPE = StringDecoder.decode("", "");

    private RecipeModel recipe;
    private ActivityRecipeDetailBinding binding;
    // 广告
    private long adTimeoutMs = 10000; // 10秒
    /**
     * Serves both as the delay when no wait is needed and, divided by the 500 ms poll period, as
     * the count of early ticks onAdTick skips: 1000 / 500 = 2.
     */
    private long checkIntervalMs = 1000; // 1秒
    /**
     * -1 means no interstitial request yet; the listener callbacks ignore events until startAdFlow
     * sets it.
     */
    private long adRequestTime = -1; // 广告请求时间
    /**
     * Set only by the first load success or failure after a request; onAdTick ends the wait once
     * it is no longer -1.
     */
    private long adEventTime = -1;
    // 广告是否加载成功
    private boolean interstitialLoaded = false;

    private Disposable countdownDisposable;

    private void finishLoading() {
        // Disposing the countdown here also cancels its doOnComplete, so when a tick ends the
        // wait, finishLoading does not run again on completion.
        releaseResources();
        scheduleHideLoading();

        boolean showTip = true;
        try {
            // A missing extra yields the default true, so the interstitial is offered unless a
            // caller passes false.
            showTip = getIntent().getBooleanExtra(EXTRA_SHOW_TIP, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showTip) {
            // 显示插屏广告
            AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
        }
    }

    public static void start(Context context, RecipeModel recipe) {
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra(EXTRA_RECIPE, recipe);
        context.startActivity(intent);
    }

    /**
     * 清理资源
     */
    private void releaseResources() {
        try {
            // Each step is guarded so this can run from finishLoading and again from onDestroy
            // without failing.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            if (binding != null) {
                binding.loadingAnimView.cancelAnimation();
            }

            InterstitialAdManager.getInstance().removeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定数据
     */
    private void bindRecipe() {
        RecipeModel recipe = this.recipe;
        // A null recipe, as when the extra is missing, leaves every view at its layout default.
        if (recipe == null) {
            return;
        }
        try {
            binding.tvName.setText(recipe.getName());
            binding.tvTitle.setText(recipe.getName());
            binding.tvStar.setText(String.valueOf(recipe.getStar()));
            binding.tvType.setText(recipe.getTypeName());

            String tag = recipe.getTag();
            if (TextUtils.isEmpty(tag)) {
                binding.tvTag.setVisibility(View.GONE);
            } else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTag.setText(recipe.getTag());
            }
            binding.ivCover.setImageResource(recipe.getCoverId());

            binding.tvDesc.setText(recipe.getDesc());

            // 热量
            binding.tvCalories.setText(String.format(StringDecoder.decode("", ""), recipe.getkCalories(), getString(R.string.kcal)));
            // 分钟
            binding.tvDuration.setText(String.format(StringDecoder.decode("", ""), recipe.getDuration(), getString(R.string.min)));
            // 份
            binding.tvServing.setText(String.format(getString(R.string.dth_slices), recipe.getServing()));
            // 热量/份
            binding.tvCalPerServing.setText(String.format(StringDecoder.decode("", ""), recipe.getkCalPerServing(), getString(R.string.kcal)));

            // 碳水
            binding.tvCarbs.setText(String.format(getString(R.string.dth_g), recipe.getCarbs()));
            // 蛋白
            binding.tvProtein.setText(String.format(getString(R.string.dth_g), recipe.getProtein()));
            // 脂肪
            binding.tvFat.setText(String.format(getString(R.string.dth_g), recipe.getFat()));

            // 配料
            ArrayList<String> ingredients = recipe.getIngredients();
            for (int i = 0; i < ingredients.size(); i++) {
                String ingredient = ingredients.get(i);
                // Rows are attached to the containers as they are inflated and none are removed,
                // so each call of bindRecipe appends another full set.
                ItemIngredientViewBinding.inflate(getLayoutInflater(), binding.ingredientContainer, true)
                        .tvIngredient.setText(ingredient);
            }
            // 烹饪步骤
            ArrayList<String> steps = recipe.getSteps();
            for (int i = 0; i < steps.size(); i++) {
                String step = steps.get(i);
                ItemCookStepViewBinding stepBinding = ItemCookStepViewBinding.inflate(getLayoutInflater(), binding.stepContainer, true);
                // Steps are numbered from 1: index 0 shows as step 1.
                stepBinding.step.setText(String.format(getString(R.string.dth_step), i + 1));
                stepBinding.stepContent.setText(step);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载动画
     */
    private void scheduleHideLoading() {
        // Until hideLoading runs 300 ms later, onBackPressed still ignores back presses.
        ThreadUtils.postDelayed2(this::hideLoading, 300);
    }

    private void setupListeners() {
        binding.nativeAdView.setPredicate(this::isResumedState);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * 隐藏加载动画
     */
    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * 检查界面是否已恢复
     */
    private boolean isResumedState() {
        return this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * 返回按钮点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 广告倒计时
     */
    private void onAdTick(Long tick) throws Exception {
        // tick counts 0, 1, 2 and on every 500 ms; ticks 0 and 1, at 0 ms and 500 ms, are skipped,
        // so the first check falls at about 1000 ms.
        if (tick < (checkIntervalMs / 500)) {
            // 忽略最初的几次回调
            return;
        }
        // 有响应回调，取消定时器
        if (adEventTime != -1) {
            finishLoading();
        }
    }

    /**
     * 刷新广告
     */
    private void refreshAdView() {
        if (binding == null) {
            return;
        }
        binding.nativeAdView.reloadAd();
    }

    /**
     * 开始广告加载流程
     */
    private void startAdFlow() {
        // Either case skips the request and the timer and ends loading after checkIntervalMs, 1000
        // ms.
        if (SettingsManager.hasVipType(this) || InterstitialAdManager.getInstance().isAdLoaded()) {
            // 广告已经加载或者是VIP, 1秒后结束加载
            ThreadUtils.postDelayed2(this::finishLoading, checkIntervalMs);
            return;
        }
        InterstitialAdManager.getInstance().addListener(this);
        InterstitialAdManager.getInstance().loadAd();
        // Recorded after loadAd, so a callback fired inside loadAd itself would still see -1 and
        // be ignored.
        adRequestTime = System.currentTimeMillis();

        // 等待广告回调，间隔500ms检查adEventTime是否被赋值
        long repeatCount = adTimeoutMs / 500;
        // With a 10000 ms timeout this emits 20 ticks at 0, 500 and on to 9500 ms; if no load
        // result arrives, completion after the last tick calls finishLoading, capping the wait.
        countdownDisposable = Observable.intervalRange(0, repeatCount, 0, 500, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.mainThread())
                .doOnComplete(this::finishLoading)
                .subscribe(this::onAdTick);
    }

    // ==================== 插屏广告监听 ====================

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdLoadFailed() {
        // Only the first result after a request counts; later callbacks leave adEventTime and
        // interstitialLoaded unchanged.
        if (adRequestTime != -1) {
            if (adEventTime == -1) {
                interstitialLoaded = false;
                adEventTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (adRequestTime != -1) {
            if (adEventTime == -1) {
                interstitialLoaded = true;
                adEventTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onAdReset() {

    }

    @Override
    public void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
            return;
        }
        // 广告加载过程中，禁止返回
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecipeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        try {
            // If the extra is missing, recipe is null and getResId throws; the catch logs it, and
            // bindRecipe later returns early.
            recipe = getIntent().getParcelableExtra(EXTRA_RECIPE);
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(recipe.getResId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置界面监听器
        setupListeners();
        bindRecipe();
        // Runs after bindRecipe, so the recipe content is already laid out beneath the overlay
        // when the wait begins.
        startAdFlow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the interstitial manager's listeners and stops the timer if
        // loading never finished.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (binding != null && !SettingsManager.hasVipType(this)) {
                // Reloads the native ad 300 ms after every resume unless the user has a VIP type;
                // refreshAdView skips the reload if binding is null.
                ThreadUtils.postDelayed2(this::refreshAdView, 300);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
