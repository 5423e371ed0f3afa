/*
 * Every column type is written with one shared Gson and parsed back, with a TypeToken wherever a
 * generic map or list type must survive erasure. A null value passes through as null in both
 * directions.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.QRCodeType;

import java.util.HashMap;
import java.util.List;

// Room type converters of ScanHistoryDb: QR data maps and food-product parts stored as JSON text.
public class ScanConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String formatDataMapToString(HashMap<QRCodeType, Object> map) {
        return map == null ? null : GSON.toJson(map);
    }

    @TypeConverter
    public static HashMap<QRCodeType, Object> toFormatDataMap(String value) {
        // The map values are declared Object, so Gson rebuilds them as its plain types and not as
        // the types first put in: a stored 3 reads back as the Double 3.0, and a nested object
        // comes back as a map.
        return value == null ? null : GSON.fromJson(value, new TypeToken<HashMap<QRCodeType, Object>>() {
        }.getType());
    }

    @TypeConverter
    public static String nutrimentsToString(FoodBean.NutrimentsBean nutriments) {
        return nutriments == null ? null : GSON.toJson(nutriments);
    }

    @TypeConverter
    public static FoodBean.NutrimentsBean toNutriments(String value) {
        return value == null ? null : GSON.fromJson(value, FoodBean.NutrimentsBean.class);
    }

    @TypeConverter
    public static String nutriScoreToString(FoodBean.NutriScoreDataBean data) {
        return data == null ? null : GSON.toJson(data);
    }

    @TypeConverter
    public static FoodBean.NutriScoreDataBean toNutriScore(String value) {
        return value == null ? null : GSON.fromJson(value, FoodBean.NutriScoreDataBean.class);
    }

    @TypeConverter
    public static String packagingsToString(List<FoodBean.PackageBean> packagings) {
        return packagings == null ? null : GSON.toJson(packagings);
    }

    @TypeConverter
    public static List<FoodBean.PackageBean> toPackagings(String value) {
        // Without the TypeToken, the list elements would come back as Gson maps instead of
        // PackageBean objects.
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<FoodBean.PackageBean>>() {
        }.getType());
    }
}
