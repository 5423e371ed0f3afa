// Stand-in for Google Play Billing (not served here), called names as the code calls them: e = purchases updated.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void e(BillingResult billingResult, List<Purchase> purchases);
}
