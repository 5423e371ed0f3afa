/*
 * Builds OkHttp client builders with fixed timeouts, the library's AuthInterceptor and body-level
 * logging through JsonLogger. Each call returns a new builder, so a caller can add more before
 * build() without touching other clients.
 */
package com.quametix.common.http;

import com.quametix.common.http.interceptor.AuthInterceptor;

import java.util.concurrent.TimeUnit;

import app.logging.JsonLogger;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 提供带鉴权头和日志的 OkHttpClient.Builder
 */
public class HttpClientProvider {
    private static final HttpClientProvider INSTANCE = new HttpClientProvider();

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder getClientBuilder() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new JsonLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logger sees each request after
        // AuthInterceptor has passed it on.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(logging);
    }
}
