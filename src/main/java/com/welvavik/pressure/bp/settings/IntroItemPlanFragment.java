/*
 * Shows a timed four-row progress checklist and then leaves onboarding. startCountdown, which the
 * host must call, builds an RxCountdownTimer. Its ticks update the rows and its progress drives
 * the bar and the percentage text. On finish it clears the guide flag, starts MainActivity and
 * finishes the host activity. The lifecycle hooks pause, resume and cancel the timer, and each one
 * checks for null because no timer exists before startCountdown.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.RxCountdownTimer;
import com.welvavik.pressure.bp.databinding.FragmentIntroItemPlanBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.util.Locale;

public class IntroItemPlanFragment extends BaseFragment {
    private FragmentIntroItemPlanBinding binding;

    private RxCountdownTimer countDownTimer;

    public static IntroItemPlanFragment newInstance() {
        return new IntroItemPlanFragment();
    }

    public void startCountdown() {
        countDownTimer = new RxCountdownTimer(8000L, 2000L, new RxCountdownTimer.CountdownListenerAdapter() {

            @Override
            public void onTick(int tick, int totalTicks) {
                // Rows are numbered 0 to 3 and compared with the tick. Rows below the tick are
                // checked and use the dark text color. The row equal to the tick shows its spinner
                // instead of its icon. Later rows keep the unchecked icon and light text. For tick
                // 2, rows 0 and 1 are checked, row 2 spins and row 3 waits.
                try {
                    // Ticks can arrive after the fragment is detached, when getResources would
                    // throw.
                    if (!isAdded())
                        return;

                    binding.ivCreating1.setVisibility(tick == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.ivCreating2.setVisibility(tick == 1 ? View.INVISIBLE : View.VISIBLE);
                    binding.ivCreating3.setVisibility(tick == 2 ? View.INVISIBLE : View.VISIBLE);
                    binding.ivCreating4.setVisibility(tick == 3 ? View.INVISIBLE : View.VISIBLE);

                    binding.ivCreating1.setImageResource(tick > 0 ? R.drawable.ic_workout_checked : R.drawable.ic_workout_check);
                    binding.ivCreating2.setImageResource(tick > 1 ? R.drawable.ic_workout_checked : R.drawable.ic_workout_check);
                    binding.ivCreating3.setImageResource(tick > 2 ? R.drawable.ic_workout_checked : R.drawable.ic_workout_check);
                    binding.ivCreating4.setImageResource(tick > 3 ? R.drawable.ic_workout_checked : R.drawable.ic_workout_check);

                    binding.pbCreating1.setVisibility(tick == 0 ? View.VISIBLE : View.INVISIBLE);
                    binding.pbCreating2.setVisibility(tick == 1 ? View.VISIBLE : View.INVISIBLE);
                    binding.pbCreating3.setVisibility(tick == 2 ? View.VISIBLE : View.INVISIBLE);
                    binding.pbCreating4.setVisibility(tick == 3 ? View.VISIBLE : View.INVISIBLE);

                    binding.tvCreating1.setTextColor(getResources().getColor(tick > 0 ? R.color.text_color : R.color.text_light_color));
                    binding.tvCreating2.setTextColor(getResources().getColor(tick > 1 ? R.color.text_color : R.color.text_light_color));
                    binding.tvCreating3.setTextColor(getResources().getColor(tick > 2 ? R.color.text_color : R.color.text_light_color));
                    binding.tvCreating4.setTextColor(getResources().getColor(tick > 3 ? R.color.text_color : R.color.text_light_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(float progress) {
                // Progress is scaled by 100 for both the bar and the formatted text, so a reported
                // 0.5 becomes 50.
                binding.progressBar.setProgress(progress * 100);
                binding.tvProgress.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), progress * 100));
            }

            @Override
            public void onFinish() {
                // The guide flag is cleared before MainActivity starts, and finishActivity then
                // closes the host.
                SettingsManager.clearGuideShown(getContext());
                MainActivity.startAfterOnboarding(getContext());
                finishActivity();
            }
        });
        countDownTimer.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIntroItemPlanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled in both onDestroyView and onDetach so no callback reaches a fragment that has
        // lost its view.
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause in onStop so the countdown holds while the screen is not visible.
        if(countDownTimer != null)
        countDownTimer.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(countDownTimer != null)
        countDownTimer.pause();
    }
}
