// Stand-in for Google Play Billing (not served here), called names as the code calls them: a purchase read from its JSON; h = state, d = JSON, l = signature, n = acknowledged, g/m = products, j = token, c = order id.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    // JSON purchaseState 0 = purchased (1), 4 = pending (2), else unspecified (0).
    public int h() {
        int state = json.optInt("purchaseState", -1);
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }

    public String d() {
        return originalJson;
    }

    public String l() {
        return signature;
    }

    public boolean n() {
        return json.optBoolean("acknowledged", true);
    }

    public List<String> g() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public List<String> m() {
        return g();
    }

    public String j() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public String c() {
        return json.optString("orderId");
    }
}
