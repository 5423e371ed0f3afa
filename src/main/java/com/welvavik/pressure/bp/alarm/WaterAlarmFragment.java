/*
 * Shows the water reminder list with a native ad. onViewCreated gets a fragment-scoped
 * AlarmViewModel, observes its water alarm list and asks it to load. An empty or null result makes
 * the fragment save a default set of water alarms, one per entry of a string array resource, and
 * notify ReminderTaskWorker. A non-empty result is shown in AlarmAdapter and recorded as enabled
 * in SettingsManager. The layout is shared with AlarmFragment, but here the gradient and add
 * button are hidden.
 */
package com.welvavik.pressure.bp.alarm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentReminderBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.worker.ReminderTaskWorker;

import fitness.health.loseweight.R;

import java.util.List;

public class WaterAlarmFragment extends BaseFragment {
    private final String tag = WaterAlarmFragment.class.getSimpleName();

    private FragmentReminderBinding binding;
    private AlarmViewModel viewModel;
    private AlarmAdapter adapter;


    public static WaterAlarmFragment newInstance() {
        return new WaterAlarmFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         binding = FragmentReminderBinding.inflate(inflater, container, false);
         return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AlarmViewModel.class);
        // As in AlarmFragment, observing before setupViews works because delivery waits until the
        // owner is STARTED, by which time the adapter exists.
        observeWaterAlarms();
        setupViews();
    }




    @Override
    public void onResume() {
        super.onResume();
        try {
            // Non-VIP users get an ad reload 300 ms after each resume; exceptions are printed and
            // ignored.
            if (binding != null && !SettingsManager.hasVipType(getContext())) {
                ThreadUtils.postDelayed2(this::reloadAd, 300);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void observeWaterAlarms() {
        viewModel.getWaterAlarms().observe(this, this::updateWaterAlarms);
        viewModel.loadWaterAlarms();
    }

    private void insertDefaultWaterAlarms() {
        String[] strings = getResources().getStringArray(R.array.water_reminder_peroid);
        // One model per string entry, each taking that entry as its tags, which the adapter shows
        // as the row title.
        AlarmModel[] alarms = new AlarmModel[strings.length];
        for (int i = 0; i < strings.length; i++) {
            AlarmModel alarm = new AlarmModel();
            // recordTime steps back ten minutes per index, for example index 2 gives now minus
            // 1,200,000 ms, so the defaults carry distinct record times in index order.
            alarm.setRecordTime(System.currentTimeMillis() - i * 10 * 60 * 1000L);
            alarm.setAlarmType(MainFunctionID.WATER_TRACKER);
            alarm.setOpen(true);
            alarm.setRepeatDays(StringDecoder.decode("", ""));
            // Indexes 0 to 7 each get a fixed time from DateUtils2.toMillis; any further entries
            // keep whatever alarm time a new AlarmModel holds.
            if(i == 0)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 8,30));
            }else if(i == 1)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 8,50));
            }else if(i == 2)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4,13,9,50));
            }else if(i == 3)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 11, 30));
            }else if(i == 4)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 13, 30));
            }else if(i == 5)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 18, 30));
            }else if(i == 6)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 20, 30));
            }else if(i == 7)
            {
                alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 22, 30));
            }
            alarm.setAlarmTags(strings[i]);
            alarms[i] = alarm;
        }
        // The whole set is saved in one call before ReminderTaskWorker is asked to re-read alarms.
        HealthRepository.getInstance().saveAlarms(alarms);
        ReminderTaskWorker.watchAlarms(getContext());
    }

    private void setupViews() {
        binding.nativeView.setPredicate(this::isPageResumed);
        binding.btnBack.setOnClickListener(this::onBackClick);
        
        adapter = new AlarmAdapter();
        // INVISIBLE rather than GONE hides the gradient and add button while keeping their space
        // in the shared layout.
        binding.viewGradient.setVisibility(View.INVISIBLE);
        binding.btnAddReminder.setVisibility(View.INVISIBLE);
        binding.recyclerView.setAdapter(adapter);
        binding.btnAddReminder.setOnClickListener(this::onFabClick);

    }

    private void updateWaterAlarms(List<AlarmModel> alarms) {
        // On a null or empty list nothing is submitted or flagged in this call; only the defaults
        // are written to the repository.
        if(alarms == null || alarms.size() <= 0){
            insertDefaultWaterAlarms();
        }else {
            adapter.submitList(alarms);
            // In this branch the list is non-empty, so the flag written is always true.
            SettingsManager.AlarmPrefs.setAlarmEnabled(getContext(), MainFunctionID.WATER_TRACKER, alarms.size() != 0);
        }

    }

    private boolean isPageResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClick(View view)
    {
        goBack();
    }

    private void onFabClick(View view) {
        showAlarmDialog(MainFunctionID.WATER_TRACKER);
    }


    private void reloadAd() {
        // This runs up to 300 ms after onResume, so binding is checked again before use.
        if(binding == null) return;
        binding.nativeView.loadAd();
    }



    private void showAlarmDialog(int type) {
        // Only onSaved has behaviour: it plays the finishing animation.
        SetAlarmDialogFragment.showAddDialog(type,
                getChildFragmentManager(),
                new SetAlarmDialogFragment.AlarmEditCallback() {
                    @Override
                    public void onSaved(AlarmModel model) {
                        playFinishedAnimation();
                    }

                    @Override
                    public void onDeleted() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    private void playFinishedAnimation() {
        binding.lyFinishView.setVisibility(View.VISIBLE);
        // Each call adds one more end listener without removing earlier ones, and every one of
        // them hides the overlay.
        binding.lottieFinish.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.lyFinishView.setVisibility(View.GONE);
            }
        });
        // The animation is chosen by a name resolved through StringDecoder, not by the raw
        // resource that AlarmFragment uses.
        binding.lottieFinish.setAnimation(StringDecoder.decode("", ""));
        binding.lottieFinish.playAnimation();
    }
}
