// Stand-in for Google Play Billing (not served here), called names as the code calls them: d = sku details response.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void d(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
