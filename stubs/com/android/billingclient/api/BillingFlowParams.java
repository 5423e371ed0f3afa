// Stand-in for Google Play Billing (not served here), called names as the code calls them: a = newBuilder, Builder e = product details list, f = sku details, a = build.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder e(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public Builder f(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams a() {
            return new BillingFlowParams();
        }
    }

    // a = newBuilder, Builder c = product details, b = offer token, a = build.
    public static final class ProductDetailsParams {
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            public Builder c(ProductDetails productDetails) {
                return this;
            }

            public Builder b(String offerToken) {
                return this;
            }

            public ProductDetailsParams a() {
                return new ProductDetailsParams();
            }
        }
    }
}
