/*
 * Lets the user pick a year, month, day, hour and minute on five NumberPickerView wheels from an
 * inflated binding, and keeps the choice in the dateTime array. initView fills both arrays from
 * the current clock and then calls setupPickers to give each wheel its labels, range and start
 * value. After that, the value-changed listeners write each wheel into its slot of dateTime, and a
 * month change rebuilds the day wheel for that month's length. Scrolling any wheel triggers a
 * short vibration, and callers read the result through getDateTime.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.databinding.ViewDateTimePickerBinding;

import fitness.health.loseweight.R;

import java.util.Locale;

public class DateTimePickView extends FrameLayout {
    // year, month (0-based), day, hour, minute
    private final int[] dateTime = new int[]{2023,5,13,15,14};
    /**
     * Clock snapshot taken once in initView; its year fixes the year wheel's range and later wheel
     * changes never update it.
     */
    private int[] nowDateTime = new int[]{2023,5,13,15,14};
    /**
     * Holds the five wheels; assigned in initView before setupPickers uses it.
     */
    ViewDateTimePickerBinding binding;

    public DateTimePickView(@NonNull Context context) {
        this(context, null);
    }

    public DateTimePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DateTimePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On every wheel the label count equals max - min + 1: 20 years, 12 months, maxDays days, 24
     * hours and 60 minutes. An exception anywhere is printed and leaves the remaining wheels
     * unconfigured.
     */
    private void setupPickers() {
        try {
            // Twenty years ending with the current one: if nowDateTime[0] is 2024, the labels run
            // from 2005 to 2024, matching min nowDateTime[0] - 19 and max nowDateTime[0].
            String[] displayYears = new String[20];
            for (int i = 0; i < displayYears.length; i ++) {
                displayYears[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), nowDateTime[0] - 19 + i);
            }
            binding.yearPicker.setContentTextTypeface(FontUtils.getBoldTypeface());
            binding.yearPicker.postInvalidate();
            binding.yearPicker.setDisplayedValues(displayYears);
            binding.yearPicker.setMinValue(nowDateTime[0] - 19);
            binding.yearPicker.setMaxValue(nowDateTime[0]);
            binding.yearPicker.setValue(dateTime[0]);
            binding.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onYearChanged(picker, oldVal, newVal));

            String[] displayMonths = new String[12];
            // Month names come from a string array resource that needs at least twelve entries, or
            // the copy throws and the catch abandons the rest of setup; values 0 to 11 match the
            // 0-based month in dateTime[1].
            String[] dispNames = getResources().getStringArray(R.array.d_month);
            for (int i = 0; i < displayMonths.length; i ++) {
                displayMonths[i] = dispNames[i];
            }
            binding.monthPicker.setContentTextTypeface(FontUtils.getBoldTypeface());
            binding.monthPicker.postInvalidate();
            binding.monthPicker.setDisplayedValues(displayMonths);
            binding.monthPicker.setMinValue(0);
            binding.monthPicker.setMaxValue(11);
            binding.monthPicker.setValue(dateTime[1]);
            binding.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthChanged(picker, oldVal, newVal));

            // Sized for the starting year and month, so the day wheel has maxDays labels and
            // values from 1 to maxDays.
            int maxDays = DateUtils2.getDaysInMonth(dateTime[0], dateTime[1]);
            String[] displayDays = new String[maxDays];
            for (int i = 0; i < displayDays.length; i ++) {
                displayDays[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i + 1);
            }
            binding.dayPicker.setContentTextTypeface(FontUtils.getBoldTypeface());
            binding.dayPicker.postInvalidate();
            binding.dayPicker.setDisplayedValues(displayDays);
            binding.dayPicker.setMinValue(1);
            binding.dayPicker.setMaxValue(maxDays);
            binding.dayPicker.setValue(dateTime[2]);
            binding.dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onDayChanged(picker, oldVal, newVal));

            String[] displayHours = new String[24];
            for (int i = 0; i < displayHours.length; i ++) {
                displayHours[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
            }
            binding.hourPicker.setContentTextTypeface(FontUtils.getBoldTypeface());
            binding.hourPicker.postInvalidate();
            binding.hourPicker.setDisplayedValues(displayHours);
            binding.hourPicker.setMinValue(0);
            binding.hourPicker.setMaxValue(23);
            binding.hourPicker.setValue(dateTime[3]);
            binding.hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onHourChanged(picker, oldVal, newVal));

            String[] displayMinutes = new String[60];
            for (int i = 0; i < displayMinutes.length; i ++) {
                displayMinutes[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
            }
            binding.minutePicker.setContentTextTypeface(FontUtils.getBoldTypeface());
            binding.minutePicker.postInvalidate();
            binding.minutePicker.setDisplayedValues(displayMinutes);
            binding.minutePicker.setMinValue(0);
            binding.minutePicker.setMaxValue(59);
            binding.minutePicker.setValue(dateTime[4]);
            binding.minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMinuteChanged(picker, oldVal, newVal));

            // These fire while a wheel is still moving, separately from the value-changed
            // listeners that record the settled value.
            binding.yearPicker.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> onYearScrolling(picker, oldVal, newVal));
            binding.monthPicker.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> onMonthScrolling(picker, oldVal, newVal));
            binding.dayPicker.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> onDayScrolling(picker, oldVal, newVal));
            binding.hourPicker.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> onHourScrolling(picker, oldVal, newVal));
            binding.minutePicker.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> onMinuteScrolling(picker, oldVal, newVal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaches the inflated layout as a child of this FrameLayout.
        binding = ViewDateTimePickerBinding.inflate(layoutInflater, this, true);

        // dateTime is final, so the current time is copied into it field by field; this loop
        // assumes getDateFields returns at most five fields.
        nowDateTime = DateUtils2.getDateFields(System.currentTimeMillis());
        for (int i = 0; i < nowDateTime.length; i ++) {
            dateTime[i] = nowDateTime[i];
        }
        setupPickers();
    }

    private void onYearChanged(NumberPickerView picker, int oldVal, int newVal) {
        dateTime[0] = newVal;
    }

    /**
     * Stores the month, clamps the day to the new month's length and rebuilds the day wheel; for
     * example, moving from day 31 to a 30-day month sets dateTime[2] to 30 and gives the wheel 30
     * entries.
     */
    private void onMonthChanged(NumberPickerView picker, int oldVal, int newVal) {
        dateTime[1] = newVal;
        int maxDays = DateUtils2.getDaysInMonth(dateTime[0], newVal);
        if (maxDays < dateTime[2]) {
            dateTime[2] = maxDays;
        }
        String[] displayDays = new String[maxDays];
        for (int i = 0; i < displayDays.length; i ++) {
            displayDays[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i + 1);
        }
        // shrink the range before swapping in a day list of another length
        binding.dayPicker.setMinValue(0);
        binding.dayPicker.setMaxValue(0);
        binding.dayPicker.setDisplayedValues(displayDays);
        binding.dayPicker.setMinValue(1);
        binding.dayPicker.setMaxValue(maxDays);
        // Reselects the stored day, which may have just been clamped.
        binding.dayPicker.setValue(dateTime[2]);
    }

    private void onDayChanged(NumberPickerView picker, int oldVal, int newVal) {
        dateTime[2] = newVal;
    }

    private void onHourChanged(NumberPickerView picker, int oldVal, int newVal) {
        dateTime[3] = newVal;
    }

    private void onMinuteChanged(NumberPickerView picker, int oldVal, int newVal) {
        dateTime[4] = newVal;
    }

    /**
     * Each scrolling handler ignores its arguments and only asks DeviceUtils for a vibration of
     * 20L; they are static because they touch no view state.
     */
    private static void onYearScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onMonthScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onDayScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onHourScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onMinuteScrolling(NumberPickerView picker, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    /**
     * Returns the live array, in the order year, 0-based month, day, hour, minute. It reflects
     * later wheel changes, but values a caller writes into it do not move the wheels.
     */
    public int[] getDateTime() {
        return dateTime;
    }
}
