/*
 * Sends chat requests: a lazily created singleton builds ChatApi from the shared default Retrofit
 * client, and sendChat turns a JSON object into a request body for that endpoint.
 */
package com.welvavik.pressure.bp.repository;

import com.welvavik.pressure.bp.StringDecoder;
import com.quametix.common.http.RetrofitManager;
import com.quametix.common.http.beans.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChatRepository {
    private static ChatRepository instance = null;
    private ChatApi api;

    public ChatRepository() {
        if (api == null) {
            api = RetrofitManager.getInstance().createDefaultRetrofit().create(ChatApi.class);
        }
    }

    public static ChatRepository getInstance() {
        if (instance == null) {
            synchronized (ChatRepository.class) {
                if (instance == null) {
                    instance = new ChatRepository();
                }
            }
        }
        return instance;
    }


    public Observable<BaseResponse<String>> sendChat(JSONObject body) {
        // The body is the JSON object's toString text, labelled with the decoded media type
        // constant.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode("", "")), body.toString());
        // Both subscription and delivery run on the io scheduler, so a subscriber that updates
        // views must switch to the main thread itself.
        return api.postChat(requestBody)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }
}
