/*
 * Binds alarm models into list rows and handles row interaction. bindItem picks the icon and title
 * by alarm type and turns the repeat-day flag string into joined weekday names. createBinding
 * wires the switch and the row click, and both read the row's current model back from the binding.
 * Toggling the switch updates the model, notifies ReminderTaskWorker and saves in the background;
 * clicking a row opens the edit dialog.
 */
package com.welvavik.pressure.bp.alarm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ItemViewAlarmBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.worker.ReminderTaskWorker;

import fitness.health.loseweight.R;

import java.util.Locale;

public class AlarmAdapter extends DataBoundListAdapter<AlarmModel, ItemViewAlarmBinding> {

    /**
     * Seven display names indexed by position in an alarm's repeat-day string, filled per adapter
     * instance by the initializer below.
     */
    private final String[] weekDayNames = new String[7];

    {
        weekDayNames[0] = StringDecoder.decode("", "");
        weekDayNames[1] = StringDecoder.decode("", "");
        weekDayNames[2] = StringDecoder.decode("", "");
        weekDayNames[3] = StringDecoder.decode("", "");
        weekDayNames[4] = StringDecoder.decode("", "");
        weekDayNames[5] = StringDecoder.decode("", "");
        weekDayNames[6] = StringDecoder.decode("", "");
    }

    /**
     * Returning false for every pair, here and in isItemSame, means no two items are ever reported
     * as sharing content or identity.
     */
    @Override
    protected boolean isContentSame(AlarmModel oldItem, AlarmModel newItem) {
        return false;
    }

    @Override
    protected boolean isItemSame(AlarmModel oldItem, AlarmModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemViewAlarmBinding binding, AlarmModel item)
    {
        if(item == null)
        {
            return;
        }
        // Any exception while binding is printed and swallowed, so a bad item leaves that row
        // partly bound instead of breaking the list.
        try {
            binding.setAlarm(item);
            // Rows are reused, so both views are made visible again before the water branch may
            // hide them; otherwise a recycled water row would keep them hidden for another type.
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.repeatText.setVisibility(View.VISIBLE);
            // WORKOUT and any unlisted type share the default branch; WEIGHT_BMI and WEIGHT share
            // one formatted title; water rows show their own tags as the title.
            switch (item.getAlarmType()) {
                case MainFunctionID.WORKOUT:
                default:
                    binding.iconImage.setImageResource(R.drawable.icon_small_workout);
                    binding.titleText.setText(binding.titleText.getContext().getString(R.string.workout));
                    break;

                case MainFunctionID.WEIGHT_BMI:
                case MainFunctionID.WEIGHT:
                    binding.iconImage.setImageResource(R.drawable.icon_small_wb);
                    binding.titleText.setText(String.format(Locale.getDefault(),
                            binding.titleText.getContext().getString(R.string.record_sth),
                            binding.titleText.getContext().getString(R.string.weight_bmi)));
                    break;
                case MainFunctionID.WATER_TRACKER:
                    binding.titleText.setText(item.getAlarmTags());
                    binding.iconImage.setImageBitmap(null);
                    binding.iconImage.setVisibility(View.GONE);
                    binding.repeatText.setVisibility(View.GONE);
                    break;
            }
            binding.alarmSwitch.setChecked(item.isOpen());
            binding.timeText.setText(item.getAlarmTimeStr());
            // 处理重复日期显示
            String repeatDays = item.getRepeatDays();
            StringBuilder displayDays = new StringBuilder();
            // Each '1' at index i adds weekDayNames[i], with the separator placed only between
            // names. Example: "1010000" yields name 0, separator, name 2, and a string with no '1'
            // yields empty text.
            for (int i = 0; i < repeatDays.length(); i++) {
                if (repeatDays.charAt(i) == '1') {
                    if(displayDays.length() > 0)
                    {
                        displayDays.append(StringDecoder.decode("", ""));
                    }
                    displayDays.append(weekDayNames[i]);
                }
            }
            binding.repeatText.setText(displayDays.toString());

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    protected ItemViewAlarmBinding createBinding(ViewGroup parent) {
        ItemViewAlarmBinding binding = ItemViewAlarmBinding.inflateWithRoot(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Listeners are set once per created binding and read binding.getAlarm() when they fire,
        // so they act on whatever item the row holds at that moment.
        binding.alarmSwitch.setOnCheckedChangeListener((view, isChecked) -> onOpenChanged(binding, view, isChecked));
        binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));
        return binding;
    }

    private void onItemClick(ItemViewAlarmBinding binding, View view)
    {
        // The dialog is shown on the app's current activity rather than the view's context; if
        // that activity is not a BaseActivity, the click does nothing.
        Activity activity = App.getInstance().getCurrentActivity();
        if(activity instanceof  BaseActivity)
        {
            // The boolean passed is false only when the alarm type is 4. All three callbacks are
            // empty, so the adapter does not react to save, delete or dismiss.
            SetAlarmDialogFragment.showEditDialog(binding.getAlarm(), binding.getAlarm().getAlarmType() != 4,
                    ((BaseActivity) activity).getSupportFragmentManager(), new SetAlarmDialogFragment.AlarmEditCallback() {
                        @Override
                        public void onSaved(AlarmModel model) {

                        }

                        @Override
                        public void onDeleted() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }


    private static void onOpenChanged(ItemViewAlarmBinding binding, CompoundButton view, boolean isChecked)
    {
        AlarmModel item = binding.getAlarm();
        // bindItem's setChecked also fires this listener, with a value equal to item.isOpen(), so
        // this guard keeps binding from triggering a save.
        if(item.isOpen() == isChecked)
        {
            return;
        }
        // The model changes in memory first, then ReminderTaskWorker is notified on the calling
        // thread, and only then does the save run on a background thread.
        item.setOpen(isChecked);
        ReminderTaskWorker.watchAlarms(view.getContext());
        ThreadUtils.runInBackground(() -> {
            saveAlarm(item);
        });
    }

    private static void saveAlarm(AlarmModel item)
    {
        HealthRepository.getInstance().saveAlarmAsync(item);
    }
}
