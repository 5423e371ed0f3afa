/*
 * Gathers device and environment data: Build fields, a country code, screen size, language and a
 * device identifier. getDeviceId picks the identifier through a chain: a value cached in IdStore,
 * then the advertising ID, then a secure settings value, then getFallbackId. getFallbackId hashes
 * several hardware and build values, or uses a random UUID when they are all empty. Each stage
 * writes its result back to IdStore, so later calls return the same value. ensurePublicIp reads
 * one line of text from a URL on a new thread, stores it in IdStore, and then runs the caller's
 * callback.
 */
package com.quametix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import com.vellaria.ad.util.IdStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Throwing here stops the utility class from being instantiated, even through reflection.
     */
    private DeviceInfo() {
        throw new UnsupportedOperationException(StringDecoder.decode("",
                ""));
    }

    /**
     * Each byte is masked with 0xFF so that negative bytes become 0 to 255 before being rendered
     * in hex. A one-digit result gets a decoded string put in front of it. For example, the byte
     * -1 becomes 255, then "ff", then "FF" after upper-casing. An empty array gives "".
     */
    private static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        String s;
        for (int n = 0; n < buffer.length; n++) {
            s = Integer.toHexString(buffer[n] & 0xFF);
            if (s.length() == 1) {
                sb.append(StringDecoder.decode("", ""));
            }
            sb.append(s);
        }
        // A fixed locale is used so the upper-casing does not depend on the device's default
        // locale.
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * Returns the secure setting stored under a decoded key, or "" if the lookup throws. It can
     * still return null when no value is stored under that key.
     */
    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Finds a static method by reflection on a decoded class name and calls it with one decoded
     * String argument. The first three characters of the result are parsed as an integer and
     * matched against the listed cases, each of which returns a decoded string. The values 310,
     * 311, 312 and 316 share one result. An unlisted value returns null. A null result, a result
     * shorter than three characters, non-digit text or any reflection failure throws, and the
     * catch also returns null.
     */
    @SuppressLint("PrivateApi")
    private static String getMccCountry() {
        try {
            @SuppressLint("PrivateApi") Class<?> clazz = Class.forName(StringDecoder.decode("",
                    ""));
            @SuppressLint("PrivateApi") Method getMethod = clazz.getMethod(StringDecoder.decode("",
                    ""), String.class);
            String result = (String) getMethod.invoke(clazz,
                    StringDecoder.decode("", ""));
            int mccIni = Integer.parseInt(result.substring(0, 3));
            switch (mccIni) {
                case 204:
                    return StringDecoder.decode("", "");
                case 232:
                    return StringDecoder.decode("", "");
                case 247:
                    return StringDecoder.decode("", "");
                case 255:
                    return StringDecoder.decode("", "");
                case 262:
                    return StringDecoder.decode("", "");
                case 283:
                    return StringDecoder.decode("", "");
                case 310:
                case 311:
                case 312:
                case 316:
                    return StringDecoder.decode("", "");
                case 330:
                    return StringDecoder.decode("", "");
                case 414:
                    return StringDecoder.decode("", "");
                case 434:
                    return StringDecoder.decode("", "");
                case 450:
                    return StringDecoder.decode("", "");
                case 455:
                    return StringDecoder.decode("", "");
                case 460:
                    return StringDecoder.decode("", "");
                case 619:
                    return StringDecoder.decode("", "");
                case 634:
                    return StringDecoder.decode("", "");

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Returns a two-letter code or "". The SIM value is tried first. If it is not exactly two
     * characters, CDMA phones use getMccCountry and other phones use the network value. Any result
     * that is null or not of length 2 falls through to "", as do a null context and a missing
     * TelephonyManager.
     */
    public static String getCountryIso(Context context) {
        if (context == null)
            return "";
        String countryCode = null;
        TelephonyManager tm = (TelephonyManager) context.
                getSystemService(StringDecoder.decode("", ""));
        if (tm != null) {
            countryCode = tm.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode;
            }
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                countryCode = getMccCountry();
            } else {
                countryCode = tm.getNetworkCountryIso();
            }
            if (countryCode != null && countryCode.length() == 2) {

                return countryCode;
            }

        }
        return "";
    }

    /**
     * A cached value is returned unchanged. A newly found value is lower-cased before it is
     * stored, so cached and fresh results match in case. If every source comes back empty or null,
     * nothing is stored and the whole chain runs again on the next call.
     */
    public static String getDeviceId(Context context) {
        String cacheId = IdStore.getUniqueId(context);
        if (!TextUtils.isEmpty(cacheId)) {
            return cacheId;
        }

        // Device Advertising ID
        String deviceId = getAdvertisingId(context);
        if (TextUtils.isEmpty(deviceId)) {
            // Secure Android ID
            deviceId = getSecureAndroidId(context);
            // Fallback ID
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getFallbackId(context);
            }
        }

        // finally we have a device id or not
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId = deviceId.toLowerCase();
            // save this deviceId
            IdStore.setUniqueId(context, deviceId);
        }

        return deviceId;
    }

    /**
     * Reads a decoded global setting and falls back to Build.DEVICE when it is empty. The name is
     * then cleaned through StringUtils. The inner emptiness check skips the invisible-character
     * pass when stripping HTML left nothing. Any exception makes the method return "".
     */
    public static String getDeviceName(Context context) {
        try {
            String deviceName =
                    Settings.Global.getString(context.getContentResolver(), StringDecoder.decode("",
                            ""));
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = Build.DEVICE;
            }
            if (!TextUtils.isEmpty(deviceName)) {
                deviceName = StringUtils.stripHtml(deviceName);
                if (!TextUtils.isEmpty(deviceName)) {
                    deviceName = StringUtils.stripInvisibleChars(deviceName);
                }
            }

            return deviceName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * After a decoded prefix, appends one digit per Build field: that field's length modulo 10.
     * For example, a BRAND of "google" adds "6". The UUID's high bits come from this string's
     * hashCode and its low bits from Build.SERIAL's hashCode, each an int widened to long. The
     * result is the same on every call for the same build. Exceptions give "".
     */
    private static String getBuildUuid() {
        try {
            String temp = StringDecoder.decode("", "");
            temp = temp + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 + Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            return new UUID(temp.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the generated id cached in IdStore if there is one. Otherwise it joins the non-empty
     * hardware id, settings id, serial and build UUID, with a decoded separator after each of the
     * first three. The joined text is then digested and hex-encoded. The result is always stored,
     * so even a random value stays fixed after the first call.
     */
    public static String getFallbackId(Context context) {
        String cacheId = IdStore.getGeneratedId(context);
        if (!TextUtils.isEmpty(cacheId)) {
            return cacheId;
        }

        StringBuilder fallbackIds = new StringBuilder();

        String hardwareId = DeviceInfo.getHardwareId(context);
        String androidId = DeviceInfo.getAndroidId(context);
        String serialNo = DeviceInfo.getSerial();
        // The decoded string is removed from the UUID text before the pieces are joined.
        String buildUuid = DeviceInfo.getBuildUuid().replace(StringDecoder.decode("", ""), "");

        if (hardwareId != null && hardwareId.length() > 0) {
            fallbackIds.append(hardwareId);
            fallbackIds.append(StringDecoder.decode("", ""));
        }

        if (androidId != null && androidId.length() > 0) {
            fallbackIds.append(androidId);
            fallbackIds.append(StringDecoder.decode("", ""));
        }

        if (serialNo != null && serialNo.length() > 0) {
            fallbackIds.append(serialNo);
            fallbackIds.append(StringDecoder.decode("", ""));
        }

        if (buildUuid != null && buildUuid.length() > 0) {
            fallbackIds.append(buildUuid);
        }

        String fallbackId = fallbackIds.toString();

        if (fallbackIds.length() > 0) {
            try {
                // hash the combined ids into a shorter fallbackId
                fallbackId = DeviceInfo.toHex(DeviceInfo.hashBytes(fallbackIds.toString()));
                // hashBytes returns an empty array on failure, which toHex turns into "". In that
                // case the raw joined text is used instead.
                if (fallbackId == null || fallbackId.length() <= 0) {
                    fallbackId = fallbackIds.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(fallbackId)) {
            // This branch runs only when every source was empty. A random UUID, with the decoded
            // string removed, becomes the id.
            fallbackId = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "");
        }

        IdStore.setGeneratedId(context, fallbackId);

        return fallbackId;
    }

    /**
     * Returns the cached advertising id if there is one. Otherwise it queries synchronously on the
     * calling thread, and the one-element array lets the helper hand its value back. The result
     * can be "" or null.
     */
    public static String getAdvertisingId(final Context context) {
        String cacheId = IdStore.getAdvertisingId(context);
        if (!TextUtils.isEmpty(cacheId)) {
            return cacheId;
        }

        final String[] advertisingId = {""};
        queryAdvertisingId(context, advertisingId);

        return advertisingId[0];
    }

    /**
     * Digests the input's bytes in a decoded charset using a decoded algorithm. Any exception,
     * such as an unknown algorithm or charset, is swallowed, and an empty array is returned.
     */
    private static byte[] hashBytes(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            digest.reset();
            digest.update(input.getBytes(StringDecoder.decode("", "")));
            return digest.digest();
        } catch (Exception e) {
        }

        return "".getBytes();
    }

    @SuppressLint("HardwareIds")
    private static String getHardwareId(Context context) {
        return "";
    }

    /**
     * Reads the decoded secure setting only on API level Q and above. Below that it returns null,
     * which getDeviceId treats as empty and so moves on to getFallbackId.
     */
    public static String getSecureAndroidId(Context context) {
        String secureAndroidId = null;
        String androidId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidId = StringDecoder.decode("", "");
            secureAndroidId = Settings.Secure.getString(context.getContentResolver(), androidId);
        }
        return secureAndroidId;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * If IdStore already holds a value, the callback runs at once on the caller's thread.
     * Otherwise it runs later on a new RxJava thread, after the fetch, whether or not the fetch
     * succeeded. A null runnable is allowed.
     */
    public static void ensurePublicIp(final Runnable runnable) {
        String cacheIp = IdStore.getRemoteValue();
        if (!TextUtils.isEmpty(cacheIp)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        Scheduler publicScheduler = Schedulers.newThread();
        publicScheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                fetchPublicIp(runnable);
            }
        });

    }

    /**
     * Reads Build.SERIAL inside a try, and returns "" if reading it throws.
     */
    private static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the language of the configuration's primary locale. The context must not be null.
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Writes the id into advertisingId[0]. The value is "" when no info was obtained, and null
     * when the id equals a decoded rejected value. AdvertisingIdClient blocks while it runs and
     * throws if called on the main thread. That exception is caught by the general catch and also
     * yields "".
     */
    private static void queryAdvertisingId(Context context, String[] advertisingId) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } catch (GooglePlayServicesNotAvailableException e) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } catch (Exception e) {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(e.toString());
        }

        String id = adInfo != null ? adInfo.getId() : "";
        // a non-empty id equal to this value is rejected
        if (!TextUtils.isEmpty(id) && StringDecoder.decode("", "").equals(id)) {
            id = null;
        }

        // save an un-empty id
        if (!TextUtils.isEmpty(id)) {
            // Only a non-empty id is cached, so a failed or rejected lookup is retried on the next
            // call.
            IdStore.setAdvertisingId(context, id);
        }

        // return this id
        advertisingId[0] = id;
    }

    /**
     * Runs on the thread scheduled by ensurePublicIp. Only the first line of the response is read
     * and trimmed, and it is stored only if it is non-empty. An IOException is printed and
     * ignored, and the callback still runs afterward.
     */
    private static void fetchPublicIp(Runnable runnable) {
        // cache valid public ip
        try {

            URL connection = new URL(StringDecoder.decode("", ""));
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.openStream()));

            String myIp = in.readLine();
            myIp = myIp == null ? null : myIp.trim();
            if (!TextUtils.isEmpty(myIp)) {
                // have valid myIp
                IdStore.setRemoteValue(myIp);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Returns 0 for a null context; otherwise returns heightPixels from the resources' display
     * metrics.
     */
    public static int getScreenHeight(Context context) {
        if (context == null)
            return 0;
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns 0 for a null context; otherwise returns widthPixels from the resources' display
     * metrics.
     */
    public static int getScreenWidth(Context context) {
        if (context == null)
            return 0;
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
