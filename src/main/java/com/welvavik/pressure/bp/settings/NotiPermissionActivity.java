/*
 * Hosts NotiPermissionFragment in a container layout and passes it one flag saying whether the
 * screen was opened from the splash flow. The two static starters put that flag into the Intent
 * under extraKey, and onCreate reads it back, defaulting to false. While the flag is true, back
 * presses are swallowed, so leaving the screen is left to the fragment.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

public class NotiPermissionActivity extends BaseActivity {

    private ActivityContainerBinding binding;
    /**
     * Decoded once at class load. Both starters and onCreate must use this same key, or the flag
     * reads as false.
     */
    public static final String extraKey = StringDecoder.decode("", "");
    private boolean fromSplash = false;
    public static void startNormal(Context context) {
        Intent intent = new Intent(context, NotiPermissionActivity.class);
        intent.putExtra(extraKey, false);
        context.startActivity(intent);
    }

    public static void startFromSplash(Context context) {
        Intent intent = new Intent(context, NotiPermissionActivity.class);
        intent.putExtra(extraKey, true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // From splash, back does nothing and the activity stays open.
        if (!fromSplash) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        // Read before showFragment so the fragment is built with the right flag. A launch without
        // the extra counts as not from splash.
        fromSplash = getIntent().getBooleanExtra(extraKey, false);
        showFragment();
    }

    private void showFragment() {
        NotiPermissionFragment fragment = NotiPermissionFragment.newInstance(fromSplash);
        // commitAllowingStateLoss lets the replace go through even after state was saved, instead
        // of throwing IllegalStateException. The cost is that the fragment may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
