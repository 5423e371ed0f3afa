// Stand-in for Google Play Billing (not served here), called names as the code calls them: an in-app message result; b = response code.
package com.android.billingclient.api;

public final class x_2 {
    private final int responseCode;

    x_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
