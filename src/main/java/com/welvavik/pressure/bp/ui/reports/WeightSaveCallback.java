/*
 * Receives a weight from the picker dialog, writes it into the record object handed over by
 * ReportFragment, and inserts that record through HealthRepository's DAO on a background thread.
 */
package com.welvavik.pressure.bp.ui.reports;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;

import fitness.health.loseweight.R;

class WeightSaveCallback implements BodyWeightDialogPicker.WeightPickListener {
  final ReportFragment reportFragment;
  /**
   * Changed in place by onWeightSelected. When records exist, this is the same object the view
   * model holds as the newest record.
   */
  final BmiRecordModel recordModel;

  WeightSaveCallback(ReportFragment reportFragment, BmiRecordModel recordModel) {
    this.reportFragment = reportFragment;
    this.recordModel = recordModel;
  }

  /**
   * A null record is skipped; otherwise the record is inserted as given.
   */
  private static void saveRecord(BmiRecordModel itemModel) {
    if (itemModel != null) {
      HealthRepository.getInstance().getHealthDao().insertBmi(itemModel);
    }
  }

  @Override
  public void onWeightSelected(float kg, long timestamp) {


    recordModel.setWeight(kg);
    // Each saved record gets the fasting_default string as its tag.
    recordModel.setUserTag(reportFragment.getString(R.string.fasting_default));
    recordModel.setRecordTime(System.currentTimeMillis());
    // The record time is always now, while the data-change time is the picked timestamp, or now
    // when the picker returns 0 or less.
    recordModel.setDataChangesTime(timestamp <= 0 ? System.currentTimeMillis() : timestamp);
    // The insert runs through ThreadUtils.runInBackground, so the callback returns before the
    // write completes.
    ThreadUtils.runInBackground(()-> saveRecord(recordModel));
  }
}
