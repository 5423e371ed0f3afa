/*
 * Handles callbacks from the alarm setup dialog for the weight and BMI detail screen and works
 * directly on that fragment's view binding. On save, it checks whether the app may post
 * notifications and opens the notification settings if it may not. On dismiss, it shows the alarm
 * bubble with a floating animation and schedules hideBubble to remove it again.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.app.NotificationManagerCompat;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;

import fitness.health.loseweight.R;

class AlarmDialogHandler implements SetAlarmDialogFragment.AlarmEditCallback {

    final WeightBmiDetailFragment fragment;

    AlarmDialogHandler(WeightBmiDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleted() {

    }

    /**
     * Runs after a delay, so it checks the binding again before stopping the animation and
     * removing the bubble from layout.
     */
    private void hideBubble() {
        if (fragment.binding != null) {
            fragment.binding.lyAlarmBubble.clearAnimation();
            fragment.binding.lyAlarmBubble.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaved(AlarmModel alarmModel) {
        if (!NotificationManagerCompat.from(fragment.getContext()).areNotificationsEnabled()) {
            DeviceUtils.openNotificationSettings(fragment.getContext());
        }
    }

    @Override
    public void onDismiss() {
        if (fragment.binding != null) {
            fragment.binding.lyAlarmBubble.setVisibility(View.VISIBLE);
            fragment.binding.lyAlarmBubble.setAnimation(
                    AnimationUtils.loadAnimation(fragment.getContext(),
                            R.anim.bubble_float));
            // The bubble stays visible until hideBubble runs after the 3500 delay.
            ThreadUtils.postDelayed2(this::hideBubble, 3500);
        }
    }
}
