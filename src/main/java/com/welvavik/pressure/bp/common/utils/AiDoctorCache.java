/*
 * Caches AI-doctor data that is loaded once from the app's assets. It keeps the number of avatar
 * and department image assets, plus a table of question sets keyed by doctor id, parsed with Gson
 * from a JSON asset. The constructor does all asset reading, so later calls only read memory. The
 * path getters turn a 1-based index into an asset path under a decoded prefix, wrapping large
 * indexes by the asset count. It also holds one selected doctor that any caller can set and read.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quametix.common.utils.TextFileReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AiDoctorCache {
    private static AiDoctorCache instance;
    private List<String> avatarAssets;
    private List<String> departmentAssets;
    /**
     * Filled only by loadQuestions. A later entry with the same doctor id replaces an earlier one.
     */
    private HashMap<String, AiQuestionResponse> questionsByDoctorId = new HashMap<>();
    private AiDoctorResponse.AiDoctor selectedDoctor;

    private static final String avatarPrefix = StringDecoder.decode("",
            "");
    private static final String departmentPrefix = StringDecoder.decode("",
            "");

    public AiDoctorCache() {
        this.avatarAssets = listAvatarAssets();
        this.departmentAssets = listDepartmentAssets();
        // Asset listing and question parsing run on the constructing thread, so the first
        // getInstance call pays for every asset read.
        loadQuestions();
    }

    private void loadQuestions() {
        // Clearing first means an unreadable, empty or unparsable asset leaves the map empty.
        questionsByDoctorId.clear();
        try {
            String json = TextFileReader.readAssetText(App.getInstance(), StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<AiQuestionResponse> list = new Gson().fromJson(json, new TypeToken<List<AiQuestionResponse>>(){}.getType());
            if (list == null || list.size() <= 0) {
                return;
            }
            for (AiQuestionResponse item : list) {
                if (item == null) continue;
                questionsByDoctorId.put(item.getDoctor_id(), item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> listAvatarAssets() {
        AssetManager assets = App.context().getResources().getAssets();
        List<String> files = new ArrayList<>();
        try {
            String[] fileNames = assets.list(StringDecoder.decode("", ""));
            // Later code uses only the size of this list, in getAvatarPath. On IOException the
            // empty list is kept, and getAvatarPath then returns "".
            files = Arrays.asList(fileNames);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    private List<String> listDepartmentAssets() {
        AssetManager assets = App.context().getResources().getAssets();
        List<String> files = new ArrayList<>();
        try {
            String[] fileNames = assets.list(StringDecoder.decode("", ""));
            files = Arrays.asList(fileNames);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    public static AiDoctorCache getInstance() {
        if (instance == null) {
            synchronized (AiDoctorCache.class) {
                if (instance == null) {
                    instance = new AiDoctorCache();
                }
            }
        }
        return instance;
    }

    public String getAvatarPath(int index) {
        String value = "";
        // Worked example with 5 assets: 1 gives 0; 6 gives 5, which is not above the size and so
        // is kept; 11 gives 10, then 10 % 5 = 0, which is replaced by 5; 12 gives 11 % 5 = 1.
        index -= 1;
        if (avatarAssets != null && avatarAssets.size() > 0) {
            int listSize = avatarAssets.size();
            if (index > listSize) {
                index = index % listSize;
                if (index == 0) {
                    index = listSize;
                }
            }
            // Built as prefix + index + decoded suffix. With no assets listed, the result stays
            // "".
            value = avatarPrefix + index + StringDecoder.decode("", "");
        }
        return value;
    }

    public String getDepartmentPath(int index) {
        String value = "";
        index -= 1;
        if (departmentAssets != null && departmentAssets.size() > 0) {
            int listSize = departmentAssets.size();
            if (index > listSize) {
                index = index % listSize;
                if (index == 0) {
                    index = listSize;
                }
            }
            // Same wrapping as getAvatarPath, counted against the department asset list instead.
            value = departmentPrefix + index + StringDecoder.decode("", "");
        }
        return value;
    }

    public AiQuestionResponse getQuestion(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return null;
        }
        // Returns null both for a null or empty id and for an id with no entry.
        if (questionsByDoctorId.containsKey(docId)) {
            return questionsByDoctorId.get(docId);
        }
        return null;
    }


    public AiDoctorResponse.AiDoctor getSelectedDoctor() {
        return selectedDoctor;
    }

    /**
     * Stored only in memory for this process; nothing here persists it.
     */
    public void setSelectedDoctor(AiDoctorResponse.AiDoctor selectedDoctor) {
        this.selectedDoctor = selectedDoctor;
    }

}
