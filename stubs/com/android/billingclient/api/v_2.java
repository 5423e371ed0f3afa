// Stand-in for Google Play Billing (not served here), called names as the code calls them: in-app message params; a = newBuilder, Builder b = add category, c = build.
package com.android.billingclient.api;

public final class v_2 {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(int category) {
            return this;
        }

        public v_2 c() {
            return new v_2();
        }
    }
}
