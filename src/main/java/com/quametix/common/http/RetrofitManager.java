/*
 * Builds Retrofit instances from one shared Retrofit.Builder that has RxJava2 call adapting and
 * scalar-then-Gson body conversion, using either the configured base URL or a given one. Each
 * create call sets the base URL on that same builder and attaches a fresh client built from the
 * shared OkHttpClient.Builder. Changes made to that client builder before a call therefore appear
 * in the Retrofit it returns.
 */
package com.quametix.common.http;

import okhttp3.OkHttpClient;

import com.quametix.common.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {


    private static RetrofitManager instance;

    private OkHttpClient.Builder clientBuilder;
    private Retrofit.Builder retrofitBuilder;

    private RetrofitManager() {
        clientBuilder = HttpClientProvider.getInstance().getClientBuilder();
        retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build());
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public Retrofit createDefaultRetrofit() {
        return retrofitBuilder
                .baseUrl(AppConfig.getBaseUrl())
                .client(clientBuilder.build())
                .build();
    }

    /**
     * Retrofit throws IllegalArgumentException if the URL cannot be parsed or if its path does not
     * end in a slash.
     */
    public Retrofit createRetrofit(String baseUrl) {
        return retrofitBuilder
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .build();
    }
}
