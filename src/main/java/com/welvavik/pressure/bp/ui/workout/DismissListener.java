/*
 * Resumes the workout after the action detail dialog closes, writing directly into the activity's
 * package-private phase, paused flag and timers.
 */
package com.welvavik.pressure.bp.ui.workout;

class DismissListener implements ActionDetailDialog.DismissCallback {
    final ExerciseActivity activity;

    DismissListener(final ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Sets paused to 0 (running); in the rest or finished phase no timer is resumed here.
        activity.paused = 0;
        // 1: 倒计时, 2: 运动中, 0: 准备
        if (activity.phase == 1) {
            if (activity.countdownTimer != null) {
                activity.countdownTimer.resume();
            }
        } else if (activity.phase == 2) {
            if (activity.exerciseTimer != null) {
                activity.exerciseTimer.resume();
            }
        } else if (activity.phase == 0) {
            if (activity.prepareTimer != null) {
                activity.prepareTimer.resume();
            }
        }
    }
}
