/*
 * Receives the cup size confirmed in WaterDialogPicker, stores it in the activity's cupVolume
 * field in ml, saves it through SettingsManager, and then redraws the activity's labels and wave
 * with refreshUi.
 */
package com.welvavik.pressure.bp.ui.water;

import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.dialog.WaterDialogPicker;

/**
 * 单杯容量选择回调 —— WaterDialogPicker 确认后调用。
 * <p>写入 cupVolume，持久化并刷新 UI。</p>
 */
class CupVolumeListener implements WaterDialogPicker.WaterSelectListener {

    final WaterActivity waterActivity;

    CupVolumeListener(WaterActivity waterActivity){
        this.waterActivity = waterActivity;
    }
    
    @Override
    public void onWaterSelected(float mlVolume) {
        // The field is set first so that both the save and refreshUi read the new value.
        waterActivity.cupVolume = mlVolume;
        SettingsManager.setSizeSetting(waterActivity, waterActivity.cupVolume);
        waterActivity.refreshUi();
    }
}
