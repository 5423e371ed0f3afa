/*
 * Hosts the water detail screen: it inflates a container layout, colours the status bar with
 * blue_color with dark icons turned off, and adds a new WaterDetailFragment to the container.
 * WaterActivity opens it with start. After setup, AdDisplayHelper may show an ad.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

public class WaterDetailActivity extends BaseActivity {
    private ActivityContainerBinding binding;

    public static void start(Context context){
        context.startActivity(new Intent(context, WaterDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils2.setLightStatusBar(this, false);
        // commitAllowingStateLoss lets the transaction commit even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(binding.container.getId(), WaterDetailFragment.newInstance()).commitAllowingStateLoss();
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }
}
