/*
 * Wraps one Retrofit service built from RetrofitManager's default Retrofit, shared through a
 * single lazily made instance. getProductByBarcode hands back the service's Observable unchanged,
 * with no caching or mapping.
 */
package com.welvavik.pressure.bp.repository;

import com.quametix.common.http.RetrofitManager;
import com.welvavik.pressure.bp.beans.FoodBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

// Product look-up by barcode on the food-product server (base URL from AppConfig).
public class RemoteRepository {
    private static RemoteRepository instance;
    private final ProductApi api;

    private RemoteRepository() {
        api = RetrofitManager.getInstance().createDefaultRetrofit().create(ProductApi.class);
    }

    public static RemoteRepository getInstance() {
        if (instance == null) {
            synchronized (RemoteRepository.class) {
                if (instance == null) {
                    instance = new RemoteRepository();
                }
            }
        }
        return instance;
    }

    public Observable<FoodBean.FoodBeanWrap> getProductByBarcode(String barcode) {
        return api.getProduct(barcode);
    }

    interface ProductApi {
        /**
         * A barcode of 123 resolves to api/v0/product/123.json against the base URL. The request
         * is sent only when the Observable is subscribed.
         */
        @GET("api/v0/product/{barcode}.json")
        Observable<FoodBean.FoodBeanWrap> getProduct(@Path("barcode") String barcode);
    }
}
