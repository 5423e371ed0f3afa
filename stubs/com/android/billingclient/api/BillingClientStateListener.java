// Stand-in for Google Play Billing (not served here), called names as the code calls them: b = setup finished, c = service disconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void b(BillingResult billingResult);

    void c();
}
