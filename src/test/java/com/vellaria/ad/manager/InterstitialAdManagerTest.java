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

    @Test
    public void requestedInterstitialLoadsAndItsShowTellsTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig.with(app)
                .lowInterstitial("", app.getString(R.string.slot_low_inters))
                .cooldown(1, TimeUnit.MINUTES)
                .adOption(false)
                .init();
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

        assertFalse(manager.isAdLoaded());
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdLoaded());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(manager.show(activity, "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "dismissed"), calls);
        assertFalse(manager.isAdLoaded());
    }
}
