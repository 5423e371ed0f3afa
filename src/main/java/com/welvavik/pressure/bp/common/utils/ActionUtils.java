package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;

import java.util.List;

public class ActionUtils {

    private static List<ActionModel> cachedActions;
    private static String cachedSetting = "";

    public static ActionModel findActionByCode(String code) {
        final String la = SettingsManager.LanguagePrefs.getLanguage(App.context());
        // Reload the cached actions when the language setting changes
        if (cachedActions == null || !la.equals(cachedSetting)) {
            cachedSetting = la;
            cachedActions = HealthRepository.getInstance().loadActions(cachedSetting);
        }
        for (ActionModel a : cachedActions) {
            if (code.equals(a.getCode())) {
                return a;
            }
        }
        return null;
    }

    public static String makeActionKey(String code) {
        return StringDecoder.decode("", "") + code + StringDecoder.decode("", "");
    }

    public static String makeDayKey(int i) {
        return StringDecoder.decode("", "") + i + StringDecoder.decode("", "");
    }
}
