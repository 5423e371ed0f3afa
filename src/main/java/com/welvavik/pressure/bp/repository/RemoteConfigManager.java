/*
 * Wraps the Firebase Remote Config singleton. The first getInstance call sets a 15-minute minimum
 * fetch interval and XML defaults, fetchConfig fetches and activates server values, and the reader
 * methods turn activated strings and numbers into app data. Doctor and question lists are parsed
 * from JSON strings with Gson, and the daily goal is read as a number and saved to settings. Reads
 * made before a fetch completes see the defaults or previously activated values.
 */
package com.welvavik.pressure.bp.repository;

import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.common.utils.AiDoctorCache;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteConfigManager {
    public static final String configKeyB = StringDecoder.decode("", "");
    public static final String configKeyC = StringDecoder.decode("", "");

    // AI 医生配置 key
    public static final String doctorListKey = StringDecoder.decode("", "");

    // AI 问题列表配置 key
    public static final String questionListKey = StringDecoder.decode("", "");

    // 目标值配置 key（数字）
    public static final String dailyGoalKey = StringDecoder.decode("", "");

    private static RemoteConfigManager instance = null;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * This is 900 seconds; fetches within this window of the last successful one are served from
     * cached values instead of the server.
     */
    private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15);

    RemoteConfigManager(FirebaseRemoteConfig config) {
        remoteConfig = config;
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                            // 拉取间隔
                            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
                            .build();
                    // Settings and defaults are applied asynchronously and not awaited, so the
                    // instance can be returned before they take effect.
                    config.setConfigSettingsAsync(settings);
                    config.setDefaultsAsync(R.xml.remote_config_defaults);
                    instance = new RemoteConfigManager(config);
                }
            }
        }
        return instance;
    }

    public void fetchConfig() {
        // After fetchAndActivate succeeds, the fetched values are the ones getString and getDouble
        // return.
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigManager::onFetchComplete);
    }

    private static void onFetchComplete(Task<Boolean> task) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * 从 Firebase Remote Config 读取 AI 医生列表
     *
     * @return AI 医生列表，如果读取失败或解析失败则返回空列表
     */
    private ArrayList<AiDoctorResponse.AiDoctor> loadAiDoctors() {
        ArrayList<AiDoctorResponse.AiDoctor> doctors = new ArrayList<>();
        try {
            String jsonContent = remoteConfig.getString(doctorListKey);
            if (!TextUtils.isEmpty(jsonContent)) {
                Gson gson = new Gson();
                AiDoctorResponse response = gson.fromJson(jsonContent, new TypeToken<AiDoctorResponse>() {
                }.getType());
                if (response != null) {
                    List<AiDoctorResponse.AiDoctor> doctorList = response.getDoctorList();
                    if (doctorList != null && doctorList.size() > 0) {
                        for (AiDoctorResponse.AiDoctor doctor : doctorList) {
                            // The doctor flagged as default goes to AiDoctorCache instead of the
                            // list, and if several are flagged the last one wins. Example: A
                            // (default), B, C caches A and returns B and C.
                            if (doctor.isDefaultDoctor()) {
                                AiDoctorCache.getInstance().setSelectedDoctor(doctor);
                            } else {
                                doctors.add(doctor);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the doctors added before it; a null entry, for
            // instance, throws at the flag check and the earlier doctors are still returned.
            e.printStackTrace();
        }
        return doctors;
    }

    /**
     * 从 Firebase Remote Config 读取 AI 问题列表
     *
     * @return AI 问题列表，如果读取失败或解析失败则返回空列表
     */
    private ArrayList<AiQuestionResponse.AiQuestion> loadAiQuestions() {
        ArrayList<AiQuestionResponse.AiQuestion> questions = new ArrayList<>();
        try {
            String jsonContent = remoteConfig.getString(questionListKey);
            if (!TextUtils.isEmpty(jsonContent)) {
                Gson gson = new Gson();
                AiQuestionResponse response = gson.fromJson(jsonContent, new TypeToken<AiQuestionResponse>() {
                }.getType());
                if (response != null) {
                    // addAll throws on a null question list, and the catch turns that into an
                    // empty result.
                    questions.addAll(response.getQuestionList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questions;
    }

    /**
     * 从 Firebase Remote Config 读取并保存目标值
     *
     * @return 目标值，如果读取失败则返回 0
     */
    public int fetchAndSaveGoal() {
        try {
            double goalValue = remoteConfig.getDouble(dailyGoalKey);
            // Remote Config 返回的是 double，需要转换为 int
            int goalStep = (int) goalValue;
            // Only a positive goal is saved; a zero or negative value is still returned to the
            // caller unchanged.
            if (goalStep > 0) {
                SettingsManager.setDailyGoal(App.getInstance(), goalStep);
            }
            return goalStep;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
