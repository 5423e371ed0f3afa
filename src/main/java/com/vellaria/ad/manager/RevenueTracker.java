/*
 * Forwards AdMob paid-event values to the Facebook app-event logger as purchases. The single
 * instance comes from getInstance, which creates it under a class lock. The logger is made in init
 * only when FacebookSdk.N() returns true, and logRevenue retries init on each call until a logger
 * exists.
 */
package com.vellaria.ad.manager;

import com.welvavik.pressure.bp.StringDecoder;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.vellaria.ad.util.AdLogger;

import java.math.BigDecimal;
import java.util.Currency;

public final class RevenueTracker {

    private static final String logTag = StringDecoder.decode("", "");

    private static RevenueTracker instance = null;

    /**
     * Stays null until FacebookSdk.N() passes in init.
     */
    private AppEventsLogger facebookLogger;

    private RevenueTracker() {
        init();
    }


    public static RevenueTracker getInstance() {
        if (instance == null) {
            synchronized (RevenueTracker.class) {
                if (instance == null) {
                    instance = new RevenueTracker();
                }
            }
        }
        return instance;
    }

    private void init() {
        if (!FacebookSdk.N()) {
            return;
        }

        // Create an AppEventsLogger instance
        facebookLogger = AppEventsLogger.newLogger(AdConfig.appContext);
    }

    /**
     * revenue tracking.
     * if other platforms are added, please add here.
     */
    public void logRevenue(AdValue adValue) {
        // Every failure, including an unknown currency code, is printed and swallowed, so nothing
        // reaches the caller.
        try {
            if (!FacebookSdk.N()) {
                return;
            }
            if (facebookLogger == null) {
                init();
                if (facebookLogger == null) {
                    return;
                }
            }
            // Micros are divided by one million. For example, 1500000 micros is logged as a
            // purchase of 1.5 in the ad's currency.
            BigDecimal value = BigDecimal.valueOf(adValue.getValueMicros() / 1e6);
            Currency currency = Currency.getInstance(adValue.getCurrencyCode());
            facebookLogger.logPurchase(value, currency);
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", "") + adValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
