// Stand-in for Google Play Billing (not served here), called names as the code calls them: a = product details response.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void a(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
