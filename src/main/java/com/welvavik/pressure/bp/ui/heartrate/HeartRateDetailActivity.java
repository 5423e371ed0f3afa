/*
 * Hosts the heart-rate detail screen as a container activity. It colors the status bar blue with
 * light-status-bar mode off, adds a new HeartRateDetailFragment to the container view, then asks
 * for an ad display.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

public class HeartRateDetailActivity extends BaseActivity {
    private ActivityContainerBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeartRateDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils2.setLightStatusBar(this, false);
        // commitAllowingStateLoss lets the fragment transaction go through even if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(binding.container.getId(), HeartRateDetailFragment.newInstance())
                .commitAllowingStateLoss();
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }
}
