/*
 * Each pair turns a column value into JSON with one shared Gson and parses it back. A null on
 * either side stays null without going through Gson.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.CourseAction;

import java.util.ArrayList;
import java.util.List;

// Room type converters of BPRecordDb and ScanHistoryDb: list and object columns stored as JSON text.
public class Converters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String longListToString(ArrayList<Long> dates) {
        return dates == null ? null : GSON.toJson(dates);
    }

    @TypeConverter
    public static ArrayList<Long> stringToDates(String value) {
        // The anonymous TypeToken keeps the Long element type that erasure drops, so "[1000,2000]"
        // reads back as Long values rather than Gson's default Doubles.
        return value == null ? null : GSON.fromJson(value, new TypeToken<ArrayList<Long>>() {
        }.getType());
    }

    @TypeConverter
    public static String floatArrayToString(float[] rrdata) {
        return rrdata == null ? null : GSON.toJson(rrdata);
    }

    @TypeConverter
    public static float[] toRrData(String value) {
        // Array classes keep their element type at runtime, so float[].class is enough; the values
        // 1.5 and 2.0 are stored as "[1.5,2.0]".
        return value == null ? null : GSON.fromJson(value, float[].class);
    }

    @TypeConverter
    public static String courseActionsToString(List<CourseAction> actions) {
        return actions == null ? null : GSON.toJson(actions);
    }

    @TypeConverter
    public static List<CourseAction> getWorkOutActions(String value) {
        // The TypeToken serves the same purpose here, so the elements come back as CourseAction
        // objects and not as Gson maps.
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<CourseAction>>() {
        }.getType());
    }

    @TypeConverter
    public static String aiDoctorToString(AiDoctorResponse.AiDoctor doctor) {
        return doctor == null ? null : GSON.toJson(doctor);
    }

    @TypeConverter
    public static AiDoctorResponse.AiDoctor toAiDoctor(String value) {
        return value == null ? null : GSON.fromJson(value, AiDoctorResponse.AiDoctor.class);
    }
}
