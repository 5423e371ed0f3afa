// Stand-in for Google Mobile Ads (not served here): the value of a paid event; blank ads earn nothing, so none is made.
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract int getPrecisionType();

    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
