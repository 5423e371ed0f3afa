/*
 * Hosts the focus-area questionnaire full screen: onCreate inflates a single-container layout,
 * sets a light status bar and places a new FocusAreaFragment in the container.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

public class FocusAreaActivity extends BaseActivity {
    private ActivityContainerBinding containerBinding;

    private void showFocusAreaFragment() {
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost that it may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, FocusAreaFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerBinding = ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(containerBinding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, true);
        showFocusAreaFragment();
    }

    /**
     * Back is swallowed, so the screen can only be left through the fragment's own buttons.
     */
    @Override
    public void onBackPressed() {
        // Prevent back navigation
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, FocusAreaActivity.class));
    }
}
