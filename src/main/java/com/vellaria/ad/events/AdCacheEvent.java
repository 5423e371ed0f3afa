package com.vellaria.ad.events;

// A native ad of the given ad unit was closed.
public class AdCacheEvent {
    public final String adId;

    public AdCacheEvent(String adId) {
        this.adId = adId;
    }

    public static AdCacheEvent create(String adId) {
        return new AdCacheEvent(adId);
    }
}
