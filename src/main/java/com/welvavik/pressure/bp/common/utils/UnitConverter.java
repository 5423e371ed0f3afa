/*
 * Converts body weight, height, fluid volume and blood sugar values between metric and imperial or
 * clinical units with fixed float factors, each pair of methods inverting the other. The unit
 * getters read only the country of the default Locale and compare it against four decoded country
 * codes to choose between the two units of the matching unit annotation.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;

import java.util.Locale;

public class UnitConverter {

    public static float lbToKg(float lb) {
        // 0.45359236 is the exact number of kilograms in a pound, so 10 lb gives 4.5359236 kg;
        // kgToLb divides by the same factor.
        return lb * 0.45359236f;
    }

    public static float kgToLb(float kg) {
        return kg / 0.45359236f;
    }

    public static float feetToCm(float feet) {
        // 30.48 cm is exactly one foot, and the input is decimal feet, so 5.5 gives 167.64 cm
        // rather than five feet five inches.
        return feet * 30.48f;
    }

    public static float cmToFeet(float cm) {
        return cm / 30.48f;
    }

    public static float ozToMl(float oz) {
        // 29.57 ml is a rounded fluid ounce, so 8 oz gives about 236.56 ml.
        return oz * 29.57f;
    }

    public static float mlToOz(float ml) {
        return ml / 29.57f;
    }

    public static float mgdlToMmol(float mgdl) {
        // Dividing by 18 turns glucose mg/dL into mmol/L, so 90 mg/dL gives 5.0 and 100 gives
        // about 5.56.
        return mgdl / 18;
    }

    public static float mmolToMgdl(float mmol) {
        return mmol * 18;
    }

    public static @BloodSugarUnit
    int getBloodSugarUnit() {
        // Only the country part of the default locale is checked, with a case-sensitive equals;
        // the four listed countries get MMOL_L and all others get MG_DL.
        String countryCode = Locale.getDefault().getCountry();
        if (countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))) {
            return BloodSugarUnit.MMOL_L;
        }
        return BloodSugarUnit.MG_DL;
    }

    public static @WaterCapacityUnit
    int getWaterCapacityUnit() {
        String countryCode = Locale.getDefault().getCountry();
        // Every country gets the same unit
        if (countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))) {
            return WaterCapacityUnit.ML;
        }
        return WaterCapacityUnit.ML;
    }

    public static @BodyHeightUnit
    int getBodyHeightUnit() {
        String countryCode = Locale.getDefault().getCountry();
        // The four listed countries get FEET; every other country gets CM.
        if (countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))) {
            return BodyHeightUnit.FEET;
        }
        return BodyHeightUnit.CM;
    }

    public static @BodyWeightUnit
    int getBodyWeightUnit() {
        String countryCode = Locale.getDefault().getCountry();
        // The four listed countries get LB; every other country gets KG.
        if (countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))
                || countryCode.equals(StringDecoder.decode("", ""))) {
            return BodyWeightUnit.LB;
        }
        return BodyWeightUnit.KG;
    }

}
