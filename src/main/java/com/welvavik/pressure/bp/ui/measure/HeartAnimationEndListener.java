/*
 * When the heart animation's one-shot intro ends, this listener switches the animation to loop
 * frames 61–90 forever and resumes it. It does nothing if the fragment's view binding has already
 * been cleared.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class HeartAnimationEndListener extends AnimatorListenerAdapter {
    final MeasureHrFragment fragment;
    HeartAnimationEndListener(MeasureHrFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.binding == null) {
            return;
        }
        // Detaches itself so the switch happens once per intro; showMeasuringProgress attaches a
        // new instance each time it starts the intro.
        fragment.binding.heartAnimationView.removeAnimatorListener(this);
        fragment.binding.heartAnimationView.setMinAndMaxFrame(61, 90);  // 从第61帧播放到第90帧
        fragment.binding.heartAnimationView.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        fragment.binding.heartAnimationView.setRepeatMode(ValueAnimator.RESTART);
        fragment.binding.heartAnimationView.resumeAnimation();
    }
}
