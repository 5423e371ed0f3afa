/*
 * Declares the Retrofit endpoint that posts a chat request body and returns the wrapped string
 * reply as an observable.
 */
package com.welvavik.pressure.bp.repository;

import com.quametix.common.http.beans.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatApi {

    @POST("api/chat")
    Observable<BaseResponse<String>> postChat(@Body RequestBody chatRequestBean);
}
