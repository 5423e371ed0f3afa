/*
 * Hosts LanguageSettingFragment in a single container and runs in one of two modes, set by the
 * boolean extra that the two start methods put in the intent. In splash mode it logs an analytics
 * event, loads an interstitial and shows it or keeps loading, registers a listener for close and
 * failure, hands the activity to NativeAdLoader and blocks back. In settings mode it only shows an
 * ad if eligible. The listener is removed when the ad closes or in onDestroy.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.NativeAdLoader;
import com.vellaria.ad.manager.RewardedAdListener;
import com.vellaria.ad.manager.InterstitialAdListener;

import fitness.health.loseweight.R;

public class LanguageSettingActivity extends BaseActivity {
    private ActivityContainerBinding binding;

    public static final String EXTRA_FROM_SPLASH = StringDecoder.decode("", "");

    /**
     * Read from the intent in onCreate before the fragment is created, because both the fragment
     * and the ad flow depend on it.
     */
    private boolean fromSplash = false;

    RewardedAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // After the first close in splash mode the listener removes itself, so later closes
            // log nothing more.
            if (fromSplash) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                InterstitialAdManager.getInstance().removeListener(adListener);
            }
        }

        @Override
        public void onAdFailed() {
            super.onAdFailed();
            if (fromSplash) {
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }
        }
    };


    private void showLanguageFragment() {
        // Using replace means any fragment restored into the container after recreation is swapped
        // for a new one built with the current fromSplash.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, LanguageSettingFragment.newInstance(fromSplash)).commitAllowingStateLoss();
    }


    public static void startFromSettings(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, false);
        context.startActivity(intent);
    }

    public static void startFromSplash(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In splash mode back is swallowed, so the only way on is to confirm a language in the
        // fragment.
        if (!fromSplash)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, true);

        fromSplash = getIntent().getBooleanExtra(EXTRA_FROM_SPLASH, false);
        showLanguageFragment();

        if (fromSplash) {
            AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            AdDisplayHelper.loadAd();
            InterstitialAdManager.getInstance().addListener(adListener);
            AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
            NativeAdLoader.setActivity(this);

        } else {
            AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the splash-only registration in onCreate and covers leaving before the ad
        // closes.
        if (fromSplash)
            InterstitialAdManager.getInstance().removeListener(adListener);
    }

}
