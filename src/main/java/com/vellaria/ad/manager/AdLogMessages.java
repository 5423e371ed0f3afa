/*
 * Holds label constants and two static builders that turn ad event details into one-line log
 * messages. Each builder appends decoded prefix fragments and caller values in a fixed order, and
 * adds the extra part only when one is given.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Log message labels and builders for ad events.
 */
public class AdLogMessages {

    public static final String LABEL_A = StringDecoder.decode("", "");

    public static final String LABEL_B = StringDecoder.decode("", "");
    public static final String LABEL_C = StringDecoder.decode("", "");
    public static final String LABEL_D = StringDecoder.decode("", "");
    public static final String LABEL_E = StringDecoder.decode("", "");
    public static final String LABEL_F = StringDecoder.decode("", "");
    public static final String LABEL_G = StringDecoder.decode("", "");

    public static final String LABEL_H = StringDecoder.decode("", "");
    public static final String LABEL_I = StringDecoder.decode("", "");
    public static final String LABEL_J = StringDecoder.decode("", "");
    public static final String LABEL_K = StringDecoder.decode("", "");
    public static final String LABEL_L = StringDecoder.decode("", "");
    public static final String LABEL_M = StringDecoder.decode("", "");
    public static final String LABEL_N = StringDecoder.decode("", "");
    public static final String LABEL_O = StringDecoder.decode("", "");
    public static final String LABEL_P = StringDecoder.decode("", "");

    public static final String LABEL_Q = StringDecoder.decode("", "");

    /**
     * Appends status, then tag, then unit id, each after its own decoded prefix. A null or empty
     * extra is skipped, so the message then ends after the unit id.
     */
    public static String buildMessage(String tag, String status, String unitId, String extra) {

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "") + status);
        sb.append(StringDecoder.decode("", "") + tag);
        sb.append(StringDecoder.decode("", "") + unitId);

        if (!TextUtils.isEmpty(extra)) {
            sb.append(StringDecoder.decode("", "") + extra);
        }
        return sb.toString();
    }

    public static String buildRewardedMessage(String unitId, RewardedAd rewardedAd, String extra) {

        StringBuilder sb = new StringBuilder();
        // With a null ad, the mediation part is an empty string. Otherwise AdEventLogger derives
        // the name from the ad's response info, and String.valueOf turns a null name into the text
        // null.
        sb.append(StringDecoder.decode("", "") + (rewardedAd == null ? "" : String.valueOf(AdEventLogger.getMediationName(rewardedAd.getResponseInfo()))));
        sb.append(StringDecoder.decode("", "") + unitId);
        // Both the unitId argument and the ad's own unit id are written, so each appears in the
        // message; a null ad leaves the second one empty.
        sb.append(StringDecoder.decode("", "") + (rewardedAd != null ? String.valueOf(rewardedAd.getAdUnitId()) : ""));

        // Same rule as buildMessage: extra is added last, and only when it is neither null nor
        // empty.
        if (!TextUtils.isEmpty(extra)) {
            sb.append(StringDecoder.decode("", "") + extra);
        }
        return sb.toString();
    }
}
