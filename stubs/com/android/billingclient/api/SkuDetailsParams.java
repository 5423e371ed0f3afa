// Stand-in for Google Play Billing (not served here), called names as the code calls them: c = newBuilder, Builder b = sku list, c = type, a = build.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(List<String> skuList) {
            return this;
        }

        public Builder c(String type) {
            return this;
        }

        public SkuDetailsParams a() {
            return new SkuDetailsParams();
        }
    }
}
