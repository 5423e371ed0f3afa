package com.vellaria.ad.events;

// A native slot failed before the config was ready (status 0); hasActiveSlots tells whether ad views are on screen.
public class AdRetryEvent {
    public final String slotId;
    public final String adId;
    public final int status;
    public final boolean hasActiveSlots;

    public AdRetryEvent(String slotId, String adId, int status, boolean hasActiveSlots) {
        this.slotId = slotId;
        this.adId = adId;
        this.status = status;
        this.hasActiveSlots = hasActiveSlots;
    }

    public static AdRetryEvent create(String slotId, String adId, int status, boolean hasActiveSlots) {
        return new AdRetryEvent(slotId, adId, status, hasActiveSlots);
    }
}
