/*
 * Shows the active alarm list with an add button and a native ad. onViewCreated gets a
 * fragment-scoped AlarmViewModel, observes its alarm list and asks it to load. Each emitted list
 * is submitted to AlarmAdapter and turned into per-type enabled flags in SettingsManager. The add
 * button opens the type picker, or the add dialog directly for WATER_TRACKER. A successful save
 * plays a finishing animation over the list.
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

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentReminderBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.TypeDialogPicker;

import fitness.health.loseweight.R;

import java.util.List;

public class AlarmFragment extends BaseFragment {
    private final String tag = AlarmFragment.class.getSimpleName();

    private FragmentReminderBinding binding;
    private AlarmViewModel viewModel;
    private AlarmAdapter adapter;

    /**
     * Set only by newInstance into a plain field rather than the arguments bundle, so a fragment
     * recreated by the system starts again at 0.
     */
    private int alarmType = 0;

    public static AlarmFragment newInstance(int functionId) {
        AlarmFragment fragment = new AlarmFragment();
        fragment.alarmType = functionId;
        return fragment;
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
        // The observer is registered before setupViews creates the adapter; this works because
        // LiveData only delivers once the owner is at least STARTED, which comes after
        // onViewCreated.
        observeAlarms();
        setupViews();
    }




    @Override
    public void onResume() {
        super.onResume();
        try {
            // Non-VIP users get an ad reload 300 ms after each resume; any exception from the
            // check is printed and ignored.
            if (binding != null && !SettingsManager.hasVipType(getContext())) {
                ThreadUtils.postDelayed2(this::reloadAd, 300);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void observeAlarms() {
        viewModel.getAlarms().observe(this, this::updateAlarmList);
        viewModel.loadAlarms();
    }


    private void setupViews() {
        // The native ad view receives a check that is true only while this fragment is RESUMED.
        binding.nativeView.setPredicate(this::isPageResumed);
        binding.btnBack.setOnClickListener(this::onBackClick);
        
        adapter = new AlarmAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.viewGradient.setVisibility(View.VISIBLE);
        binding.btnAddReminder.setVisibility(View.VISIBLE);
        binding.btnAddReminder.setOnClickListener(this::onFabClick);

    }

    private void updateAlarmList(List<AlarmModel> alarms) {
        adapter.submitList(alarms);

        // Count alarms per type to flag which reminder types are in use
        int[] alarmCounts = new int[7];
        // Every alarm type must lie in 0 to 6 or the index throws. Example: types 0, 0, 2 give
        // counts {2,0,1,0,0,0,0}, so the flags read from indexes 0 and 2 become true and those
        // from 1 and 3 false.
        for (AlarmModel alarm : alarms) {
            alarmCounts[alarm.getAlarmType()]++;
        }
        // The four flags pair the counts at indexes 0 to 3 with these constants. They are
        // rewritten on every emission, including to false when a type has no alarms, and counts at
        // 4 to 6 are not written.
        SettingsManager.AlarmPrefs.setAlarmEnabled(getContext(), MainFunctionID.BLOOD_PRESSURE, alarmCounts[0] != 0);
        SettingsManager.AlarmPrefs.setAlarmEnabled(getContext(), MainFunctionID.BLOOD_SUGAR, alarmCounts[1] != 0);
        SettingsManager.AlarmPrefs.setAlarmEnabled(getContext(), MainFunctionID.HEART_RATE, alarmCounts[2] != 0);
        SettingsManager.AlarmPrefs.setAlarmEnabled(getContext(), MainFunctionID.WEIGHT_BMI, alarmCounts[3] != 0);
    }

    private boolean isPageResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClick(View view)
    {
        goBack();
    }




    /**
     * The picker receives the current alarmType and passes the chosen type on to the add dialog.
     */
    private void showTypePicker() {
        TypeDialogPicker.open(getString(R.string.set_alarm), alarmType, getChildFragmentManager(), type -> {
            showAlarmDialog(type);
        });
    }


    /**
     * For WATER_TRACKER the add dialog opens directly with that type; any other value goes through
     * the type picker.
     */
    private void onFabClick(View view) {
        if(this.alarmType == MainFunctionID.WATER_TRACKER)
        {
            showAlarmDialog(MainFunctionID.WATER_TRACKER);
        }else {
            showTypePicker();
        }
    }


    /**
     * This runs up to 300 ms after onResume, so binding is checked again before the ad view is
     * used.
     */
    private void reloadAd() {
        if(binding == null) return;
        binding.nativeView.loadAd();
    }



    private void showAlarmDialog(int type) {
        // Only onSaved has behaviour here; delete and dismiss are ignored.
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
        // A new listener is added on each call and none is removed, so after several saves every
        // one of them hides the overlay when an animation ends.
        binding.lottieFinish.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.lyFinishView.setVisibility(View.GONE);
            }
        });
        binding.lottieFinish.setAnimation(R.raw.lottie_finished);
        binding.lottieFinish.playAnimation();
    }
}
