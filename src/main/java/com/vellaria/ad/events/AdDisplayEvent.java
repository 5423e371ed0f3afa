package com.vellaria.ad.events;

// A native ad view showed an ad: placement, ad id, whether it was the view's first.
public class AdDisplayEvent {
    public final String placement;
    public final String adId;
    public final boolean first;

    public AdDisplayEvent(String placement, String adId, boolean first) {
        this.placement = placement;
        this.adId = adId;
        this.first = first;
    }

    public static AdDisplayEvent create(String placement, String adId, boolean first) {
        return new AdDisplayEvent(placement, adId, first);
    }
}
