/*
 * Hosts one reminder screen in the container layout. startWithType puts a MainFunctionID in the
 * intent, and start leaves it out. On a fresh launch only, onCreate reads that value and adds the
 * water reminder fragment for WATER_TRACKER, or the general list fragment for any other type.
 */
package com.welvavik.pressure.bp.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

public class AlarmActivity extends BaseActivity {
    /**
     * Shared extra key: startWithType writes it and onCreate reads it, so both must use this one
     * value.
     */
    private static final String EXTRA_ALARM_TYPE = StringDecoder.decode("", "");

    private ActivityContainerBinding binding;
    @MainFunctionID
    private int alarmType = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AlarmActivity.class));
    }

    public static void startWithType(Context context, @MainFunctionID int functionId) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra(EXTRA_ALARM_TYPE, functionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        
        // A missing extra yields 0, so start(Context) shows the general list with type 0.
        alarmType = getIntent().getIntExtra(EXTRA_ALARM_TYPE, 0);
        // After recreation the fragment manager restores the existing fragment; adding again would
        // stack a second one in the container.
        if (savedInstanceState == null) {
            showAlarmFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showAlarmFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // commitAllowingStateLoss lets the add go through even after state was saved, instead of
        // throwing.
        FragmentTransaction ft = fm.beginTransaction();
        // Type 4 uses the dedicated water reminder screen
        ft.add(binding.container.getId(), 
                alarmType == MainFunctionID.WATER_TRACKER ? 
                        WaterAlarmFragment.newInstance() : 
                        AlarmFragment.newInstance(alarmType))
                .commitAllowingStateLoss();
    }
}
