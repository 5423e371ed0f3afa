// Stand-in for Google Play Billing (not served here), called names as the code calls them: n = sku, k = price, read from the details JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String n() {
        return json.optString("productId");
    }

    public String k() {
        return json.optString("price");
    }
}
