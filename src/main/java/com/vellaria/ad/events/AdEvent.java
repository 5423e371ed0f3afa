package com.vellaria.ad.events;

// A native ad slot's state: key of the slot, ad unit id, type (1 cached, 2 loaded, 4 failed).
public class AdEvent {
    public final String key;
    public final String adId;
    public final int type;

    public AdEvent(String key, String adId, int type) {
        this.key = key;
        this.adId = adId;
        this.type = type;
    }

    public static AdEvent create(String key, String adId, int type) {
        return new AdEvent(key, adId, type);
    }
}
