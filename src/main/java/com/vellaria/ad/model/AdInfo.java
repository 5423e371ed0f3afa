/*
 * Immutable value objects describing one ad: a unit id, a set of state flags and the network
 * source that serves it. Equality and hashing compare every field, including those of the nested
 * objects, so equal descriptions can be matched or used as map and set keys.
 */
package com.vellaria.ad.model;

import androidx.core.util.ObjectsCompat;

import com.welvavik.pressure.bp.StringDecoder;

public class AdInfo {
    public final String adUnitId;
    public final AdFlags flags;
    public final AdSource source;

    public AdInfo(String adUnitId, AdFlags flags, AdSource source) {
        this.adUnitId = adUnitId;
        this.flags = flags;
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdInfo)) return false;
        AdInfo adInfo = (AdInfo) obj;
        // ObjectsCompat.equals treats two null fields as equal, so instances with null values
        // still match when the other fields agree.
        return ObjectsCompat.equals(adUnitId, adInfo.adUnitId) && ObjectsCompat.equals(flags, adInfo.flags) && ObjectsCompat.equals(source, adInfo.source);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always produce equal
        // hashes.
        return ObjectsCompat.hash(adUnitId, flags, source);
    }

    /**
     * Pairs a network name with its unit id, compared field by field.
     */
    public static class AdSource {
        public final String network;
        public final String unitId;

        public AdSource(String network, String unitId) {
            this.network = network;
            this.unitId = unitId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdSource)) return false;
            AdSource adSource = (AdSource) obj;
            return ObjectsCompat.equals(network, adSource.network) && ObjectsCompat.equals(unitId, adSource.unitId);
        }

        @Override
        public int hashCode() {
            return ObjectsCompat.hash(network, unitId);
        }

        @Override
        public String toString() {
            // Joins decoded label text with the network and unitId values.
            return StringDecoder.decode("", "") + network + "'" + StringDecoder.decode("", "") + unitId + "'}";
        }
    }

    /**
     * Five independent booleans; two flag objects differ if any single flag differs.
     */
    public static class AdFlags {
        public final boolean enabled;
        public final boolean clicked;
        public final boolean shown;
        public final boolean rewarded;
        public final boolean failed;

        public AdFlags(boolean enabled, boolean clicked, boolean shown, boolean rewarded, boolean failed) {
            this.enabled = enabled;
            this.clicked = clicked;
            this.shown = shown;
            this.rewarded = rewarded;
            this.failed = failed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdFlags)) return false;
            AdFlags adFlags = (AdFlags) obj;
            return enabled == adFlags.enabled && clicked == adFlags.clicked && shown == adFlags.shown && rewarded == adFlags.rewarded && failed == adFlags.failed;
        }

        @Override
        public int hashCode() {
            // The booleans are boxed for hashing, and equal flag sets give equal hashes.
            return ObjectsCompat.hash(enabled, clicked, shown, rewarded, failed);
        }

        @Override
        public String toString() {
            // Puts a decoded label before each flag value and ends with a closing brace.
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "") + clicked + StringDecoder.decode("", "") + shown + StringDecoder.decode("", "") + rewarded + StringDecoder.decode("", "") + failed + "}";
        }
    }
}
