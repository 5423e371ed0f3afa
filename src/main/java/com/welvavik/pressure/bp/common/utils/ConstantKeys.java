/*
 * Groups string constants for preferences, sharing, reports and settings, each produced by a
 * StringDecoder call rather than written as a literal. Interface fields are implicitly public,
 * static and final. These calls are not compile-time constants, so each interface computes its
 * values when it is first initialized.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.StringDecoder;

public interface ConstantKeys {

    String APP_KEY = StringDecoder.decode("", "");

    /**
     * A nested interface is initialized on its own. Reading one of these keys runs only the ten
     * decode calls here, not those of the enclosing interface.
     */
    interface PrefKeys {

        String PREF_KEY_A = StringDecoder.decode("", "");

        String PREF_KEY_B = StringDecoder.decode("", "");

        String PREF_KEY_C = StringDecoder.decode("", "");

        String PREF_KEY_D = StringDecoder.decode("", "");

        String PREF_KEY_E = StringDecoder.decode("", "");

        String PREF_KEY_F = StringDecoder.decode("", "");

        String PREF_KEY_G = StringDecoder.decode("", "");

        String PREF_KEY_H = StringDecoder.decode("", "");

        String PREF_KEY_I = StringDecoder.decode("", "");

        String PREF_KEY_J = StringDecoder.decode("", "");
    }

    interface ShareKeys {

        String SHARE_TITLE_KEY = StringDecoder.decode("", "");

        String SHARE_TEXT_KEY = StringDecoder.decode("", "");
    }

    interface ReportKeys {

        String KEY_A = StringDecoder.decode("", "");

        String KEY_B = StringDecoder.decode("", "");

        String KEY_C = StringDecoder.decode("", "");

        String KEY_D = StringDecoder.decode("", "");

        String KEY_E = StringDecoder.decode("", "");

        String KEY_F = StringDecoder.decode("", "");

        String KEY_G = StringDecoder.decode("", "");

        String KEY_H = StringDecoder.decode("", "");

        String KEY_I = StringDecoder.decode("", "");
    }

    interface SettingKeys {

        String TITLE_KEY = StringDecoder.decode("", "");

        String SUBTITLE_KEY = StringDecoder.decode("", "");

        String BODY_KEY = StringDecoder.decode("", "");
    }
}
