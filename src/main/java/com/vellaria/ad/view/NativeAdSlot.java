/*
 * Holds the mutable state of one native ad placement as public fields. These cover the layout and
 * ad unit, the view and controller serving it, RxJava subscriptions for requests, timers and
 * events, and flags for its load and display lifecycle.
 */
package com.vellaria.ad.view;

import androidx.annotation.LayoutRes;

import com.vellaria.ad.manager.AdController;

import io.reactivex.disposables.Disposable;

/**
 * 类说明：Native ad slot holder.
 */
public class NativeAdSlot {

    @LayoutRes
    public int layoutResId;

    public String adUnitId;

    public AdNativeView adView;
    public Disposable requestDisposable;
    public Disposable showEventDisposable;
    public AdController adController;
    public long refreshIntervalMillis;

    /**
     * Defaults start a slot enabled, visible and unpaused, with a 2000 ms timeout.
     */
    public long timeoutMillis = 2000;

    public boolean loading = false;
    public boolean loaded = false;
    public boolean failed = false;
    public boolean shown = false;
    public boolean enabled = true;

    public String showEntrance = "";
    public String adTag;
    public String source = null;

    public boolean visible = true;
    public boolean paused = false;

    public int closeViewId = -1;

    public int lastEventType = 3;

    public Disposable closeEventDisposable;
    public Disposable refreshTimerDisposable;
    public Disposable appEventDisposable;

    public Object tag;

    public long lastShownTime;

    /**
     * The default check always passes, so a slot counts as visible until a caller replaces it.
     */
    public NativeViewMulti.ShowPredicate visibilityCheck = () -> true;
}
