// Stand-in for Google Play Billing (not served here), called names as the code calls them.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
