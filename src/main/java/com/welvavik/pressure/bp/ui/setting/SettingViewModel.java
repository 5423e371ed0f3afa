package com.welvavik.pressure.bp.ui.setting;

import androidx.lifecycle.ViewModel;

// The settings screen's view model: SettingFragment only obtains it; the screen's state lives in SettingsManager.
public class SettingViewModel extends ViewModel {
}
