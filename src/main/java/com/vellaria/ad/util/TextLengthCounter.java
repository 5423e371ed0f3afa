/*
 * Sums the character lengths of a lazily created list of strings into a cached total, with -1
 * marking a total not yet computed. Null or empty entries count as zero. A sum is cached only when
 * it is positive, so an empty list leaves the total at -1 and each later call sums again and logs
 * the marker.
 */
package com.vellaria.ad.util;

import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TextLengthCounter {
    private List<String> texts;
    /**
     * Stays -1 until a positive sum is stored; a zero sum is never cached.
     */
    private long totalLength = -1;

    private List<String> getTexts() {
        if (texts == null) {
            texts = new ArrayList<>();
        }
        return texts;
    }

    private long measureLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return str.length();
    }

    /**
     * For example, strings "ab" and null give 2 + 0 = 2, which is cached; two empty strings give
     * 0, so the total stays -1 and the block below logs it.
     */
    private void computeLength() {
        if (totalLength < 0) {
            long len = 0;
            for (String str : getTexts()) {
                len += measureLength(str);
            }
            if (len > 0) {
                totalLength = len;
            }
        }
        if (totalLength < 0) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            logValue(totalLength);
        }
    }

    /**
     * Sums like computeLength, but also logs the fresh sum, zero included, plain and with a
     * decoded label, before the negative check runs.
     */
    private void computeAndReportLength() {
        if (totalLength < 0) {
            long len = 0;
            for (String str : getTexts()) {
                len += measureLength(str);
            }
            if (len > 0) {
                totalLength = len;
            }
            logValue(len);
            logLabeledValue(StringDecoder.decode("", ""), len);
        }

        if (totalLength < 0) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            logValue(totalLength);
        }
    }

    /**
     * Empty text logs 8 and then 16; any other text logs only 16, since there is no else branch.
     */
    private void showLengthHint(String text) {
        if (TextUtils.isEmpty(text)) {
            logValue(8);
        }
        logValue(16);
    }

    /**
     * Appends the value to a decoded string held in a local variable; the method returns nothing.
     */
    public void logValue(float value) {
        StringDecoder.decode("", "");
        String t = StringDecoder.decode("", "");
        t += value;
    }

    public void logLabeledValue(String label, float value) {
        StringDecoder.decode("", "");
        String t = label + StringDecoder.decode("", "");
        t += value;
    }
}
