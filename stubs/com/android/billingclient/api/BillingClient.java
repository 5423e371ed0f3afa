// Stand-in for Google Play Billing (not served here), called names as the code calls them: connects, but nothing is ever paid: no purchases, no product details, a purchase flow ends cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    // newBuilder
    public static Builder m(Context context) {
        return new Builder();
    }

    // startConnection
    public void w(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.b(result(OK)));
    }

    // isReady
    public boolean k() {
        return ready;
    }

    // endConnection
    public void e() {
        ready = false;
    }

    // isFeatureSupported
    public BillingResult j(String feature) {
        return result(OK);
    }

    // launchBillingFlow: the flow opens and the user leaves without paying
    public BillingResult l(Activity activity, BillingFlowParams params) {
        if (purchasesListener != null) {
            main.post(() -> purchasesListener.e(result(USER_CANCELED), null));
        }
        return result(OK);
    }

    // queryProductDetailsAsync
    public void n(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.a(result(OK), new ArrayList<>()));
    }

    // querySkuDetailsAsync
    public void s(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.d(result(OK), new ArrayList<>()));
    }

    // queryPurchasesAsync(params)
    public void q(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(OK), new ArrayList<>()));
    }

    // queryPurchasesAsync(type)
    public void r(String productType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(OK), new ArrayList<>()));
    }

    // consumeAsync: nothing is owned
    public void b(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(result(ITEM_NOT_OWNED), params.purchaseToken));
    }

    // acknowledgePurchase: nothing is owned
    public void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.f(result(ITEM_NOT_OWNED)));
    }

    // showInAppMessages: no message to show
    public void v(Activity activity, v_2 params, InAppMessageResponseListener listener) {
        main.post(() -> listener.onInAppMessageResponse(new x_2(0)));
    }

    // e = pending purchases params, g = purchases listener, a = build.
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder e(PendingPurchasesParams params) {
            return this;
        }

        public Builder g(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
