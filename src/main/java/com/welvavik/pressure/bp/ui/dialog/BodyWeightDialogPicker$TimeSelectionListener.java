/*
 * Time-picker listener for BodyWeightDialogPicker. It turns the five selected date fields into
 * milliseconds, stores them on the picker, and refreshes the picker's time label.
 */
package com.welvavik.pressure.bp.ui.dialog;

import com.welvavik.pressure.bp.common.utils.DateUtils2;

class BodyWeightDialogPicker$TimeSelectionListener implements TimeDialogPicker.TimeSelectListener {
    final BodyWeightDialogPicker picker;

    BodyWeightDialogPicker$TimeSelectionListener(final BodyWeightDialogPicker picker) {
        super();
        this.picker = picker;
    }

    @Override
    public void onTimeSelected(int[] result) {
        // The five fields are read in order from the result array, which therefore needs at least
        // five elements.
        picker.timeMillis = DateUtils2.toMillis(result[0], result[1], result[2], result[3], result[4]);
        picker.updateTime(result);
    }
}
