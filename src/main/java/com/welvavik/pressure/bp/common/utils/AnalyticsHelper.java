/*
 * Wraps analytics reporting to Firebase Analytics, AppsFlyer and Adjust behind static methods.
 * setContext stores a Context in a weak reference that every Firebase and AppsFlyer method reads,
 * so it must run first. Before that, contextRef is null and those calls throw inside their try
 * blocks, so nothing is logged. Firebase events are built as Bundles of string parameters.
 * logSplitValue uses splitIntoChunks to spread a long value over several numbered keys of one
 * event.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalyticsHelper {

    private static final String defaultKey = StringDecoder.decode("", "");

    /**
     * Held weakly, so this static field alone does not keep the passed Context from being garbage
     * collected.
     */
    private static WeakReference<Context> contextRef;

    public AnalyticsHelper() {

    }

    public static void logFirebaseEvent(String event, String key, Object value) {
        try {
            Bundle bundle = new Bundle();
            // String.valueOf turns a null value into the text "null" rather than failing.
            bundle.putString(key, String.valueOf(value));
            FirebaseAnalytics.getInstance(contextRef.get()).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-entry Bundle whose key and value both come from StringDecoder;
     * logFirebaseDefaultEvent attaches it to each event it sends.
     */
    private static Bundle createDefaultBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        return bundle;
    }

    /**
     * A 250-character value yields chunks of 100, 100 and 50. A 10,050-character value yields 100
     * full chunks plus a 50-character remainder. Anything longer leaves a final chunk over 100
     * characters, because the loop stops after 100 splits. A null value throws inside the try and
     * returns an empty list.
     */
    private static ArrayList<String> splitIntoChunks(String value) {

        // Splits the value into chunks of at most 100 chars, up to 100 chunks plus the remainder.
        final int maxChunkLength = 100;
        final int maxSplits = 100;
        ArrayList<String> chunks = new ArrayList<>();
        String remaining = value;
        int splitCount = 0;
        try {
            while (remaining.length() > maxChunkLength && splitCount < maxSplits) {
                chunks.add(remaining.substring(0, maxChunkLength));
                remaining = remaining.substring(maxChunkLength);
                splitCount++;
            }

            // Skips an empty remainder, so an empty input gives an empty list.
            if (!TextUtils.isEmpty(remaining)) {
                chunks.add(remaining);
            }
        } catch (Exception excep) {
            excep.printStackTrace();
        }
        return chunks;
    }

    public static void setContext(@NonNull Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static void prepare(Context context) {
    }

    public static void release(Context context) {

    }

    /**
     * Has no try and does not read contextRef, so it does not depend on setContext, but any
     * exception from the SDK reaches the caller; extra is sent as the purchase token.
     */
    public static void trackAdjustRevenue(String eventToken, String productId, double revenue, String currency, String orderId, String extra) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setProductId(productId);
        adjustEvent.setRevenue(revenue, currency);
        adjustEvent.setOrderId(orderId);
        adjustEvent.setPurchaseToken(extra);
        Adjust.trackEvent(adjustEvent);
    }

    public static void logAppsFlyerEvent(String eventName, Map<String, Object> dataMap) {
        try {
            AppsFlyerLib.getInstance().logEvent(
                    contextRef.get(),
                    eventName,
                    dataMap,
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void logFirebaseDefaultEvent(String event) {
        try {
            FirebaseAnalytics.getInstance(contextRef.get()).
                    logEvent(event, createDefaultBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as logFirebaseEvent except that failures are swallowed without a stack trace.
     */
    public static void logFirebaseEventQuiet(String eventName, String key, Object value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(key, String.valueOf(value));
            FirebaseAnalytics.getInstance(contextRef.get()).logEvent(eventName, bundle);
        } catch (Exception ignored) {

        }
    }

    public static void logFirebaseEventLists(String eventName, List<String> keys, List<String> values) {
        try {
            Bundle bundle = new Bundle();

            // Loops over values, so keys must be at least as long. A shorter keys list throws
            // IndexOutOfBoundsException, which is caught below, and no event is logged; extra keys
            // are ignored.
            for (int i = 0; i < values.size(); i++) {
                String value = String.valueOf(values.get(i));
                bundle.putString(keys.get(i), value);
            }
            FirebaseAnalytics.getInstance(contextRef.get()).logEvent(eventName, bundle);
        } catch (Exception ignored) {

        }
    }

    public static void logFirebaseEventMap(String eventName, Map<String, String> eventParams) {
        try {
            Bundle bundle = new Bundle();
            // Uses a raw Iterator with an unchecked cast to Map.Entry; values go in unchanged,
            // without String.valueOf conversion.
            Iterator iterator = eventParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
            }
            FirebaseAnalytics.getInstance(contextRef.get()).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Use this method to split value into multiple parts and pass as Params to FirebaseEvent.
    public static void logSplitValue(String referrerUrl) {
        // A null referrerUrl throws here, outside any try, unlike the logging methods it calls.
        if (referrerUrl.length() > 100) {
            // Value is > 100 so split up.
            ArrayList<String> chunks = splitIntoChunks(referrerUrl);
            ArrayList<String> chunkKeys = new ArrayList<>();
            // Index 0 takes the bare decoded key and later chunks append their index, so three
            // chunks get base, base1 and base2.
            for (int i = 0; i < chunks.size(); i++) {
                if (i == 0) {
                    chunkKeys.add(StringDecoder.decode("", ""));
                } else {
                    chunkKeys.add(StringDecoder.decode("", "") + i);
                }
            }
            logFirebaseEventLists(StringDecoder.decode("", ""), chunkKeys, chunks);
        } else {
            // Values of 100 characters or fewer go out as one parameter through the quiet variant.
            logFirebaseEventQuiet(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), referrerUrl);
        }
    }

}
