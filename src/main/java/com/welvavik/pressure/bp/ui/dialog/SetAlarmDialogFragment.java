/*
 * Shows a bottom-sheet dialog for adding or editing one reminder alarm of a health feature, with
 * hour and minute pickers and seven day toggles. One of the three static show methods builds the
 * fragment, stores the callback and AlarmModel directly in fields, and shows it. onCreateView then
 * reads the model into hour, minute and the day-toggle state. Picker and toggle listeners update
 * that state, and saving writes it back into the same AlarmModel. Save and delete each dismiss the
 * dialog, persist through HealthRepository on a background thread, ask ReminderTaskWorker to
 * re-watch alarms, and notify the callback.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.DialogSetAlarmBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.worker.ReminderTaskWorker;

import fitness.health.loseweight.R;

import java.util.Locale;

public class SetAlarmDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Receives the outcome of the dialog. onDismiss fires on every close, so a save or delete is
     * followed by a dismiss notification.
     */
    public interface AlarmEditCallback {
        void onDeleted();

        void onSaved(AlarmModel alarm);

        void onDismiss();
    }

    DialogSetAlarmBinding binding;
    /**
     * Seven day names indexed Sunday = 0 through Saturday = 6, matching the character positions of
     * the repeat-days string.
     */
    private final String[] dayLabels = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };
    /**
     * Mirror of dayLabels that holds a day's label while that day is toggled on and "" while it is
     * off, so getRepeatDaysString can derive the bits from emptiness alone.
     */
    private final String[] selectedDayLabels = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };
    /**
     * Hour and minute currently shown by the pickers; they are seeded from the model in
     * onCreateView and updated by the change listeners.
     */
    private int hour;
    private int minute;
    private AlarmModel alarmModel;
    private boolean isNewAlarm = false;
    /**
     * True when the model already carries a non-zero alarm time; it switches the button text,
     * delete visibility and success toast.
     */
    private boolean isEditing = false;
    private AlarmEditCallback callback;

    /**
     * Set only by showEditDialog; when false the delete button stays hidden even for an existing
     * alarm.
     */
    private boolean canDelete = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSetAlarmBinding.inflate(inflater, container, false);
        // The show methods set the model through fields rather than arguments, so a fragment
        // recreated by the system has a null model and is closed immediately instead of crashing.
        if (alarmModel == null) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        // An existing alarm preselects its stored time, while a new one preselects the current
        // time; indices 3 and 4 of the returned fields are used as hour and minute.
        isEditing = alarmModel.getAlarmTime() != 0L;
        int[] dateFields = DateUtils2.getDateFields(isEditing ? alarmModel.getAlarmTime() : System.currentTimeMillis());
        hour = dateFields[3];
        minute = dateFields[4];
        // Day toggles are set up before the pickers, and both need alarmModel to be non-null.
        setupDayToggles();
        setupTimePickers();
        String alarmName = "";
        // WEIGHT_BMI and WEIGHT share one title, and a type with no case leaves the title empty.
        switch (alarmModel.getAlarmType()) {
            case MainFunctionID.BLOOD_PRESSURE:
                alarmName = getString(R.string.alarm_for_sth, getString(R.string.blood_pressure));
                break;
            case MainFunctionID.BLOOD_SUGAR:
                alarmName = getString(R.string.alarm_for_sth, getString(R.string.blood_suger));
                break;
            case MainFunctionID.HEART_RATE:
                alarmName = getString(R.string.alarm_for_sth, getString(R.string.heart_rate));
                break;
            case MainFunctionID.WEIGHT_BMI:
            case MainFunctionID.WEIGHT:
                alarmName = getString(R.string.alarm_for_sth, getString(R.string.weight_bmi));
                break;
            case MainFunctionID.WATER_TRACKER:
                alarmName = getString(R.string.water_reminder);
                break;
            case MainFunctionID.WORKOUT:
                alarmName = getString(R.string.alarm_for_sth, getString(R.string.workout));
                break;
        }
        binding.titleText.setText(alarmName);
        binding.btnSave.setText(isEditing ? R.string.modify : R.string.add);
        binding.btnSave.setOnClickListener(this::onSaveClick);
        // INVISIBLE rather than GONE keeps the button's layout space, so the sheet does not shift
        // between add and edit.
        binding.btnDelete.setVisibility(isEditing && canDelete ? View.VISIBLE : View.INVISIBLE);
        binding.btnDelete.setOnClickListener(this::onDeleteClick);
        return binding.getRoot();
    }

    private void onDeleteClick(View view) {
        // Deletion happens only after the confirmation dialog reports option 1.
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete, this::onDeleteConfirmed)
                .show(getChildFragmentManager(), "");
    }

    /**
     * The record is deleted on a background thread after the dialog is dismissed, and the callback
     * fires without waiting for that deletion to finish.
     */
    private void onDeleteConfirmed(int option) {
        if (option == 1) {
            ReminderTaskWorker.watchAlarms(requireContext());
            dismissAllowingStateLoss();
            ThreadUtils.runInBackground(this::removeAlarmRecords);
            if (callback != null) callback.onDeleted();
        }
    }

    /**
     * Configures three NumberPickerViews whose value index equals the number shown, so the hour
     * picker's value 0–23 is the hour itself. Any exception is printed and leaves the pickers
     * partly configured.
     */
    private void setupTimePickers() {
        try {
            String[] hourList = new String[24];
            for (int i = 0; i < 24; i++) {
                hourList[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
            }
            binding.hourPicker.setContentTextTypeface(FontUtils.getDefaultTypeface());
            binding.hourPicker.postInvalidate();
            binding.hourPicker.setDisplayedValues(hourList);
            binding.hourPicker.setMinValue(0);
            binding.hourPicker.setMaxValue(23);
            binding.hourPicker.setValue(hour);
            binding.hourPicker.setOnValueChangedListener(this::onHourChanged);
            String[] minuteList = new String[60];
            for (int i = 0; i < 60; i++) {
                minuteList[i] = String.format(Locale.getDefault(), StringDecoder.decode("", ""), i);
            }
            binding.minutePicker.setContentTextTypeface(FontUtils.getDefaultTypeface());
            binding.minutePicker.postInvalidate();
            binding.minutePicker.setDisplayedValues(minuteList);
            binding.minutePicker.setMinValue(0);
            binding.minutePicker.setMaxValue(59);
            binding.minutePicker.setValue(minute);
            binding.minutePicker.setOnValueChangedListener(this::onMinuteChanged);
            // The third picker gets three entries with the middle one preselected; its value is
            // never read when saving.
            String[] extraList = new String[3];
            for (int i = 0; i < 3; i++) {
                extraList[i] = StringDecoder.decode("", "");
            }
            binding.extraPicker.setContentTextTypeface(FontUtils.getDefaultTypeface());
            binding.extraPicker.postInvalidate();
            binding.extraPicker.setDisplayedValues(extraList);
            binding.extraPicker.setMinValue(0);
            binding.extraPicker.setMaxValue(2);
            binding.extraPicker.setValue(1);
            binding.extraPicker.setOnValueChangedListener(SetAlarmDialogFragment::onThirdPickerChanged);
            // The scrolling listeners fire for each value passed while scrolling, and each one
            // triggers a short DeviceUtils vibration as haptic feedback.
            binding.hourPicker.setOnValueChangeListenerInScrolling(SetAlarmDialogFragment::onHourScrolling);
            binding.minutePicker.setOnValueChangeListenerInScrolling(SetAlarmDialogFragment::onMinuteScrolling);
            binding.extraPicker.setOnValueChangeListenerInScrolling(SetAlarmDialogFragment::onThirdPickerScrolling);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the model's repeat-days string, where character 0 is Sunday and characters 1–6 are
     * Monday to Saturday, into both the toggle selection and selectedDayLabels. A string shorter
     * than seven characters throws, and the exception is printed.
     */
    private void setupDayToggles() {
        try {
            binding.dayMonday.setOnClickListener(dayClickListener);
            binding.dayTuesday.setOnClickListener(dayClickListener);
            binding.dayWednesday.setOnClickListener(dayClickListener);
            binding.dayThursday.setOnClickListener(dayClickListener);
            binding.dayFriday.setOnClickListener(dayClickListener);
            binding.daySaturday.setOnClickListener(dayClickListener);
            binding.daySunday.setOnClickListener(dayClickListener);
            binding.dayMonday.setSelected(alarmModel.getRepeatDays().charAt(1) == '1');
            binding.dayTuesday.setSelected(alarmModel.getRepeatDays().charAt(2) == '1');
            binding.dayWednesday.setSelected(alarmModel.getRepeatDays().charAt(3) == '1');
            binding.dayThursday.setSelected(alarmModel.getRepeatDays().charAt(4) == '1');
            binding.dayFriday.setSelected(alarmModel.getRepeatDays().charAt(5) == '1');
            binding.daySaturday.setSelected(alarmModel.getRepeatDays().charAt(6) == '1');
            binding.daySunday.setSelected(alarmModel.getRepeatDays().charAt(0) == '1');
            selectedDayLabels[1] = binding.dayMonday.isSelected() ? dayLabels[1] : "";
            selectedDayLabels[2] = binding.dayTuesday.isSelected() ? dayLabels[2] : "";
            selectedDayLabels[3] = binding.dayWednesday.isSelected() ? dayLabels[3] : "";
            selectedDayLabels[4] = binding.dayThursday.isSelected() ? dayLabels[4] : "";
            selectedDayLabels[5] = binding.dayFriday.isSelected() ? dayLabels[5] : "";
            selectedDayLabels[6] = binding.daySaturday.isSelected() ? dayLabels[6] : "";
            selectedDayLabels[0] = binding.daySunday.isSelected() ? dayLabels[0] : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onThirdPickerScrolling(NumberPickerView numberPickerView, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    /**
     * Only committed value changes update the stored hour; scrolling callbacks just vibrate.
     */
    private void onHourChanged(NumberPickerView numberPickerView, int oldVal, int newVal) {
        hour = newVal;
    }

    private void onMinuteChanged(NumberPickerView numberPickerView, int oldVal, int newVal) {
        minute = newVal;
    }

    private static void onThirdPickerChanged(NumberPickerView numberPickerView, int oldVal, int newVal) {
    }

    private static void onHourScrolling(NumberPickerView numberPickerView, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    private static void onMinuteScrolling(NumberPickerView numberPickerView, int oldVal, int newVal) {
        DeviceUtils.vibrate2(20L);
    }

    // One '0'/'1' character per day, in the same order as the day labels
    private String getRepeatDaysString() {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < selectedDayLabels.length; i++) {
            days.append(TextUtils.isEmpty(selectedDayLabels[i]) ? 0 : 1);
        }
        return days.toString();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }

    /**
     * Toggles the tapped day's selection and keeps selectedDayLabels at the same index in step, so
     * the string built on save matches what the user sees.
     */
    View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.dayMonday) {
                binding.dayMonday.setSelected(!binding.dayMonday.isSelected());
                selectedDayLabels[1] = binding.dayMonday.isSelected() ? dayLabels[1] : "";
            } else if (view == binding.dayTuesday) {
                binding.dayTuesday.setSelected(!binding.dayTuesday.isSelected());
                selectedDayLabels[2] = binding.dayTuesday.isSelected() ? dayLabels[2] : "";
            } else if (view == binding.dayWednesday) {
                binding.dayWednesday.setSelected(!binding.dayWednesday.isSelected());
                selectedDayLabels[3] = binding.dayWednesday.isSelected() ? dayLabels[3] : "";
            } else if (view == binding.dayThursday) {
                binding.dayThursday.setSelected(!binding.dayThursday.isSelected());
                selectedDayLabels[4] = binding.dayThursday.isSelected() ? dayLabels[4] : "";
            } else if (view == binding.dayFriday) {
                binding.dayFriday.setSelected(!binding.dayFriday.isSelected());
                selectedDayLabels[5] = binding.dayFriday.isSelected() ? dayLabels[5] : "";
            } else if (view == binding.daySaturday) {
                binding.daySaturday.setSelected(!binding.daySaturday.isSelected());
                selectedDayLabels[6] = binding.daySaturday.isSelected() ? dayLabels[6] : "";
            } else if (view == binding.daySunday) {
                binding.daySunday.setSelected(!binding.daySunday.isSelected());
                selectedDayLabels[0] = binding.daySunday.isSelected() ? dayLabels[0] : "";
            }
        }
    };

    private void saveAlarmModel() {
        HealthRepository.getInstance().saveAlarms(alarmModel);
    }

    private void removeAlarmRecords() {
        // Deletion is keyed by the model's record time, so the model must be the one that was
        // loaded from storage.
        HealthRepository.getInstance().getHealthDao().deleteAlarm(alarmModel.getRecordTime());
    }

    /**
     * Writes the picked time and days into the shared AlarmModel, marks it open, saves it in the
     * background and notifies the callback with that same instance. The date arguments to toMillis
     * are constant, so only the hour and minute come from the user.
     */
    private void onSaveClick(View view) {
        dismissAllowingStateLoss();
        alarmModel.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, hour, minute));
        alarmModel.setRepeatDays(getRepeatDaysString());
        alarmModel.setOpen(true);
        ThreadUtils.runInBackground(this::saveAlarmModel);
        ReminderTaskWorker.watchAlarms(view.getContext());
        if (callback != null) callback.onSaved(alarmModel);
        Toast.makeText(getContext(), isEditing ? R.string.modify_suc : R.string.add_suc, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the dialog for a fresh model of the given function type, with delete allowed by
     * default.
     */
    public static void showAddDialog(@MainFunctionID int functionType, FragmentManager fragmentManager, AlarmEditCallback callback) {
        SetAlarmDialogFragment dialog = new SetAlarmDialogFragment();
        dialog.callback = callback;
        dialog.alarmModel = new AlarmModel(functionType);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fragmentManager, "");
    }

    /**
     * Opens the dialog on an existing model; the caller decides whether deleting is offered.
     */
    public static void showEditDialog(AlarmModel alarm, boolean canDeleteAlarm, FragmentManager fragmentManager, AlarmEditCallback callback) {
        SetAlarmDialogFragment dialog = new SetAlarmDialogFragment();
        dialog.callback = callback;
        dialog.alarmModel = alarm;
        dialog.canDelete = canDeleteAlarm;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fragmentManager, "");
    }

    /**
     * Same as showAddDialog, but also sets isNewAlarm on the fragment.
     */
    public static void showNewAlarmDialog(@MainFunctionID int functionType, FragmentManager fragmentManager, AlarmEditCallback callback) {
        SetAlarmDialogFragment dialog = new SetAlarmDialogFragment();
        dialog.callback = callback;
        dialog.alarmModel = new AlarmModel(functionType);
        dialog.isNewAlarm = true;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fragmentManager, "");
    }
}
