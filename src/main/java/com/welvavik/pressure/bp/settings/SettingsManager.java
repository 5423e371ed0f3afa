/*
 * Keeps the app's settings, goals, counters and one-way flags in a single SharedPreferences file,
 * and mirrors part of them into LiveData for observers. Static getters read a key with a fallback
 * default, and static setters write it with apply(). Instance setters are reached through the
 * lazily built singleton from getInstance(). They compare the new value with the current LiveData
 * value, persist it only when it differs, and then postValue so observers update. The constructor
 * seeds most of those LiveData objects from preferences first, so the comparisons have a value to
 * check against. The nested static classes group further keys that live in the same file.
 */
package com.welvavik.pressure.bp.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.VipType;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.common.utils.LanguageUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Mixes two styles of access. Static methods work from any Context without the singleton, while
 * the instance setters also push the change to liveData, so observers only hear about changes made
 * through the instance.
 */
public class SettingsManager {
    /**
     * Every key in this class and its nested classes is stored in the file named here, because all
     * access goes through getPreferences. Keys must therefore stay distinct across all of them.
     */
    private static final String PREFS_NAME = StringDecoder.decode("", "");
    private static final String KEY_SOUND_ENABLED = StringDecoder.decode("", "");
    private static final String KEY_VIP_TYPE = StringDecoder.decode("", "");
    private static final String KEY_VIBRATION_ENABLED = StringDecoder.decode("", "");
    private static final String KEY_SCREEN_LOCKED = StringDecoder.decode("", "");
    private static final String KEY_KEEP_SCREEN_ON = StringDecoder.decode("", "");
    private static final String KEY_LAUNCH_COUNT = StringDecoder.decode("", "");
    private static final String KEY_HEIGHT_UNIT = StringDecoder.decode("", "");
    private static final String KEY_WEIGHT_UNIT = StringDecoder.decode("", "");
    private static final String KEY_WEIGHT_GOAL = StringDecoder.decode("", "");
    private static final String KEY_GLUCOSE_UNIT = StringDecoder.decode("", "");
    /**
     * The full key for a state is this prefix followed by the state's int value. State 3 is stored
     * under the prefix plus "3", so each state keeps its own range string.
     */
    private static final String KEY_GLUCOSE_RANGE_PREFIX = StringDecoder.decode("", "");
    private static final String KEY_GLUCOSE_STATE = StringDecoder.decode("", "");
    /**
     * The fallback range string for every state except AFTER_EATING_1H and AFTER_EATING_2H. It
     * must split into three parseable floats, or getGlucoseRange falls back to its hard-coded
     * array.
     */
    private static final String DEFAULT_GLUCOSE_RANGE = StringDecoder.decode("", "");
    private static final String DEFAULT_GLUCOSE_RANGE_STATE3 = StringDecoder.decode("", "");
    private static final String DEFAULT_GLUCOSE_RANGE_STATE4 = StringDecoder.decode("", "");
    /**
     * Each function id gets its own boolean, stored under this prefix plus the id.
     */
    private static final String KEY_FUNCTION_ENABLED_PREFIX = StringDecoder.decode("", "");
    private static final String KEY_USAGE_TIP_SHOWN = StringDecoder.decode("", "");
    private static final String KEY_GUIDE_SHOWN = StringDecoder.decode("", "");
    /**
     * This prefix forms a second per-function boolean, separate from the one under
     * KEY_FUNCTION_ENABLED_PREFIX, so the two flags can differ for the same id.
     */
    private static final String KEY_FUNCTION_ACTIVE_PREFIX = StringDecoder.decode("", "");
    private static final String KEY_HINT_SHOWN = StringDecoder.decode("", "");
    private static final String KEY_STEP_GOAL = StringDecoder.decode("", "");
    private static final String KEY_SIZE_SETTING = StringDecoder.decode("", "");
    private static final String KEY_CALORIE_GOAL = StringDecoder.decode("", "");
    private static final String KEY_WATER_UNIT = StringDecoder.decode("", "");
    private static final String KEY_SESSION_COUNT = StringDecoder.decode("", "");
    private static final String KEY_BANNER_FLAG = StringDecoder.decode("", "");
    private static final String KEY_ONBOARDING_DONE = StringDecoder.decode("", "");
    private static final String KEY_VOICE_ENABLED = StringDecoder.decode("", "");
    private static final String KEY_LAST_DAY_INDEX = StringDecoder.decode("", "");
    private static final String KEY_WEEK_START_INDEX = StringDecoder.decode("", "");
    private static final String KEY_PENDING_FLAG = StringDecoder.decode("", "");
    private static final String KEY_FOCUS_AREA = StringDecoder.decode("", "");
    private static final String KEY_FOCUS_LEVEL = StringDecoder.decode("", "");
    private static final String KEY_DAILY_GOAL = StringDecoder.decode("", "");
    private static final String KEY_GUIDE_SHOWN_A = StringDecoder.decode("", "");
    private static final String KEY_GUIDE_SHOWN_B = StringDecoder.decode("", "");
    private static final String KEY_COIN_BALANCE = StringDecoder.decode("", "");
    private static final String KEY_LAST_SYNC_TIME = StringDecoder.decode("", "");
    private static final String KEY_POINTS_EARNED = StringDecoder.decode("", "");

    /**
     * Observable copies of selected settings. They belong to the singleton instance, so only the
     * instance setters keep them in step with preferences.
     */
    public final LiveDataStore liveData = new LiveDataStore();

    /**
     * These notifications are not persisted. They exist only for the lifetime of the process.
     */
    public final EventStore events = new EventStore();

    /**
     * The context the instance setters use. It is taken once from App.context() when the singleton
     * is built.
     */
    private Context context = App.context();

    /**
     * Only Holder calls this, so loadLiveData runs exactly once per process.
     */
    private SettingsManager() {
        loadLiveData();
    }

    /**
     * Uses setValue, which LiveData accepts only on the main thread. The first getInstance() call,
     * which runs this, therefore has to happen on the main thread. focusAreaData and
     * focusLevelData are not seeded here and start without a value.
     */
    private void loadLiveData() {
        liveData.vipTypeData.setValue(getVipType(context));
        liveData.waterUnitData.setValue(getWaterUnit(context));
        liveData.calorieGoalData.setValue(getCalorieGoal(context));
        liveData.stepGoalData.setValue(getStepGoal(context));

        liveData.heightUnitData.setValue(getHeightUnit(context));
        liveData.weightUnitData.setValue(getWeightUnit(context));
        liveData.weightGoalData.setValue(getWeightGoal(context));

        liveData.glucoseUnitData.setValue(getGlucoseUnit(context));
        liveData.glucoseStateData.setValue(getGlucoseState(context));
        // Entries are appended in positions 0 to 7. getGlucoseRangeData looks a range up by using
        // the state's int value as the list index, so each of these states must equal the position
        // it is added at.
        liveData.glucoseRangesData.add(0, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.DEFAULT)));
        liveData.glucoseRangesData.add(1, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.FASTING)));
        liveData.glucoseRangesData.add(2, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.BEFORE_EATING)));
        liveData.glucoseRangesData.add(3, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.AFTER_EATING_1H)));
        liveData.glucoseRangesData.add(4, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.AFTER_EATING_2H)));
        liveData.glucoseRangesData.add(5, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.BEFORE_BEDTIME)));
        liveData.glucoseRangesData.add(6, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.BEFORE_SPORT)));
        liveData.glucoseRangesData.add(7, new MutableLiveData<>(getGlucoseRange(context, BloodSugarState.AFTER_SPORT)));
    }

    /**
     * Holder is initialised by the JVM on first access to Holder.INSTANCE. The constructor
     * therefore runs once, even when the first calls arrive at the same time.
     */
    public static SettingsManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        /**
         * The lint check is suppressed because the singleton keeps a Context in a static field for
         * the life of the process.
         */
        @SuppressLint("StaticFieldLeak")
        private static final SettingsManager INSTANCE = new SettingsManager();
    }

    /**
     * A null context is replaced by App.context(), so callers may pass null. The same private file
     * is opened on every call.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            context = App.context();
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh Editor whose changes take effect only when the caller calls
     * apply(). apply() updates the in-memory preferences at once and writes to disk in the
     * background, so a read straight after sees the new value.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        if (context == null) {
            context = App.context();
        }
        return getPreferences(context).edit();
    }

    // 是否完成引导页
    public static boolean isOnboardingDone(Context context) {
        // Stays false until markOnboardingDone runs. After that no method here sets it back.
        return getPreferences(context).getBoolean(KEY_ONBOARDING_DONE, false);
    }

    public static void markOnboardingDone(Context context) {
        getEditor(context).putBoolean(KEY_ONBOARDING_DONE, true).apply();
    }

    /**
     * Only reads the stored value. The matching setter is the instance method setFocusArea, which
     * also posts to LiveData.
     */
    public static int getFocusArea(Context context) {
        return getPreferences(context).getInt(KEY_FOCUS_AREA, 0);
    }

    public static int getFocusLevel(Context context) {
        return getPreferences(context).getInt(KEY_FOCUS_LEVEL, 0);
    }

    public static boolean isVoiceEnabled(Context context) {
        // Voice is treated as on until setVoiceEnabled stores false.
        return getPreferences(context).getBoolean(KEY_VOICE_ENABLED, true);
    }

    public static void setVoiceEnabled(Context context, boolean flag) {
        getEditor(context).putBoolean(KEY_VOICE_ENABLED, flag).apply();
    }

    public static int getDailyGoal(Context context) {
        return getPreferences(context).getInt(KEY_DAILY_GOAL, 0);
    }

    public static void setDailyGoal(Context context, int number) {
        getEditor(context).putInt(KEY_DAILY_GOAL, number).apply();
    }

    /**
     * Reads true until clearGuideShownA stores false. This class never writes true, so the change
     * is one-way.
     */
    public static boolean isGuideShownA(Context context) {
        return getPreferences(context).getBoolean(KEY_GUIDE_SHOWN_A, true);
    }

    public static void clearGuideShownA(Context context) {
        getEditor(context).putBoolean(KEY_GUIDE_SHOWN_A, false).apply();
    }


    public static boolean isGuideShownB(Context context) {
        return getPreferences(context).getBoolean(KEY_GUIDE_SHOWN_B, true);
    }

    public static void clearGuideShownB(Context context) {
        getEditor(context).putBoolean(KEY_GUIDE_SHOWN_B, false).apply();
    }

    /**
     * Returns 0 when no sync time has been stored yet.
     */
    public static long getLastSyncTime(Context context) {
        return getPreferences(context).getLong(KEY_LAST_SYNC_TIME, 0);
    }

    /**
     * Stores the current wall-clock time in milliseconds, as given by System.currentTimeMillis().
     */
    public static void updateLastSyncTime(Context context) {
        getEditor(context).putLong(KEY_LAST_SYNC_TIME, System.currentTimeMillis()).apply();
    }


    public static int getLastDayIndex(Context context) {
        return getPreferences(context).getInt(KEY_LAST_DAY_INDEX, 0);
    }

    public static void setLastDayIndex(Context context, int dayIndex) {
        getEditor(context).putInt(KEY_LAST_DAY_INDEX, dayIndex).apply();
    }

    /**
     * Defaults to 1, while getLastDayIndex defaults to 0.
     */
    public static int getWeekStartIndex(Context context) {
        return getPreferences(context).getInt(KEY_WEEK_START_INDEX, 1);
    }

    public static void setWeekStartIndex(Context context, int dayIndex) {
        getEditor(context).putInt(KEY_WEEK_START_INDEX, dayIndex).apply();
    }

    /**
     * Same one-way pattern: true until clearPendingFlag stores false.
     */
    public static boolean isPendingFlag(Context context) {
        return getPreferences(context).getBoolean(KEY_PENDING_FLAG, true);
    }

    public static void clearPendingFlag(Context context) {
        getEditor(context).putBoolean(KEY_PENDING_FLAG, false).apply();
    }

    /**
     * True until clearBannerFlag stores false.
     */
    public static boolean isBannerFlag(Context context) {
        return getPreferences(context).getBoolean(KEY_BANNER_FLAG, true);
    }

    public static void clearBannerFlag(Context context) {
        getEditor(context).putBoolean(KEY_BANNER_FLAG, false).apply();
    }

    // 获取和设置是会员
    public static boolean hasVipType(Context context) {
        // Any nonzero stored type counts, not only a particular value.
        return getVipType(context) != 0;
    }

    @VipType
    public static int getVipType(Context context) {
        // Reads preferences directly rather than vipTypeData. A value just written by setVipType
        // is therefore visible here before the posted LiveData update is delivered.
        return getPreferences(context).getInt(KEY_VIP_TYPE, 0);
    }

    public static boolean isVipTwo(Context context) {
        // True only when the stored type is exactly 2. With a stored type of 1, hasVipType returns
        // true but this returns false.
        return getVipType(context) == 2;
    }

    /**
     * Objects.equals compares the boxed int with the current LiveData value. Because focusAreaData
     * starts with no value, the first call always writes. postValue delivers later on the main
     * thread, so two quick calls with the same value can both write.
     */
    public void setFocusArea(int focusArea) {
        if (!Objects.equals(liveData.focusAreaData.getValue(), focusArea)) {
            getEditor(context).putInt(KEY_FOCUS_AREA, focusArea).apply();
            liveData.focusAreaData.postValue(focusArea);
        }
    }

    public void setFocusLevel(int focusLevel) {
        if (!Objects.equals(liveData.focusLevelData.getValue(), focusLevel)) {
            getEditor(context).putInt(KEY_FOCUS_LEVEL, focusLevel).apply();
            liveData.focusLevelData.postValue(focusLevel);
        }
    }

    /**
     * Writes and posts only when vipType differs from vipTypeData. The comparison uses the value
     * seeded by loadLiveData or the last value delivered, not a value still being posted.
     */
    public void setVipType(@VipType int vipType) {
        if (!Objects.equals(liveData.vipTypeData.getValue(), vipType)) {
            getEditor(context).putInt(KEY_VIP_TYPE, vipType).apply();
            liveData.vipTypeData.postValue(vipType);
        }
    }

    /**
     * Posts true on every call. LiveData delivers each value it is given even when it equals the
     * previous one. Several posts made before the main thread runs are merged into one delivery.
     */
    public void notifyVipChanged() {
        events.vipChanged.postValue(true);
    }

    // 获取和设置 是否开启音效
    // 开启:true;关闭:false
    public static boolean isSoundEnabled(Context context) {
        // Sound is on until false is stored.
        return getPreferences(context).getBoolean(KEY_SOUND_ENABLED, true);
    }

    public static void setSoundEnabled(Context context, boolean val) {
        getEditor(context).putBoolean(KEY_SOUND_ENABLED, val).apply();
    }

    /**
     * Reads, then writes the opposite value and returns it: stored false becomes true and the
     * method returns true. The read and the write are separate steps, not one atomic update.
     */
    public static boolean toggleSoundEnabled(Context context) {
        boolean isEnabled = isSoundEnabled(context);
        setSoundEnabled(context, !isEnabled);
        return !isEnabled;
    }

    // 获取和设置 是否已锁屏
    // 锁屏:true;关闭:false
    public static boolean isScreenLocked(Context context) {
        // Unlike the other toggles, this one defaults to false.
        return getPreferences(context).getBoolean(KEY_SCREEN_LOCKED, false);
    }

    public static void setScreenLocked(Context context, boolean val) {
        getEditor(context).putBoolean(KEY_SCREEN_LOCKED, val).apply();
    }

    public static boolean toggleScreenLocked(Context context) {
        // Same read-then-invert pattern as toggleSoundEnabled, returning the new state.
        boolean isEnabled = isScreenLocked(context);
        setScreenLocked(context, !isEnabled);
        return !isEnabled;
    }

    // 获取和设置 是否开启振动
    // 开启:true;关闭:false
    public static boolean isVibrationEnabled(Context context) {
        return getPreferences(context).getBoolean(KEY_VIBRATION_ENABLED, true);
    }

    public static void setVibrationEnabled(Context context, boolean val) {
        getEditor(context).putBoolean(KEY_VIBRATION_ENABLED, val).apply();
    }

    public static boolean toggleVibrationEnabled(Context context) {
        // Returns the vibration state after the flip.
        boolean isEnabled = isVibrationEnabled(context);
        setVibrationEnabled(context, !isEnabled);
        return !isEnabled;
    }

    // 获取和设置 是否保持屏幕常亮
    // 常亮:true;不常亮:false
    public static boolean isKeepScreenOn(Context context) {
        // Defaults to true when nothing is stored.
        return getPreferences(context).getBoolean(KEY_KEEP_SCREEN_ON, true);
    }

    public static void setKeepScreenOn(Context context, boolean val) {
        getEditor(context).putBoolean(KEY_KEEP_SCREEN_ON, val).apply();
    }

    public static boolean toggleKeepScreenOn(Context context) {
        boolean isEnabled = isKeepScreenOn(context);
        setKeepScreenOn(context, !isEnabled);
        return !isEnabled;
    }

    // 首次打开应用
    public static boolean isFirstFewLaunches(Context context) {
        // True while the stored count is 0, 1 or 2. After three calls to incrementLaunchCount the
        // count is 3 and this returns false. The count grows only when incrementLaunchCount is
        // called.
        return getPreferences(context).getInt(KEY_LAUNCH_COUNT, 0) <= 2;
    }

    public static void incrementLaunchCount(Context context) {
        // Read-modify-write on the stored count. It starts at 0 when absent, so the first call
        // stores 1.
        final int count = getPreferences(context).getInt(KEY_LAUNCH_COUNT, 0);
        getEditor(context).putInt(KEY_LAUNCH_COUNT, count + 1).apply();
    }

    // 获取和设置 身高单位
    @BodyHeightUnit
    public static int getHeightUnit(Context context) {
        // The fallback comes from UnitConverter each time the key is absent, so an unset unit
        // follows whatever that method returns at the moment of the read.
        return getPreferences(context).getInt(KEY_HEIGHT_UNIT, UnitConverter.getBodyHeightUnit());
    }

    /**
     * Persists and posts only when the unit differs from heightUnitData.
     */
    public void setHeightUnit(@BodyHeightUnit int unit) {
        if (!Objects.equals(liveData.heightUnitData.getValue(), unit)) {
            getEditor(context).putInt(KEY_HEIGHT_UNIT, unit).apply();
            liveData.heightUnitData.postValue(unit);
        }
    }

    // 获取和设置 体重单位
    @BodyWeightUnit
    public static int getWeightUnit(Context context) {
        return getPreferences(context).getInt(KEY_WEIGHT_UNIT, UnitConverter.getBodyWeightUnit());
    }

    /**
     * Same change-only write and post as setHeightUnit, for the weight unit.
     */
    public void setWeightUnit(@BodyWeightUnit int unit) {
        if (!Objects.equals(liveData.weightUnitData.getValue(), unit)) {
            getEditor(context).putInt(KEY_WEIGHT_UNIT, unit).apply();
            liveData.weightUnitData.postValue(unit);
        }
    }

    // 获取和设置 水容量单位
    @WaterCapacityUnit
    public static int getWaterUnit(Context context) {
        return getPreferences(context).getInt(KEY_WATER_UNIT, UnitConverter.getBodyHeightUnit());
    }

    /**
     * Writes and posts only on change, using waterUnitData as the current value.
     */
    public void setWaterUnit(@WaterCapacityUnit int unit) {
        if (!Objects.equals(liveData.waterUnitData.getValue(), unit)) {
            getEditor(context).putInt(KEY_WATER_UNIT, unit).apply();
            liveData.waterUnitData.postValue(unit);
        }
    }

    // 获取和设置 血糖单位
    @BloodSugarUnit
    public static int getGlucoseUnit(Context context) {
        // The default unit is resolved through UnitConverter whenever no unit is stored.
        return getPreferences(context).getInt(KEY_GLUCOSE_UNIT, UnitConverter.getBloodSugarUnit());
    }

    public void setGlucoseUnit(@BloodSugarUnit int unit) {
        if (!Objects.equals(liveData.glucoseUnitData.getValue(), unit)) {
            getEditor(context).putInt(KEY_GLUCOSE_UNIT, unit).apply();
            liveData.glucoseUnitData.postValue(unit);
        }
    }

    // 获取和设置 血糖状态
    @BloodSugarState
    public static int getGlucoseState(Context context) {
        // Falls back to BloodSugarState.ALL when no state has been chosen.
        return getPreferences(context).getInt(KEY_GLUCOSE_STATE, BloodSugarState.ALL);
    }

    /**
     * Persists and posts only when the state differs from glucoseStateData.
     */
    public void setGlucoseState(@BloodSugarState int state) {
        if (!Objects.equals(liveData.glucoseStateData.getValue(), state)) {
            getEditor(context).putInt(KEY_GLUCOSE_STATE, state).apply();
            liveData.glucoseStateData.postValue(state);
        }
    }

    // 获取和设置 血糖范围
    public static float[] getGlucoseRange(Context context, @BloodSugarState int glucoseState) {
        // Chooses the fallback string by state: AFTER_EATING_1H uses DEFAULT_GLUCOSE_RANGE_STATE3,
        // AFTER_EATING_2H uses DEFAULT_GLUCOSE_RANGE_STATE4, and every other state uses
        // DEFAULT_GLUCOSE_RANGE.
        String rangesStr = getPreferences(context).getString(KEY_GLUCOSE_RANGE_PREFIX + glucoseState, glucoseState == BloodSugarState.AFTER_EATING_1H ? DEFAULT_GLUCOSE_RANGE_STATE3 : (glucoseState == BloodSugarState.AFTER_EATING_2H ? DEFAULT_GLUCOSE_RANGE_STATE4 : DEFAULT_GLUCOSE_RANGE));
        try {
            // Only the first three pieces are parsed, and any extra pieces are ignored. Fewer than
            // three pieces, or a piece that is not a float, throws inside the try and leads to the
            // fallback below.
            final String[] parts = rangesStr.split(StringDecoder.decode("", ""));
            return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2])};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only when the stored or default string could not be parsed into three floats.
        return new float[]{72f, 99f, 126f};
    }

    /**
     * `ranges` must hold at least three values. Each of the three is compared with the current
     * LiveData array within 0.001: 99.0004 against 99 counts as unchanged and nothing is written.
     * When no current array exists, the new one is always stored.
     */
    public void setGlucoseRange(@BloodSugarState int glucoseState, float[] ranges) {
        final float[] originFloats = liveData.getGlucoseRangeData(glucoseState).getValue();
        if (originFloats != null && Math.abs(ranges[0] - originFloats[0]) < 0.001f && Math.abs(ranges[1] - originFloats[1]) < 0.001f && Math.abs(ranges[2] - originFloats[2]) < 0.001f) {
            return;
        }
        // Locale.US is passed to the formatter so the decimal separator is a dot, which
        // Float.parseFloat in getGlucoseRange requires. A comma-decimal locale would store text
        // that fails to parse and trigger the fallback.
        getEditor(context).putString(KEY_GLUCOSE_RANGE_PREFIX + glucoseState, String.format(Locale.US, StringDecoder.decode("", ""), ranges[0], ranges[1], ranges[2])).apply();
        // Observers receive the array that was passed in here.
        liveData.getGlucoseRangeData(glucoseState).postValue(ranges);
    }

    // 获取和设置 体重目标值
    public static float getWeightGoal(Context context) {
        // Returns 60.0 when no goal has been stored.
        return getPreferences(context).getFloat(KEY_WEIGHT_GOAL, 60.0f);
    }

    public void setWeightGoal(float weight) {
        // Compares the boxed Float values exactly, so any difference, however small, causes a
        // write and a post.
        if (!Objects.equals(liveData.weightGoalData.getValue(), weight)) {
            getEditor(context).putFloat(KEY_WEIGHT_GOAL, weight).apply();
            liveData.weightGoalData.postValue(weight);
        }
    }

    public static float getSizeSetting(Context context) {
        // Returns 200.0 until a size is stored.
        return getPreferences(context).getFloat(KEY_SIZE_SETTING, 200.0f);
    }

    // 仅在值变化时写入
    public static void setSizeSetting(Context context, float size) {
        // Compares with the stored value instead of LiveData, because this setting has no LiveData
        // mirror. The comparison is exact, between boxed floats.
        if (!Objects.equals(getSizeSetting(context), size)) {
            getEditor(context).putFloat(KEY_SIZE_SETTING, size).apply();
        }
    }

    public static float getCalorieGoal(Context context) {
        // Returns 2000 when no calorie goal has been stored.
        return getPreferences(context).getFloat(KEY_CALORIE_GOAL, 2000);
    }

    public void setCalorieGoal(float goal) {
        // Same change-only write and post as the other instance setters, here against
        // calorieGoalData.
        if (!Objects.equals(liveData.calorieGoalData.getValue(), goal)) {
            getEditor(context).putFloat(KEY_CALORIE_GOAL, goal).apply();
            liveData.calorieGoalData.postValue(goal);
        }
    }

    public static int getStepGoal(Context context) {
        // Returns 6000 steps when no goal has been stored.
        return getPreferences(context).getInt(KEY_STEP_GOAL, 6000);
    }

    public void setStepGoal(int step) {
        // Writes and posts only when the step goal differs from stepGoalData.
        if (!Objects.equals(liveData.stepGoalData.getValue(), step)) {
            getEditor(context).putInt(KEY_STEP_GOAL, step).apply();
            liveData.stepGoalData.postValue(step);
        }
    }

    /**
     * Adds addCount to the stored balance with no bounds, so a negative count lowers it. Each call
     * then fires the vipChanged event, so that event also signals coin changes.
     */
    public static void addCoins(Context context, int addCount) {
        int coins = getCoinBalance(context) + addCount;
        getEditor(context).putInt(KEY_COIN_BALANCE, coins).apply();
        getInstance().notifyVipChanged();
    }

    /**
     * Adds 5 coins and 5 earned points. Coins and points sit under different keys, so reading the
     * balance before addPoints does not affect the result.
     */
    public static void grantCoinsBonus(Context context) {
        int coins = getCoinBalance(context) + 5;
        addPoints(context, 5);
        getEditor(context).putInt(KEY_COIN_BALANCE, coins).apply();
        getInstance().notifyVipChanged();
    }

    /**
     * Costs 2 coins. A balance of 3 becomes 1 and the method returns true. A balance of 1 returns
     * false, with no write and no event.
     */
    public static boolean trySpendCoins(Context context) {
        int coins = getCoinBalance(context);
        if (coins < 2) {
            return false;
        }
        getEditor(context).putInt(KEY_COIN_BALANCE, coins - 2).apply();
        getInstance().notifyVipChanged();
        return true;
    }

    /**
     * Returns 0 when no balance has been stored.
     */
    public static int getCoinBalance(Context context) {
        return getPreferences(context).getInt(KEY_COIN_BALANCE, 0);
    }

    public static int getPointsEarned(Context context) {
        return getPreferences(context).getInt(KEY_POINTS_EARNED, 0);
    }

    /**
     * Read-modify-write on the earned-points counter, with no bounds check.
     */
    public static void addPoints(Context context, int addCount) {
        int points = getPointsEarned(context) + addCount;
        getEditor(context).putInt(KEY_POINTS_EARNED, points).apply();
    }

    public static void incrementSessionCount(Context context) {
        // Increments from the current stored count, which starts at 0 when absent.
        getEditor(context).putInt(KEY_SESSION_COUNT, getSessionCount(context) + 1).apply();
    }

    public static int getSessionCount(Context context) {
        return getPreferences(context).getInt(KEY_SESSION_COUNT, 0);
    }

    public static void clearGuideShown(Context context) {
        // One-way flag: true by default, and false once this is called.
        getEditor(context).putBoolean(KEY_GUIDE_SHOWN, false).apply();
    }

    public static boolean isGuideShown(Context context) {
        return getPreferences(context).getBoolean(KEY_GUIDE_SHOWN, true);
    }

    public static void clearUsageTipShown(Context context) {
        // Like clearGuideShown, this only ever writes false.
        getEditor(context).putBoolean(KEY_USAGE_TIP_SHOWN, false).apply();
    }

    public static boolean isUsageTipShown(Context context) {
        return getPreferences(context).getBoolean(KEY_USAGE_TIP_SHOWN, true);
    }

    public static void clearHintShown(Context context) {
        // After this call isHintShown returns false for the rest of the stored data's life, since
        // nothing here writes true.
        getEditor(context).putBoolean(KEY_HINT_SHOWN, false).apply();
    }

    public static boolean isHintShown(Context context) {
        return getPreferences(context).getBoolean(KEY_HINT_SHOWN, true);
    }

    public static boolean isFunctionEnabled(Context context, @MainFunctionID int functionID) {
        // 不存在时为true
        return getPreferences(context).getBoolean(KEY_FUNCTION_ENABLED_PREFIX + functionID, true);
    }

    public static void disableFunction(Context context, @MainFunctionID int functionID) {
        // Writes false for this id. This class never writes true back, so a disabled function
        // stays disabled.
        getEditor(context).putBoolean(KEY_FUNCTION_ENABLED_PREFIX + functionID, false).apply();
    }

    public static boolean isFunctionActive(Context context, @MainFunctionID int functionID) {
        // True by default for any id that has never been turned off through disableFunctionOn.
        return getPreferences(context).getBoolean(KEY_FUNCTION_ACTIVE_PREFIX + functionID, true);
    }

    public static void disableFunctionOn(Context context, @MainFunctionID int functionID) {
        getEditor(context).putBoolean(KEY_FUNCTION_ACTIVE_PREFIX + functionID, false).apply();
    }

    /**
     * Profile fields stored in the shared preferences file under the key constants below.
     */
    public static class UserProfilePrefs {
        private static final String profileCreated = StringDecoder.decode("", "");
        private static final String basicInfoSaved = StringDecoder.decode("", "");
        private static final String sex = StringDecoder.decode("", "");
        private static final String nickName = StringDecoder.decode("", "");
        private static final String age = StringDecoder.decode("", "");

        public static boolean isProfileCreated(Context context) {
            return getPreferences(context).getBoolean(profileCreated, false);
        }

        /**
         * Only ever sets the flag to true.
         */
        public static void setProfileCreated(Context context) {
            getEditor(context).putBoolean(profileCreated, true).apply();
        }

        public static boolean isBasicInfoSaved(Context context) {
            // Defaults to false. saveProfile and setBasicInfoSaved are the only writers, and both
            // set it to true.
            return getPreferences(context).getBoolean(basicInfoSaved, false);
        }

        public static void setBasicInfoSaved(Context context) {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putBoolean(basicInfoSaved, true);
            editor.apply();
        }

        public static int getSex(Context context) {
            return getPreferences(context).getInt(sex, 0);
        }

        public static String getNickName(Context context) {
            // Returns null when no nickname has been saved.
            return getPreferences(context).getString(nickName, null);
        }

        public static int getAge(Context context) {
            // Returns 0 when no age has been stored.
            return getPreferences(context).getInt(age, 0);
        }


        /**
         * All four values go through one editor and one apply(), so they become visible together.
         * The call also marks basic info as saved, which makes getDisplayName use the nickname.
         */
        public static void saveProfile(Context context, int sex, String nickName, int age) {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putBoolean(basicInfoSaved, true);
            editor.putInt(UserProfilePrefs.sex, sex);
            editor.putString(UserProfilePrefs.nickName, nickName);
            editor.putInt(UserProfilePrefs.age, age);
            editor.apply();
        }

        /**
         * Starts from the string resource and switches to the nickname only when basic info is
         * saved and the nickname is not empty. A profile saved with an empty nickname still shows
         * the resource text. Unlike getPreferences, this calls context.getResources() directly, so
         * a null context is not replaced here.
         */
        public static String getDisplayName(Context context) {
            String display = context.getResources().getString(R.string.ai_doctor_chat_me);
            if (isBasicInfoSaved(context)) {
                String nick = getNickName(context);
                if (!TextUtils.isEmpty(nick)) {
                    display = nick;
                }
            }
            return display;
        }
    }

    /**
     * Keeps a coin balance and a points total under its own key constants, separate from the outer
     * class's coin and points methods that use KEY_COIN_BALANCE and KEY_POINTS_EARNED.
     */
    public static class PointsPrefs {
        private static final String coins = StringDecoder.decode("", "");
        private static final String points = StringDecoder.decode("", "");
        private static final String lastCheckTime = StringDecoder.decode("", "");

        /**
         * Returns 0 when no coins are stored under this class's key.
         */
        public static int getCoins(Context context) {
            return getPreferences(context).getInt(coins, 0);
        }

        public static long getLastCheckTime(Context context) {
            // When nothing is stored, the current time is returned. An unset check time therefore
            // looks as if the check had just happened, with an elapsed time near zero.
            return getPreferences(context).getLong(lastCheckTime, System.currentTimeMillis());
        }

        public static void setLastCheckTime(Context context) {
            getEditor(context).putLong(lastCheckTime, System.currentTimeMillis()).apply();
        }

        public static int getPoints(Context context) {
            return getPreferences(context).getInt(points, 0);
        }

        public static void addPoints(Context context, int addCount) {
            // Adds to this class's own points key, not to KEY_POINTS_EARNED.
            int pt = getPoints(context) + addCount;
            getEditor(context).putInt(points, pt).apply();
        }

        /**
         * Gives 5 coins and 5 points, then fires vipChanged the same way grantCoinsBonus does.
         */
        public static void addCoinsBonus(Context context) {
            int count = getCoins(context) + 5;
            PointsPrefs.addPoints(context, 5);
            getEditor(context).putInt(coins, count).apply();
            getInstance().notifyVipChanged();
        }

        /**
         * Same 2-coin rule as the outer trySpendCoins, applied to this class's coin key.
         */
        public static boolean trySpendCoins(Context context) {
            int count = getCoins(context);
            if (count < 2) {
                return false;
            }
            getEditor(context).putInt(coins, count - 2).apply();
            getInstance().notifyVipChanged();
            return true;
        }

        public static void resetCoins(Context context) {
            // Sets the balance to exactly 10 whatever it was before. Unlike the other coin
            // writers, this posts no vipChanged event.
            getEditor(context).putInt(coins, 10).apply();
        }
    }

    /**
     * Holds three flags that only move from false to true, and a count stored exactly as given.
     */
    public static class ChanceCounter {
        private static final String flagA = StringDecoder.decode("", "");
        private static final String flagB = StringDecoder.decode("", "");
        private static final String flagC = StringDecoder.decode("", "");
        private static final String chanceCount = StringDecoder.decode("", "");

        public static boolean isFlagA(Context context) {
            return getPreferences(context).getBoolean(flagA, false);
        }

        public static void setFlagA(Context context) {
            getEditor(context).putBoolean(flagA, true).apply();
        }

        public static boolean isFlagB(Context context) {
            return getPreferences(context).getBoolean(flagB, false);
        }

        public static void setFlagB(Context context) {
            getEditor(context).putBoolean(flagB, true).apply();
        }

        public static boolean isFlagC(Context context) {
            return getPreferences(context).getBoolean(flagC, false);
        }

        public static void setFlagC(Context context) {
            getEditor(context).putBoolean(flagC, true).apply();
        }

        /**
         * Returns 0 when no count has been stored.
         */
        public static int getChanceCount(Context context) {
            return getPreferences(context).getInt(chanceCount, 0);
        }

        public static void setChanceCount(Context context, int count) {
            // Stores the value as given, with no check against the previous count.
            getEditor(context).putInt(chanceCount, count).apply();
        }
    }

    /**
     * Combines a persisted counter and timestamp with an in-memory initialised flag.
     */
    public static class ActivityPrefs {
        private static final String countKey = StringDecoder.decode("", "");
        private static final String timeKey = StringDecoder.decode("", "");
        /**
         * Lives only in memory, so it is false again at every process start, unlike the persisted
         * values around it.
         */
        private static boolean initialized = false;

        public static int getCount(Context context) {
            return getPreferences(context).getInt(countKey, 0);
        }

        public static long getTime(Context context) {
            // Returns 0 when no time has been stored, which isWithinHours treats as very long ago.
            return getPreferences(context).getLong(timeKey, 0);
        }

        public static void setTime(Context context) {
            // Stores the current wall-clock time in milliseconds as the last activity time.
            getEditor(context).putLong(timeKey, System.currentTimeMillis()).apply();
        }

        public static void incrementCount(Context context) {
            // Read-modify-write on the counter, starting from 0 when absent.
            int count = getCount(context);
            getEditor(context).putInt(countKey, count + 1).apply();
        }

        public static boolean isInitialized() {
            return initialized;
        }

        public static void markInitialized() {
            initialized = true;
        }

        /**
         * Elapsed milliseconds are divided by 3,600,000 with integer division, which truncates.
         * After 2 h 59 min the result is 2, so hours=2 gives true. With no stored time the elapsed
         * value is huge and small limits give false. A clock set backwards makes the elapsed time
         * negative, which gives true.
         */
        public static boolean isWithinHours(Context context, int hours) {
            long lastActiveTime = getTime(context);
            long elapsedTime = System.currentTimeMillis() - lastActiveTime;
            final long msegs = 60 * 60 * 1000L;
            long segs = elapsedTime / msegs;
            return segs <= hours;
        }
    }

    public static class LanguagePrefs {
        private static final String languageKey = StringDecoder.decode("", "");

        public static String getLanguage(Context context) {
            // When no language is stored, the code from LanguageUtils is resolved again on each
            // read.
            return getPreferences(context).getString(languageKey, LanguageUtils.resolveLanguageCode());
        }

        public static void setLanguage(Context context, String language) {
            // Opens an editor with getPreferences(context).edit(), which gives the same result as
            // getEditor.
            getPreferences(context).edit().putString(languageKey, language).apply();
        }
    }

    /**
     * Alarm state: a joined list of ids, timestamps, the last alarm type, and per-function counts
     * and enabled flags.
     */
    public static class AlarmPrefs {
        private static final String lastMeasureTime = StringDecoder.decode("", "");
        private static final String alarmIds = StringDecoder.decode("", "");
        private static final String lastAlarmType = StringDecoder.decode("", "");
        private static final String lastRemindTime = StringDecoder.decode("", "");
        private static final String alarmCountPrefix = StringDecoder.decode("", "");
        private static final String alarmEnabledPrefix = StringDecoder.decode("", "");

        public static List<Integer> getAlarmIds(Context context) {
            // A missing key reads as an empty string, which splits into one empty piece. That
            // piece is skipped, so the result is an empty list.
            String[] ids = getPreferences(context).getString(alarmIds, "").split(StringDecoder.decode("", ""));
            ArrayList<Integer> alarmList = new ArrayList<>();
            for (String s : ids) {
                if(TextUtils.isEmpty(s)) {
                    continue;
                }
                // A piece that is not an integer makes Integer.valueOf throw
                // NumberFormatException, which is not caught here.
                alarmList.add(Integer.valueOf(s));
            }
            return alarmList;
        }

        public static long getLastMeasureTime(Context context) {
            return getPreferences(context).getLong(lastMeasureTime, 0);
        }

        @MainFunctionID
        public static int getLastAlarmType(Context context) {
            // Returns 0 when no alarm type has been stored.
            return getPreferences(context).getInt(lastAlarmType, 0);
        }

        public static long getLastRemindTime(Context context) {
            return getPreferences(context).getLong(lastRemindTime, 0);
        }

        public static int getAlarmCount(Context context, @MainFunctionID int functionID) {
            return getPreferences(context).getInt(alarmCountPrefix + functionID, 0);
        }

        public static boolean isAlarmEnabled(Context context, @MainFunctionID int functionID) {
            // Alarms count as off for a function until setAlarmEnabled stores true.
            return getPreferences(context).getBoolean(alarmEnabledPrefix + functionID, false);
        }

        public static void setAlarmEnabled(Context context, @MainFunctionID int functionID, boolean hasAlarm) {
            // Writes only when the value differs from what is stored.
            if (hasAlarm != isAlarmEnabled(context, functionID)) {
                getEditor(context).putBoolean(alarmEnabledPrefix + functionID, hasAlarm).apply();
            }
        }

        /**
         * An id that is already present is ignored. A new id goes first, followed by the existing
         * ones: stored 4 and 7 plus a new 9 gives 9, 4, 7, so the list runs newest first.
         */
        public static void addAlarmId(Context context, int itemId) {
            List<Integer> ids = getAlarmIds(context);
            if (ids.contains(itemId)) {
                return;
            }
            StringBuilder alarmStr = new StringBuilder(String.valueOf(itemId));
            for (Integer id : ids) {
                alarmStr.append(StringDecoder.decode("", "")).append(id);
            }
            getEditor(context).putString(alarmIds, alarmStr.toString()).apply();
        }

        public static void setLastMeasureTime(Context context) {
            // Records the current time as the last measurement time.
            getEditor(context).putLong(lastMeasureTime, System.currentTimeMillis()).apply();
        }

        public static void setLastRemindTime(Context context) {
            getEditor(context).putLong(lastRemindTime, System.currentTimeMillis()).apply();
        }

        public static void setLastAlarmType(Context context, @MainFunctionID int alarmType) {
            getEditor(context).putInt(lastAlarmType, alarmType).apply();
        }

        public static void setAlarmCount(Context context, @MainFunctionID int functionID, int count) {
            // Writes only when the count differs from the stored one.
            if (count != getAlarmCount(context, functionID)) {
                getEditor(context).putInt(alarmCountPrefix + functionID, count).apply();
            }
        }
    }

    /**
     * A non-static inner class, so it exists only inside the singleton. The getters return the
     * MutableLiveData objects themselves. Values set on them directly are not written to
     * preferences; the SettingsManager setters do both.
     */
    public class LiveDataStore {
        // vip具体类型
        private final MutableLiveData<Integer> vipTypeData = new MutableLiveData<>();
        // 水容量单位
        private final MutableLiveData<Integer> waterUnitData = new MutableLiveData<>();
        // 卡路里目标
        private final MutableLiveData<Float> calorieGoalData = new MutableLiveData<>();
        // 步数目标
        private final MutableLiveData<Integer> stepGoalData = new MutableLiveData<>();
        // 身高单位
        private final MutableLiveData<Integer> heightUnitData = new MutableLiveData<>();
        // 体重单位
        private final MutableLiveData<Integer> weightUnitData = new MutableLiveData<>();
        // 血糖单位
        private final MutableLiveData<Integer> glucoseUnitData = new MutableLiveData<>();
        // 血糖状态
        private final MutableLiveData<Integer> glucoseStateData = new MutableLiveData<>();
        // 血糖范围
        private List<MutableLiveData<float[]>> glucoseRangesData = new ArrayList<>();
        // 体重目标值
        private final MutableLiveData<Float> weightGoalData = new MutableLiveData<>();
        /**
         * Unlike the other fields here, these two are never seeded from preferences, so they have
         * no value until setFocusArea or setFocusLevel posts one.
         */
        private final MutableLiveData<Integer> focusAreaData = new MutableLiveData<>();
        private final MutableLiveData<Integer> focusLevelData = new MutableLiveData<>();

        public MutableLiveData<Float> getWeightGoalData() {
            return weightGoalData;
        }

        public MutableLiveData<Integer> getFocusAreaData() {
            return focusAreaData;
        }

        public MutableLiveData<Integer> getFocusLevelData() {
            return focusLevelData;
        }

        public MutableLiveData<Integer> getVipTypeData() {
            return vipTypeData;
        }

        public MutableLiveData<Integer> getWaterUnitData() {
            return waterUnitData;
        }

        public MutableLiveData<Float> getCalorieGoalData() {
            return calorieGoalData;
        }

        public MutableLiveData<Integer> getStepGoalData() {
            return stepGoalData;
        }

        public MutableLiveData<Integer> getHeightUnitData() {
            return heightUnitData;
        }

        public MutableLiveData<Integer> getWeightUnitData() {
            return weightUnitData;
        }

        public MutableLiveData<Integer> getGlucoseUnitData() {
            return glucoseUnitData;
        }

        public MutableLiveData<Integer> getGlucoseStateData() {
            return glucoseStateData;
        }

        public MutableLiveData<float[]> getGlucoseRangeData(@BloodSugarState int glucoseState) {
            // The state's int value is used as the list index. A state outside 0 to 7 throws
            // IndexOutOfBoundsException.
            return glucoseRangesData.get(glucoseState);
        }
    }

    /**
     * Exposes the events only as read-only LiveData. New values come from notifyVipChanged and
     * postTimeText.
     */
    public class EventStore {
        private final MutableLiveData<Boolean> vipChanged = new MutableLiveData<>();
        private final MutableLiveData<String> timeText = new MutableLiveData<>();

        public LiveData<Boolean> getVipChanged() {
            return vipChanged;
        }

        public LiveData<String> getTimeText() {
            return timeText;
        }
    }

    /**
     * postValue can be called from any thread and delivers on the main thread. The text is not
     * persisted.
     */
    public void postTimeText(String timeText) {
        events.timeText.postValue(timeText);
    }
}
