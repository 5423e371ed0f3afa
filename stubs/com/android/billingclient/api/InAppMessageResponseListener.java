// Stand-in for Google Play Billing (not served here), called names as the code calls them.
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(x_2 result);
}
