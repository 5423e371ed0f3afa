// Stand-in for Google Play Billing (not served here), called names as the code calls them: b = newBuilder, Builder b = purchase token, a = build.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams a() {
            return new AcknowledgePurchaseParams();
        }
    }
}
