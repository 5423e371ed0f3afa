package com.vellaria.ad.events;

// A native ad of the given ad unit was opened (clicked); a new one is loading.
public class AdShowEvent {
    public final String adId;

    public AdShowEvent(String adId) {
        this.adId = adId;
    }

    public static AdShowEvent create(String adId) {
        return new AdShowEvent(adId);
    }
}
