/*
 * Hosts the scan screen by placing a new ScanFragment in its container layout on first creation.
 * The static start method is the entry point that launches it.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

public class ScanActivity extends BaseActivity {
    private ActivityContainerBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the fragment it already holds. Adding
        // another one would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), ScanFragment.newInstance()).commitAllowingStateLoss();
        }
    }
}
