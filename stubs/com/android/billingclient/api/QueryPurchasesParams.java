// Stand-in for Google Play Billing (not served here), called names as the code calls them: a = newBuilder, Builder b = product type, a = build.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(String productType) {
            return this;
        }

        public QueryPurchasesParams a() {
            return new QueryPurchasesParams();
        }
    }
}
