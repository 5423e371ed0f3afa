package com.vellaria.ad.view;

import androidx.annotation.LayoutRes;

import com.vellaria.ad.manager.AdController;

import io.reactivex.disposables.c_2;

/**
 * 类说明：Native ad slot holder.
 */
public class NativeAdSlot {

    @LayoutRes
    public int layoutResId;

    public String adUnitId;

    public AdNativeView adView;
    public c_2 requestDisposable;
    public c_2 timeoutDisposable;
    public AdController adController;
    public long loadStartTime;

    public long timeoutMillis = 2000;

    public boolean loading = false;
    public boolean loaded = false;
    public boolean failed = false;
    public boolean shown = false;
    public boolean enabled = true;

    public String errorMessage = "";
    public String adTag;
    public String source = null;

    public boolean visible = true;
    public boolean paused = false;

    public int selectedIndex = -1;

    public int maxRetries = 3;

    public c_2 refreshDisposable;
    public c_2 clickDisposable;
    public c_2 destroyDisposable;

    public Object tag;

    public long lastShownTime;

    public NativeViewMulti.ShowPredicate visibilityCheck = () -> true;
}
