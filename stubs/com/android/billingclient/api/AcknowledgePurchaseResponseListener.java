// Stand-in for Google Play Billing (not served here), called names as the code calls them: f = acknowledge response.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void f(BillingResult billingResult);
}
