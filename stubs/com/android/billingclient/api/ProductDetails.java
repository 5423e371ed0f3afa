// Stand-in for Google Play Billing (not served here), called names as the code calls them; the stand-in lists no
// products, so none is ever made: d = product id, c = one-time offer, f = subscription offers.
package com.android.billingclient.api;

import java.util.List;

public abstract class ProductDetails {
    public abstract String d();

    public abstract OneTimePurchaseOfferDetails c();

    public abstract List<SubscriptionOfferDetails> f();

    // a = formatted price.
    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String a();
    }

    // c = offer id, e = offer token, f = pricing phases.
    public abstract static class SubscriptionOfferDetails {
        public abstract String c();

        public abstract String e();

        public abstract PricingPhases f();
    }

    // a = the phases in order.
    public abstract static class PricingPhases {
        public abstract List<PricingPhase> a();
    }

    // c = formatted price, d = price in micros.
    public abstract static class PricingPhase {
        public abstract String c();

        public abstract long d();
    }
}
