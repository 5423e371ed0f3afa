/*
 * Turns raw health readings (heart-rate variability metrics, stress and energy scores, heart rate,
 * blood pressure, blood sugar, BMI) into small integer levels, and maps those levels to color
 * resources, localized strings and HealthLevelModel bundles. The numeric and text helpers for one
 * measure each repeat the same cutoffs instead of calling each other, so changing a boundary means
 * editing every sibling method for that measure. Blood sugar cutoffs come from SettingsManager per
 * measuring state, and the heart-rate zone depends on the stored user age. getOverallScoreLevel
 * combines the heart-rate level with three other scores into one 1..100 score.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.util.Pair;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.welvavik.pressure.bp.beans.HealthType;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.settings.SettingsManager;

import fitness.health.loseweight.R;

/**
 * Stateless holder of static helpers; every method builds its result from its arguments plus, for
 * a few, values read through SettingsManager.
 */
public class HealthLevelUtils {

    /**
     * Larger SDNN gives a smaller level: above 100 gives 0, above 50 up to 100 gives 1, 50 or
     * below gives 2; for example 75 returns 1.
     */
    public static int getSdnnLevel(float sdnn) {
        if (sdnn > 100) {
            return 0;
        } else if (sdnn > 50) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Larger RMSSD gives a smaller level; the cutoffs are strict, so exactly 60 falls to 1 and
     * exactly 40 falls to 2.
     */
    public static int getRmssdLevel(float rmssd) {
        if (rmssd > 60) {
            return 0;
        } else if (rmssd > 40) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * pNN50 uses cutoffs of 50 and 30 with strict comparisons: 50 gives 1, 30 gives 2, 31 gives 1.
     */
    public static int getPnn50Level(float pnn50) {
        if (pnn50 > 50) {
            return 0;
        } else if (pnn50 > 30) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Mean RR uses cutoffs 800 and 600; for example 700 returns 1 and 600 returns 2.
     */
    public static int getMeanRrLevel(float meanrr) {
        if (meanrr > 800) {
            return 0;
        } else if (meanrr > 600) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Same cutoffs and results as getSdnnLevel, so the two return equal levels for every input.
     */
    public static int getSdnnLevelAlt(float sdnn) {
        if (sdnn > 100) {
            return 0;
        } else if (sdnn > 50) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * AMo uses cutoffs 50 and 27; 27.5 returns 1 and 27 returns 2.
     */
    public static int getAmoLevel(float amo) {
        if (amo > 50) {
            return 0;
        } else if (amo > 27) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Unlike the HRV metrics this scale rises with the input: below 60 gives 0, 60 up to but not
     * including 80 gives 1, and 80 or more gives 2.
     */
    public static int getStressLevel(float stressScore) {
        if (stressScore < 60) {
            return 0;
        } else if (stressScore < 80) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Energy above 75 gives 0, above 50 up to 75 gives 1, otherwise 2; the results match the cases
     * of getEnergyLevelModel.
     */
    public static int getEnergyScoreLevel(float energyScore) {
        if(energyScore > 75) {
            return 0;
        } else if (energyScore > 50) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * WEIGHT_BMI and WEIGHT fall through to the same decoded name; an id with no matching case
     * returns an empty string rather than null.
     */
    public static String getMainFunctionName(@MainFunctionID int id) {
        switch (id) {
            case MainFunctionID.BLOOD_PRESSURE:
                return StringDecoder.decode("", "");
            case MainFunctionID.BLOOD_SUGAR:
                return StringDecoder.decode("", "");
            case MainFunctionID.HEART_RATE:
                return StringDecoder.decode("", "");
            case MainFunctionID.WEIGHT_BMI:
            case MainFunctionID.WEIGHT:
                return StringDecoder.decode("", "");
            case MainFunctionID.WATER_TRACKER:
                return StringDecoder.decode("", "");
            case MainFunctionID.WORKOUT:
                return StringDecoder.decode("", "");
            case MainFunctionID.FOOD_SCANNER:
                return StringDecoder.decode("", "");
        }
        return "";
    }

    // Heart rate zone from the user's age (maximum heart rate = 220 - age, default age 45)
    @ChartRange
    public static int getHeartRateZone(Context context, int bpm) {
        // An age of 0 or below, or 100 or above, is replaced by 45 so the maximum heart rate stays
        // positive and plausible.
        int age = SettingsManager.UserProfilePrefs.getAge(context);
        if (age <= 0 || age >= 100) {
            age = 45;
        }
        int maxHR = 220 - age;

        // The three bounds come from float multiplication cut down by the int cast; with age 45,
        // max 175 gives 140, 122 and 105, so a bpm of 130 lands in zone 2.
        final int zoneUpper = (int) (maxHR * 0.8f);
        final int zoneFatBurning = (int) (maxHR * 0.7f);
        final int zoneWarmup = (int) (maxHR * 0.6f);

        // Checked from the highest bound down, and each bound is inclusive; a bpm equal to a bound
        // takes the higher zone.
        if (bpm >= zoneUpper) {
            return 3;
        } else if (bpm >= zoneFatBurning) {
            return 2;
        } else if (bpm >= zoneWarmup) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Below 60 gives 0, 60 through 100 inclusive gives 1, and above 100 gives 2;
     * getHeartRateLevelColor, getHeartRateDesc, getHeartRateRange and getHeartRateLevelText use
     * the same cutoffs.
     */
    @TimePeriod
    public static int getHeartRateLevel(int bpm) {
        if (bpm < 60) {
            return 0;
        } else if (bpm <= 100) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns the level together with its color resource id, using the same cutoffs as
     * getHeartRateLevel.
     */
    public static Pair<Integer, Integer> getHeartRateLevelColor(int bpm) {
        if (bpm < 60) {
            return new Pair<>(0, R.color.color_hr_level_0);
        } else if (bpm <= 100) {
            return new Pair<>(1, R.color.color_hr_level_1);
        } else {
            return new Pair<>(2, R.color.color_hr_level_2);
        }
    }

    // Early normal/elevated checks need both values in range; otherwise the worse of both levels wins
    @FocusType
    public static int getBloodPressureLevel(int sys, int dia) {
        // Both values inside 90..119 and 60..79 give level 1 right away, before the per-value
        // levels are computed.
        if (sys >= 90 && sys <= 119 && dia >= 60 && dia <= 79) {
            return 1;
        }
        // Systolic 120..129 with diastolic still in 60..79 gives level 2; a diastolic of 80 or
        // more skips this and goes to the per-value levels.
        if (sys >= 120 && sys <= 129 && dia >= 60 && dia <= 79) {
            return 2;
        }

        // -1 marks a systolic value inside 90..129, a band that only the early checks rank; for
        // example 100 over 50 gives -1 and 0, so the result is 0.
        int sysLevel;
        if (sys < 90) {
            sysLevel = 0;
        } else if (sys >= 130 && sys <= 139) {
            sysLevel = 3;
        } else if (sys >= 140 && sys <= 180) {
            sysLevel = 4;
        } else if (sys > 180) {
            sysLevel = 5;
        } else {
            sysLevel = -1;
        }

        // Diastolic levels use 60, 80..89, 90..120 and above 120; 125 over 85 gives a systolic
        // level of -1 and a diastolic level of 3, so the result is 3.
        int diaLevel;
        if (dia < 60) {
            diaLevel = 0;
        } else if (dia >= 80 && dia <= 89) {
            diaLevel = 3;
        } else if (dia >= 90 && dia <= 120) {
            diaLevel = 4;
        } else if (dia > 120) {
            diaLevel = 5;
        } else {
            diaLevel = -1;
        }

        // The higher of the two levels wins, so one high value is enough; 185 over 70 returns 5. A
        // result below 0 is reported as 1.
        int level = Math.max(sysLevel, diaLevel);
        return level < 0 ? 1 : level;
    }

    /**
     * Delegates to getBloodPressureLevel and pairs the level with its color; a level outside 0..5
     * falls back to level 1 and its color.
     */
    public static Pair<Integer, Integer> getBloodPressureLevelColor(int sys, int dia) {
        int level = getBloodPressureLevel(sys, dia);
        switch (level) {
            case 0: {
                return new Pair<>(0, R.color.color_bp_level_0);
            }
            case 1: {
                return new Pair<>(1, R.color.color_bp_level_1);
            }
            case 2: {
                return new Pair<>(2, R.color.color_bp_level_2);
            }
            case 3: {
                return new Pair<>(3, R.color.color_bp_level_3);
            }
            case 4: {
                return new Pair<>(4, R.color.color_bp_level_4);
            }
            case 5: {
                return new Pair<>(5, R.color.color_bp_level_5);
            }
        }

        return new Pair<>(1, R.color.color_bp_level_1);
    }

    /**
     * Each BloodSugarState constant maps to its own string resource; an unknown state gets the
     * same text as DEFAULT.
     */
    public static String getBloodSugarStateName(Context context, @BloodSugarState int state) {
        switch (state) {
            case BloodSugarState.DEFAULT: {
                return context.getResources().getString(R.string.fasting_default);
            }
            case BloodSugarState.FASTING: {
                return context.getResources().getString(R.string.during_fasting);
            }
            case BloodSugarState.BEFORE_EATING: {
                return context.getResources().getString(R.string.before_eating);
            }
            case BloodSugarState.AFTER_EATING_1H: {
                return context.getResources().getString(R.string.after_eating_1h);
            }
            case BloodSugarState.AFTER_EATING_2H: {
                return context.getResources().getString(R.string.after_eating_2h);
            }
            case BloodSugarState.BEFORE_BEDTIME: {
                return context.getResources().getString(R.string.before_bedtime);
            }
            case BloodSugarState.BEFORE_SPORT: {
                return context.getResources().getString(R.string.before_sport);
            }
            case BloodSugarState.AFTER_SPORT: {
                return context.getResources().getString(R.string.after_sport);
            }
        }

        return context.getResources().getString(R.string.fasting_default);
    }

    /**
     * Indices 0 to 2 of the settings range are read, so the array needs at least three entries,
     * and the bands only make sense if they are ascending. Each cutoff is exclusive: a glucose
     * equal to range[1] gives level 2.
     */
    @DiffLevel
    public static int getBloodSugarLevel(Context context, float glucose, @BloodSugarState int state) {
        float[] range = SettingsManager.getGlucoseRange(context, state);
        if (glucose < range[0]) {
            return 0;
        } else if (glucose < range[1]) {
            return 1;
        } else if (glucose < range[2]) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Reads the range again instead of calling getBloodSugarLevel, so its bands match only while
     * both use the same comparisons.
     */
    public static Pair<Integer, Integer> getBloodSugarLevelColor(Context context, float glucose, @BloodSugarState int state) {
        float[] range = SettingsManager.getGlucoseRange(context, state);
        if (glucose < range[0]) {
            return new Pair<>(0, R.color.color_bs_level_0);
        } else if (glucose < range[1]) {
            return new Pair<>(1, R.color.color_bs_level_1);
        } else if (glucose < range[2]) {
            return new Pair<>(2, R.color.color_bs_level_2);
        } else {
            return new Pair<>(3, R.color.color_bs_level_3);
        }
    }

    /**
     * Level 0 to 3 map to the low, normal, pre-diabetes and diabetes strings, with the same strict
     * comparisons as getBloodSugarLevel.
     */
    public static String getBloodSugarLevelText(Context context, float glucose, @BloodSugarState int state) {
        float[] range = SettingsManager.getGlucoseRange(context, state);
        if (glucose < range[0]) {
            return context.getResources().getString(R.string.bs_level_low);
        } else if (glucose < range[1]) {
            return context.getResources().getString(R.string.bs_level_normal);
        } else if (glucose < range[2]) {
            return context.getResources().getString(R.string.bs_level_pre_diabetes);
        } else {
            return context.getResources().getString(R.string.bs_level_diabetes);
        }
    }

    /**
     * Eight bands with exclusive upper cutoffs 16, 17, 18.5, 25, 30, 35 and 40; for example 24.9
     * returns 3 and 25 returns 4. The float is widened to double for the 18.5 comparison.
     */
    @BmiLevel
    public static int getBmiLevel(float bmi) {
        if (bmi < 16) {
            return 0;
        } else if (bmi < 17) {
            return 1;
        } else if (bmi < 18.5) {
            return 2;
        } else if (bmi < 25) {
            return 3;
        } else if (bmi < 30) {
            return 4;
        } else if (bmi < 35) {
            return 5;
        } else if (bmi < 40) {
            return 6;
        } else {
            return 7;
        }
    }

    /**
     * Pairs each BMI band with its color; the cutoffs repeat those of getBmiLevel.
     */
    public static Pair<Integer, Integer> getBmiLevelColor(float bmi) {
        if (bmi < 16) {
            return new Pair<>(0, R.color.color_bmi_level_0);
        } else if (bmi < 17) {
            return new Pair<>(1, R.color.color_bmi_level_1);
        } else if (bmi < 18.5) {
            return new Pair<>(2, R.color.color_bmi_level_2);
        } else if (bmi < 25) {
            return new Pair<>(3, R.color.color_bmi_level_3);
        } else if (bmi < 30) {
            return new Pair<>(4, R.color.color_bmi_level_4);
        } else if (bmi < 35) {
            return new Pair<>(5, R.color.color_bmi_level_5);
        } else if (bmi < 40) {
            return new Pair<>(6, R.color.color_bmi_level_6);
        } else {
            return new Pair<>(7, R.color.color_bmi_level_7);
        }
    }

    /**
     * Description text for the same eight BMI bands; keep these cutoffs in step with getBmiLevel.
     */
    public static String getBmiDescription(Context context, float bmi) {
        if (bmi < 16) {
            return context.getResources().getString(R.string.bmi_desc_very_severely_underweight);
        } else if (bmi < 17) {
            return context.getResources().getString(R.string.bmi_desc_severely_underweight);
        } else if (bmi < 18.5) {
            return context.getResources().getString(R.string.bmi_desc_underweight);
        } else if (bmi < 25) {
            return context.getResources().getString(R.string.bmi_desc_normal);
        } else if (bmi < 30) {
            return context.getResources().getString(R.string.bmi_desc_overweight);
        } else if (bmi < 35) {
            return context.getResources().getString(R.string.bmi_desc_obese_class1);
        } else if (bmi < 40) {
            return context.getResources().getString(R.string.bmi_desc_obese_class2);
        } else {
            return context.getResources().getString(R.string.bmi_desc_obese_class3);
        }
    }

    /**
     * Range text for each of the eight BMI bands, chosen with the same cutoffs.
     */
    public static String getBmiRange(Context context, float bmi) {
        if (bmi < 16) {
            return context.getResources().getString(R.string.bmi_range_very_severely_underweight);
        } else if (bmi < 17) {
            return context.getResources().getString(R.string.bmi_range_severely_underweight);
        } else if (bmi < 18.5) {
            return context.getResources().getString(R.string.bmi_range_underweight);
        } else if (bmi < 25) {
            return context.getResources().getString(R.string.bmi_range_normal);
        } else if (bmi < 30) {
            return context.getResources().getString(R.string.bmi_range_overweight);
        } else if (bmi < 35) {
            return context.getResources().getString(R.string.bmi_range_obese_class1);
        } else if (bmi < 40) {
            return context.getResources().getString(R.string.bmi_range_obese_class2);
        } else {
            return context.getResources().getString(R.string.bmi_range_obese_class3);
        }
    }

    /**
     * Level name for each of the eight BMI bands, again with the same cutoffs.
     */
    public static String getBmiLevelText(Context context, float bmi) {
        if (bmi < 16) {
            return context.getResources().getString(R.string.bmi_level_very_severely_underweight);
        } else if (bmi < 17) {
            return context.getResources().getString(R.string.bmi_level_severely_underweight);
        } else if (bmi < 18.5) {
            return context.getResources().getString(R.string.bmi_level_underweight);
        } else if (bmi < 25) {
            return context.getResources().getString(R.string.bmi_level_normal);
        } else if (bmi < 30) {
            return context.getResources().getString(R.string.bmi_level_overweight);
        } else if (bmi < 35) {
            return context.getResources().getString(R.string.bmi_level_obese_class1);
        } else if (bmi < 40) {
            return context.getResources().getString(R.string.bmi_level_obese_class2);
        } else {
            return context.getResources().getString(R.string.bmi_level_obese_class3);
        }
    }

    /**
     * Builds the model for a zone from getHeartRateZone; any level other than 1, 2 or 3 gets the
     * level 0 model.
     */
    public static HealthLevelModel getHrZoneModel(@ChartRange int level) {
        switch (level) {
            case 0: {
                return new HealthLevelModel(HealthType.ZONE, 0, R.color.color_hrv_level_1, R.string.zone_rest, R.string.hr_zone_range_rest, R.string.hr_desc_slow, R.array.hr_zone_advice_title_resting, R.array.hr_zone_advice_desc_resting);
            }
            case 1: {
                return new HealthLevelModel(HealthType.ZONE, 1, R.color.color_hrv_level_0, R.string.zone_warm_up, R.string.hr_zone_range_warm_up, R.string.hr_desc_slow, R.array.hr_zone_advice_title_warmup, R.array.hr_zone_advice_desc_warmup);
            }
            case 2: {
                return new HealthLevelModel(HealthType.ZONE, 2, R.color.blue_color, R.string.zone_fat_burning, R.string.hr_zone_range_fat_burning, R.string.hr_desc_slow, R.array.hr_zone_advice_title_fat_burning, R.array.hr_zone_advice_desc_fat_burning);
            }
            case 3: {
                return new HealthLevelModel(HealthType.ZONE, 3, R.color.color_yellow_f4, R.string.zone_anaerobic, R.string.hr_zone_range_anaerobic, R.string.hr_desc_slow, R.array.hr_zone_advice_title_anaerobic, R.array.hr_zone_advice_desc_anaerobic);
            }
        }

        return new HealthLevelModel(HealthType.ZONE, 0, R.color.color_hrv_level_1, R.string.zone_rest, R.string.hr_zone_range_rest, R.string.hr_desc_slow, R.array.hr_zone_advice_title_resting, R.array.hr_zone_advice_desc_resting);
    }

    /**
     * Returns the same color ids as the models from getHrZoneModel, so the two must change
     * together; unknown levels get the level 0 color.
     */
    public static Integer getHrZoneColor(@ChartRange int level) {
        switch (level) {
            case 0: {
                return R.color.color_hrv_level_1;
            }
            case 1: {
                return R.color.color_hrv_level_0;
            }
            case 2: {
                return R.color.blue_color;
            }
            case 3: {
                return R.color.color_yellow_f4;
            }
        }
        return R.color.color_hrv_level_1;
    }

    /**
     * Range text per zone; levels other than 0 to 3 get the level 0 text.
     */
    public static String getHrZoneRange(Context context, @ChartRange int level) {
        switch (level) {
            case 0: {
                return context.getResources().getString(R.string.hr_zone_range_rest);
            }
            case 1: {
                return context.getResources().getString(R.string.hr_zone_range_warm_up);
            }
            case 2: {
                return context.getResources().getString(R.string.hr_zone_range_fat_burning);
            }
            case 3: {
                return context.getResources().getString(R.string.hr_zone_range_anaerobic);
            }
        }
        return context.getResources().getString(R.string.hr_zone_range_rest);
    }

    /**
     * Zone name per level; unknown levels get the level 0 name.
     */
    public static String getHrZoneName(Context context, @ChartRange int level) {
        switch (level) {
            case 0: {
                return context.getResources().getString(R.string.zone_rest);
            }
            case 1: {
                return context.getResources().getString(R.string.zone_warm_up);
            }
            case 2: {
                return context.getResources().getString(R.string.zone_fat_burning);
            }
            case 3: {
                return context.getResources().getString(R.string.zone_anaerobic);
            }
        }
        return context.getResources().getString(R.string.zone_rest);
    }

    /**
     * Builds the model for a result of getHeartRateLevel; an unknown status gets the level 1
     * model, unlike the zone and energy builders, which fall back to 0.
     */
    public static HealthLevelModel getHeartRateModel(@TimePeriod int status) {
        switch (status) {
            case 0: {
                return new HealthLevelModel(HealthType.HEART_RATE, 0, R.color.color_hrv_level_1, R.string.hr_level_slow, R.string.hr_range_slow, R.string.hr_desc_slow, R.array.hr_advice_title_slow, R.array.hr_advice_desc_slow);
            }
            case 1: {
                return new HealthLevelModel(HealthType.HEART_RATE, 1, R.color.color_hrv_level_0, R.string.hr_level_normal, R.string.hr_range_normal, R.string.hr_desc_normal, R.array.hr_advice_title_normal, R.array.hr_advice_desc_normal);
            }
            case 2: {
                return new HealthLevelModel(HealthType.HEART_RATE, 2, R.color.color_hrv_level_2, R.string.hr_level_fast, R.string.hr_range_fast, R.string.hr_desc_fast, R.array.hr_advice_title_fast, R.array.hr_advice_desc_fast);
            }
        }

        return new HealthLevelModel(HealthType.HEART_RATE, 1, R.color.color_hrv_level_0, R.string.hr_level_normal, R.string.hr_range_normal, R.string.hr_desc_normal, R.array.hr_advice_title_normal, R.array.hr_advice_desc_normal);
    }

    /**
     * Takes a float, so 100.5 is already past the inclusive 100 cutoff and gets the fast text.
     */
    public static String getHeartRateDesc(Context context, float heartRate) {
        if (heartRate < 60) {
            return context.getResources().getString(R.string.hr_desc_slow);
        } else if (heartRate <= 100) {
            return context.getResources().getString(R.string.hr_desc_normal);
        } else {
            return context.getResources().getString(R.string.hr_desc_fast);
        }
    }

    /**
     * Same float cutoffs as getHeartRateDesc, returning the range text instead.
     */
    public static String getHeartRateRange(Context context, float heartRate) {
        if (heartRate < 60) {
            return context.getResources().getString(R.string.hr_range_slow);
        } else if (heartRate <= 100) {
            return context.getResources().getString(R.string.hr_range_normal);
        } else {
            return context.getResources().getString(R.string.hr_range_fast);
        }
    }

    /**
     * Integer version of the same cutoffs, returning the level name.
     */
    public static String getHeartRateLevelText(Context context, int heartRate) {
        if (heartRate < 60) {
            return context.getResources().getString(R.string.hr_level_slow);
        } else if (heartRate <= 100) {
            return context.getResources().getString(R.string.hr_level_normal);
        } else {
            return context.getResources().getString(R.string.hr_level_fast);
        }
    }

    /**
     * Expects a result of getEnergyScoreLevel; any value other than 1 or 2 gets the level 0 model.
     */
    public static HealthLevelModel getEnergyLevelModel(@SortOrder int level) {
        switch (level) {
            case 2: {
                return new HealthLevelModel(HealthType.ENERGY, 2, R.color.color_hrv_level_2, R.string.energy_level_red, R.string.energy_range_red, R.string.energy_desc_red, R.array.energy_advice_title_red, R.array.energy_advice_desc_red);
            }
            case 1: {
                return new HealthLevelModel(HealthType.ENERGY, 1, R.color.color_hrv_level_1, R.string.energy_level_yellow, R.string.energy_range_yellow, R.string.energy_desc_yellow, R.array.energy_advice_title_yellow, R.array.energy_advice_desc_yellow);
            }
            case 0: {
                return new HealthLevelModel(HealthType.ENERGY, 0, R.color.color_hrv_level_0, R.string.energy_level_green, R.string.energy_range_green, R.string.energy_desc_green, R.array.energy_advice_title_green, R.array.energy_advice_desc_green);
            }
        }

        return new HealthLevelModel(HealthType.ENERGY, 0, R.color.color_hrv_level_0, R.string.energy_level_green, R.string.energy_range_green, R.string.energy_desc_green, R.array.energy_advice_title_green, R.array.energy_advice_desc_green);
    }

    /**
     * Same shape as getEnergyLevelModel for HRV; values other than 1 or 2 get the level 0 model.
     */
    public static HealthLevelModel getHrvLevelModel(@SortOrder int level) {
        switch (level) {
            case 2: {
                return new HealthLevelModel(HealthType.HRV, 2, R.color.color_hrv_level_2, R.string.hrv_level_red, R.string.hrv_range_red, R.string.hrv_desc_red, R.array.hrv_advice_title_red, R.array.hrv_advice_desc_red);
            }
            case 1: {
                return new HealthLevelModel(HealthType.HRV, 1, R.color.color_hrv_level_1, R.string.hrv_level_yellow, R.string.hrv_range_yellow, R.string.hrv_desc_yellow, R.array.hrv_advice_title_yellow, R.array.hrv_advice_desc_yellow);
            }
            case 0: {
                return new HealthLevelModel(HealthType.HRV, 0, R.color.color_hrv_level_0, R.string.hrv_level_green, R.string.hrv_range_green, R.string.hrv_desc_green, R.array.hrv_advice_title_green, R.array.hrv_advice_desc_green);
            }
        }

        return new HealthLevelModel(HealthType.HRV, 0, R.color.color_hrv_level_0, R.string.hrv_level_green, R.string.hrv_range_green, R.string.hrv_desc_green, R.array.hrv_advice_title_green, R.array.hrv_advice_desc_green);
    }

    /**
     * Returns the band and the score. The band rises with the score: 0 at 33 or less, 1 up to 66,
     * 2 above that.
     */
    public static Pair<Integer, Integer> getOverallScoreLevel(int heartRate, float hrv, float stress, float energy) {
        // The heart-rate level is turned into a partial score: slow uses the bpm itself (50 gives
        // 50), normal gives 100, and fast gives 160 minus bpm, floored at 0 (120 gives 40, 170
        // gives 0).
        int heartRateRank = getHeartRateLevel(heartRate);
        if(heartRateRank == 0) {
            heartRateRank = Math.max(0, heartRate);
        } else if(heartRateRank == 2) {
            heartRateRank = Math.max(0, 160 - heartRate);
        } else {
            heartRateRank = 100;
        }

        // Average of the four partial scores, clamped to 1..100
        float overallScore = heartRateRank + Math.min(100, hrv) + Math.max(0, 100 - stress) + Math.min(100, energy);
        // HRV and energy are only capped at 100 and stress is floored at 0. For example bpm 72,
        // hrv 45, stress 30 and energy 80 sum to 295, which is 73.75, cut to 73, giving band 2.
        int overallLevel = Math.max(1, Math.min(100, (int)(overallScore / 400 * 100)));

        if(overallLevel <= 33) {
            return new Pair<>(0, overallLevel);
        } else if(overallLevel <= 66) {
            return new Pair<>(1, overallLevel);
        } else {
            return new Pair<>(2, overallLevel);
        }
    }

}
