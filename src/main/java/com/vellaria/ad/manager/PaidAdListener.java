package com.vellaria.ad.manager;

// A listener that also wants the value (micros) of each paid ad event.
public interface PaidAdListener {
    void onPaidEvent(long valueMicros);
}
