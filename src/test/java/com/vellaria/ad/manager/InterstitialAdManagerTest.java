/*
 * Robolectric tests for how the ad managers load and show ads. After each call, a test idles the
 * main looper so that posted callbacks run. It then checks what its listener recorded and whether
 * an ad is still ready. The slots are configured before each test, and each manager is reached
 * through getInstance.
 */
package com.vellaria.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fitness.health.loseweight.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdManagerTest {

    /**
     * Runs before every test: it configures the three slots from string resources, a one-minute
     * cooldown and adOption off, then calls init.
     */
    @Before
    public void configureSlots() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig.with(app)
                .lowInterstitial("", app.getString(R.string.slot_low_inters))
                .highReward("", app.getString(R.string.slot_high_reward))
                .rewardInterstitial("", app.getString(R.string.slot_reward_inters))
                .cooldown(1, TimeUnit.MINUTES)
                .adOption(false)
                .init();
    }

    /**
     * An activity that has already been finished; the tests use it to make showing fail.
     */
    private static Activity finishingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        return activity;
    }

    @Test
    public void requestedInterstitialLoadsAndItsShowTellsTheListener() {
        List<String> calls = new ArrayList<>();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.addListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAdShown() {
                calls.add("shown");
            }

            @Override
            public void onAdDismissed() {
                calls.add("dismissed");
            }
        });

        // No ad is loaded before loadAd is called.
        assertFalse(manager.isAdLoaded());
        manager.loadAd();
        // Idling the main looper lets the load's posted callbacks run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdLoaded());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // show returns true when a loaded ad was handed to the activity.
        assertTrue(manager.show(activity, "test"));
        shadowOf(Looper.getMainLooper()).idle();
        // Loaded, shown and dismissed arrive in that order, and no ad is kept after the dismissal.
        assertEquals(Arrays.asList("loaded", "shown", "dismissed"), calls);
        assertFalse(manager.isAdLoaded());
    }

    @Test
    public void adsThatFailToShowAreDroppedSoANewOneCanLoad() {
        List<String> calls = new ArrayList<>();
        InterstitialAdManager2 interstitials = InterstitialAdManager2.getInstance();
        interstitials.addListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                calls.add("interstitial loaded");
            }
        });
        interstitials.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // show still reports true on a finishing activity, and the failure appears only through
        // the callbacks.
        assertTrue(interstitials.show(finishingActivity(), "test"));
        shadowOf(Looper.getMainLooper()).idle();
        // A second load, with no further loadAd call, shows that the failed ad was dropped and a
        // new one loaded by itself.
        assertEquals(Arrays.asList("interstitial loaded", "interstitial loaded"), calls);

        RewardedAdManager rewarded = RewardedAdManager.getInstance();
        rewarded.loadAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        rewarded.showAd(finishingActivity(), "test", new RewardedAdManager.RewardedShowListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                calls.add("rewarded show failed");
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The rewarded ad that failed is no longer ready, and it needs an explicit loadAd to
        // become ready again.
        assertFalse(rewarded.isAdReady());
        rewarded.loadAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rewarded.isAdReady());
        // Index 2 because the first two entries are the interstitial's loads, and the rewarded
        // failure comes after them.
        assertEquals("rewarded show failed", calls.get(2));

        // After reset, a load still works and yields a ready ad.
        rewarded.reset();
        rewarded.loadAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rewarded.isAdReady());
    }

    @Test
    public void rewardedInterstitialKeepsItsListenerThroughLoadsAndReportsAFailedShow() {
        List<String> calls = new ArrayList<>();
        RewardedInterstitialManager2 manager = RewardedInterstitialManager2.getInstance();
        // A single listener is set, and it must receive both the load and the later show failure.
        manager.setListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAdShowFailed() {
                calls.add("show failed");
            }
        });
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        manager.show(finishingActivity(), "test");
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is reported through onAdShowFailed, and the failed ad is not kept.
        assertEquals(Arrays.asList("loaded", "show failed"), calls);
        assertFalse(manager.isAdReady());
    }
}
