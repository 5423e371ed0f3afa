// Stand-in for Google Play Billing (not served here), called names as the code calls them; the stand-in sells nothing,
// so no purchase is ever made: h = state, d = JSON, l = signature, n = acknowledged, g/m = products, j = token, c = order id.
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public abstract int h();

    public abstract String d();

    public abstract String l();

    public abstract boolean n();

    public abstract List<String> g();

    public abstract List<String> m();

    public abstract String j();

    public abstract String c();
}
