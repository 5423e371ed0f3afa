package com.welvavik.pressure.bp.ui.water;

import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.IntCallback;

/**
 * 目标摄入量设置回调 —— 用户确认新值后调用。
 * <p>目标值以 ML 存储；非公制单位时先将输入值从 oz 换算回 ML 再保存。</p>
 */
class GoalListener implements IntCallback {
    final WaterActivity waterActivity;

    GoalListener(WaterActivity waterActivity){
        this.waterActivity = waterActivity;
    }

    @Override
    public void onResult(int newGoal) {
        try {
            // Save as ml
            SettingsManager.getInstance().setCalorieGoal(waterActivity.metric ? newGoal : UnitConverter.ozToMl(newGoal));
            // LiveData triggers the onGoalChanged observer, which calls refreshUi
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
