/*
 * Runs a guided workout through a course's actions. Each action passes through a prepare wait, a
 * three-second countdown and the timed or counted exercise, with a rest between actions. Every
 * phase is one RxCountdownTimer that is created on first use, reconfigured on later uses and
 * chained by its onFinish handler, so control flows loadNextAction, startPrepare, startCountdown,
 * startExercise, then startRest or showCongratulations. The fields phase and paused are shared by
 * all timer callbacks and by DismissListener. Phase picks which timer a pause, resume, skip or
 * exit acts on, and paused decides whether the pause page appears. Spoken cues go through
 * TtsManager, beeps through a SoundPool on its own handler thread, and finished actions and
 * workout records are saved through HealthRepository.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import cn.jzvd.JZDataSource;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.ActionUtils;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.CourseAssetCache;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.RxCountdownTimer;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityExerciseBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.tts.TtsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.widget.jzvd.JZMedialSystemImpl;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class ExerciseActivity extends BaseActivity {
    /**
     * Extra time each tap on the rest add button gives the rest timer through addPausedTime.
     */
    private static final long ADD_REST_MILLIS = 20000L;
    private static final long TICK_MILLIS = 1000;
    /**
     * Values of phase; each start method sets its own value before starting its timer, and
     * STATE_FINISHED makes showExitTips do nothing.
     */
    private static final int STATE_READY = 0;
    private static final int STATE_COUNTDOWN = 1;
    private static final int STATE_EXERCISE = 2;
    private static final int STATE_REST = 3;
    private static final int STATE_FINISHED = 4;

    /**
     * 时间
     */
    private static final int ACTION_TYPE_TIME = 0;
    /**
     * 次数
     */
    private static final int ACTION_TYPE_COUNT = 1;
    /**
     * 休息
     */
    private static final int ACTION_TYPE_REST = 2;

    /**
     * 提示音
     */
    private static final int SOUND_DI = 1;
    /**
     * 提示音
     */
    private static final int SOUND_COUNTDOWN = 2;
    /**
     * 提示音
     */
    private static final int SOUND_BLOW = 3;

    /**
     * 准备时间为30秒
     */
    private static final long PREPARE_MILLIS = 30 * TICK_MILLIS;
    /**
     * 倒计时为3秒
     */
    private static final long COUNTDOWN_MILLIS = 3 * TICK_MILLIS;

    /**
     * 休息为20秒
     */
    private static final long REST_MILLIS = 20 * TICK_MILLIS;

    /**
     * Intent extra key shared by start, which writes the course, and loadCourse, which reads it
     * back as a Parcelable.
     */
    public static final String EXTRA_COURSE = StringDecoder.decode("", "");

    private ActivityExerciseBinding binding;

    private CourseModel course;
    /**
     * Action being shown, resolved by loadAction from the current course entry's code; it is null
     * when the code is unknown, and that stops the chain in loadNextAction.
     */
    private ActionModel action;

    /**
     * Taken from the action: ACTION_TYPE_COUNT makes the exercise show reps and beep each rep, and
     * any other value is handled as a timed countdown.
     */
    private int actionType;
    /**
     * Index of the course entry in play; loadCourse sets it to the first unfinished entry, and
     * afterwards only the rest timer's onFinish and previousAction move it.
     */
    private int currentIndex = 0;
    /**
     * Target of the current entry, used as the number of exercise ticks and spoken and shown as
     * reps or seconds.
     */
    private int totalCount;
    /**
     * Distinct action ids whose exercise timer finished; because it is a set, an action repeated
     * with the previous button counts once in the saved record.
     */
    private HashSet<Integer> finishedActionIds = new HashSet<>();

    /**
     * 总运动时间
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Exercise-only time in milliseconds, grown by accumulateElapsed from startTime; startTime is
     * reset when an exercise starts or resumes, so prepare, countdown, rest and paused spans are
     * not counted.
     */
    private long elapsedMillis = 0;

    /**
     * Package-private, like countdownTimer and exerciseTimer, so DismissListener can resume them.
     */
    RxCountdownTimer prepareTimer;
    RxCountdownTimer countdownTimer;
    RxCountdownTimer exerciseTimer;
    private RxCountdownTimer restTimer;

    private TtsManager tts;

    private HandlerThread soundThread;
    private Handler soundHandler;
    private SoundPool soundPool;

    /**
     * Package-private so DismissListener can read it; holds one of the STATE_ values.
     */
    int phase = STATE_READY;

    /**
     * 0 means running, 1 means paused by the pause button or by the activity pausing, and 2 means
     * paused behind the detail dialog or the exit page; the timer onPause callbacks show the pause
     * page only for 1.
     */
    int paused = 0;

    /**
     * Maps the SOUND_ constants to the SoundPool sample ids filled in by initSound.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();

    /**
     * Ends the workout: switching to STATE_FINISHED stops back and close from showing the exit
     * page, then it fills the summary, plays the reveal animation, saves the record and shows an
     * ad.
     */
    private void showCongratulations() {
        phase = STATE_FINISHED;
        // INVISIBLE rather than GONE keeps the stage line's space when dayIndex is 0 or less.
        binding.tvFinishStageDay.setVisibility(course.getDayIndex() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvFinishStageDay.setText(String.format(Locale.getDefault(), getString(R.string.finish_tips_dth_stage_day), course.getDayIndex()));
        // Calories scale the course total by exercised seconds over the course total time, with
        // whole seconds taken first: 600500 ms with kCal 120 and totalTime 1200 gives 600 * 120 /
        // 1200 = 60.
        binding.tvFinishKcal.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), elapsedMillis / 1000 * course.getkCal() * 1.0f / course.getTotalTime()));
        binding.tvFinishDuration.setText(DateUtils2.formatClock(elapsedMillis));
        binding.tvFinishWorkout.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), course.getActions().size()));

        // Every summary part starts transparent, and the lottie update listener fades them in.
        binding.ivFinishCongratulations.setAlpha(0f);
        binding.tvFinishCongratulations.setAlpha(0f);
        binding.tvFinishStageDay.setAlpha(0f);
        binding.lyFinishWorkoutData.setAlpha(0f);
        binding.btnFinishOk.setAlpha(0f);
        binding.btnFinishMeasure.setAlpha(0f);

        // Slide distance: each part starts this far below its place and rises to 0 as it fades in.
        final int translationY = DeviceUtils.dpToPx(this, 20);

        binding.lottieFinishCongratulations.setAnimation(R.raw.lottie_congratulations);
        binding.lottieFinishCongratulations.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (binding == null) return;
                // Turns the animation fraction into elapsed milliseconds, so the thresholds below
                // form a timeline: icon and title from 0 to 500 ms, stage text from 125 to 500,
                // data block from 500 to 1000, buttons from 625 to 1000.
                float value = animation.getDuration() * animation.getAnimatedFraction();
                if (value <= 500) {
                    binding.ivFinishCongratulations.setAlpha(value / 500f);
                    binding.tvFinishCongratulations.setAlpha(value / 500f);
                    binding.tvFinishCongratulations.setTranslationY((500f - value) / 500f * translationY);
                    // The icon scale rises from 1.0 to 1.1 over the first 125 ms and falls back to
                    // 1.0 by 500 ms; at 250 ms it is 1 + 250/375 * 0.1 ≈ 1.067, while the stage
                    // text alpha is 125/375 ≈ 0.33.
                    if (value <= 125) {
                        binding.ivFinishCongratulations.setScaleX(1f + value / 125f * 0.1f);
                        binding.ivFinishCongratulations.setScaleY(1f + value / 125f * 0.1f);
                    } else {
                        binding.ivFinishCongratulations.setScaleX(1f + (500f - value) / 375f * 0.1f);
                        binding.ivFinishCongratulations.setScaleY(1f + (500f - value) / 375f * 0.1f);
                        binding.tvFinishStageDay.setAlpha((value - 125f) / 375f);
                        binding.tvFinishStageDay.setTranslationY((500f - value) / 375f * translationY);
                    }
                } else if (value <= 1000) {
                    // The data block fades from 0 at 500 ms to 1 at 1000 ms; past 1000 ms no
                    // property is touched, so the last frame at or below 1000 sets the final look.
                    binding.lyFinishWorkoutData.setAlpha((value - 500f) / 500f);
                    binding.lyFinishWorkoutData.setTranslationY((1000f - value) / 500f * translationY);
                    // The buttons start late, at 625 ms, and reach full alpha and zero offset at
                    // 1000 ms; at 812.5 ms their alpha is 0.5.
                    if (value >= 625) {
                        binding.btnFinishOk.setAlpha((value - 625f) / 375f);
                        binding.btnFinishOk.setTranslationY((1000f - value) / 375f * translationY);
                        binding.btnFinishMeasure.setAlpha((value - 625f) / 375f);
                        binding.btnFinishMeasure.setTranslationY((1000f - value) / 375f * translationY);
                    }
                }
            }
        });
        binding.lottieFinishCongratulations.playAnimation();
        binding.lyPageFinish.setVisibility(View.VISIBLE);

        AdLogger.logDebug(StringDecoder.decode("", ""));
        // saveWorkoutRecord reads elapsedMillis, which the exercise timer's onFinish has already
        // brought up to date before calling this method.
        saveWorkoutRecord();
        AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
    }

    /**
     * Three-second countdown between prepare and exercise. The listener is built only on first use
     * and reconfigure reuses it, which works because it reads fields such as action and paused
     * when called instead of capturing them.
     */
    private void startCountdown() {
        phase = STATE_COUNTDOWN;
        if (countdownTimer != null) {
            countdownTimer.reconfigure(COUNTDOWN_MILLIS, TICK_MILLIS);
        } else {
            countdownTimer = new RxCountdownTimer(COUNTDOWN_MILLIS, TICK_MILLIS, new RxCountdownTimer.CountdownListenerAdapter() {

                @Override
                public void onFinish() {
                    binding.progressBarPrepare.setVisibility(View.GONE);
                    binding.tvPrepareProgress.setVisibility(View.GONE);
                    startExercise();
                }

                @Override
                public void onTick(int index, int total) {
                    // 按剩余秒数（从3递减到1）播报/显示
                    int remainingSeconds = total - index;
                    // A remainingSeconds outside 1..3 is still shown but not spoken; with total 3
                    // and index 1 it shows and speaks 2. QUEUE_FLUSH drops any earlier speech so
                    // each number is heard on its own tick.
                    if (remainingSeconds >= 1 && remainingSeconds <= 3) {
                        tts.speak(String.valueOf(remainingSeconds), TextToSpeech.QUEUE_FLUSH);
                    }
                    binding.tvPrepareProgress.setText(String.valueOf(remainingSeconds));
                }

                @Override
                public void onProgress(float progress) {
                    // Progress is a fraction from 0 to 1, scaled to the bar's 0 to 100 range.
                    binding.progressBarPrepare.setProgress(progress * 100);
                }

                @Override
                public void onStart() {
                    binding.progressBarPrepare.setVisibility(View.VISIBLE);
                    binding.tvPrepareProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPause() {
                    binding.videoView.pause();
                    // Only a pause from the button or the lifecycle (paused 1) shows the pause
                    // page with the action's cover and name; a pause for the dialog or exit page
                    // (2) stops the video without it.
                    if (paused == 1) {
                        com.bumptech.glide.Glide.with(binding.ivPauseCover).load(ActionUtils.makeActionKey(action.getCode())).into(binding.ivPauseCover);
                        binding.tvPauseAction.setText(action.getLocalizeName());
                        binding.lyPagePause.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResume() {
                    binding.videoView.resume();
                    binding.lyPagePause.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    // Cancelling hides the ring without starting the exercise, as previousAction
                    // does before reloading.
                    binding.progressBarPrepare.setVisibility(View.GONE);
                    binding.tvPrepareProgress.setVisibility(View.GONE);
                }
            });
        }
        countdownTimer.start();
    }

    /**
     * Rest between actions. Only the exercise timer's onFinish starts it, and only when the
     * finished entry is not the last, so currentIndex still points at the entry just done until
     * this timer's onFinish advances it.
     */
    private void startRest() {
        phase = STATE_REST;
        if (restTimer != null) {
            restTimer.reconfigure(REST_MILLIS, TICK_MILLIS);
        } else {
            restTimer = new RxCountdownTimer(REST_MILLIS, TICK_MILLIS, new RxCountdownTimer.CountdownListenerAdapter() {

                @Override
                public void onFinish() {
                    // Advancing here, and not when the exercise ends, keeps currentIndex on the
                    // finished entry for saveActionProgress and for the exit page count during
                    // rest.
                    currentIndex++;
                    tts.stop();
                    binding.lyPageRest.setVisibility(View.GONE);
                    loadNextAction();
                }

                @Override
                public void onTick(int index, int total) {
                    // The break phrase is spoken once, on tick 1, while the label shows the ticks
                    // left as total - index.
                    if (index == 1) {
                        tts.speak(getResources().getString(R.string.take_a_break), TextToSpeech.QUEUE_FLUSH);
                    }
                    binding.tvRestProgress.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), total - index));
                }

                @Override
                public void onProgress(float progress) {
                    binding.progressBarRest.setProgress(progress * 100);
                }

                @Override
                public void onStart() {
                    binding.lyPageRest.setVisibility(View.VISIBLE);
                    // Previews the upcoming action; the bound check keeps get(currentIndex + 1)
                    // inside the list, and an unknown code leaves the previous preview in place.
                    if (currentIndex + 1 < course.getActions().size()) {
                        ActionModel nextAction = ActionUtils.findActionByCode(course.getActions().get(currentIndex+1).getCode());
                        if (nextAction!=null) {
                            binding.tvRestAction.setText(nextAction.getLocalizeName());
                            com.bumptech.glide.Glide.with(binding.ivRestCover).load(ActionUtils.makeActionKey(nextAction.getCode())).into(binding.ivRestCover);
                        }
                    }
                }
            });
        }
        restTimer.start();
    }

    /**
     * Lead-in of up to 30 seconds for each action. It starts the looping video and announces the
     * action; when the spoken target finishes, the prepare timer is told through recordElapsed,
     * and its onFinish hands over to startCountdown.
     */
    private void startPrepare() {
        phase = STATE_READY;
        if (prepareTimer != null) {
            prepareTimer.reconfigure(PREPARE_MILLIS, TICK_MILLIS);
        } else {
            prepareTimer = new RxCountdownTimer(PREPARE_MILLIS, TICK_MILLIS, new RxCountdownTimer.CountdownListenerAdapter() {

                @Override
                public void onFinish() {
                    // Stops any announcement still speaking before the countdown numbers are
                    // spoken.
                    tts.stop();
                    startCountdown();
                }

                @Override
                public void onPause() {
                    binding.videoView.pause();
                    // Unlike the other phases, a prepare pause also silences the announcement.
                    tts.stop();
                    if (paused == 1) {
                        com.bumptech.glide.Glide.with(binding.ivPauseCover).load(ActionUtils.makeActionKey(action.getCode())).into(binding.ivPauseCover);
                        binding.tvPauseAction.setText(action.getLocalizeName());
                        binding.lyPagePause.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResume() {
                    binding.videoView.resume();
                    binding.lyPagePause.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    binding.videoView.startVideo();
                    if (SettingsManager.isVoiceEnabled(ExerciseActivity.this)) {
                        // QUEUE_ADD queues the name and then the target phrase; a count action
                        // with totalCount 12 speaks the name followed by the dth_times phrase
                        // formatted with 12.
                        tts.speak(action.getLocalizeName(), TextToSpeech.QUEUE_ADD);
                        Locale currentLocale = Locale.getDefault();
                        // The spoken text doubles as its utterance id, so the listener can
                        // recognise it by comparing ids case-insensitively.
                        final String utteranceId = String.format(
                                currentLocale,
                                getString(actionType == ACTION_TYPE_COUNT ? R.string.dth_times : R.string.for_seconds),
                                totalCount);
                        tts.speakWithId(utteranceId, utteranceId, TextToSpeech.QUEUE_ADD);
                        // onDone, onStop and onError each unregister the listener and call
                        // recordElapsed on the prepare timer, so the timer hears back however the
                        // target utterance ends; other utterance ids are ignored.
                        boolean registered = tts.setProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceIdParam) {
                            }

                            @Override
                            public void onDone(String utteranceIdParam) {
                                if (utteranceIdParam.equalsIgnoreCase(utteranceId)) {
                                    tts.setProgressListener(null);
                                    prepareTimer.recordElapsed();
                                }
                            }

                            @Override
                            public void onStop(String utteranceIdParam, boolean interrupted) {
                                if (utteranceIdParam.equalsIgnoreCase(utteranceId)) {
                                    tts.setProgressListener(null);
                                    prepareTimer.recordElapsed();
                                }
                            }

                            @Override
                            public void onError(String utteranceIdParam) {
                                if (utteranceIdParam.equalsIgnoreCase(utteranceId)) {
                                    tts.setProgressListener(null);
                                    prepareTimer.recordElapsed();
                                }
                            }
                        });
                        if (!registered) {
                            // 兜底：无法注册监听时直接结束准备
                            tts.stop();
                            tts.setProgressListener(null);
                            prepareTimer.finish();
                        }
                    } else {
                        // With voice off there is nothing to wait for, so the prepare timer is
                        // finished at once.
                        prepareTimer.finish();
                    }
                }
            });
        }
        prepareTimer.start();
    }

    /**
     * Runs on the sound thread. soundPool is null if initSound failed, and the catch also covers
     * an id missing from soundIds, whose unboxing would throw.
     */
    private void playSound(int soundType) {
        try {
            if (soundPool != null) {
                // Full volume on both channels, priority 0, no loop, normal rate.
                soundPool.play(soundIds.get(soundType), 1f, 1f, 0, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up beeps with a HandlerThread whose handler turns message what values from SOUND_DI to
     * SOUND_BLOW into playSound calls, so exercise ticks only post a message. It also builds a
     * SoundPool of up to five streams with the three samples loaded. It must run before the first
     * exercise tick, which sends to soundHandler.
     */
    private void initSound() {
        try {
            soundThread = new HandlerThread(StringDecoder.decode("", ""));
            soundThread.start();
            soundHandler = new Handler(soundThread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    int index = msg.what;
                    // Any what value outside 1..3 is dropped.
                    if (index >= SOUND_DI && index <= SOUND_BLOW) {
                        playSound(index);
                    }
                }
            };

            // 创建AudioAttributes设置音频模式
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

            // 创建SoundPool并设置音频属性
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();

            // 加载音效文件，并将加载后的音效ID存入soundIds中
            soundIds.put(SOUND_DI, soundPool.load(this, R.raw.di, 1));
            soundIds.put(SOUND_COUNTDOWN, soundPool.load(this, R.raw.countdown, 1));
            soundIds.put(SOUND_BLOW, soundPool.load(this, R.raw.blow, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the entry at currentIndex as done (status 1), which loadCourse uses to resume at the
     * first entry still at 0; finishing the last entry also asks the repository to subscribe the
     * course unlock. The course is saved even when the index is out of range.
     */
    private void saveActionProgress() {
        try {
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + currentIndex);
            int total = course.getActions().size();
            if (currentIndex < total) {
                course.getActions().get(currentIndex).setStatus(1);
                if (currentIndex == total - 1) {
                    HealthRepository.getInstance().subscribeCourseUnlock(course.getCourseId());
                }
            }

            HealthRepository.getInstance().saveCoursesAsync(course);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the started flag only the first time, so later launches skip the save.
     */
    private void markCourseStarted() {
        try {
            if (!course.isStart()) {
                course.setStart(true);
                HealthRepository.getInstance().saveCoursesAsync(course);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the span since startTime to elapsedMillis; the exercise onStart and onResume reset
     * startTime after it, so each span is added once. It is called on exercise pause and finish.
     */
    private void accumulateElapsed() {
        elapsedMillis += System.currentTimeMillis() - startTime;
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + elapsedMillis / 1000);
    }

    /**
     * Builds a WorkoutModel from the course and the time exercised so far, using the same calorie
     * formula as the summary, and saves it in the background. It is reached from the summary and
     * from quitting through the exit page.
     */
    private void saveWorkoutRecord() {
        try {
            WorkoutModel workout = new WorkoutModel();
            workout.setTimestamp(System.currentTimeMillis());
            workout.setCourseName(course.getCourseName());
            workout.setCourseId(course.getCourseId());
            workout.setDayIndex(course.getDayIndex());
            workout.setDuration(elapsedMillis);
            workout.setCalories(elapsedMillis / 1000 * course.getkCal() * 1.0f / course.getTotalTime());
            // Counts distinct finished action ids, not course entries.
            workout.setExerciseCount(finishedActionIds.size());
            HealthRepository.getInstance().saveWorkoutsBackground(workout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 公共方法 ====================

    // 启动ExerciseActivity
    public static void start(Context context, CourseModel currSelectedCourse) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra(EXTRA_COURSE, currSelectedCourse);
        context.startActivity(intent);
    }

    // ==================== 私有方法 ====================

    /**
     * 应用Insets
     * 
     * @param windowInsets
     */
    private void applyInsets(WindowInsets windowInsets) {
        // The root pads the bottom inset, the overlay pages pad the top (the finish and exit pages
        // also the bottom), and the workout bar sits 10 dp below the top inset.
        int topInset = windowInsets.getSystemWindowInsetTop();
        int bottomInset = windowInsets.getSystemWindowInsetBottom();

        binding.rootView.setPadding(0, 0, 0, bottomInset);
        binding.lyPagePause.setPadding(0, topInset, 0, 0);
        binding.lyPageRest.setPadding(0, topInset, 0, 0);
        binding.lyPageFinish.setPadding(0, topInset, 0, bottomInset);
        binding.lyPageExit.setPadding(0, topInset, 0, bottomInset);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.progressBarWorkout.getLayoutParams();
        params.topMargin = DeviceUtils.dpToPx(this, 10) + topInset;
        binding.progressBarWorkout.setLayoutParams(params);
    }

    private void exit() {
        finish();
    }

    /**
     * Opens heart-rate measurement, passing whether the hint was shown, and closes this screen.
     */
    private void openHeartRate() {
        MeasureHrActivity.start(this, SettingsManager.isHintShown(this));
        finish();
    }

    /**
     * Pause button: paused 1 makes the phase's onPause callback show the pause page; a rest phase
     * is not paused here.
     */
    private void pauseTimers() {
        paused = 1;
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.pause();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.pause();
            }
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.pause();
            }
        }
    }

    /**
     * Cancels the running phase's timer and, when not on the first entry, steps back one entry and
     * reloads it from prepare. loadAction disables the button at index 0, so the guard is a second
     * check.
     */
    private void previousAction() {
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.cancel();
            }
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.cancel();
            }
        }
        if (currentIndex > 0) {
            currentIndex--;
            loadNextAction();
        }
    }

    /**
     * Tapping the pause page clears paused and resumes the phase's timer, whose onResume hides the
     * pause page.
     */
    private void resumeTimers() {
        paused = 0;
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.resume();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.resume();
            }
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.resume();
            }
        }
    }

    /**
     * Skip button: finishes the current phase's timer and the timers of the later phases, in the
     * order prepare, countdown, exercise, so a skip from prepare or countdown also ends the
     * exercise timer.
     */
    private void stopTimers() {
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.finish();
            }
            if (exerciseTimer != null) {
                exerciseTimer.finish();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.finish();
            }
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.finish();
            }
            if (countdownTimer != null) {
                countdownTimer.finish();
            }
            if (exerciseTimer != null) {
                exerciseTimer.finish();
            }
        }
    }

    /**
     * Loads the entry at currentIndex into the UI without starting any timer. It clamps the index
     * into 0..size-1, resolves the action and sets the looping video, the name and both progress
     * bars; the target shows as 0 of totalCount reps or as totalCount seconds.
     */
    private void loadAction() {
        int totalSize = course.getActions().size();
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex > totalSize - 1) {
            currentIndex = totalSize - 1;
        }
        CourseAction courseAction = course.getActions().get(currentIndex);
        totalCount = courseAction.getTotalCount();
        // action is assigned before the null test so that loadNextAction also sees null and does
        // not start the prepare phase.
        action = ActionUtils.findActionByCode(courseAction.getCode());
        // 动作为空则结束练习
        if (action == null) {
            finish();
            return;
        }
        actionType = action.getActionType();
        // 首个动作禁用上一个按钮
        binding.btnPre.setEnabled(currentIndex != 0);
        binding.ivPre.setEnabled(currentIndex != 0);

        // 设置动作视频和名称
        try {
            // The video comes from the asset cache by action code; if this throws, the error is
            // only logged and the name is not updated.
            String actionVideo = CourseAssetCache.getCachePath(action.getCode());
            JZDataSource jzDataSource = new JZDataSource(actionVideo);
            jzDataSource.looping = true;
            binding.videoView.setUp(jzDataSource, 0, JZMedialSystemImpl.class);
            binding.tvActionName.setText(action.getLocalizeName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置进度
        binding.tvProgressWorkout.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), currentIndex + 1, totalSize));
        // The third argument is in-action progress, so both bars restart at zero for the new
        // entry.
        binding.progressBarWorkout.setProgress(totalSize, currentIndex, 0);
        binding.progressBarAction.setProgress(1, 0, 0);
        if (actionType == ACTION_TYPE_COUNT) {
            binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0, totalCount));
        } else {
            binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalCount));
        }
    }

    /**
     * Reads the course from the intent and sets currentIndex to the first entry whose status is 0;
     * for statuses 1, 1, 0, 0 that is 2, and when every entry is done the index stays 0.
     */
    private void loadCourse() {
        course = getIntent().getParcelableExtra(EXTRA_COURSE);
        for (int i = 0; i < course.getActions().size(); i++) {
            if (course.getActions().get(i).getStatus() == 0) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Initialises TTS through a callback. On success it applies the saved voice switch and
     * language and falls back to English when the language is unavailable; on failure only a toast
     * is shown.
     */
    private void initTts() {
        tts = TtsManager.getInstance();
        tts.init(this, new TtsManager.TtsInitCallback() {

            @Override
            public void onInitSuccess(Context context) {
                tts.setSoundEnabled(SettingsManager.isVoiceEnabled(context));

                tts.setLocale(new Locale(SettingsManager.LanguagePrefs.getLanguage(context)), new TtsManager.TtsLocaleCallback() {

                    @Override
                    public void onLanguageSet() {
                    }

                    @Override
                    public void onLanguageUnavailable() {
                        tts.setLocale(Locale.ENGLISH, null);
                    }
                });
            }

            @Override
            public void onInitFailure(Context context) {
                Toast.makeText(context, context.getString(R.string.init_tts_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    // ==================== 事件处理方法 ====================

    private void bindListeners() {
        // 适配系统窗口边距
        binding.rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                applyInsets(insets);
                return insets;
            }
        });

        // The native ad view is given a check for whether this activity is currently RESUMED.
        binding.nativeView.setPredicate(this::isScreenResumed);
        // 返回
        binding.btnClose.setOnClickListener(this::onBackClick);
        // 语音开关
        binding.btnVoice.setSelected(SettingsManager.isVoiceEnabled(this));
        binding.btnVoice.setOnClickListener(this::onVoiceToggle);
        // 动作详情
        binding.tvActionName.setOnClickListener(this::onActionDetailClick);
        // 上一个按钮
        binding.btnPre.setOnClickListener(this::onPrevClick);
        // 跳过按钮
        binding.btnSkip.setOnClickListener(this::onSkipClick);
        // 暂停按钮
        binding.btnPause.setOnClickListener(this::onPauseClick);

        // 继续按钮
        binding.lyPagePause.setOnClickListener(this::onResumeClick);

        // 退出按钮
        binding.btnPauseExit.setVisibility(View.GONE);

        // 加时
        binding.btnRestAdd.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), REST_MILLIS / 1000));
        // The label shows REST_MILLIS in seconds (20), the same amount that ADD_REST_MILLIS adds
        // per tap.
        binding.btnRestAdd.setOnClickListener(this::onAddRestClick);

        // 跳过
        binding.btnRestSkip.setOnClickListener(this::onSkipRestClick);

        // 去测量
        binding.btnFinishMeasure.setOnClickListener(this::onMeasureClick);
        // Ok
        binding.btnFinishOk.setOnClickListener(this::onCloseClick);

        // 继续
        binding.btnExitKeep.setOnClickListener(this::onKeepExerciseClick);
        // 退出
        binding.btnExitFinish.setOnClickListener(this::onFinishClick);
    }

    private boolean isScreenResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * The close button behaves like the back key and shows the exit page.
     */
    private void onBackClick(View v) {
        showExitTips();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onMeasureClick(View v) {
        openHeartRate();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onCloseClick(View v) {
        exit();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onKeepExerciseClick(View v) {
        resumeFromExit();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    /**
     * Quitting from the exit page saves a record of the exercise time so far, then shows the ad
     * and finishes.
     */
    private void onFinishClick(View v) {
        AdLogger.logDebug(StringDecoder.decode("", ""));
        saveWorkoutRecord();
        AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        finish();
    }

    private void onVoiceToggle(View v) {
        // The button's selected state is the source of truth; it is flipped, persisted and applied
        // to TTS.
        boolean enabled = !binding.btnVoice.isSelected();
        binding.btnVoice.setSelected(enabled);
        SettingsManager.setVoiceEnabled(this, enabled);
        tts.setSoundEnabled(enabled);
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), enabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    /**
     * Pauses with paused 2, so no pause page appears behind the detail dialog, and DismissListener
     * resumes the same phase on dismiss; a rest phase is not paused.
     */
    private void onActionDetailClick(View v) {
        int phaseTmp = phase;
        paused = 2;
        if (phaseTmp == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.pause();
            }
        } else if (phaseTmp == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.pause();
            }
        } else if (phaseTmp == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.pause();
            }
        }

        ActionDetailDialog.showActionWithCallback(currentIndex, course, getSupportFragmentManager(), new DismissListener(this));
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onPrevClick(View v) {
        previousAction();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onSkipClick(View v) {
        stopTimers();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onPauseClick(View v) {
        pauseTimers();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }

    private void onResumeClick(View v) {
        resumeTimers();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    /**
     * Extends the rest by ADD_REST_MILLIS through addPausedTime and redraws the label from the
     * timer's remaining count at once, without waiting for the next tick.
     */
    private void onAddRestClick(View v) {
        if (restTimer != null) {
            restTimer.addPausedTime(ADD_REST_MILLIS);
            binding.tvRestProgress.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), restTimer.getRemainingCount()));
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
    }

    private void onSkipRestClick(View v) {
        if (restTimer != null) {
            restTimer.finish();
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void refreshAd() {
        // Skipped when there is no binding, since this runs after a delay.
        if (binding == null) return;
        binding.nativeView.loadAd();
    }

    /**
     * Runs the exercise as totalCount ticks of perTime seconds each. With perTime 2.5 and
     * totalCount 10 the tick is 2500 ms and the total 25000 ms; the per-tick milliseconds are
     * truncated before multiplying, so the total is always an exact multiple of the tick.
     */
    private void startExercise() {
        phase = STATE_EXERCISE;
        long total = (long) (1000.0D * action.getPerTime()) * totalCount;
        long tick = (long) (1000.0D * action.getPerTime());
        // 记录运动开始时间
        startTime = System.currentTimeMillis();
        if (exerciseTimer != null) {
            exerciseTimer.reconfigure(total, tick);
        } else {
            // 使用RxCountdownTimer创建计时器
            exerciseTimer = new RxCountdownTimer(total, tick, new RxCountdownTimer.CountdownListenerAdapter() {

                @Override
                public void onFinish() {
                    binding.videoView.pause();
                    tts.stop();

                    // Order matters: the id and elapsed time are recorded and progress is saved
                    // while currentIndex still names this entry; then the last entry ends the
                    // workout and any other entry goes to rest.
                    finishedActionIds.add(action.getActionId());
                    accumulateElapsed();
                    saveActionProgress();
                    if (currentIndex >= course.getActions().size() - 1) {
                        showCongratulations();
                    } else {
                        startRest();
                    }
                }

                @Override
                public void onTick(int index, int total) {
                    // For a timed action with totalCount 30: tick 24 speaks the five_left phrase,
                    // ticks 25 to 29 play the countdown sound, ticks 3 to 23 play a di, and tick
                    // 30 plays the blow sound even while TTS is speaking.
                    if (SettingsManager.isVoiceEnabled(ExerciseActivity.this)) {
                        // 开始3次后且未在播报时才给出提示
                        if (index > 2 && !tts.isSpeaking()) {
                            // 计次
                            if (actionType == ACTION_TYPE_COUNT) {
                                // 每次播放提示音
                                if (index < totalCount) {
                                    soundHandler.sendEmptyMessage(SOUND_DI);
                                }
                            } else {
                                if (index == totalCount - 6) {
                                    tts.speak(getString(R.string.five_left), TextToSpeech.QUEUE_ADD);
                                } else if (index < totalCount) {
                                    if (index >= totalCount - 5) {
                                        soundHandler.sendEmptyMessage(SOUND_COUNTDOWN);
                                    } else {
                                        soundHandler.sendEmptyMessage(SOUND_DI);
                                    }
                                }
                            }
                        }

                        // 计时结束的提示音
                        if (index == totalCount) {
                            soundHandler.sendEmptyMessage(SOUND_BLOW);
                        }
                    }
                    // Count actions show reps done, capped at the total, so index 4 of 10 shows 5
                    // of 10; timed actions show the ticks left, total - index.
                    if (actionType == ACTION_TYPE_COUNT) {
                        binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.min(index + 1, total), total));
                    } else {
                        binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), total - index));
                    }
                }

                @Override
                public void onProgress(float progress) {
                    // The third argument is this action's fraction, so the workout bar advances
                    // within the current entry.
                    binding.progressBarWorkout.setProgress(course.getActions().size(), currentIndex, progress);
                    binding.progressBarAction.setProgress(1, 0, progress);
                    // On completion the label is set to its final value: totalCount of totalCount
                    // for count actions, or 0 for timed ones.
                    if (progress >= 1) {
                        if (actionType == ACTION_TYPE_COUNT) {
                            binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalCount, totalCount));
                        } else {
                            binding.tvProgressAction.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0));
                        }
                    }
                }

                @Override
                public void onStart() {
                    // Speaks the start word, pauses 500 ms, then speaks the action's speech words,
                    // and rewinds the looping video to its beginning.
                    startTime = System.currentTimeMillis();
                    tts.speak(getResources().getString(R.string.start), TextToSpeech.QUEUE_FLUSH);
                    tts.playSilence(500L);
                    tts.speak(action.getLocalizeSpeechWords(), TextToSpeech.QUEUE_ADD);
                    try {
                        binding.videoView.mediaInterface.seekTo(0);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onPause() {
                    // Banks the exercise time up to the pause; onResume resets startTime, so the
                    // paused span is not counted.
                    accumulateElapsed();
                    binding.videoView.pause();
                    if (paused == 1) {
                        com.bumptech.glide.Glide.with(binding.ivPauseCover).load(ActionUtils.makeActionKey(action.getCode())).into(binding.ivPauseCover);
                        binding.tvPauseAction.setText(action.getLocalizeName());
                        binding.lyPagePause.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResume() {
                    startTime = System.currentTimeMillis();
                    binding.videoView.resume();
                    binding.lyPagePause.setVisibility(View.GONE);
                }
            });
        }
        exerciseTimer.start();
    }

    /**
     * 显示结束提示，暂停所有倒计时
     */
    private void showExitTips() {
        // Once the summary is showing, back and close do nothing.
        if (phase == STATE_FINISHED) {
            return;
        }
        // paused 2 keeps the pause page hidden. Each branch hides its phase's page, shows how many
        // entries remain and pauses that phase's timer; with 10 entries at index 3 the count is 7
        // during prepare, countdown or exercise.
        paused = 2;
        binding.lyPageExit.setVisibility(View.VISIBLE);
        if (phase == STATE_COUNTDOWN) {
            binding.lyPagePause.setVisibility(View.GONE);
            binding.tvExitTips.setText(String.format(Locale.getDefault(), getString(R.string.exit_tips_dth_action_left), course.getActions().size() - currentIndex));
            if (countdownTimer != null) {
                countdownTimer.pause();
            }
        } else if (phase == STATE_EXERCISE) {
            binding.lyPagePause.setVisibility(View.GONE);
            binding.tvExitTips.setText(String.format(Locale.getDefault(), getString(R.string.exit_tips_dth_action_left), course.getActions().size() - currentIndex));
            if (exerciseTimer != null) {
                exerciseTimer.pause();
            }
        } else if (phase == STATE_REST) {
            binding.lyPageRest.setVisibility(View.GONE);
            // During rest the entry at currentIndex is already done, so the same case shows 6.
            binding.tvExitTips.setText(String.format(Locale.getDefault(), getString(R.string.exit_tips_dth_action_left), course.getActions().size() - currentIndex - 1));
            if (restTimer != null) {
                restTimer.pause();
            }
        } else if (phase == STATE_READY) {
            binding.lyPagePause.setVisibility(View.GONE);
            binding.tvExitTips.setText(String.format(Locale.getDefault(), getString(R.string.exit_tips_dth_action_left), course.getActions().size() - currentIndex));
            if (prepareTimer != null) {
                prepareTimer.pause();
            }
        }
    }

    /**
     * 关闭提示，恢复所有倒计时
     */
    private void resumeFromExit() {
        // Undoes showExitTips for the current phase; the rest phase also brings back the rest page
        // it hid.
        paused = 0;
        binding.lyPageExit.setVisibility(View.GONE);
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.resume();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.resume();
            }
        } else if (phase == STATE_REST) {
            if (restTimer != null) {
                restTimer.resume();
            }
            binding.lyPageRest.setVisibility(View.VISIBLE);
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.resume();
            }
        }
    }

    /**
     * 加载下一个动作
     */
    private void loadNextAction() {
        // Stops speech left from the previous phase, loads the entry at currentIndex and starts
        // its prepare phase, unless loadAction found no action and finished the activity.
        tts.stop();
        loadAction();
        if (action != null) {
            startPrepare();
        }
    }

    /**
     * 重写返回键方法，提示用户确认是否结束练习
     */
    @Override
    public void onBackPressed() {
        showExitTips();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initTts runs before loadNextAction, which calls tts.stop, loadCourse runs
        // before anything reads course, and initSound runs before the first exercise tick posts to
        // soundHandler.
        initTts();
        StatusBarUtils2.setLightStatusBar(this, true);
        bindListeners();
        loadCourse();
        initSound();
        loadNextAction();
        markCourseStarted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all four timers whatever the phase, stops speech and detaches the lottie
        // listener.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
        if (tts != null) {
            tts.stop();
        }
        if (binding != null) {
            binding.lottieFinishCongratulations.removeAllUpdateListeners();
            binding.lottieFinishCongratulations.cancelAnimation();
        }

    }

    @Override
    protected void onPause() {
        // paused 1 lets the phase's onPause callback show the pause page; unlike the pause button,
        // this also pauses the rest timer.
        paused = 1;
        if (phase == STATE_COUNTDOWN) {
            if (countdownTimer != null) {
                countdownTimer.pause();
            }
        } else if (phase == STATE_EXERCISE) {
            if (exerciseTimer != null) {
                exerciseTimer.pause();
            }
        } else if (phase == STATE_REST) {
            if (restTimer != null) {
                restTimer.pause();
            }
        } else if (phase == STATE_READY) {
            if (prepareTimer != null) {
                prepareTimer.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the rest timer resumes on return; prepare, countdown and exercise stay paused
        // behind the pause page until it is tapped.
        if (phase == STATE_REST) {
            paused = 1;
            if (restTimer != null) {
                restTimer.resume();
            }
        }
        try {
            // Only users without a VIP type get the ad refresh.
            if (binding != null && !SettingsManager.hasVipType(this)) {
                // 延迟300ms刷新
                ThreadUtils.postDelayed2(this::refreshAd, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
