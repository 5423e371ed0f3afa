package com.vellaria.ad.events;

// Posted on RxBus when the ad consent/config is ready; waiting ad loads then go on.
public class AppEvent {

    public static AppEvent create() {
        return new AppEvent();
    }
}
