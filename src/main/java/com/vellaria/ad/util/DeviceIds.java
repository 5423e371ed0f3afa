/*
 * Derives device and locale details for ad requests: a stable device id, the advertising id, a
 * two-letter country code, OS and hardware fields, and a remote value fetched at most once per
 * process. Ids are read through IdStore first and written back there, so later calls reuse earlier
 * results instead of recomputing them. The advertising id and the remote value can be loaded on a
 * background scheduler, with an optional Runnable called on that thread once loading ends.
 */
package com.vellaria.ad.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIds {
    /**
     * The private constructor throws, so the class is only used through its static methods.
     */
    private DeviceIds() {
        throw new UnsupportedOperationException(StringDecoder.decode("", ""));
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < bytes.length) {
            // Masking with 255 turns a signed byte into 0..255, so byte -1 becomes 255 and hex
            // "ff". Values below 16 give a single digit and get a fixed prefix appended before
            // them.
            String s = Integer.toHexString(bytes[i] & 255);
            if (s.length() == 1) {
                stringBuilder.append(StringDecoder.decode("", ""));
            }
            stringBuilder.append(s);
            i++;
        }
        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }

    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // Maps a three-digit mobile country code, read reflectively, to a country code.
    @SuppressLint({"PrivateApi"})
    private static String getMccCountry() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("", ""));
            // Takes the first three characters of a string returned by a reflective static call
            // and parses them as the mobile country code; a shorter string or non-digits throw and
            // end in the catch.
            String mccString = ((String) cls.getMethod(StringDecoder.decode("", ""), new Class[]{String.class}).invoke(cls, new Object[]{StringDecoder.decode("", "")})).substring(0, 3);
            int mcc = Integer.parseInt(mccString);
            switch (mcc) {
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
                // Codes 310 through 312 and 316 share one result.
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
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlisted codes and any failure both return null, which getCountry2 rejects because it is
        // not two characters long.
        return null;
    }

    public static String getCountryCode(Context context) {
        String country2 = getCountry2(context);
        // Falls back to a fixed string when getCountry2 gives an empty result.
        return TextUtils.isEmpty(country2) ? StringDecoder.decode("", "") : country2;
    }

    public static String getCountryCodeOrDefault(Context context) {
        String country2 = getCountry2(context);
        return TextUtils.isEmpty(country2) ? StringDecoder.decode("", "") : country2;
    }

    public static String getCountry2(Context context) {
        String networkCountry;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
        if (telephonyManager != null) {
            String simCountryIso = telephonyManager.getSimCountryIso();
            // Sources are tried in order: the SIM country if it is exactly two characters, then
            // the MCC table for CDMA phones or the network country for other phones, then the
            // first locale's country. Any candidate that is not two characters long is passed
            // over.
            if (simCountryIso == null || simCountryIso.length() != 2) {
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    networkCountry = getMccCountry();
                } else {
                    networkCountry = telephonyManager.getNetworkCountryIso();
                }
                if (networkCountry != null && networkCountry.length() == 2) {
                    return networkCountry;
                }
            } else {
                return simCountryIso;
            }
        }
        // API 24 and up read the first entry of the locale list; older releases use the single
        // configuration locale.
        String country = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : context.getResources().getConfiguration().locale.getCountry();
        return (country == null || country.length() != 2) ? "" : country;
    }

    /**
     * Resolution order is the stored unique id, the advertising id, the Android id on API 29+,
     * then a generated hash id. The id chosen is lowercased and stored, so later calls return it
     * directly. Calls getAdvertisingId on the calling thread, which can block while Play services
     * is queried.
     */
    public static String getDeviceId(Context context) {
        String uniqueId = IdStore.getUniqueId(context);
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        String deviceId = getAdvertisingId(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getSecureAndroidId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getOrCreateUuid(context);
            }
        }
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId = deviceId.toLowerCase();
            IdStore.setUniqueId(context, deviceId);
        }
        return deviceId;
    }

    // Builds a pseudo-unique id from the lengths and hashes of build properties.
    private static String buildFallbackId() {
        try {
            // Each Build field adds its length mod 10 as one digit; a 12-character board name adds
            // "2". The hash of the digit string and the hash of the serial give the two long
            // halves of the UUID.
            return new UUID((StringDecoder.decode("", "") + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) + (Build.ID.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10)).hashCode(), (long) Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getOrCreateUuid(Context context) {
        // Returns the stored generated id if there is one, so the hash below is only computed when
        // none is stored.
        String generatedId = IdStore.getGeneratedId(context);
        if (!TextUtils.isEmpty(generatedId)) {
            return generatedId;
        }
        StringBuilder sb = new StringBuilder();
        String placeholderId = getPlaceholderId(context);
        String androidId = getAndroidId(context);
        String serial = getSerial();
        String fallbackId = buildFallbackId().replace(StringDecoder.decode("", ""), "");
        // getPlaceholderId always returns an empty string, so this part is never appended.
        if (placeholderId != null && placeholderId.length() > 0) {
            sb.append(placeholderId);
            sb.append(StringDecoder.decode("", ""));
        }
        if (androidId != null && androidId.length() > 0) {
            sb.append(androidId);
            sb.append(StringDecoder.decode("", ""));
        }
        if (serial != null && serial.length() > 0) {
            sb.append(serial);
            sb.append(StringDecoder.decode("", ""));
        }
        if (fallbackId != null && fallbackId.length() > 0) {
            sb.append(fallbackId);
        }
        String deviceId = sb.toString();
        // The joined parts are hashed and hex-encoded. If the digest fails, digestBytes returns no
        // bytes, the hex is empty and the raw joined string is kept as the id.
        if (sb.length() > 0) {
            try {
                String hex = bytesToHex(digestBytes(sb.toString()));
                if (hex != null && hex.length() > 0) {
                    deviceId = hex;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A random UUID, with a fixed substring removed, is used only when every part was empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "");
        }
        IdStore.setGeneratedId(context, deviceId);
        return deviceId;
    }

    public static String getAdvertisingId(Context context) {
        // The one-element array lets loadAdvertisingId write its result back; the load runs
        // synchronously here, so the array holds the result by the time it is returned.
        String[] idHolder = {IdStore.getAdvertisingId(context)};
        if (TextUtils.isEmpty(idHolder[0])) {
            loadAdvertisingId(context, idHolder, null);
        }
        return idHolder[0];
    }

    public static String getAdvertisingIdAsync(Context context, Runnable runnable) {
        String advertisingId = IdStore.getAdvertisingId(context);
        if (!TextUtils.isEmpty(advertisingId)) {
            if (runnable != null) {
                runnable.run();
            }
            return advertisingId;
        }
        String[] idHolder = {""};
        // The holder is read right after scheduling, so an uncached id yields an empty string. The
        // loaded id reaches callers only through IdStore and the Runnable, which runs on the io
        // thread.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> loadAdvertisingId(context, idHolder, runnable));
        return idHolder[0];
    }

    private static byte[] digestBytes(String input) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("", ""));
            instance.reset();
            instance.update(input.getBytes(StringDecoder.decode("", "")));
            return instance.digest();
        } catch (Exception unused) {
            // Any digest or encoding failure yields an empty array instead of throwing.
            return "".getBytes();
        }
    }

    @SuppressLint({"HardwareIds"})
    private static String getPlaceholderId(Context context) {
        return "";
    }

    public static String getSecureAndroidId(Context context) {
        // Returns null below API 29, so on older releases getDeviceId falls through to the
        // generated id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("", ""));
        }
        return null;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static void fetchRemoteConfig(Runnable runnable) {
        // A value already fetched in this process runs the Runnable at once on the calling thread.
        // Otherwise the fetch runs on a new thread and the Runnable runs there afterwards.
        if (!TextUtils.isEmpty(IdStore.getRemoteValue())) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            io.reactivex.schedulers.Schedulers.newThread().scheduleDirect(() -> loadRemoteValue(runnable));
        }
    }

    private static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    private static void loadAdvertisingId(Context context, String[] idHolder, Runnable runnable) {
        String adId = null;
        AdvertisingIdClient.Info info = null;
        try {
            // This Play services call blocks. IO errors, missing-services errors and any other
            // exception leave info null and the id empty.
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException e) {
            // Log message is built but never output.
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } catch (Exception e2) {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(e2.toString());
        }
        String id = info != null ? info.getId() : "";
        // An id equal to a fixed string is discarded and adId stays null; an empty id passes
        // through as empty.
        if (TextUtils.isEmpty(id) || !StringDecoder.decode("", "").equals(id)) {
            adId = id;
        }
        // Only non-empty ids are persisted, so a failed load stores nothing and the next
        // getAdvertisingId call tries again.
        if (!TextUtils.isEmpty(adId)) {
            IdStore.setAdvertisingId(context, adId);
        }
        idHolder[0] = adId;
        if (runnable != null) {
            runnable.run();
        }
    }

    private static void loadRemoteValue(Runnable runnable) {
        try {
            // Reads only the first line of the response and trims it; an empty or missing line
            // leaves the stored value unchanged.
            String line = new BufferedReader(new InputStreamReader(new URL(StringDecoder.decode("", "")).openStream())).readLine();
            String value = line == null ? null : line.trim();
            if (!TextUtils.isEmpty(value)) {
                IdStore.setRemoteValue(value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs both after success and after an IOException, so the caller is notified in either
        // case.
        if (runnable != null) {
            runnable.run();
        }
    }
}
