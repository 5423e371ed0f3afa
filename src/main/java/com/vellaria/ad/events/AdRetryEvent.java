package com.vellaria.ad.events;

// A native slot failed before the config was ready (status 0); data tells whether ad views are on screen.
public class AdRetryEvent {
    public final String slotId;
    public final String adId;
    public final int status;
    public final boolean data;

    public AdRetryEvent(String slotId, String adId, int status, boolean data) {
        this.slotId = slotId;
        this.adId = adId;
        this.status = status;
        this.data = data;
    }

    public static AdRetryEvent create(String slotId, String adId, int status, boolean data) {
        return new AdRetryEvent(slotId, adId, status, data);
    }
}
