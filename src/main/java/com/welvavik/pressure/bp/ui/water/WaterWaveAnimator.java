/*
 * Runs two animations on a WaveView: a looping wave animation that starts as soon as the object is
 * constructed, and a level animation that eases the water level from its last animated value to a
 * new target. Each level frame turns the animated value into a fraction of a whole distance. That
 * fraction is mapped into a level ratio kept inside the wave amplitude margin, written to the view
 * and passed to an optional listener. stopAnimators ends both animations, and resumeWave starts
 * only the wave one again.
 */
package com.welvavik.pressure.bp.ui.water;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.WaveView;

/**
 * 驱动 WaveView 波浪和水位的动画
 */
public class WaterWaveAnimator {

    private WaveView waveView;
    private ObjectAnimator waveAnimator;
    private ValueAnimator levelAnimator;

    /**
     * 绘制波浪
     *
     * @param waveView WaveView
     */
    public WaterWaveAnimator(final WaveView waveView) {
        this.waveView = waveView;
        startWave();
    }

    /**
     * 波浪动画
     */
    private void startWave() {
        // Animates a float property of the view from 0 to 1 once per second, repeating forever
        // with linear timing so that the loop runs at an even speed.
        waveAnimator =
                ObjectAnimator.ofFloat(
                        waveView, StringDecoder.decode("", ""), 0f, 1f);
        waveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waveAnimator.setDuration(1000);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.start();
    }

    public void stopAnimators() {
        if (waveAnimator != null) {
            waveAnimator.end();
        }
        if (levelAnimator != null) {
            levelAnimator.end();
        }
    }

    public void animateLevel(float nowWater, float wholeDistance, WaterLevelListener levelListener) {
        // A running level animation is cancelled after its update listeners are removed, so it can
        // no longer write to the view; its last animated value still becomes the start of the new
        // one.
        if (levelAnimator != null && levelAnimator.isRunning()) {
            levelAnimator.removeAllUpdateListeners();
            levelAnimator.cancel();
        }
        // On the first call there is no previous animator, so the level starts from 0.
        float start = levelAnimator == null ? 0 : (float) levelAnimator.getAnimatedValue();
        // Duration scales with the fraction of the distance to travel, for example wholeDistance
        // 2000, start 500 and nowWater 1500 give 0.5 × 1000 = 500 ms, and the next line clamps the
        // result to 500–5000 ms.
        int duration = (int) (Math.abs(nowWater / wholeDistance - start / wholeDistance) * 1000f);
        duration = Math.min(5000, Math.max(500, duration));
        levelAnimator = ValueAnimator.ofFloat(start, nowWater);
        levelAnimator.setDuration(duration);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        levelAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        float progress = value / wholeDistance;
                        final float amplitudeRatio = waveView.getAmplitudeRatio();
                        // With amplitude ratio a, the level runs from a at progress 0 to 1 − a at
                        // progress 1, for example a = 0.05 and progress 0.5 give 0.05 + 0.9 × 0.5
                        // = 0.5; progress is capped at 1 but not at 0.
                        float ratio = amplitudeRatio + (1 - 2 * amplitudeRatio) * Math.min(progress, 1.0f);
                        waveView.setWaterLevelRatio(ratio);
                        if (levelListener != null) {
                            // The listener receives the uncapped progress, the level ratio and the
                            // raw animated value.
                            levelListener.onLevelChanged(progress, ratio, value);
                        }
                    }
                });
        levelAnimator.start();
    }

    public void resumeWave() {
        if (waveAnimator != null) {
            waveAnimator.start();
        }
    }

    /**
     * Callback for each level animation frame.
     */
    public interface WaterLevelListener {
        /**
         * 进度
         */
        void onLevelChanged(float progress, float ratio, float value);
    }
}
