/*
 * Receives a weight from the picker dialog and stores it as the weight goal through
 * SettingsManager, the source of the goal LiveData that ReportFragment observes.
 */
package com.welvavik.pressure.bp.ui.reports;

import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;

class WeightTargetCallback implements BodyWeightDialogPicker.WeightPickListener {

  final ReportFragment reportFragment;

  WeightTargetCallback(ReportFragment reportFragment) {
    this.reportFragment = reportFragment;
  }


  @Override
  public void onWeightSelected(float kg, long timestamp) {

    // The picked timestamp is ignored; only the weight in kg is saved as the goal.
    SettingsManager.getInstance().setWeightGoal(kg);
  }
}
