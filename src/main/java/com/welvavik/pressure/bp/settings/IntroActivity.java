/*
 * Hosts the three-page intro: onCreate inflates a single-container layout, sets a light status
 * bar, places a new IntroFragment and logs an analytics event.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

public class IntroActivity extends BaseActivity {
    private ActivityContainerBinding containerBinding;

    private void showIntroFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, IntroFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerBinding = ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(containerBinding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, true);
        showIntroFragment();

        // Runs on every onCreate, so recreation logs the event again.
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    /**
     * Back is ignored; the intro pages provide their own back button between the first two pages.
     */
    @Override
    public void onBackPressed() {
        // Prevent back navigation
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, IntroActivity.class));
    }
}
