/*
 * Adds authentication and device-description headers to each outgoing request before passing it
 * down the OkHttp chain. A new HS256 JWT is signed for every request, with claims and key chosen
 * by the configured AuthMode, and goes into one header behind a decoded prefix. App, country,
 * device and screen details fill the other headers. Entries from AppConfig's extra-header map are
 * applied last, so they replace any built-in header with the same name.
 */
package com.quametix.common.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;
import com.quametix.common.utils.DeviceInfo;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.quametix.common.AppConfig;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        String token = buildAuthToken();

        // Country code: configured value first, then the device's, then the default locale's
        String countryCode = AppConfig.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DeviceInfo.getCountryIso(AppConfig.getContext());
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }

        // header() replaces any value the original request already had under that name. OkHttp
        // rejects a null header value with an exception, so each getter here must return non-null
        // or the request fails before it is sent.
        Request.Builder requestBuilder = original.newBuilder()
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + token)
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), AppConfig.getAppId())
                .header(StringDecoder.decode("", ""), countryCode)
                .header(StringDecoder.decode("", ""), AppConfig.getAppVersion())
                .header(StringDecoder.decode("", ""), AppConfig.getChannel())
                .header(StringDecoder.decode("", ""), DeviceInfo.getBrand())
                .header(StringDecoder.decode("", ""), DeviceInfo.getModel())
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DeviceInfo.getOsVersion())
                .header(StringDecoder.decode("", ""), "" + DeviceInfo.getSdkInt())
                .header(StringDecoder.decode("", ""), "" + DeviceInfo.getScreenWidth(AppConfig.getContext()))
                .header(StringDecoder.decode("", ""), "" + DeviceInfo.getScreenHeight(AppConfig.getContext()))
                .header(StringDecoder.decode("", ""), DeviceInfo.getDeviceId(AppConfig.getContext()));

        // A failure while applying extra headers is only printed, and the request still goes out
        // with the headers set so far. For example, a null value in the map stops the loop at that
        // entry.
        try {
            if (AppConfig.getExtraHeaders() != null && !AppConfig.getExtraHeaders().isEmpty()) {
                for (Map.Entry<String, String> entry : AppConfig.getExtraHeaders().entrySet()) {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * Builds the token from scratch on every call; nothing is cached between requests.
     */
    private String buildAuthToken() {

        AuthMode mode = AppConfig.getAuthMode();
        Map<String, Object> claims = new HashMap<>();

        String signingKey = StringDecoder.decode("", "");

        // A null mode, or any mode other than STATIC and DEVICE, leaves the claims empty and signs
        // with the key assigned above.
        if (mode != null) {
            switch (mode) {

                case STATIC:
                    claims.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    claims.put(StringDecoder.decode("", ""), "");
                    claims.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    signingKey = StringDecoder.decode("", "");
                    break;

                case DEVICE:
                    Context context = AppConfig.getContext();

                    String deviceId = DeviceInfo.getDeviceId(context);
                    String deviceName = DeviceInfo.getDeviceName(context);

                    // The device ID fills two of the three claims, so one device always carries
                    // the same value in both.
                    claims.put(StringDecoder.decode("", ""), deviceId);
                    claims.put(StringDecoder.decode("", ""), deviceName);
                    claims.put(StringDecoder.decode("", ""), deviceId);

                    signingKey = StringDecoder.decode("", "");
                    break;

                default:
                    break;
            }
        }

        // getBytes() uses the platform default charset, so the key bytes follow that encoding.
        return Jwts.builder()
                .setClaims(claims)
                .signWith(SignatureAlgorithm.HS256, signingKey.getBytes())
                .compact();
    }
}
