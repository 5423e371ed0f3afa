// Stand-in for Google Play Billing (not served here), called names as the code calls them: c = newBuilder, Builder b = enable one-time products, a = build.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b() {
            return this;
        }

        public PendingPurchasesParams a() {
            return new PendingPurchasesParams();
        }
    }
}
