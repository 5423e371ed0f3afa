/*
 * Lists one kind of health record, chosen by historyType, within a date range that defaults to the
 * past year and can be changed with a Material date range picker. onCreateView first runs
 * setupViews, which installs the adapter and buttons for the type and sets the default range. It
 * then runs observeData, which subscribes to the matching LiveData of the activity-scoped
 * HistoryViewModel and starts a load with that range. Each show callback switches between the
 * empty view and the list and replaces the adapter's rows, while export reads the ViewModel's
 * current values on a background thread and a native ad below the list pads it once loaded.
 */
package com.welvavik.pressure.bp.ui.history;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.RecordExporter;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentHistoryItemsBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.bmi.AddWeightBmiActivity;
import com.welvavik.pressure.bp.ui.bmi.BmiHistoryAdapter;
import com.welvavik.pressure.bp.ui.bmi.WeightHistoryAdapter;
import com.welvavik.pressure.bp.ui.bmi.WorkoutHistoryAdapter;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.heartrate.HrHistoryAdapter;
import com.welvavik.pressure.bp.ui.scan.ScanResultHistoryAdapter;
import com.welvavik.pressure.bp.ui.water.WaterHistoryAdapter;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

import java.util.List;

public class HistoryItemsFragment extends BaseFragment {
    @MainFunctionID
    private int historyType = MainFunctionID.BLOOD_PRESSURE;

    /**
     * Obtained through the activity's ViewModelProvider in observeData, so it is the same instance
     * HistoryActivity creates.
     */
    HistoryViewModel viewModel;
    private FragmentHistoryItemsBinding binding;
    /**
     * Range bounds in milliseconds: set to the default in setupViews, replaced by each picker
     * selection, and passed to every load call.
     */
    private long startTime;
    private long endTime;

    /**
     * Only the adapter for historyType is created and the rest stay null; each show method touches
     * only its own adapter, which works because observeData registers only the matching observer.
     */
    WorkoutHistoryAdapter workoutAdapter;
    WaterHistoryAdapter waterAdapter;
    WeightHistoryAdapter weightAdapter;
    BmiHistoryAdapter bmiAdapter;
    ScanResultHistoryAdapter scanResultAdapter;
    HrHistoryAdapter hrAdapter;

    /**
     * Runs on a background thread and exports whatever list the ViewModel currently holds for the
     * type. WEIGHT and WEIGHT_BMI share the BMI export, and a type without a case, such as
     * FOOD_SCANNER, exports nothing; exceptions are only printed.
     */
    private void exportRecords() {
        try {
            switch (historyType) {
                case MainFunctionID.BLOOD_PRESSURE:
                    RecordExporter.exportBpRecords(getContext(), viewModel.getBpRecords().getValue());
                    break;
                case MainFunctionID.BLOOD_SUGAR:
                    RecordExporter.exportBsRecords(getContext(), viewModel.getBsRecords().getValue());
                    break;
                case MainFunctionID.HEART_RATE:
                    RecordExporter.exportHrRecords(getContext(), viewModel.getHrRecords().getValue());
                    break;
                case MainFunctionID.WEIGHT_BMI:
                case MainFunctionID.WEIGHT:
                    RecordExporter.exportBmiRecords(getContext(), viewModel.getBmiRecords().getValue());
                    break;
                case MainFunctionID.WATER_TRACKER:
                    RecordExporter.exportWaterRecords(getContext(), viewModel.getWaterHistory().getValue());
                    break;
                case MainFunctionID.WORKOUT:
                    RecordExporter.exportWorkoutRecords(getContext(), viewModel.getWorkouts().getValue());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isScreenResumed() {
        // Given to the native view as its predicate; true only in the RESUMED state.
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }


    private void onBackClick(View view) {
        goBack();
    }

    private void onAddWeightClick(View view) {
        // Opens the add screen with a fresh, empty BMI record.
        AddWeightBmiActivity.startAdd(getActivity(), new BmiRecordModel());
    }

    private void onDateRangeSelected(androidx.core.util.Pair<Long, Long> selection) {
        // 处理日期范围选择结果
        startTime = DateUtils2.toUtcMillis(selection.first);
        // MaterialDatePicker reports each picked day as UTC midnight; adding 23 h 59 min before
        // conversion moves the end to the last minute of that day, so a one-day pick spans its
        // 00:00 to 23:59.
        endTime = DateUtils2.toUtcMillis(selection.second + 23 * DateUtils.HOUR_IN_MILLIS + 59 * DateUtils.MINUTE_IN_MILLIS);
        // Reloads through the type-aware loadRecords with the new bounds before the label is
        // rewritten.
        viewModel.loadRecords(historyType, startTime, endTime);
        // 处理返回的日期范围
        String startDate = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endDate = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));

        // 更新UI显示
        binding.tvDateRange.setText(startDate + StringDecoder.decode("", "") + endDate);
    }

    /**
     * The stored bounds go through toLocalMillis for both the opening month and the preset
     * selection, so reopening shows the last chosen range; confirming calls onDateRangeSelected.
     */
    private void showDateRangePicker(View view) {
        // 构建约束条件（打开到结束日期所在的月份）
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setOpenAt(DateUtils2.toLocalMillis(endTime))
                .build();

        // 创建日期范围选择器
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> datePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(R.style.MdDatePicker)
                .setCalendarConstraints(constraints)
                .setSelection(new androidx.core.util.Pair<>(DateUtils2.toLocalMillis(startTime), DateUtils2.toLocalMillis(endTime)))
                .setTitleText(StringDecoder.decode("", ""))
                .build();

        // 添加确定按钮点击监听器
        datePicker.addOnPositiveButtonClickListener(this::onDateRangeSelected);

        // 显示日期选择器
        datePicker.show(getChildFragmentManager(), StringDecoder.decode("", ""));
    }

    private void onExportClick(View view) {
        exportRecordsAsync();
    }

    private void refreshAd() {
        // Runs from a delayed post, so it checks binding before loading the ad.
        if (binding == null) return;
        binding.nativeView.loadAd();
    }

    private void observeData() {
        // Scoped to the activity, so this fragment and HistoryActivity share the data, and it
        // outlives this fragment's view.
        this.viewModel = new ViewModelProvider(getActivity()).get(HistoryViewModel.class);
        // Each case registers one observer tied to this fragment's lifecycle and then starts the
        // load with the startTime and endTime that setupViews has already set; types without a
        // case observe nothing.
        switch (historyType) {
            case MainFunctionID.HEART_RATE:
                viewModel.getHrRecords().observe(this, this::showHrList);
                viewModel.loadHrRecords(startTime, endTime);
                break;
            case MainFunctionID.WORKOUT:
                viewModel.getWorkouts().observe(this, this::showWorkoutList);
                viewModel.loadWorkouts(startTime, endTime);
                break;
            case MainFunctionID.WATER_TRACKER:
                viewModel.getWaterHistory().observe(this, this::showWaterList);
                // Water history loads without the date range.
                viewModel.loadWaterHistory();
                break;
            case MainFunctionID.WEIGHT:
                viewModel.getBmiRecords().observe(this, this::showWeightList);
                // WEIGHT and WEIGHT_BMI read the same BMI LiveData but render it with different
                // adapters.
                viewModel.loadBmiRecords(startTime, endTime);
                break;
            case MainFunctionID.WEIGHT_BMI:
                viewModel.getBmiRecords().observe(this, this::showBmiList);
                viewModel.loadBmiRecords(startTime, endTime);
                break;
            case MainFunctionID.FOOD_SCANNER:
                viewModel.getFoods().observe(this, this::showScanResults);
                viewModel.loadFoodsInRange(startTime, endTime);
                break;
        }
    }

    private void exportRecordsAsync() {
        // Hands exportRecords to ThreadUtils.runInBackground so the export runs off the main
        // thread.
        ThreadUtils.runInBackground(this::exportRecords);
    }

    public static HistoryItemsFragment newInstance(@MainFunctionID int historyType) {
        HistoryItemsFragment fragment = new HistoryItemsFragment();
        fragment.historyType = historyType;
        return fragment;
    }

    private void setupViews() {
        binding.nativeView.setPredicate(this::isScreenResumed);
        binding.btnBack.setOnClickListener(this::onBackClick);
        // Picks the adapter and button visibility for each type: INVISIBLE keeps a button's space
        // in the layout while GONE removes it, and only WEIGHT_BMI wires the add button.
        switch (historyType) {
            case MainFunctionID.HEART_RATE:
                hrAdapter = new HrHistoryAdapter();
                binding.recycleView.setAdapter(hrAdapter);
                binding.btnAddRecord.setVisibility(View.GONE);
                break;
            case MainFunctionID.WORKOUT:
                workoutAdapter = new WorkoutHistoryAdapter();
                binding.recycleView.setAdapter(workoutAdapter);
                binding.btnAddRecord.setVisibility(View.GONE);
                break;
            case MainFunctionID.WATER_TRACKER:
                waterAdapter = new WaterHistoryAdapter(getContext());
                binding.recycleView.setAdapter(waterAdapter);
                binding.btnAddRecord.setVisibility(View.INVISIBLE);
                binding.btnExport.setVisibility(View.GONE);
                break;
            case MainFunctionID.WEIGHT:
                weightAdapter = new WeightHistoryAdapter();
                binding.recycleView.setAdapter(weightAdapter);
                binding.btnAddRecord.setVisibility(View.GONE);
                break;
            case MainFunctionID.WEIGHT_BMI:
                bmiAdapter = new BmiHistoryAdapter();
                binding.recycleView.setAdapter(bmiAdapter);
                binding.btnAddRecord.setOnClickListener(this::onAddWeightClick);
                break;
            case MainFunctionID.FOOD_SCANNER:
                scanResultAdapter = new ScanResultHistoryAdapter();
                // The food scanner list gets a white container and a gray rounded date button.
                binding.lyItemsContainer.setBackgroundColor(getResources().getColor(R.color.white));
                binding.btnPickDate.setBackgroundResource(R.drawable.bg_gray_round6);
                binding.recycleView.setAdapter(scanResultAdapter);
                binding.btnAddRecord.setVisibility(View.INVISIBLE);
                binding.btnExport.setVisibility(View.GONE);
                break;
        }

        // 12 dp is converted to pixels once and reused as the gap below every row, the last one
        // included.
        int padding = DeviceUtils.dpToPx(getContext(), 12.0F);
        binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, padding);
            }
        });

        binding.btnPickDate.setOnClickListener(this::showDateRangePicker);

        binding.btnExport.setOnClickListener(this::onExportClick);

        // When an ad loads, the gradient and ad container are shown, and then the list padding is
        // matched to the container.
        binding.nativeView.setCallback(new NativeView.AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (binding == null) return;
                binding.viewGradient.setVisibility(View.VISIBLE);
                binding.lyAdContainer.setVisibility(View.VISIBLE);

                // Posted so the height is read after the newly visible container has been laid
                // out; reading it at once can still give the old height.
                binding.lyAdContainer.post(this::updatePadding);
            }

            private void updatePadding() {
                if (binding == null) return;
                // Bottom padding equal to the ad container's height reserves that much room at the
                // end of the list.
                binding.recycleView.setPadding(0, 0, 0, binding.lyAdContainer.getHeight());
            }
        });

        // 默认日期范围：一年前的今天 00:00 到今天 23:59
        int[] dateFields = DateUtils2.getDateFields(System.currentTimeMillis());
        // Example: today's fields Y, M, D give a start of Y-1, M, D at 00:00 and an end of Y, M, D
        // at 23:59; the month field is passed back unchanged, so getDateFields and toMillis share
        // one month base.
        startTime = DateUtils2.toMillis(dateFields[0] - 1, dateFields[1], dateFields[2], 0, 0);
        endTime = DateUtils2.toMillis(dateFields[0], dateFields[1], dateFields[2], 23, 59);
        String startDate = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endDate = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.tvDateRange.setText(startDate + StringDecoder.decode("", "") + endDate);
    }


    /**
     * Shared pattern of all show methods: a null list is ignored and leaves the screen as it was,
     * an empty one shows noItemsView and hides the list container, and the list is still passed to
     * replaceList so old rows are cleared.
     */
    private void showScanResults(List models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            scanResultAdapter.replaceList(models);
        }
    }

    /**
     * Receives heart-rate records and needs hrAdapter, which exists only after the HEART_RATE
     * branch of setupViews.
     */
    private void showHrList(List models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            hrAdapter.replaceList(models);
        }
    }

    /**
     * Fed by the BMI LiveData when the type is WEIGHT_BMI.
     */
    private void showBmiList(List<BmiRecordModel> models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            bmiAdapter.replaceList(models);
        }
    }

    private void showWaterList(List models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            waterAdapter.replaceList(models);
        }
    }

    /**
     * Fed by the same BMI LiveData when the type is WEIGHT.
     */
    private void showWeightList(List<BmiRecordModel> models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            weightAdapter.replaceList(models);
        }
    }

    private void showWorkoutList(List models) {
        if (models != null) {
            binding.noItemsView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.container.setVisibility(models.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            workoutAdapter.replaceList(models);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentHistoryItemsBinding.inflate(inflater, container, false);
        // setupViews must run before observeData, because it creates the adapter the observer
        // fills and sets the range the first load uses.
        setupViews();
        observeData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // VIP users get no ad refresh; for others, refreshAd runs 300 ms later and checks
            // binding again.
            if (binding != null && !SettingsManager.hasVipType(getContext())) {
                ThreadUtils.postDelayed2(this::refreshAd, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
