/*
 * Food scanner entry screen: it inflates its layout, sets a light status bar, and wires three
 * buttons. Back finishes the activity, history opens HistoryActivity for the food scanner and logs
 * an analytics event, and scan launches ScanActivity.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityScanMainBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;

public class ScanMainActivity extends BaseActivity {
    private ActivityScanMainBinding binding;

    /**
     * Starts the activity with a plain explicit intent, adding no flags or extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ScanMainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityScanMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Applied after the content view is set, so the status bar uses the light style over this
        // layout.
        StatusBarUtils2.setLightStatusBar(this, true);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.ivHistory.setOnClickListener(this::onHistoryClicked);
        binding.btnScan.setOnClickListener(this::onScanClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onHistoryClicked(View v) {
        HistoryActivity.start(this, MainFunctionID.FOOD_SCANNER);
        // Logs the history-opened event after the history screen has been started.
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onScanClicked(View v) {
        // Opens the camera scanning screen and leaves this activity on the back stack.
        ScanActivity.start(this);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }
}
