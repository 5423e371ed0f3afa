/*
 * Turns a stream of RR intervals (ms) into heart rate, stress, energy, SDNN and RMSSD.
 * filterOutliers keeps values in 300–2000 ms, then trims around the median until a pass removes
 * nothing; every metric is then taken from that filtered array and its successive differences.
 * Stress averages three piecewise sub-scores and is adjusted by mean rate against a threshold
 * built from height and weight, which the pipelines always take from the male defaults; energy
 * blends scores of rate-corrected SDNN and MAD. computeHeartRate and computeHeartRateAndStress
 * catch any exception and return fixed fallbacks, while populateRecord lets it propagate.
 */
package com.welvavik.pressure.bp.common.utils;

import android.util.Pair;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * HRV processing pipeline: filter RR stream, derive HR + stress + energy, and
 * package the result into a {@link HrvRecordModel}.
 */
public class HrvCalculator {

    // --- Tunable filter parameters ------------------------------------------------
    public static final float MIN_RR_MS           = 300f;   // physiological floor
    public static final float MAX_RR_MS           = 2000f;  // physiological ceiling
    /**
     * Floor on the half-width of filterOutliers' median band, so a very regular series with MAD
     * near zero still keeps values within 100 ms of its median.
     */
    public static final float MIN_FILTER_BAND_MS  = 100f;   // outlier band width floor
    public static final float MIN_RR_BOUND_MS     = 300f;

    // --- Demographic sanity bounds ------------------------------------------------
    public static final float MIN_WEIGHT_KG          = 30f;
    public static final float MAX_WEIGHT_KG          = 250f;
    public static final float DEFAULT_HEIGHT_MALE_CM = 180f;
    public static final float DEFAULT_HEIGHT_FEMALE_CM = 165f;
    public static final float DEFAULT_WEIGHT_MALE_KG = 84f;
    public static final float DEFAULT_WEIGHT_FEMALE_KG = 68f;

    // ---------------------------------------------------------------------------

    /**
     * Quick HR estimate from raw RR stream (filtered + averaged).
     */
    public static float computeHeartRate(float[] rr) {
        try {
            // A null input, or nothing left inside 300–2000 ms, makes filterRange or median throw,
            // which lands in the catch below.
            return averageBpm(passThrough(filterOutliers(rr)));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return 75f;
        }
    }

    /**
     * HR + stress as a single tuple.
     *
     * @return first = bpm, second = stress
     */
    public static Pair<Float, Float> computeHeartRateAndStress(float[] rr) {
        try {
            float height = sanitizeHeight(DEFAULT_HEIGHT_MALE_CM, 0);
            float weight = sanitizeWeight(DEFAULT_WEIGHT_MALE_KG, 0);
            float[] filt = passThrough(filterOutliers(rr));
            // With one surviving interval this array is empty: pnn50Percent yields NaN without
            // throwing, but medianAbsDiff throws, so the fallback pair is returned.
            float[] diff = successiveDifferences(filt);
            float pct    = dominantBinPercent(filt);
            float p50    = pnn50Percent(diff);
            float mad    = medianAbsDiff(diff);
            float thr    = computeHeightWeightRatio(height, weight);
            float bpm    = averageBpm(filt);
            float stress = stressScore(pct, p50, mad, thr, bpm);
            return new Pair<>(bpm, stress);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return new Pair<>(75f, 25f);
        }
    }

    /**
     * Composite energy score from corrected SDNN + median absolute successive difference.
     */
    public static float computeEnergy(float sdnn, float mad) {
        // Corrected SDNN score: 1 at or below 1 ms, rising to 20 at 19, 90 at 69.9 and 100 at
        // 78.9, then falling to 80 at 99.4 and 50 at 140, staying 50 above; NaN matches no branch
        // and gets 0.
        float sdnnScore;
        if (sdnn <= 1f) {
            sdnnScore = 1f;
        } else if (sdnn > 140f) {
            sdnnScore = 50f;
        } else if (sdnn <= 19f) {
            sdnnScore = 20f - (19f - sdnn) * (19f / 18f);
        } else if (sdnn < 69.9f) {
            sdnnScore = 20f + (sdnn - 19f) * 1.3752456f;
        } else if (sdnn < 78.9f) {
            sdnnScore = 90f + (sdnn - 69.9f) * (10f / 9f);
        } else if (sdnn < 99.4f) {
            sdnnScore = 100f - (sdnn - 78.9f) * (20f / 20.5f);
        } else if (sdnn <= 140f) {
            sdnnScore = 80f - (sdnn - 99.4f) * (30f / 40.6f);
        } else {
            sdnnScore = 0f;
        }

        // MAD score: 1 at 1 ms rising to 20 at 12 and 100 at 42, flat until 76, then down to 50 at
        // 86 and above; NaN gets 50.
        float madScore;
        if (mad < 12f) {
            madScore = 20f - (12f - mad) * 19f / 11f;
        } else if (mad <= 42f) {
            madScore = 20f + (mad - 12f) * 80f / 30f;
        } else if (mad < 76f) {
            madScore = 100f;
        } else if (mad < 86f) {
            madScore = 100f - (mad - 76f) * 50f / 10f;
        } else {
            madScore = 50f;
        }

        // Each score is weighted by the other metric's distance from its centre (SDNN 48 ms, MAD
        // 26 ms scaled by 1.5); both within 7 gives equal weights, and a share above 80% is
        // clamped to 0.8/0.2.
        float wSdnn = Math.abs(sdnn - 48f);
        float wMad  = Math.abs(mad  - 26f) * 1.5f;
        if (wSdnn < 7f && wMad < 7f) {
            wSdnn = 0.5f;
            wMad  = 0.5f;
        }
        float total = wSdnn + wMad;
        if (wSdnn / total > 0.8f) {
            wSdnn = 0.8f;
            wMad  = 0.2f;
        } else if (wMad / total > 0.8f) {
            wSdnn = 0.2f;
            wMad  = 0.8f;
        }
        // Example: sdnn 60, mad 30 give wSdnn 12, wMad 6 (share 0.67, no clamp), sdnnScore 76.4,
        // madScore 68, so energy = (76.4*6 + 68*12)/18 ≈ 70.8.
        return (sdnnScore * wMad + madScore * wSdnn) / (wSdnn + wMad);
    }

    /**
     * Run the full pipeline against a freshly-received RR stream and write all
     * derived metrics onto {@code model} in place.
     */
    public static void populateRecord(float[] rr, HrvRecordModel model) {
        // Same steps as computeHeartRateAndStress but without a catch: a null, empty or
        // single-interval input throws to the caller before any setter runs.
        float height      = sanitizeHeight(DEFAULT_HEIGHT_MALE_CM, 0);
        float weight      = sanitizeWeight(DEFAULT_WEIGHT_MALE_KG, 0);
        float[] filt      = passThrough(filterOutliers(rr));
        float[] diff      = successiveDifferences(filt);
        float pct         = dominantBinPercent(filt);
        float p50         = pnn50Percent(diff);
        float mad         = medianAbsDiff(diff);
        float thr         = computeHeightWeightRatio(height, weight);
        float meanHr      = averageBpm(filt);
        float rawSdnn     = sdnn(filt);
        float sdnnCorr    = correctForHeartRate(rawSdnn, meanHr, thr);
        float stress      = stressScore(pct, p50, mad, thr, meanHr);
        float energy      = computeEnergy(sdnnCorr, mad);
        float rmssd       = rmssd(diff);
        // The mean RR interval is computed but not stored.
        mean(filt);

        model.setPulse(Math.round(meanHr));
        // Receives the unfiltered input, so the stored data still includes rejected intervals.
        model.setRrdata(rr);
        model.setQuality(90);
        model.setStress(stress);
        model.setEnergy(energy);
        model.setHealth(0);
        model.setSdnn(rawSdnn);
        model.setRmssd(rmssd);
    }

    // --- Filtering -----------------------------------------------------------------

    private static float[] passThrough(float[] arr) { return arr; }

    /**
     * Each pass keeps values within median ± max(3 × 1.4826 × MAD, 100 ms). Example: 800, 810,
     * 820, 1500 have median 815 and MAD 10, so the band is 100 and 1500 goes; the next pass keeps
     * all three and the loop stops.
     */
    private static float[] filterOutliers(float[] rr) {
        float[] current = filterRange(rr, MIN_RR_MS, MAX_RR_MS);
        int previous;
        do {
            previous = current.length;
            float median = median(current);
            float band = Math.max(1.4826f * median(absoluteValues(subtractConstant(current, median))) * 3f,
                    MIN_FILTER_BAND_MS);
            current = filterRange(current, median - band, median + band);
        } while (previous != current.length);
        return current;
    }

    // --- Derived series -----------------------------------------------------------

    private static float[] successiveDifferences(float[] filt) {
        float[] out = new float[filt.length - 1];
        for (int i = 0; i < out.length; i++) out[i] = filt[i + 1] - filt[i];
        return out;
    }

    // --- Aggregates ---------------------------------------------------------------

    private static float averageBpm(float[] filt) {
        float sum = 0f;
        // Averages per-beat rates, not the mean interval: 600 and 1000 ms give (100 + 60)/2 = 80
        // bpm, not the 75 of an 800 ms mean.
        for (float v : filt) sum += 60_000f / v;
        return sum / filt.length;
    }

    private static float mean(float[] filt) {
        float sum = 0f;
        for (float v : filt) sum += v;
        return sum / filt.length;
    }

    private static float median(float[] arr) {
        // Sorts a copy, leaving the caller's order; even lengths average the middle pair, and an
        // empty array throws on index -1.
        float[] copy = Arrays.copyOf(arr, arr.length);
        Arrays.sort(copy);
        int mid = copy.length / 2;
        return copy.length % 2 == 0 ? (copy[mid - 1] + copy[mid]) / 2f : copy[mid];
    }

    private static float medianAbsDiff(float[] diff) {
        return Math.round(median(absoluteValues(diff)));
    }

    private static float computeHeightWeightRatio(float height, float weight) {
        // With the defaults, (180/84)^0.33 × 48 ≈ 1.286 × 48 ≈ 61.7 bpm, the rate threshold used
        // by stressScore and correctForHeartRate.
        return (float) Math.pow(height / weight, 0.33f) * 48f;
    }

    private static float rmssd(float[] diff) {
        if (diff == null || diff.length < 1) return 0f;
        float sumSq = 0f;
        for (float v : diff) sumSq += (float) Math.pow(v, 2);
        return (float) Math.sqrt(sumSq / diff.length);
    }

    private static float pnn50Percent(float[] diff) {
        int count = 0;
        for (float v : absoluteValues(diff)) if (v > 50f) count++;
        return count * 100f / diff.length;
    }

    private static float dominantBinPercent(float[] filt) {
        Map<Integer, Integer> hist = new HashMap<>();
        for (float v : filt) {
            // Bins are 50 ms wide by floor, e.g. 812 ms in bin 16 (800–849.99); the result is the
            // rounded percentage held by the fullest bin.
            int bin = (int) Math.floor(v / 50f);
            Integer c = hist.get(bin);
            if (c != null) hist.put(bin, c + 1); else hist.put(bin, 1);
        }
        int max = Collections.max(hist.values());
        return Math.round(max * 100f / filt.length);
    }

    // --- Stress scoring -----------------------------------------------------------

    private static float stressScore(float pct50, float pnn50, float mad, float thr, float bpm) {
        // MAD sub-score
        float sMad;
        // Higher MAD means lower stress: 100 below 9, then linear segments from 99 down to 1 at
        // 54, and 1 beyond.
        if (mad < 9f) {
            sMad = 100f;
        } else if (mad <= 12f) {
            sMad = 99f - (mad - 9f) * 3f;
        } else if (mad <= 20f) {
            sMad = 90f - (mad - 12f) * 3.125f;
        } else if (mad <= 27f) {
            sMad = 65f - (mad - 20f) * (20f / 7f);
        } else if (mad <= 37f) {
            sMad = 45f - (mad - 27f) * 2f;
        } else if (mad <= 46f) {
            sMad = 25f - (mad - 37f) * (10f / 9f);
        } else if (mad <= 54f) {
            sMad = 15f - (mad - 46f) * (35f / 20f);
        } else {
            sMad = 1f;
        }

        // pNN50 sub-score
        float sPnn;
        // Higher pNN50 means lower stress: 96 up to 1%, 93 up to 2%, then segments 90→65, 65→46,
        // 40→26 and 20→7 ending at 45.5%, then 1; NaN also gets 1.
        if (pnn50 <= 1f) {
            sPnn = 96f;
        } else if (pnn50 <= 2f) {
            sPnn = 93f;
        } else if (pnn50 <= 5f) {
            sPnn = 90f - (pnn50 - 2f) * (25f / 3f);
        } else if (pnn50 <= 22.2) {
            sPnn = 65f - (pnn50 - 5f) * 1.1046511f;
        } else if (pnn50 <= 34.4) {
            sPnn = 40f - (pnn50 - 22.2f) * 1.147541f;
        } else if (pnn50 <= 45.5f) {
            sPnn = 20f - (pnn50 - 34.4f) * 1.1711712f;
        } else {
            sPnn = 1f;
        }

        // pct50 sub-score
        float sPct;
        // A larger dominant bin means higher stress: 1 below 18%, then 3 rising through 15, 40,
        // 70, 80 and 90 at 24, 36, 57, 60 and 65% to 100 from 68%.
        if (pct50 < 18f) {
            sPct = 1f;
        } else if (pct50 < 24f) {
            sPct = 3f + (pct50 - 18f) * 2f;
        } else if (pct50 < 36f) {
            sPct = 15f + (pct50 - 24f) * (25f / 12f);
        } else if (pct50 <= 57f) {
            sPct = 40f + (pct50 - 36f) * (30f / 21f);
        } else if (pct50 <= 60f) {
            sPct = 70f + (pct50 - 57f) * (10f / 3f);
        } else if (pct50 <= 65f) {
            sPct = 80f + (pct50 - 60f) * (10f / 5f);
        } else if (pct50 <= 68f) {
            sPct = 90f + (pct50 - 65f) * (10f / 3f);
        } else {
            sPct = 100f;
        }

        float stress = (sMad + sPnn + sPct) / 3f;
        // Means above 20 stand; lower ones defer to heart rate against thr. Example: mean 15, bpm
        // 70, thr 61.7 gives 70 − 61.7 + 21 = 29.3, capped at 100.
        if (stress > 20f) return stress;
        if (bpm >= thr) {
            return Math.min(bpm - thr + 21f, 100f);
        }
        // Up to 2 bpm below thr gives 20.3; further below keeps the low mean, and 25 is reached
        // only if bpm or thr is NaN, failing every comparison.
        if (bpm >= thr - 2f) return 20.3f;
        return bpm < thr - 2f ? stress : 25f;
    }

    /** Always returns 0. */
    public static float zeroMetric(float sdnn, float bpm, float thr) { return 0f; }

    // --- HRV time-domain ----------------------------------------------------------

    public static float sdnn(float[] filt) {
        // Sample standard deviation (divides by n − 1), 0 below two values. Example: 800 and 900
        // ms, mean 850, squares sum 5000, sqrt(5000) ≈ 70.7.
        if (filt == null || filt.length < 2) return 0f;
        float mean = 0f;
        for (float v : filt) mean += v;
        mean /= filt.length;
        float sumSq = 0f;
        for (float v : filt) sumSq = (float) (sumSq + Math.pow(v - mean, 2));
        return (float) Math.sqrt(sumSq / (filt.length - 1));
    }

    // --- Helpers ------------------------------------------------------------------

    private static float[] absoluteValues(float[] arr) {
        float[] out = new float[arr.length];
        for (int i = 0; i < arr.length; i++) out[i] = Math.abs(arr[i]);
        return out;
    }

    private static float[] subtractConstant(float[] arr, float c) {
        float[] out = new float[arr.length];
        for (int i = 0; i < out.length; i++) out[i] = arr[i] - c;
        return out;
    }

    private static float[] filterRange(float[] arr, float lo, float hi) {
        float[] kept = new float[arr.length];
        int idx = 0;
        for (float v : arr) if (v >= lo && v <= hi) kept[idx++] = v;
        return Arrays.copyOf(kept, idx);
    }

    // --- Heart-rate HRV normalization --------------------------------------------

    public static float correctForHeartRate(float sdnn, float bpm, float thr) {
        // Any zero argument gives 0. The offset equals 10/58.8, so the outer branches hold the
        // middle formula's value at thr − 10 and thr + 10, bounding the scale to about
        // 0.844–1.185.
        if (sdnn == 0f || bpm == 0f || thr == 0f) return 0f;
        double offset = 0.17006802558898926;
        if (bpm < thr - 10f) {
            return (float) (sdnn / Math.exp(offset));
        }
        if (bpm >= thr - 10f && bpm <= thr + 10f) {
            // Example: bpm 70, thr 61.7 gives exp(8.3/58.8) ≈ 1.152, so SDNN 50 becomes about
            // 57.6.
            return (float) (sdnn / Math.exp(-(bpm - thr) / 58.8f));
        }
        return (float) (sdnn / Math.exp(-offset));
    }

    // --- Internal sanitization ---------------------------------------------------

    private static float sanitizeWeight(float weightKg, int gender) {
        // Outside 30–250 kg, gender 0 gets the male default and any other value the female
        // default; sanitizeHeight does the same for 100–300 cm.
        if (weightKg > MAX_WEIGHT_KG || weightKg < MIN_WEIGHT_KG) {
            return gender == 0 ? DEFAULT_WEIGHT_MALE_KG : DEFAULT_WEIGHT_FEMALE_KG;
        }
        return weightKg;
    }

    private static float sanitizeHeight(float heightCm, int gender) {
        if (heightCm > 300f || heightCm < 100f) {
            return gender == 0 ? DEFAULT_HEIGHT_MALE_CM : DEFAULT_HEIGHT_FEMALE_CM;
        }
        return heightCm;
    }
}
