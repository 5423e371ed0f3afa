/*
 * Looks up action records by code in a static list loaded through the health repository for the
 * current language setting and reused across calls. It also builds keys by placing a code or a day
 * number between two decoded pieces.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;

import java.util.List;

public class ActionUtils {

    private static List<ActionModel> cachedActions;
    private static String cachedLanguage = "";

    /**
     * Returns the first cached action whose code equals the argument, or null when none matches. A
     * null code throws, because equals is called on it.
     */
    public static ActionModel findActionByCode(String code) {
        final String language = SettingsManager.LanguagePrefs.getLanguage(App.context());
        // Reload the cached actions when the language setting changes
        if (cachedActions == null || !language.equals(cachedLanguage)) {
            cachedLanguage = language;
            cachedActions = HealthRepository.getInstance().loadActions(cachedLanguage);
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

    public static String makeDayKey(int day) {
        return StringDecoder.decode("", "") + day + StringDecoder.decode("", "");
    }
}
