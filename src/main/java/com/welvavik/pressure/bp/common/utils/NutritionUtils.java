/*
 * Turns a food record's nutrient data into display values. Energy is returned with its unit and
 * scaled by the product's quantity. For fat, saturated fat, salt, sugar and a quality grade, the
 * methods return a pair of a color resource id and a text line. Each style method ranks its input
 * against two fixed cut-offs, or five grade strings, and pairs that rank's color with localized
 * text from the given context. The methods keep no shared state.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.FoodBean;

import fitness.health.loseweight.R;

import java.util.Locale;

public class NutritionUtils {

    /**
     * 获取食品的能量值与能量单位
     */
    public static Pair<Double, String> getEnergyAndUnit(FoodBean foodBean) {
        // Energy is sought in three families: kcal, kJ and a generic one. Each family is chosen by
        // its unit field and, within it, by the value, per-100 g and plain fields in that order. A
        // magnitude below 0.0001 counts as missing.
        FoodBean.NutrimentsBean nutrients = foodBean.getNutriments();
        String energyUnit;
        double energy;
        energyUnit = nutrients.getEnergyKcalUnit();
        energy = nutrients.getEnergyKcalValue();
        if (Math.abs(energy) < 0.0001f) {
            energy = nutrients.getEnergyKcal100g();
            if (Math.abs(energy) < 0.0001f) {
                energy = nutrients.getEnergyKcal();
            }
        }
        // The kJ family is tried only when the kcal unit is absent, and it then replaces the
        // energy even if a kcal value was found. The same holds for each later step.
        if (energyUnit == null) {
            energyUnit = nutrients.getEnergyKjUnit();
            energy = nutrients.getEnergyKjValue();
            if (Math.abs(energy) < 0.0001f) {
                energy = nutrients.getEnergyKj100g();
                if (Math.abs(energy) < 0.0001f) {
                    energy = nutrients.getEnergyKj();
                }
            }
        }
        if (energyUnit == null) {
            energyUnit = nutrients.getEnergyUnit();
            energy = nutrients.getEnergyValue();
            // When the generic value is missing, its unit is swapped for a decoded default, which
            // then labels the per-100 g or plain generic figure.
            if (Math.abs(energy) < 0.0001f) {
                energyUnit = StringDecoder.decode("", "");
                energy = nutrients.getEnergy100g();
                if (Math.abs(energy) < 0.0001f) {
                    energy = nutrients.getEnergy();
                }
            }
        }
        // With every unit field still absent, the plain generic energy is paired with a decoded
        // default unit.
        if (energyUnit == null) {
            energyUnit = StringDecoder.decode("", "");
            energy = nutrients.getEnergy();
        }
        String quantity = foodBean.getProductQuantity();
        if (quantity == null) {
            quantity = foodBean.getServingQuantity();
        }
        // The energy is treated as per 100 units of quantity: for 250 and a quantity of "40",
        // perUnit is 2.5 and the result is 100. A quantity that Double.parseDouble rejects, such
        // as one with a unit suffix, leaves the unscaled value.
        if (!TextUtils.isEmpty(quantity)) {
            double perUnit = energy / 100;
            try {
                energy = Double.parseDouble(quantity) * perUnit;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(energy, energyUnit);
    }

    /**
     * 根据脂肪含量获取新的样式
     */
    public static Pair<Integer, String> getFatLevelStyle(Context ctx, double fatQuantity) {
        // Cut-offs are strict: above 17.5 is high and above 3 is moderate. Anything else,
        // including exactly 3, is low. The text joins the label and the amount through a decoded
        // format.
        if (fatQuantity > 17.5) {
            return new Pair<>(R.color.color_bmi_level_7, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.fat_high_quantity), fatQuantity));
        } else if (fatQuantity > 3) {
            return new Pair<>(R.color.color_bmi_level_5, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.fat_moderate_quantity), fatQuantity));
        } else {
            return new Pair<>(R.color.color_bmi_level_3, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.fat_low_quantity), fatQuantity));
        }
    }

    /**
     * 根据盐含量获取新的样式
     */
    public static Pair<Integer, String> getSaltLevelStyle(Context ctx, double saltQuantity) {
        // Uses the same three-step scale with cut-offs 1.5 and 0.3, so exactly 1.5 falls in the
        // moderate band.
        if (saltQuantity > 1.5) {
            return new Pair<>(R.color.color_bmi_level_7, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.salt_high_quantity), saltQuantity));
        } else if (saltQuantity > 0.3) {
            return new Pair<>(R.color.color_bmi_level_5, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.salt_moderate_quantity), saltQuantity));
        } else {
            return new Pair<>(R.color.color_bmi_level_3, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.salt_low_quantity), saltQuantity));
        }
    }

    /**
     * 根据饱和脂肪含量获取新的样式
     */
    public static Pair<Integer, String> getSaturatedFatLevelStyle(Context ctx, double saturatedFatQuantity) {
        // Cut-offs are 5 and 1.5, so for 5.0 the first test fails and the moderate color and text
        // come back.
        if (saturatedFatQuantity > 5) {
            return new Pair<>(R.color.color_bmi_level_7, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.saturated_fat_high_quantity), saturatedFatQuantity));
        } else if (saturatedFatQuantity > 1.5) {
            return new Pair<>(R.color.color_bmi_level_5, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.saturated_fat_moderate_quantity), saturatedFatQuantity));
        } else {
            return new Pair<>(R.color.color_bmi_level_3, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.saturated_fat_low_quantity), saturatedFatQuantity));
        }
    }

    /**
     * 根据营养成分质量获取新的样式
     */
    public static Pair<Integer, String> getNutritionalQualityStyle(Context ctx, String nutritionalQuality) {
        // Upper-cases the grade with the default locale, then compares it with five decoded
        // strings mapped to color levels 3 through 7 in order. Other text gets the light text
        // color and the unknown label, and a null grade throws.
        String grade = nutritionalQuality.toUpperCase();
        if (grade.equals(StringDecoder.decode("", ""))) {
            return new Pair<>(R.color.color_bmi_level_3, ctx.getString(R.string.nutritional_quality_a));
        } else if (grade.equals(StringDecoder.decode("", ""))) {
            return new Pair<>(R.color.color_bmi_level_4, ctx.getString(R.string.nutritional_quality_b));
        } else if (grade.equals(StringDecoder.decode("", ""))) {
            return new Pair<>(R.color.color_bmi_level_5, ctx.getString(R.string.nutritional_quality_c));
        } else if (grade.equals(StringDecoder.decode("", ""))) {
            return new Pair<>(R.color.color_bmi_level_6, ctx.getString(R.string.nutritional_quality_d));
        } else if (grade.equals(StringDecoder.decode("", ""))) {
            return new Pair<>(R.color.color_bmi_level_7, ctx.getString(R.string.nutritional_quality_e));
        } else {
            return new Pair<>(R.color.text_light_color, ctx.getString(R.string.nutritional_quality_unknown));
        }
    }

    /**
     * 根据糖浓度获取新的样式
     */
    public static Pair<Integer, String> getSugarLevelStyle(Context ctx, double sugarQuantity) {
        // Cut-offs are 22.5 and 5.0, tested high to low with strict greater-than, so 22.5 itself
        // is moderate.
        if (sugarQuantity > 22.5) {
            return new Pair<>(R.color.color_bmi_level_7, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.sugars_high_quantity), sugarQuantity));
        } else if (sugarQuantity > 5.0) {
            return new Pair<>(R.color.color_bmi_level_5, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.sugars_moderate_quantity), sugarQuantity));
        } else {
            return new Pair<>(R.color.color_bmi_level_3, String.format(Locale.getDefault(), StringDecoder.decode("", ""), ctx.getString(R.string.sugars_low_quantity), sugarQuantity));
        }
    }
}
