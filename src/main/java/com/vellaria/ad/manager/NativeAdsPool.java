/*
 * Buffers loaded native ads in a first-in, first-out queue for later display. buildLoader must run
 * before requestAds, which uses the loader it builds. Each ad that loads is queued and the
 * AdReadyListener is notified, and callers then pull ads with takeAd. Failed loads are neither
 * queued nor reported to the listener.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.concurrent.LinkedBlockingQueue;

public class NativeAdsPool {
    private static final String adUnitId = StringDecoder.decode("", "");
    private AdLoader adLoader;
    private final Context context;
    /**
     * Unbounded thread-safe queue; takeAd returns null when it is empty instead of blocking.
     */
    private LinkedBlockingQueue<NativeAd> adQueue = null;

    public NativeAdsPool(Context context) {
        this.context = context;
        adQueue = new LinkedBlockingQueue<>();
    }

    public void buildLoader(AdReadyListener listener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        // Set an ad load option with custom video options.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(false)
                        .setCustomControlsRequested(true)
                        .build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                        .setVideoOptions(videoOptions)
                        .build();

        builder.withNativeAdOptions(adOptions);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad is queued before the notification, so a listener that calls
                        // takeAd inside onAdReady finds it.
                        addAd(nativeAd);
                        listener.onAdReady();
                    }
                });

        // Load errors end here and are not passed to the AdReadyListener, so callers get no signal
        // for ads that fail.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                StringDecoder.decode("", "");
                adError.toString();
            }
        });
        adLoader = builder.build();
    }

    public interface AdReadyListener {
        public void onAdReady();
    }

    public NativeAd takeAd() {
        return adQueue.poll();
    }

    public void addAd(NativeAd nativeAd) {
        adQueue.add(nativeAd);
    }

    /**
     * Asks for count ads in one request; buildLoader must have been called first, because adLoader
     * is null until then.
     */
    public void requestAds(int count) {
        adLoader.loadAds(new AdRequest.Builder().build(), count);
    }

}
