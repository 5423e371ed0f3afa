/*
 * Loads Typeface objects from the app's assets and keeps each one in a shared map keyed by asset
 * path, so later requests for the same path reuse the first instance. The three public getters
 * each pass a decoded path to the one loader.
 */
package com.welvavik.pressure.bp.common.utils;

import android.graphics.Typeface;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    private static final Map<String, Typeface> fontCache = new HashMap<>();

    private static Typeface loadTypeface(String path) {
        try {
            // Locking on the map makes the check-then-put a single step, so concurrent callers
            // create at most one Typeface per path.
            synchronized (fontCache) {
                if (!fontCache.containsKey(path))
                    fontCache.put(path, Typeface.createFromAsset(App.context().getAssets(), path));
                return fontCache.get(path);
            }
        } catch (Exception e) {
            // When creation throws, nothing has been stored, so null is returned now and the next
            // call for that path tries to load it again.
            return null;
        }
    }

    public static Typeface getDefaultTypeface() {
        return loadTypeface(StringDecoder.decode("", ""));
    }

    public static Typeface getBoldTypeface() {
        return loadTypeface(StringDecoder.decode("", ""));
    }

    public static Typeface getLightTypeface() {
        return loadTypeface(StringDecoder.decode("", ""));
    }
}
