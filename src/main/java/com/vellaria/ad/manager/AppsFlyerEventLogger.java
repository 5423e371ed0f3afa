/*
 * Sends one event with a fixed name and a caller-supplied value map to AppsFlyer through a lazily
 * created singleton; its success and error callbacks keep no state and do not rethrow.
 */
package com.vellaria.ad.manager;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.welvavik.pressure.bp.StringDecoder;

import java.util.Map;

public final class AppsFlyerEventLogger {

    /**
     * 日志TAG
     */
    private static final String logTag = StringDecoder.decode("", "");
    /**
     * Every logEvent2 call uses this one event name; only the map varies between calls.
     */
    private static final String eventName = StringDecoder.decode("", "");


    private static AppsFlyerEventLogger instance = null;

    private AppsFlyerEventLogger() {

    }


    /**
     * Lazily creates the instance, rechecking inside the class lock so racing first calls
     * construct only one.
     */
    public static AppsFlyerEventLogger getInstance() {
        if (instance == null) {


            synchronized (AppsFlyerEventLogger.class) {
                if (instance == null) {
                    instance = new AppsFlyerEventLogger();
                }
            }
        }
        return instance;
    }



    /**
     * 日志事件
     *
     * @param eventValues
     */
    public void logEvent2(Map<String, Object> eventValues) {

        // Exceptions thrown by the SDK call are printed and swallowed; the send result arrives
        // asynchronously through the request listener.
        try {

            AppsFlyerLib.getInstance().logEvent(AdConfig.appContext, eventName, eventValues, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {

                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");

                }

                @Override
                public void onError(int i, @NonNull String s) {
                    StringDecoder.decode("", "");
                    new StringBuilder()
                            .append(StringDecoder.decode("", ""))
                            .append(i).append(StringDecoder.decode("", "")).append(s);
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
