/*
 * Lazily created singleton that turns each ad revenue report into one Adjust event. The event
 * carries the amount, the currency and every given parameter as a callback parameter. Reports are
 * dropped until init supplies a non-empty event token.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

// Reports ad revenue to Adjust as the revenue event given to init().
public final class RevenueReporter {
    private static RevenueReporter instance;
    private String eventToken;

    /**
     * synchronized, so two threads calling at the same time still share one instance.
     */
    public static synchronized RevenueReporter getInstance() {
        if (instance == null) {
            instance = new RevenueReporter();
        }
        return instance;
    }

    public void init(String eventToken) {
        this.eventToken = eventToken;
    }

    public void reportRevenue(double revenue, String currency, Map<String, String> params) {
        // With a null or empty token, nothing is sent.
        if (TextUtils.isEmpty(eventToken)) {
            return;
        }
        AdjustEvent event = new AdjustEvent(eventToken);
        event.setRevenue(revenue, currency);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            event.addCallbackParameter(entry.getKey(), entry.getValue());
        }
        Adjust.trackEvent(event);
    }
}
