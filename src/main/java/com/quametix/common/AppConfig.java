/*
 * Keeps the common library's process-wide settings in static fields. init stores the Context once,
 * setters store the key, country and other values, and getters read them back, giving an empty
 * string when the Context or package data is missing. The key alone picks the AuthMode, and the
 * server address comes from a system property, not a setter.
 */
package com.quametix.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quametix.common.http.interceptor.AuthMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共库的全局配置：应用 Context、密钥、国家、语言、设备信息；服务器地址取自系统属性 app.base.url
 */
public class AppConfig {
    private static Context context;
    private static String key;
    private static String country;
    private static String language;
    private static String deviceInfo;
    private static final Map<String, String> extraHeaders = new HashMap<>();

    public static void init(Context ctx) {
        // Keeps the application Context when there is one, so the static field does not hold the
        // component passed in; otherwise it keeps the given Context.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static void setKey(String value) {
        key = value;
    }

    public static void setCountry(String value) {
        country = value;
    }

    public static void setLanguage(String value) {
        language = value;
    }

    public static void setDeviceInfo(String value) {
        deviceInfo = value;
    }

    public static String getCountryCode() {
        return country;
    }

    public static String getBaseUrl() {
        // Without the app.base.url system property, the default local address is returned.
        return System.getProperty("app.base.url", "http://localhost:8080/");
    }

    public static String getAppId() {
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getChannel() {
        return "";
    }

    public static Map<String, String> getExtraHeaders() {
        // Returns the map itself, so entries one caller puts in are seen by every later caller.
        return extraHeaders;
    }

    /** 设置了密钥时用固定身份，否则用设备身份 */
    public static AuthMode getAuthMode() {
        // A null key and an empty key both count as unset.
        return key == null || key.isEmpty() ? AuthMode.DEVICE : AuthMode.STATIC;
    }
}
