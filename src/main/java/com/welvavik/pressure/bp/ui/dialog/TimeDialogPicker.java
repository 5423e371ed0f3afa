/*
 * Lets the user pick a year, month, day, hour and minute in a bottom sheet, and hands the result
 * back through TimeSelectListener. One int array, selectedValues, holds the choice in the order
 * year, zero-based month, day of month, hour, minute, and each picker's change listener writes its
 * own slot. Changing the year or month rebuilds the month and day pickers, so no moment after the
 * current one, held in currentDate, can be chosen. currentDate must be loaded in onViewCreated
 * before setupPickers runs, because every upper limit is taken from it.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.databinding.DialogTimePickerBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

import java.util.Locale;

public class TimeDialogPicker extends BaseBottomSheetDialogFragment {
    /**
     * Current date fields in the same order as selectedValues; onViewCreated overwrites them from
     * the clock before any picker is built.
     */
    private int[] currentDate = new int[] {2023, 5, 13, 15, 14};
    /**
     * Working selection, with indexes 0 to 4 holding year, month, day, hour and minute; open
     * replaces it with the caller's array, which is then edited in place.
     */
    private int[] selectedValues = new int[] {2023, 5, 13, 15, 14};


    private DialogTimePickerBinding binding;
    private TimeSelectListener callback;

    /**
     * Builds the day picker with values 1 to dayCnt and selects the stored day, which refreshDays
     * has already clamped into that range.
     */
    private void setupDayPicker(int dayCnt, boolean resetRange) {
        String[] daysDisplay = new String[dayCnt];
        for (int i = 0; i < dayCnt; i++) {
            daysDisplay[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i + 1);
        }
        binding.npViewMonth.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewMonth.postInvalidate();
        // Collapsing the range to a single value first means a shorter label array never has to
        // cover the previous, wider range, which the picker checks when labels are set; going from
        // 31 days to 28 relies on this.
        if (resetRange) {
            binding.npViewDay.setMinValue(0);
            binding.npViewDay.setMaxValue(0);
        }
        binding.npViewDay.setDisplayedValues(daysDisplay);
        // Values are 1-based days, so value n shows label n-1, which holds the number n.
        binding.npViewDay.setMinValue(1);
        binding.npViewDay.setMaxValue(dayCnt);
        binding.npViewDay.setValue(selectedValues[2]);
        binding.npViewDay.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onDayChanged(picker, oldVal, newVal);
        });
    }

    /**
     * Holds three fixed entries with the middle one preselected; its change handler does nothing,
     * so it never alters selectedValues.
     */
    private void setupOptionPicker() {

        String[] dailyOptions = new String[] {
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };
        binding.npViewDot.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewDot.postInvalidate();
        binding.npViewDot.setDisplayedValues(dailyOptions);
        binding.npViewDot.setMinValue(0);
        binding.npViewDot.setMaxValue(2);
        binding.npViewDot.setValue(1);
        binding.npViewDot.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onOptionChanged(picker, oldVal, newVal);
        });
    }

    private void setupHourPicker() {
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
        }
        binding.npViewHour.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewHour.postInvalidate();
        binding.npViewHour.setDisplayedValues(hours);
        binding.npViewHour.setMinValue(0);
        binding.npViewHour.setMaxValue(23);
        // Picker values are the hours 0 to 23 themselves, so the stored hour maps straight to a
        // label index.
        binding.npViewHour.setValue(selectedValues[3]);
        binding.npViewHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onHourChanged(picker, oldVal, newVal);
        });
    }

    private void setupMinutePicker() {
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            minutes[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
        }
        binding.npViewMinute.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewMinute.postInvalidate();
        binding.npViewMinute.setDisplayedValues(minutes);
        binding.npViewMinute.setMinValue(0);
        binding.npViewMinute.setMaxValue(59);
        binding.npViewMinute.setValue(selectedValues[4]);
        binding.npViewMinute.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onMinuteChanged(picker, oldVal, newVal);
        });
    }

    /**
     * Month values are zero-based indexes into the month-name array, so a maxMonth of 12 gives
     * values 0 to 11. The array resource must hold at least maxMonth names.
     */
    private void setupMonthPicker(int maxMonth, boolean resetRange) {
        String[] months = new String[maxMonth];
        String[] monthDisplay = getResources().getStringArray(R.array.d_month);
        for (int i = 0; i < maxMonth; i++) {
            months[i] = monthDisplay[i];
        }
        binding.npViewMonth.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewMonth.postInvalidate();
        if (resetRange) {
            binding.npViewMonth.setMinValue(0);
            binding.npViewMonth.setMaxValue(0);
        }
        binding.npViewMonth.setDisplayedValues(months);
        binding.npViewMonth.setMinValue(0);
        binding.npViewMonth.setMaxValue(maxMonth - 1);
        binding.npViewMonth.setValue(selectedValues[1]);
        binding.npViewMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onMonthChanged(picker, oldVal, newVal);
        });
    }

    /**
     * Offers the twenty years that end with the current one. For a current year Y the values run
     * from Y-19 to Y, and label i shows year Y-19+i.
     */
    private void setupYearPicker() {
        String[] years = new String[20];
        for (int i = 0; i < 20; i++) {
            years[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), currentDate[0] - 19 + i);
        }
        binding.npViewYear.setContentTextTypeface(FontUtils.getBoldTypeface());
        binding.npViewYear.postInvalidate();
        binding.npViewYear.setDisplayedValues(years);
        binding.npViewYear.setMinValue(currentDate[0] - 19);
        binding.npViewYear.setMaxValue(currentDate[0]);
        binding.npViewYear.setValue(selectedValues[0]);
        binding.npViewYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onYearChanged(picker, oldVal, newVal);
        });
    }

    /**
     * The dialog keeps and edits the time array itself, not a copy, and later passes that same
     * array to the listener. Any exception while creating or showing the dialog is printed, and
     * the dialog is then not shown.
     */
    public static void open(int[] time, FragmentManager manager, TimeSelectListener timeSelectListener) {
        try {
            TimeDialogPicker timeDialogPicker = new TimeDialogPicker();
            timeDialogPicker.selectedValues = time;
            timeDialogPicker.callback = timeSelectListener;
            timeDialogPicker.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            timeDialogPicker.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out how many days the selected month offers, then rebuilds the day picker. Example: if
     * today is day 9 of the selected month and day 15 is stored, the limit becomes 9 and the
     * stored day is clamped to 9 before the picker is set.
     */
    private void refreshDays(boolean resetRange) {
        int daysInMonth = DateUtils2.getDaysInMonth(selectedValues[0], selectedValues[1]);
        // in the current month only days up to today can be picked
        boolean currentMonthSelected = selectedValues[0] == currentDate[0] && selectedValues[1] == currentDate[1];
        if (currentMonthSelected)
            daysInMonth = currentDate[2];
        if (daysInMonth < selectedValues[2]) {
            selectedValues[2] = daysInMonth;
        }
        setupDayPicker(daysInMonth, resetRange);
    }

    /**
     * When the current year is selected, the month list is cut off after the current month.
     * Example: with current month index 3 and stored month 7, the picker gets four entries (values
     * 0 to 3) and the stored month becomes 3; any other year gets all twelve months.
     */
    private void refreshMonths(boolean resetRange) {
        if (selectedValues[0] == currentDate[0]) {
            if (currentDate[1] < selectedValues[1])
                selectedValues[1] = currentDate[1];
            setupMonthPicker(currentDate[1] + 1, resetRange);
        } else {
            setupMonthPicker(12, resetRange);
        }
    }

    /**
     * Months are built after the year, and days after months, because each step reads a value the
     * previous step may have clamped. An exception here is printed and leaves the remaining
     * pickers unconfigured.
     */
    private void setupPickers() {
        try {
            setupYearPicker();
            refreshMonths(false);
            refreshDays(false);

            setupHourPicker();
            setupMinutePicker();
            setupOptionPicker();

            // The in-scrolling listeners only give a 20 ms vibration for each value passed; the
            // selection itself is written by the change listeners set up above.
            binding.npViewYear.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onYearScrolling(picker, oldVal, newVal);
            });
            binding.npViewMonth.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onMonthScrolling(picker, oldVal, newVal);
            });
            binding.npViewDay.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onDayScrolling(picker, oldVal, newVal);
            });
            binding.npViewHour.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onHourScrolling(picker, oldVal, newVal);
            });
            binding.npViewMinute.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onMinuteScrolling(picker, oldVal, newVal);
            });
            binding.npViewDot.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
                onOptionScrolling(picker, oldVal, newVal);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onYearScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onMonthScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onDayScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onHourScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onMinuteScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onOptionScrolling(NumberPickerView picker, int old, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    /**
     * Dismisses the sheet first, then hands the listener the shared selection array.
     */
    private void onConfirm(View view) {
        dismissAllowingStateLoss();
        if (callback != null)
            callback.onTimeSelected(selectedValues);
    }

    private void onDayChanged(NumberPickerView picker, int old, int newVal) {
        selectedValues[2] = newVal;
    }

    private static void onOptionChanged(NumberPickerView picker, int old, int newVal) {
    }

    private void onHourChanged(NumberPickerView picker, int old, int newVal) {
        selectedValues[3] = newVal;
    }

    private void onMinuteChanged(NumberPickerView picker, int old, int newVal) {
        selectedValues[4] = newVal;
    }

    /**
     * Months are refreshed before days because refreshDays reads the month that refreshMonths may
     * have just clamped. Passing true collapses each range before the shorter label arrays go in.
     */
    private void onYearChanged(NumberPickerView picker, int old, int newVal) {
        selectedValues[0] = newVal;
        refreshMonths(true);
        refreshDays(true);
    }

    /**
     * Only the day count depends on the month, so only the day picker is rebuilt.
     */
    private void onMonthChanged(NumberPickerView picker, int old, int newVal) {
        selectedValues[1] = newVal;
        refreshDays(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTimePickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupPickers, which takes every upper limit from currentDate.
        currentDate = DateUtils2.getDateFields(System.currentTimeMillis());
        binding.btnSave.setOnClickListener(this::onConfirm);
        setupPickers();
    }

    public interface TimeSelectListener {
        void onTimeSelected(int[] selectedValues);
    }
}
