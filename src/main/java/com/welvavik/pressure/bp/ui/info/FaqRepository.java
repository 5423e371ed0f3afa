/*
 * Builds fixed lists of article models from resource ids, two per category, with each id's
 * hundreds digit naming its category. getFaqList joins the blood pressure and heart health lists
 * into one growable list.
 */
package com.welvavik.pressure.bp.ui.info;

import com.welvavik.pressure.bp.beans.InfoCateModel;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The health articles of each insight category; their questions and answers are string arrays.
public class FaqRepository {

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws. Callers that
     * need to grow the list copy it first, as getFaqList does.
     */
    public static List<InfoCateModel> getBloodPressureList() {
        // Each model takes an id, a title string, a drawable and the question and answer arrays,
        // all sharing one numeric suffix.
        return Arrays.asList(
                new InfoCateModel(101, R.string.info_title_101, R.drawable.img_info_101, R.array.info_q_101, R.array.info_a_101),
                new InfoCateModel(102, R.string.info_title_102, R.drawable.img_info_102, R.array.info_q_102, R.array.info_a_102));
    }

    public static List<InfoCateModel> getBloodSugarList() {
        return Arrays.asList(
                new InfoCateModel(201, R.string.info_title_201, R.drawable.img_info_201, R.array.info_q_201, R.array.info_a_201),
                new InfoCateModel(202, R.string.info_title_202, R.drawable.img_info_202, R.array.info_q_202, R.array.info_a_202));
    }

    public static List<InfoCateModel> getBodyWeightList() {
        return Arrays.asList(
                new InfoCateModel(301, R.string.info_title_301, R.drawable.img_info_301, R.array.info_q_301, R.array.info_a_301),
                new InfoCateModel(302, R.string.info_title_302, R.drawable.img_info_302, R.array.info_q_302, R.array.info_a_302));
    }

    public static List<InfoCateModel> getHealthyDietList() {
        return Arrays.asList(
                new InfoCateModel(401, R.string.info_title_401, R.drawable.img_info_401, R.array.info_q_401, R.array.info_a_401),
                new InfoCateModel(402, R.string.info_title_402, R.drawable.img_info_402, R.array.info_q_402, R.array.info_a_402));
    }

    public static List<InfoCateModel> getHeartHealthList() {
        return Arrays.asList(
                new InfoCateModel(501, R.string.info_title_501, R.drawable.img_info_501, R.array.info_q_501, R.array.info_a_501),
                new InfoCateModel(502, R.string.info_title_502, R.drawable.img_info_502, R.array.info_q_502, R.array.info_a_502));
    }

    public static List<InfoCateModel> getStressList() {
        return Arrays.asList(
                new InfoCateModel(601, R.string.info_title_601, R.drawable.img_info_601, R.array.info_q_601, R.array.info_a_601),
                new InfoCateModel(602, R.string.info_title_602, R.drawable.img_info_602, R.array.info_q_602, R.array.info_a_602));
    }

    // Articles offered after a blood pressure measurement
    public static List<InfoCateModel> getFaqList() {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would throw on addAll.
        List<InfoCateModel> list = new ArrayList<>(getBloodPressureList());
        list.addAll(getHeartHealthList());
        // The order is 101, 102, 501, 502, and each call builds new models and a new list.
        return list;
    }
}
