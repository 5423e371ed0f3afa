// Stand-in for Google Play Billing (not served here), called names as the code calls them: a = newBuilder, Builder b = product list, a = build.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams();
        }
    }

    // a = newBuilder, Builder b = product id, c = product type, a = build.
    public static final class Product {
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            public Builder b(String productId) {
                return this;
            }

            public Builder c(String productType) {
                return this;
            }

            public Product a() {
                return new Product();
            }
        }
    }
}
