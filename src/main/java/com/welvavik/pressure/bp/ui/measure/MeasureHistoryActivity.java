/*
 * Lists stored HRV measurement records, showing an empty-state view when there are none, and
 * offers buttons to go back or start a new measurement. onCreate builds the views and adapter
 * first, then gets the MeasureViewModel, observes its records and asks it to load history. Each
 * emitted list goes through showRecords into the adapter. An ad eligibility check runs on every
 * resume.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityMeasureHistoryBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import java.util.List;

public class MeasureHistoryActivity extends BaseActivity {

    private ActivityMeasureHistoryBinding binding;
    private MeasureViewModel viewModel;
    private MeasureHistoryAdapter adapter;

    /**
     * 设置 ViewModel
     */
    private void setupViewModel() {
        // Scoped to this activity, so the ViewModel and the list it loaded survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MeasureViewModel.class);
        viewModel.getRecords().observe(this, this::showRecords);
        viewModel.loadHistory();
    }

    /**
     * 设置界面元素
     */
    private void setupViews() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btnMeasure.setOnClickListener(this::onMeasureClick);

        adapter = new MeasureHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 显示数据
     */
    private void showRecords(List<HrvRecordModel> records) {
        // 显示/隐藏空白状态
        binding.emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // An empty list shows the empty view and hides the list, any record reverses this, and the
        // adapter is refilled either way so old rows never linger.
        binding.recyclerView.setVisibility(records.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        adapter.replaceList(records);
    }

    /**
     * 返回点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 测量点击
     */
    private void onMeasureClick(View view) {
        // Passing false skips the guide screen and opens the measuring fragment directly.
        MeasureHrActivity.start(this, false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MeasureHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeasureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置状态栏
        StatusBarUtils2.setLightStatusBar(this, true);

        // setupViews must run before setupViewModel because showRecords uses adapter, which only
        // setupViews creates.
        setupViews();
        setupViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 广告：历史记录页面
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }
}
