/*
 * Runs the launch screen: it records first-open and install-referrer analytics, waits for ad
 * consent when required, then preloads an interstitial and an app-open ad while a progress bar
 * runs for up to 15 seconds. A 500 ms interval timer, the interstitial callbacks on the activity
 * itself, the app-open callbacks on adListener, and a set of shared boolean flags decide when the
 * splash may end. The wait ends in showNextScreen, which stops the timer and listeners and
 * animates the bar to full. launchMainScreen then logs ad-timing analytics, starts the next
 * activity and finishes this one.
 */
package com.welvavik.pressure.bp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivitySplashBinding;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.InterstitialAdManager3;
import com.vellaria.ad.manager.ConsentManager;
import com.vellaria.ad.manager.InterstitialAdListener;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.NativeAdLoader;
import com.vellaria.ad.manager.RewardedAdListener;
import com.vellaria.ad.util.AdLogger;

import com.vellaria.rxutils.RxBus;
import com.vellaria.ad.events.AppEvent;
import fitness.health.loseweight.R;
import com.vellaria.rxutils.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity implements RewardedAdListener {
    private static final String TAG = StringDecoder.decode("", "");
    private static final String ACTION_FROM = StringDecoder.decode("", "");
    private static final String ACTION_TYPE = StringDecoder.decode("", "");
    private static final String FLAG_UPLOAD = StringDecoder.decode("", "");

    /**
     * Sets both the progress animation length and the timer length: 15000 / 500 gives 30 ticks, so
     * the timer completes about 14.5 s after loading starts even if no ad callback arrives.
     */
    private long maxSplashTimeMillis = 15000;
    private InstallReferrerClient referrerClient;
    private ActivitySplashBinding binding;
    private ValueAnimator progressAnim;
    /**
     * Progress bar scale; a value of 1000 lets showNextScreen derive a finishing duration of 500 -
     * current / 10 ms.
     */
    private final int maxProgress = 1000;
    private Disposable configDis, timerDis;
    /**
     * Minimum splash time; the timer ignores ticks below 2000 / 500 = 4, and the path with no ad
     * request delays by this amount.
     */
    private long minSplashTime = 2000;
    /**
     * Both timestamps stay -1 until an ad is requested or its load result arrives;
     * launchMainScreen uses the -1 values to tell which stage was reached.
     */
    private long adRequestTime = -1;
    private long adLoadedTime = -1;
    /**
     * Set by this activity's own interstitial callbacks; true makes the next eligible timer tick
     * end the splash.
     */
    private boolean interstitialLoaded = false;
    /**
     * ready means the interstitial load finished either way; canFinishSplash and showing are
     * driven mostly by the app-open callbacks, and together they gate onTimerTick.
     */
    private boolean ready = false;
    private boolean showing = false;
    private boolean canFinishSplash = false;
    /**
     * True once an app-open ad is shown from the splash; launchMainScreen passes its negation to
     * MainActivity.
     */
    private boolean showOpenAd = false;

    /**
     * Connects to the install referrer service asynchronously. Only an OK response reads the
     * referrer, which is logged and passed to AnalyticsHelper.logSplitValue; any other code is
     * ignored. The connection stays open until onDestroy ends it.
     */
    private void referrer() {
        try {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                // getInstallReferrer can throw if the service call fails, and the
                                // inner catch keeps that from escaping the callback.
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrer = response.getInstallReferrer();
                                AdLogger.logDebug(StringDecoder.decode("", "") + referrer);
                                AnalyticsHelper.logSplitValue(referrer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts splash openings in SettingsManager.ActivityPrefs. The first-open time is stored only
     * when both count and time are still zero, so later launches never move it. The referrer
     * lookup runs only when isWithinHours(this, 72) holds, and the splash analytics event is sent
     * on every call.
     */
    private void checkFirstOpen() {
        if (SettingsManager.ActivityPrefs.getCount(this) == 0
                && SettingsManager.ActivityPrefs.getTime(this) == 0) {
            SettingsManager.ActivityPrefs.setTime(this);
        }

        // The increment comes after the zero check, so the first launch still sees count 0. The
        // analytics event sent afterwards reports the count after this increment.
        SettingsManager.ActivityPrefs.incrementCount(this);
        if (SettingsManager.ActivityPrefs.isWithinHours(this, 72)) {
            // In 72 hours
            referrer();
        }
        trackSplashEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        RemoteConfigManager.getInstance().fetchAndSaveGoal();
        try {
            // The native ad is preloaded here so it can load while the splash waits. This happens
            // only when isGuideShown is true, which is also the branch that leads to
            // LanguageSettingActivity in launchMainScreen.
            if (SettingsManager.isGuideShown(this)) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                NativeAdLoader.setActivity(this);
                NativeAdLoader.getInstance(getString(R.string.slot_native_wall_language), StringDecoder.decode("", "")).forceLoad();
            }
            // Runs before the consent check, so first-open tracking and the referrer lookup happen
            // even while consent is pending.
            checkFirstOpen();

            // Without a stored consent, loading waits for an AppEvent on RxBus; otherwise ad
            // loading starts at once. The subscription is made before requestConsent so the
            // subscriber is in place before the request can post its result.
            if (AdConfig.isConsentRequired()) {
                if (!ConsentManager.getInstance().hasStoredConsent(this)) {
                    if (SettingsManager.isGuideShown(this)) {
                        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    }
                    configDis = RxBus.getInstance().toObservable(AppEvent.class).compose(RxTransformers.applySchedulers()).subscribe(event -> onConfigReceived(event));
                    ConsentManager.getInstance().requestConsent(this);
                } else {
                    startLoading();
                }
            } else {
                startLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one analytics map holding the launch source, the open count, the current time
     * formatted by DateUtils2, and one of two labels chosen by hasVipType.
     */
    private void trackSplashEvent() {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), getActionSource());
        map.put(StringDecoder.decode("", ""), String.valueOf(SettingsManager.ActivityPrefs.getCount(this)));
        map.put(StringDecoder.decode("", ""), DateUtils2.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode("", "")));
        map.put(StringDecoder.decode("", ""),
                SettingsManager.hasVipType(this) ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", ""));
        AnalyticsHelper.logFirebaseEventMap(StringDecoder.decode("", ""), map);
    }

    /**
     * Any AppEvent delivered to the subscription counts as the consent result. It starts loading
     * and then disposes configDis, so later events cannot start loading a second time.
     */
    private void onConfigReceived(AppEvent event) throws Exception {
        if (SettingsManager.isGuideShown(this)) {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        }

        StringDecoder.decode("", "");
        startLoading();

        if (configDis != null && !configDis.isDisposed()) {
            configDis.dispose();
        }
    }

    /**
     * Starts the 15 s progress bar, then takes one of two paths. With a VIP type or an
     * interstitial already loaded, no ad is requested and showNextScreen runs after minSplashTime,
     * leaving adRequestTime at -1. Otherwise both ads are requested and a 500 ms timer polls the
     * flags.
     */
    private void startLoading() {
        try {
            binding.progressBar.setMax(maxProgress);
            binding.progressBar.setEnabled(false);
            progressAnim = ValueAnimator.ofInt(0, maxProgress);
            progressAnim.setDuration(maxSplashTimeMillis);
            progressAnim.addUpdateListener(animation -> onProgressTick(animation));
            progressAnim.start();

            if (SettingsManager.hasVipType(this)
                    || InterstitialAdManager.getInstance().isAdLoaded()) {
                ThreadUtils.postDelayed2(() -> showNextScreen(), minSplashTime);
            } else {
                // Listeners are registered before loadAd so a result that arrives quickly still
                // reaches this activity and adListener.
                InterstitialAdManager.getInstance().addListener(this);
                InterstitialAdManager.getInstance().loadAd();

                AppOpenAdManager.getInstance().addListener(adListener);
                AppOpenAdManager.getInstance().loadAd();

                // Taken after both requests start; launchMainScreen subtracts it from
                // adLoadedTime.
                adRequestTime = System.currentTimeMillis();
                // Emits ticks 0 to 29 at 0, 500, ... 14500 ms. Completion calls showNextScreen as
                // the timeout, unless the timer was disposed first by an app-open ad being shown
                // or by showNextScreen itself.
                timerDis = Observable.intervalRange(0, maxSplashTimeMillis / 500, 0, 500, TimeUnit.MILLISECONDS)
                        .compose(RxTransformers.applySchedulers())
                        .doOnComplete(() -> showNextScreen())
                        .subscribe(tick -> onTimerTick(tick));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value from the progressAnim field rather than the argument; the null checks guard
     * against the binding or animator being gone.
     */
    private void onProgressTick(ValueAnimator animation) {
        if (binding != null && progressAnim != null) {
            int current = (int) progressAnim.getAnimatedValue();
            binding.progressBar.setProgress(current);
        }
    }

    /**
     * With minSplashTime 2000, the first four ticks (0 to 1500 ms) are skipped. After that the
     * splash ends as soon as the interstitial has loaded. It also ends when the interstitial load
     * has failed (ready is true), an app-open callback has set canFinishSplash, and no app-open ad
     * is showing. Example: the interstitial fails and then the app-open load fails, leaving
     * showing false and canFinishSplash true, so the next tick ends the splash.
     */
    private void onTimerTick(Long tick) throws Exception {
        // Keep the splash for at least the minimum time
        if (tick < minSplashTime / 500) {
            return;
        }

        new StringBuilder().append(StringDecoder.decode("", "")).append(interstitialLoaded)
                .append(StringDecoder.decode("", "")).append(ready)
                .append(StringDecoder.decode("", "")).append(canFinishSplash)
                .append(StringDecoder.decode("", "")).append(showing);
        if ((!interstitialLoaded && (!ready || !canFinishSplash || showing))) {
            return;
        } else {
            StringDecoder.decode("", "");
        }

        showNextScreen();
    }

    /**
     * Listens to AppOpenAdManager. Each callback sets the shared flags that onTimerTick reads, and
     * dismissal or reset of the app-open ad ends the splash directly.
     */
    RewardedAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            if (SettingsManager.isGuideShown(SplashActivity.this)) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }
            InterstitialAdManager3.getInstance().setCacheTime(20 * 1000L);
            canFinishSplash = true;
            showNextScreen();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            if (SettingsManager.isGuideShown(SplashActivity.this)) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }
        }

        @Override
        public void onAdReset() {
            super.onAdReset();
            canFinishSplash = true;
            // Clearing showOpenAd means MainActivity receives true for its ad argument, as if no
            // app-open ad had been shown.
            showOpenAd = false;
            showNextScreen();
        }

        @Override
        public void onAdLoadFailed() {
            // Only sets flags. The splash then ends on the next tick once the interstitial load
            // has also finished, or at timer completion.
            super.onAdLoadFailed();
            showing = false;
            canFinishSplash = true;
            showOpenAd = false;
        }

        @Override
        public void onInterstitialAdLoaded() {
            super.onInterstitialAdLoaded();
            // Shows the app-open ad only if the interstitial already failed (ready without
            // interstitialLoaded); if the interstitial loaded, the timer ends the splash instead.
            // The timer is disposed first so a tick cannot end the splash while the ad is up.
            if (!interstitialLoaded && ready) {
                if (timerDis != null && !timerDis.isDisposed()) {
                    timerDis.dispose();
                }
                showOpenAd = true;
                showing = true;
                canFinishSplash = true;
                AppOpenAdManager.getInstance().show(SplashActivity.this, StringDecoder.decode("", ""));
            }
        }
    };

    /**
     * Builds a launch intent carrying the source and action type. NEW_TASK combined with
     * CLEAR_TASK clears the existing task, so the splash starts as the root of a fresh one.
     */
    public static Intent newIntent(Context context, String source, String actionType) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(ACTION_FROM, source);
        intent.putExtra(ACTION_TYPE, actionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Can be reached more than once: from the delayed post, the timer, or ad callbacks. Each call
     * stops the timer and ad listeners, then replaces the progress animation with one that runs
     * from the current value to 1000 in 500 - current / 10 ms. For example, at 400 the finish
     * takes 460 ms, and at 1000 it takes 400 ms. Only the newest animation's end starts
     * launchMainScreen.
     */
    private void showNextScreen() {
        if (timerDis != null && !timerDis.isDisposed()) {
            timerDis.dispose();
        }

        AppOpenAdManager.getInstance().removeListener(adListener);
        InterstitialAdManager.getInstance().removeListener(this);

        if (binding != null && progressAnim != null) {
            int current = (int) progressAnim.getAnimatedValue();
            // Listeners are removed before cancel because cancel also reports the end to
            // listeners. Otherwise an earlier call's end listener would run launchMainScreen from
            // the old animation.
            progressAnim.removeAllListeners();
            progressAnim.removeAllUpdateListeners();
            progressAnim.cancel();

            progressAnim = ValueAnimator.ofInt(current, maxProgress);
            progressAnim.addUpdateListener(animation -> updateProgress(animation));
            progressAnim.setDuration(500 - current / 10);
            progressAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    launchMainScreen();
                }
            });

            progressAnim.start();
        } else {
            // With no animator, as after onDestroy, the activity just finishes without launching
            // another screen.
            finish();
        }
    }

    private void updateProgress(ValueAnimator animation) {
        if (binding != null && progressAnim != null) {
            int current = (int) progressAnim.getAnimatedValue();
            binding.progressBar.setProgress(current);
        }
    }

    /**
     * Releases everything started here: both subscriptions, the animator, both ad listeners and
     * the referrer connection. The animator is set to null so later showNextScreen calls take the
     * finish branch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timerDis != null && !timerDis.isDisposed()) {
                timerDis.dispose();
            }

            if (configDis != null && !configDis.isDisposed()) {
                configDis.dispose();
            }

            if (progressAnim != null) {
                progressAnim.removeAllListeners();
                progressAnim.removeAllUpdateListeners();
                progressAnim.cancel();
                progressAnim = null;
            }

            AppOpenAdManager.getInstance().removeListener(adListener);
            InterstitialAdManager.getInstance().removeListener(this);

            if (referrerClient != null) {
                referrerClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty so the back key cannot leave the splash while it is waiting.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns a default label unless the ACTION_FROM extra equals one of seven decoded values, in
     * which case a second label is used. A missing extra keeps the default because equals(null) is
     * false.
     */
    private String getActionSource() {
        String source = StringDecoder.decode("", "");
        String fromPush = getIntent().getStringExtra(ACTION_FROM);
        if (StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)
                || StringDecoder.decode("", "").equals(fromPush)) {
            source = StringDecoder.decode("", "");
        }
        new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        return source;
    }

    /**
     * Logs ad-timing analytics in three cases. The first is no ad request (adRequestTime -1, the
     * path with no loading). The second is a request with no load result yet (adLoadedTime -1,
     * e.g. at timer completion). The third is a loaded or failed result together with its load
     * time.
     */
    private void launchMainScreen() {
        if (adRequestTime == -1) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else if (adLoadedTime == -1) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    (interstitialLoaded ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(interstitialLoaded ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            // Rounds the load time up to whole seconds: 2300 ms gives ceil(2.3) = 3. Any value
            // above 30 is reported as one shared label instead of the number.
            int loadSeconds = (int) Math.ceil((adLoadedTime - adRequestTime) / 1000f);
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    ((interstitialLoaded ? StringDecoder.decode("", "") : StringDecoder.decode("", ""))) + (loadSeconds > 30 ? StringDecoder.decode("", "") : String.valueOf(loadSeconds)));
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(interstitialLoaded ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).append(loadSeconds);
        }

        String source = getIntent().getStringExtra(ACTION_FROM);
        String actionType = getIntent().getStringExtra(ACTION_TYPE);

        int flag = getIntent().getIntExtra(FLAG_UPLOAD, 0);
        // After the guide has been shown, the next screen is LanguageSettingActivity. Otherwise
        // the usage tip flag is cleared and MainActivity gets the source, the action type and
        // whether no app-open ad was shown here.
        if (SettingsManager.isGuideShown(this)) {
            LanguageSettingActivity.startFromSplash(this);
        } else {
            SettingsManager.clearUsageTipShown(this);
            MainActivity.startWithActionAndAd(this, source, actionType, !showOpenAd);
        }
        finish();
        ready = false;
        canFinishSplash = false;
    }

    /**
     * Records the load time and marks ready, so the next timer tick at or after 2000 ms ends the
     * splash.
     */
    @Override
    public void onInterstitialAdLoaded() {
        adLoadedTime = System.currentTimeMillis();
        interstitialLoaded = true;
        ready = true;
    }

    /**
     * Records the time and marks ready without interstitialLoaded, then registers adListener
     * again. If an app-open ad is already available, the timer is stopped and the ad is shown at
     * once. Otherwise the splash waits for the app-open callbacks or the timeout.
     */
    @Override
    public void onAdLoadFailed() {
        adLoadedTime = System.currentTimeMillis();
        interstitialLoaded = false;
        ready = true;

        AppOpenAdManager.getInstance().addListener(adListener);
        if (!AppOpenAdManager.getInstance().isAdAvailable()) {
            return;
        }

        if (timerDis != null && !timerDis.isDisposed()) {
            timerDis.dispose();
        }
        showing = true;
        canFinishSplash = true;
        showOpenAd = true;
        AppOpenAdManager.getInstance().show(this, StringDecoder.decode("", ""));
    }

    /**
     * The interstitial's show, dismiss and reset callbacks need no handling, since this activity
     * does not show the interstitial itself.
     */
    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdReset() {
    }
}
