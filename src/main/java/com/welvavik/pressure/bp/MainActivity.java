/*
 * Home screen with four tab buttons that each swap a new fragment into main_container, plus
 * buttons that open the water, heart-rate, scan and notification screens. onCreate also starts
 * billing, registers the update launcher and alarm watching, and shows an ad when the launching
 * intent asks for one. onDestroy disconnects billing. Back opens an exit dialog before finishing.
 */
package com.welvavik.pressure.bp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.billing.BillingManager;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.settings.NotiPermissionActivity;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.ExitDialogFragment;
import com.welvavik.pressure.bp.ui.heartrate.AddHeartRateActivity;
import com.welvavik.pressure.bp.ui.reports.ReportFragment;
import com.welvavik.pressure.bp.ui.scan.ScanMainActivity;
import com.welvavik.pressure.bp.ui.setting.SettingFragment;
import com.welvavik.pressure.bp.ui.water.WaterActivity;
import com.welvavik.pressure.bp.ui.workout.PlanFragment;
import com.welvavik.pressure.bp.ui.workout.WorkoutFragment;
import com.welvavik.pressure.bp.worker.ReminderTaskWorker;
import com.vellaria.ad.util.ActivityUpdateLauncher;

import fitness.health.loseweight.R;

/**
 * 首页：底部标签切换各功能页，另有几个入口
 */
public class MainActivity extends BaseActivity {
    /**
     * Intent key that onCreate reads to decide whether to call AdDisplayHelper.
     */
    private static final String EXTRA_SHOW_AD = "show_ad";

    /**
     * Only showAd goes into the intent, and the activity starts in the caller's task.
     */
    public static void startWithActionAndAd(Context context, String source, String actionType, boolean showAd) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_SHOW_AD, showAd);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
        // MainActivity becomes its root and back cannot return to the earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startAfterOnboarding(Context context) {
        // Same launch as startNewTask, so the onboarding screens are cleared from the task.
        startNewTask(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each tap builds a new fragment that replaces the current one, so a tab does not keep its
        // earlier state.
        findViewById(R.id.tab_workout).setOnClickListener(v -> showTab(WorkoutFragment.newInstance()));
        findViewById(R.id.tab_plan).setOnClickListener(v -> showTab(PlanFragment.newInstance()));
        findViewById(R.id.tab_report).setOnClickListener(v -> showTab(ReportFragment.newInstance()));
        findViewById(R.id.tab_setting).setOnClickListener(v -> showTab(SettingFragment.newInstance()));
        findViewById(R.id.entry_water).setOnClickListener(v -> WaterActivity.start(this));
        findViewById(R.id.entry_heart_rate).setOnClickListener(v -> AddHeartRateActivity.startNew(this, new HrRecordModel()));
        findViewById(R.id.entry_scan).setOnClickListener(v -> ScanMainActivity.start(this));
        findViewById(R.id.entry_notification).setOnClickListener(v -> NotiPermissionActivity.startNormal(this));
        // After recreation the FragmentManager restores the shown fragment by itself; adding the
        // workout tab again would replace the restored one.
        if (savedInstanceState == null) {
            showTab(WorkoutFragment.newInstance());
        }
        // Matched by BillingManager.disconnect in onDestroy.
        BillingManager.getInstance().initialize(this);
        ActivityUpdateLauncher.getInstance().register(this);
        ReminderTaskWorker.watchAlarms(this);
        // Defaults to false, so a plain launch shows no ad.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_AD, false)) {
            AdDisplayHelper.showAdIfEligible(this, "main");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the activity only through the dialog's confirm
        // button.
        ExitDialogFragment.showExitDialog(getSupportFragmentManager(), new ExitDialogFragment.ExitListener() {
            public void onConfirm() {
                finish();
            }

            public void onCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disconnects before super.onDestroy, pairing with the initialize call in onCreate.
        BillingManager.getInstance().disconnect();
        super.onDestroy();
    }

    private void showTab(Fragment fragment) {
        // Without addToBackStack, back never steps through earlier tabs. commit() runs the swap on
        // a later main-thread pass, not immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
