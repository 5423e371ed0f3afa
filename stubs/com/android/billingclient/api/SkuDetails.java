// Stand-in for Google Play Billing (not served here), called names as the code calls them; the stand-in lists no
// products, so none is ever made: n = sku, k = price.
package com.android.billingclient.api;

public abstract class SkuDetails {
    public abstract String n();

    public abstract String k();
}
