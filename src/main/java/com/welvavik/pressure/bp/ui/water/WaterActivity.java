/*
 * Water tracking screen: it shows the goal, the cup size, the loaded cups and their running total,
 * and raises a wave animation toward the goal. In onCreate it starts a background backfill of
 * zero-volume records, then subscribes to the ViewModel's record list and to SettingsManager's
 * unit and goal LiveData. Each observer updates one field (records, metric or goalVolume) and then
 * calls refreshUi, which redraws everything from those fields. Volumes are kept in ml and are
 * converted to oz only for display. Adding and undoing go through WaterViewModel, while goal and
 * cup-size edits go through GoalListener and CupVolumeListener.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ActivityWaterBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.InputDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.WaterDialogPicker;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaterActivity extends BaseActivity {
    private ActivityWaterBinding binding;
    private WaterViewModel viewModel;
    /**
     * Copy of the last list emitted by the ViewModel. It is null until the first emission, and
     * refreshUi treats null the same as an empty list.
     */
    private ArrayList<WaterModel> records;
    /**
     * Created in bindClicks. updateWave uses it without a null check, so it must exist before
     * refreshUi first runs. The lifecycle methods do check it for null.
     */
    private WaterWaveAnimator waveAnimator;

    /** 目标饮水量（ml）—— 始终以 ML 存储 */
    private float goalVolume = 2000f;

    /** 单杯容量（ml）—— 始终以 ML 存储 */
    float cupVolume = 100f;

    /**
     * True when the unit LiveData reports WaterCapacityUnit.ML. It drives every ml/oz choice in
     * refreshUi, onGoalClick and updateWave, and GoalListener reads it to convert its input back
     * to ml.
     */
    boolean metric = true;

    /**
     * 初始化 ViewModel 并订阅饮水记录 LiveData。
     */
    private void initViewModel() {
        // Scoping the ViewModel to this activity keeps the same WaterViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(WaterViewModel.class);
        // The observer is bound to the activity lifecycle, so onRecordsChanged is not delivered
        // during onCreate itself. It runs only once the screen is started.
        viewModel.getHistory().observe(this, this::onRecordsChanged);
        // 触发首次数据加载
        viewModel.loadHistory();
    }

    /**
     * 刷新所有 UI 文本
     */
    final void refreshUi() {
        // 单位
        binding.tvUnit.setText(StringDecoder.decode(
                metric ? "" : "",
                metric ? "" : ""
        ));

        // 目标摄入量（ml 存储值 → 按当前单位显示）
        binding.tvGoal.setText(String.format(Locale.getDefault(),
                StringDecoder.decode(
                        metric ? "" : "",
                        metric ? "" : ""
                ), metric ? goalVolume : UnitConverter.mlToOz(goalVolume)));

        // 单杯容量（ml 存储值 → 按当前单位显示）
        binding.tvCupSize.setText(String.format(Locale.getDefault(),
                StringDecoder.decode(
                        metric ? "" : "",
                        metric ? "" : ""
                ), metric ? cupVolume : UnitConverter.mlToOz(cupVolume)));

        // 今日数据
        if (records != null && !records.isEmpty()) {
            // cupVol 以 ml 存储，显示时按当前单位换算
            float singleCupVol = records.get(0).getCupVol();
            // The cup label shows the volume stored in the first record, not the current cupVolume
            // setting, so it can differ from the cup-size label.
            binding.tvRecordCup.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode(
                            metric ? "" : "",
                            metric ? "" : ""
                    ), metric ? singleCupVol : UnitConverter.mlToOz(singleCupVol)));
            // The plural resource depends on the count: one record gives cup, and two or more give
            // cups.
            binding.tvCupCount.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""),
                    records.size(),
                    getString(records.size() > 1 ? R.string.cups : R.string.cup)));

            // 汇总：累加 ml 值，显示时再按当前单位换算
            float totalVol = totalVolume(records);
            // The total set here is the final value. The wave callback in updateWave then
            // overwrites it with the animated amount while the level moves.
            binding.tvTotal.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""),
                    (metric ? totalVol : UnitConverter.mlToOz(totalVol))));

            // 更新波形动画 —— 使用原始 ml 值
            updateWave(totalVol);
        } else {
            // This branch covers no records, including before the first load. The labels show zero
            // cups and a zero total, and the wave drains to 0.
            binding.tvRecordCup.setText(StringDecoder.decode(
                    metric ? "" : "",
                    metric ? "" : ""
            ));
            binding.tvCupCount.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0, getString(R.string.cup)));
            binding.tvTotal.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));

            // 清零水波
            updateWave(0);
        }

    }

    /**
     * 绑定按钮点击事件。
     */
    private void bindClicks() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnAlarm.setOnClickListener(this::onAlarmClick);
        binding.btnHistory.setOnClickListener(this::onHistoryClick);

        // The animator is built here, after the binding exists and before onCreate's first
        // refreshUi.
        waveAnimator = new WaterWaveAnimator(binding.waterWave);

        binding.btnAddCup.setOnClickListener(this::onAddCupClick);
        binding.btnUndo.setOnClickListener(this::onUndoClick);
        binding.layoutGoal.setOnClickListener(this::onGoalClick);
        binding.layoutCupSize.setOnClickListener(this::onCupSizeClick);
        binding.btnDetail.setOnClickListener(this::onDetailClick);
    }

    /** 为最早一条记录之后缺失的每一天补一条 0 ml 的记录 */
    private static void fillMissingDays() {
        // Runs on the worker thread started by fillMissingDaysInBackground. Any exception is
        // printed and swallowed, so a failed backfill does not stop the screen.
        try {
            List<WaterModel> waterModels = HealthRepository.getInstance().getAllWater();
            if (waterModels == null || waterModels.isEmpty()) {
                return;
            }
            // Index 0 is taken as the oldest record, and the new records are counted forward from
            // its time.
            WaterModel oldest = waterModels.get(0);
            long now = System.currentTimeMillis();
            // If daysBetween reports 3, three records are built at +1, +2 and +3 days. A result of
            // zero or less returns without writing anything.
            int diff = DateUtils2.daysBetween(oldest.getRecordTime(), now);
            if (diff <= 0) {
                return;
            }
            ArrayList<WaterModel> models = new ArrayList<>();
            for (int i = 0; i < diff; i++) {
                WaterModel model = new WaterModel();
                model.setCupVol(0);
                // Each step adds one day of 86,400,000 ms. The 1000L factor makes the final
                // multiplication long.
                long recordTime = oldest.getRecordTime() + (i + 1) * 24 * 3600 * 1000L;
                // The last step can land later than now, so it is clamped to 10 seconds before now
                // to keep every record in the past.
                if (recordTime > now) {
                    recordTime = now - 10 * 1000;
                }

                model.setRecordTime(recordTime);
                models.add(model);
            }

            if (!models.isEmpty()) {
                // All new records are handed to the repository as one asynchronous batch.
                HealthRepository.getInstance().saveWaterListAsync(models);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRecordsChanged(List<WaterModel> waterModels) {
        // The list is copied, so records does not share the emitted list object.
        records = new ArrayList<>(waterModels);
        refreshUi();
        if (records.isEmpty()) {
            binding.emptyHint.setVisibility(View.VISIBLE);
        } else {
            binding.emptyHint.setVisibility(View.GONE);
        }
        // This must run after records is assigned, because showBubbleIfNeeded reads it.
        showBubbleIfNeeded();
    }

    private void onDetailClick(View view) {
        WaterDetailActivity.start(this);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAlarmClick(View view) {
        AlarmActivity.startWithType(this, MainFunctionID.WATER_TRACKER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onHistoryClick(View view) {
        HistoryActivity.start(this, MainFunctionID.WATER_TRACKER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    // ===== 核心功能：饮水交互 =====

    /** 添加一杯水 —— cupVolume 已是 ml，直接传入 addWater */
    private void onAddCupClick(View view) {
        // Nothing on screen changes here. The labels and wave update only when getHistory next
        // emits to onRecordsChanged.
        viewModel.addWater(cupVolume);
    }

    /** 撤销上一次添加 */
    private void onUndoClick(View view) {
        // As with adding, the screen updates only through the next history emission.
        viewModel.deleteLast();
    }

    /** 修改目标摄入量 —— 弹出数值输入对话框 */
    private void onGoalClick(View view) {
        // The current goal is shown in the active unit and rounded to an int, because the dialog
        // works with whole numbers.
        int currentGoal = Math.round(metric ? goalVolume : UnitConverter.mlToOz(goalVolume));
        // The bounds are in the displayed unit. GoalListener converts an oz result back to ml
        // before saving.
        InputDialogFragment.createWithRange(
                currentGoal,
                metric ? 500 : 20,    // 最小：500 ml 或 20 oz
                metric ? 10000 : 350, // 最大：10000 ml 或 350 oz
                new GoalListener(this)
        ).show(getSupportFragmentManager(), StringDecoder.decode("", ""));
    }

    /** 修改单杯容量 —— 打开 WaterDialogPicker 弹窗 */
    private void onCupSizeClick(View view) {
        // The picker receives the stored ml value, and CupVolumeListener writes the chosen ml
        // value back.
        WaterDialogPicker.open(getSupportFragmentManager(), cupVolume, new CupVolumeListener(this));
    }

    /** 单位改变回调 */
    private void onUnitChanged(Integer value){
        // Any value other than ML switches the display to oz.
        metric = value == WaterCapacityUnit.ML;
        refreshUi();
    }

    /** 目标摄入量改变回调 */
    private void onGoalChanged(Float goalMl){
        // Unboxed from the LiveData value, which is expected to be in ml.
        goalVolume = goalMl;
        refreshUi();
    }

    // ===== 提醒气泡 =====

    /** 隐藏提醒气泡 */
    private void hideBubble() {
        // Also runs from the delayed post in showBubbleIfNeeded. Clearing the animation stops the
        // float effect before the bubble is hidden.
        if (binding != null) {
            binding.bubble.clearAnimation();
            binding.bubble.setVisibility(View.GONE);
        }
    }

    /** 有记录且尚未提示过时显示气泡 */
    private void showBubbleIfNeeded() {
        // The function flag is a show-once switch: it is turned off before the bubble is shown, so
        // only the first non-empty load while it is enabled shows the bubble.
        if (!records.isEmpty() && SettingsManager.isFunctionEnabled(this, MainFunctionID.WATER_TRACKER)) {
            SettingsManager.disableFunction(this, MainFunctionID.WATER_TRACKER);

            if (binding != null) {
                binding.bubble.setVisibility(View.VISIBLE);
                binding.bubble.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bubble_float));
                // Hides the bubble again after 8.5 seconds.
                ThreadUtils.postDelayed2(this::hideBubble, 8500L);
            }
        }
    }

    /** Sum of the cups' volumes in ml */
    static float totalVolume(List<WaterModel> records) {
        // Example: records of 250, 250 and 0 ml sum to 500. An empty list gives 0.
        float totalVol = 0;
        for (WaterModel r : records) {
            totalVol += r.getCupVol();
        }
        return totalVol;
    }

    /** 启动 WaterActivity */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WaterActivity.class));
    }

    /** 根据已饮用的 ml 总量更新波形动画 */
    private void updateWave(float totalVol) {
        // Animates the wave toward totalVol measured against goalVolume. The listener is called as
        // the level changes and updates the indicator and texts.
        waveAnimator.animateLevel(totalVol, goalVolume, new WaterWaveAnimator.WaterLevelListener() {
            @Override
            public void onLevelChanged(float progress, float levelRatio, float totalAmount) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.levelIndicator.getLayoutParams();
                // In ConstraintLayout a bias of 0 is the top and 1 is the bottom, so 1 -
                // levelRatio moves the indicator up as the water rises. A ratio of 0.25 gives a
                // bias of 0.75.
                layoutParams.verticalBias=(1-levelRatio);
                binding.levelIndicator.setLayoutParams(layoutParams);
                //进度值改变 外部可以用来改变显示的进度 单位%
                binding.tvProgress.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), progress * 100));
                // The total follows the animated amount and is converted to oz when not metric.
                binding.tvTotal.setText(String.format(Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        (metric ? totalAmount : UnitConverter.mlToOz(totalAmount))));
                // From a level ratio of 0.9 upward, the total and unit texts turn white. Below
                // that they use the normal text color.
                if (levelRatio >= 0.9f) {
                    binding.tvTotal.setTextColor(getResources().getColor(R.color.white));
                    binding.tvUnit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvTotal.setTextColor(getResources().getColor(R.color.text_color));
                    binding.tvUnit.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });
    }

    private void fillMissingDaysInBackground() {
        // A plain thread not tied to the lifecycle. The static method reference holds no activity
        // instance.
        new Thread(WaterActivity::fillMissingDays).start();
    }

    // ===== 生命周期 =====

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);

        // Pushes the title bar below the status bar plus 20 dp, and raises the add button by the
        // bottom system inset.
        binding.rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
                layoutParams.topMargin = insets.getSystemWindowInsetTop() + DeviceUtils.dpToPx(WaterActivity.this, 20.0F);
                binding.titleBar.setLayoutParams(layoutParams);

                layoutParams = (ViewGroup.MarginLayoutParams) binding.btnAddCup.getLayoutParams();
                layoutParams.bottomMargin = insets.getSystemWindowInsetBottom();
                binding.btnAddCup.setLayoutParams(layoutParams);
                return insets;
            }
        });

        // Started before the ViewModel is created, so the backfill and the first loadHistory run
        // independently of each other.
        fillMissingDaysInBackground();

        initViewModel();
        bindClicks();

        // 加载上次保存的单杯容量（ml）
        cupVolume = SettingsManager.getSizeSetting(this);

        // 响应单位/目标变更
        SettingsManager.getInstance().liveData.getWaterUnitData().observe(this, this::onUnitChanged);
        // Goal values arrive here in ml. A save made by GoalListener reaches the screen through
        // this observer.
        SettingsManager.getInstance().liveData.getCalorieGoalData().observe(this, this::onGoalChanged);

        // 初次渲染
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Animators are stopped in both onStop and onDestroy. onResume restarts the wave with
        // resumeWave.
        if (waveAnimator != null) waveAnimator.stopAnimators();
        if (binding != null) {
            binding.bubble.clearAnimation();
            binding.emptyHint.clearAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waveAnimator != null) waveAnimator.resumeWave();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (waveAnimator != null) waveAnimator.stopAnimators();
    }
}
