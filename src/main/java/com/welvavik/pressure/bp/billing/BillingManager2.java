/*
 * Wraps a Play Billing client that connects once at construction, fills caches of product or SKU
 * details, launches purchase flows, and verifies each returned purchase before consuming or
 * acknowledging it. Control starts in the constructor: a setup result with code 0 marks the
 * manager connected and runs notifyBillingReady, which queries existing purchases of two types and
 * reports them through maybeNotifyPurchases once both types have answered. Client callbacks repost
 * their work through ThreadUtils.runOnMainThread, so the shared purchases and pendingTypes lists
 * are changed only inside those runnables. Actions requested while disconnected go through
 * runWhenConnected and wait for the next successful setup.
 */
package com.welvavik.pressure.bp.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements four client listener interfaces and passes itself to the client calls, so detail,
 * purchase and acknowledge results all arrive on this object; the callbacks a, d and e repost to
 * the main thread before touching any state.
 */
public class BillingManager2 implements PurchasesUpdatedListener, SkuDetailsResponseListener,
         AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {

    /**
     * Held in responseCode until the first setup result arrives.
     */
    public static final int UNSET_CODE = -1;

    /**
     * onPurchasesUpdated and onPurchasesRestored receive the manager's own purchases list object,
     * which is cleared right after onPurchasesRestored returns.
     */
    public interface BillingListener {

        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchasesRestored(List<Purchase> purchases);

        void onBillingReady();

        /**
         * Gets code 1 with a fixed message when the update result code is 1; any other failure
         * code comes with the text from describeResponseCode.
         */
        void onPurchaseError(int responseCode, String message, List<Purchase> purchases);

        /**
         * The first argument is filled from consumeOnce's sku parameter, which postConsumeResult
         * passes through under the name token.
         */
        void onConsumeResult(String token, int responseCode);
    }

    public interface ResultListener {
        void onStatusChanged(int status);
    }

    private final static String billingKeyPart = StringDecoder.decode("", "");
    /**
     * Key handed to SignatureVerifier for every purchase check in verifySignature.
     */
    private final static String publicKey = StringDecoder.decode("",
            "");

    private final BillingListener updatesListener;
    private BillingClient billingClient;
    /**
     * Set true only by a setup result with code 0 and set false by the state listener's c()
     * callback; runWhenConnected reads it to decide between running now and reconnecting.
     */
    private boolean connected;
    /**
     * Filled by processPurchase from both the update path and the restore path; cleared only after
     * onPurchasesRestored has been called.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Type labels whose existing-purchase query has answered, failures included; cleared once both
     * labels are present.
     */
    private final List<String> pendingTypes = new ArrayList<>();
    /**
     * Product ids in this list are consumed after purchase, while all other products are
     * acknowledged; the caller's list is kept by reference.
     */
    private List<String> skuList = new ArrayList<>();

    @Deprecated
    private final List<SkuDetails> skuDetailsCache = new ArrayList<>();
    private final List<ProductDetails> productDetailsCache = new ArrayList<>();
    /**
     * Updated by every setup result, not just successful ones.
     */
    private int responseCode = UNSET_CODE;
    /**
     * Created on the first consumeOnce call; tokens are added and never removed.
     */
    private Set<String> pendingTokens;
    @Deprecated
    private SkuDetailsResponseListener legacySkuListener;
    /**
     * Replaced by each queryProductDetailsAsync call and reused when launchPurchaseFlow has to
     * look a product up.
     */
    private ProductDetailsResponseListener productListener;

    /**
     * Builds the client with this object as its purchases listener and starts connecting at once,
     * so onBillingReady can fire before the caller has finished other setup.
     */
    public BillingManager2(Context context, List<String> skuList, final BillingListener updatesListener) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.updatesListener = updatesListener;
        PendingPurchasesParams.Builder builder = PendingPurchasesParams.c();
        builder.b();
        billingClient = BillingClient.m(context)
                .e(builder.a()).g( this).a();
        this.skuList = skuList;

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // notifyBillingReady runs only if this first setup reports code 0.
        startConnection(this::notifyBillingReady);
    }

    /**
     * While disconnected, each call starts a new connection attempt carrying its own action, and
     * that action runs only if the setup result code is 0; on any other code it is dropped.
     */
    private void runWhenConnected(Runnable action) {
        if (connected) action.run(); else startConnection(action);
    }

    /**
     * Maps each code from -3 to 8 to its own decoded text; any other value, such as 9 or -4, falls
     * through to the final default text.
     */
    private String describeResponseCode(int responseCode) {
        if (responseCode == -3) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == -2) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == -1) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 0) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 1) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 2) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 3) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 4) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 5) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 6) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 7) {
            return StringDecoder.decode("", "");
        }
        if (responseCode == 8) {
            return StringDecoder.decode("", "");
        }

        return StringDecoder.decode("", "");
    }

    /**
     * Case-insensitive match against each cached d() value; returns null on an empty cache or no
     * match, and a null sku throws inside the loop only when the cache is non-empty, which is
     * caught, reported and also yields null.
     */
    private ProductDetails findProductDetails(String sku) {
        try {
            if (productDetailsCache.size() > 0) {
                for (ProductDetails pd : productDetailsCache) {
                    if (sku.equalsIgnoreCase(pd.d())) return pd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Same lookup as findProductDetails, over the SKU cache and its n() values.
     */
    @Deprecated
    private SkuDetails findSkuDetails(String sku) {
        try {
            if (skuDetailsCache.size() > 0) {
                for (SkuDetails sd : skuDetailsCache) {
                    if (sku.equalsIgnoreCase(sd.n())) return sd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Example: offers [A with empty c(), B with non-empty c()] gives B; a single offer is returned
     * whatever its c(); if every c() is empty the first offer is returned; null or empty lists
     * give null.
     */
    private ProductDetails.SubscriptionOfferDetails chooseOffer(ProductDetails pd) {
        List<ProductDetails.SubscriptionOfferDetails> offers = pd.f();
        if (offers == null || offers.isEmpty()) return null;
        if (offers.size() > 1) {
            for (ProductDetails.SubscriptionOfferDetails o : offers) {
                if (!TextUtils.isEmpty(o.c())) return o;
            }
        }
        return offers.get(0);
    }


    /**
     * A purchase must pass two checks, an h() code of 1 and a valid signature, or it is skipped
     * without being stored or reported.
     */
    private void processPurchase(Purchase purchase) {
        if (purchase.h() != 1) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(purchase);
            logBuilder.append(StringDecoder.decode("", ""));

            return;
        }

        if (!verifySignature(purchase.d(), purchase.l())) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(purchase);
            logBuilder.append(StringDecoder.decode("", ""));
            return;
        }

        if (!purchase.n()) {
            // Only the first product id of g() decides whether to consume or acknowledge.
            String productId = purchase.g().get(0);
            if (skuList.contains(productId)) {
                consumeOnce(purchase.j(), productId);
            } else {
                acknowledgePurchase(purchase.j());
            }
        }

        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(purchase);
        // Stored whether or not it was consumed or acknowledged above, including when n() is
        // already true.
        purchases.add(purchase);
    }

    private void notifyConsumeResult(String token, BillingResult br) {
        if (updatesListener != null) updatesListener.onConsumeResult(token, br.b());
    }

    /**
     * purToken is not used; only token and br reach the listener, on the main thread.
     */
    private void postConsumeResult(String token, BillingResult br, String purToken) {
        ThreadUtils.runOnMainThread(() -> notifyConsumeResult(token, br));
    }

    /**
     * Asynchronous: the outcome arrives at the given listener, not as a return value.
     */
    private void consumeAsync(String purToken, ConsumeResponseListener listener) {
        ConsumeParams consumeParams = ConsumeParams.b().b(purToken).a();
        billingClient.b(consumeParams, listener);
    }

    /**
     * isBillingReady picks the path: true uses cached ProductDetails, false uses cached
     * SkuDetails. If the item is not cached, a details query is started with the stored listener
     * and no purchase is launched in this call; the cached result lets a later call launch.
     */
    private void launchPurchaseFlow(ArrayList oldSkus, String skuId, Activity activity, String itemType) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(oldSkus != null);

        if (isBillingReady()) {

            ProductDetails pd = findProductDetails(skuId);
            if (pd != null) {
                BillingFlowParams.ProductDetailsParams.Builder upd = BillingFlowParams.ProductDetailsParams.a().c(pd);
                ProductDetails.SubscriptionOfferDetails offer = chooseOffer(pd);
                // The offer's e() value is attached only when chooseOffer found an offer, so
                // non-subscription products launch without one.
                if (offer != null) upd.b(offer.e());

                ImmutableList<BillingFlowParams.ProductDetailsParams> pdList = ImmutableList.of(upd.a());
                BillingFlowParams fp = BillingFlowParams.a().e(pdList).a();

                BillingResult br = billingClient.l(activity, fp);
                logBuilder = new StringBuilder();
                logBuilder.append(StringDecoder.decode("", ""));
                logBuilder.append(br.b() == 0);
                // The analytics event carries the launch result code as a string.
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        String.valueOf(br.b()));
            } else {
                // Uses the listener from the last queryProductDetailsAsync call, which may be
                // null.
                queryProductDetailsAsync(itemType, Collections.singletonList(skuId), productListener);
            }
        } else {
            SkuDetails sd = findSkuDetails(skuId);
            if (sd != null) {
                BillingFlowParams fp = BillingFlowParams.a().f(sd).a();
                BillingResult br = billingClient.l(activity, fp);
                logBuilder = new StringBuilder();
                logBuilder.append(StringDecoder.decode("", ""));
                logBuilder.append(br.b() == 0);
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        String.valueOf(br.b()));
            } else {
                querySkuDetailsAsync(itemType, Arrays.asList(skuId), legacySkuListener);
            }
        }
    }

    /**
     * By the time this runs, onSetupFinished has already set connected, so queryPurchases goes
     * through runWhenConnected without reconnecting.
     */
    private void notifyBillingReady() {
        if (updatesListener != null) updatesListener.onBillingReady();
        StringDecoder.decode("", "");
        queryPurchases();
    }

    /**
     * Adds each new detail unless an equal one is cached, only on code 0 with a non-empty list;
     * the stored listener gets the result even when the query failed.
     */
    private void handleProductDetails(BillingResult result, List pds) {
        if (result.b() == 0 && !pds.isEmpty()) {
            for (Object o : pds) {
                ProductDetails pd = (ProductDetails) o;
                if (!productDetailsCache.contains(pd)) productDetailsCache.add(pd);
            }
        }
        if (productListener != null) productListener.a(result, pds);
    }

    /**
     * On code 0 every purchase is processed and the listener gets the whole accumulated list,
     * which may still hold purchases from an earlier restore that has not completed.
     */
    private void handlePurchasesUpdate(BillingResult result, List purchases) {
        if (result.b() == 0 && purchases != null) {
            for (Object o : purchases) {
                Purchase p = (Purchase) o;
                processPurchase(p);
            }
            if (updatesListener != null) updatesListener.onPurchasesUpdated(this.purchases);
        } else if (result.b() == 1) {
            StringDecoder.decode("", "");
            if (updatesListener != null)
                updatesListener.onPurchaseError(1,
                        StringDecoder.decode("", ""), purchases);
        } else {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(result.b());
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(result.a());
            if (updatesListener != null)
                updatesListener.onPurchaseError(result.b(), describeResponseCode(result.b()), purchases);
        }
    }

    // Reports the collected purchases once both purchase types have been queried.
    private void maybeNotifyPurchases(boolean success, List purchases, String type) {
        // Purchases are processed only when the query succeeded and returned a list, but the type
        // is recorded either way.
        StringDecoder.decode("", "");
        if (success && purchases != null) {
            for (Object o : purchases) {
                Purchase p = (Purchase) o;
                processPurchase(p);
            }
        }
        // Recording the type even on failure lets a failed or unsupported query still complete the
        // pair.
        pendingTypes.add(type);

        // Example: the first label arrives, giving one entry and no report; the second arrives,
        // giving both labels, so the listener is called and both lists are emptied. A label that
        // arrives twice adds a duplicate entry and changes nothing else.
        boolean hasInApp = pendingTypes.contains(StringDecoder.decode("", ""));

        boolean hasSubs = pendingTypes.contains(StringDecoder.decode("", ""));
        if (hasInApp && hasSubs) {
            if (updatesListener != null) updatesListener.onPurchasesRestored(this.purchases);
            pendingTypes.clear();
            // Cleared after the callback returns, so a listener that kept the list reference later
            // sees it empty.
            this.purchases.clear();
        }
    }

    /**
     * Same caching and forwarding as handleProductDetails, for SKU details, accepting an empty
     * list.
     */
    private void handleSkuDetails(BillingResult result, List list) {
        if (result.b() == 0 && list != null) {
            for (Object o : list) {
                SkuDetails sd = (SkuDetails) o;
                if (!skuDetailsCache.contains(sd)) skuDetailsCache.add(sd);
            }
        }
        if (legacySkuListener != null) legacySkuListener.d(result, list);
    }

    /**
     * The result comes back through this object's d callback.
     */
    private void querySkuDetailsNow(List skusList, String itemType) {
        SkuDetailsParams.Builder params = SkuDetailsParams.c();
        params.b(skusList).c(itemType);
        billingClient.s(params.a(), this);
    }

    /**
     * Every id is queried with the same item type; the result comes back through this object's a
     * callback.
     */
    private void queryProductDetailsNow(List skusList, String itemType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object o : skusList) {
            String id = (String) o;
            products.add(QueryProductDetailsParams.Product.a()
                    .b(id)
                    .c(itemType)
                    .a());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.a().b(products).a();
        billingClient.n(params, this);
    }

    /**
     * This and the next three handlers differ only in the decoded type label they pass; each must
     * match one of the two labels maybeNotifyPurchases checks, or restore is never reported.
     */
    private void handleV2PurchasesResult(BillingResult br, List list) {
        boolean ok = br.b() == 0;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(br.b());
        notifyPurchasesQueried(ok, StringDecoder.decode("", ""), list);
    }

    private void handleV2SubsResult(BillingResult br, List list) {
        boolean ok = br.b() == 0;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(br.b());
        notifyPurchasesQueried(ok, StringDecoder.decode("", ""), list);
    }

    private void handleInAppResult(BillingResult br, List list) {
        boolean ok = br.b() == 0;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(br.b());
        notifyPurchasesQueried(ok, StringDecoder.decode("", ""), list);
    }

    private void handleSubsResult(BillingResult br, List list) {
        boolean ok = br.b() == 0;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(br.b());
        notifyPurchasesQueried(ok, StringDecoder.decode("", ""), list);
    }

    /**
     * Issues both type queries back to back without waiting; isBillingReady chooses between the
     * r() form and the q() form with QueryPurchasesParams.
     */
    private void queryExistingPurchases() {
        if (billingClient == null) return;
        if (!isBillingReady()) {
            billingClient.r(StringDecoder.decode("", ""),
                    (br, list) -> handleInAppResult(br, list));
            if (isSubscriptionSupported()) {
                billingClient.r(StringDecoder.decode("", ""),
                        (br, list) -> handleSubsResult(br, list));
            } else {
                // With subscriptions unsupported, a failed result with a null list is posted for
                // the second label so the pair still completes.
                notifyPurchasesQueried(false, StringDecoder.decode("", ""), null);
            }
        } else {
            billingClient.q(QueryPurchasesParams.a()
                            .b(StringDecoder.decode("", "")).a(),
                    (br, list) -> handleV2PurchasesResult(br, list));
            if (isSubscriptionSupported()) {
                billingClient.q(QueryPurchasesParams.a()
                                .b(StringDecoder.decode("", ""))
                                .a(),
                        (br, list) -> handleV2SubsResult(br, list));
            } else notifyPurchasesQueried(false, StringDecoder.decode("", ""), null);
        }
    }

    /**
     * Callback for showPriceChangeFlow; it only branches on the result's b() code of 0, 1 or
     * other.
     */
    private static void logBillingSetup(com.android.billingclient.api.x_2 result) {

        if (result.b() == 0) {
            StringDecoder.decode("", "");
        } else if (result.b() == 1) {
            StringDecoder.decode("",
                    "");
        } else {
            new StringBuilder()
                    .append(StringDecoder.decode("", ""))
                    .append(result.b());
        }
    }

    /**
     * Posting here keeps changes to purchases and pendingTypes inside runnables given to
     * ThreadUtils.runOnMainThread, like the other result handlers.
     */
    private void notifyPurchasesQueried(boolean success, String type, List purchases) {
        ThreadUtils.runOnMainThread(() -> maybeNotifyPurchases(success, purchases, type));
    }

    /**
     * An IOException counts as a failed check, so processPurchase skips the purchase.
     */
    private boolean verifySignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verifySignature(publicKey, signedData, signature);
        } catch (IOException e) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(e);
            return false;
        }
    }

    /**
     * Only a client whose k() is true is ended and dropped; connected is left as it was.
     * Afterwards only isBillingReady and queryExistingPurchases check for a null client, so other
     * calls need a live one.
     */
    public void disconnect() {
        StringDecoder.decode("", "");
        if (billingClient != null && billingClient.k()) {
            billingClient.e();
            billingClient = null;
        }
    }

    /**
     * UNSET_CODE until the first setup result arrives.
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Example: a chosen offer with two pricing phases returns both; no offer, or an offer with an
     * empty phase list, returns null.
     */
    public List<ProductDetails.PricingPhase> getPricingPhases(ProductDetails pd) {
        ProductDetails.SubscriptionOfferDetails offer = chooseOffer(pd);
        if (offer != null) {
            List<ProductDetails.PricingPhase> phases = offer.f().a();
            if (!phases.isEmpty()) return phases;
        }
        return null;
    }

    /**
     * Same as launchPurchaseWithOldSkus with no old SKUs.
     */
    public void launchPurchase(final String skuId, final String itemType, Activity activity) {
        launchPurchaseWithOldSkus(skuId,null,itemType, activity);
    }

    public void launchPurchaseWithOldSkus(final String skuId, final ArrayList<String> oldSkus,  final String itemType, Activity activity) {
        // The flow runs only once connected; if setup fails, the request is dropped without a
        // callback.
        runWhenConnected(() -> launchPurchaseFlow(oldSkus, skuId, activity, itemType));
    }

    /**
     * True only when a client exists and j(), asked with a decoded argument, reports code 0.
     */
    public boolean isBillingReady() {
        return billingClient != null && billingClient.j(StringDecoder.decode("", "")).b()
                == 0;
    }

    @Override
    public void a(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        ThreadUtils.runOnMainThread(() -> handleProductDetails(billingResult, list));
    }

    @Override
    public void d(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        ThreadUtils.runOnMainThread(() -> handleSkuDetails(billingResult, list));
    }

    @Override
    public void e(@NonNull BillingResult billingResult, List<Purchase> list) {
        ThreadUtils.runOnMainThread(() -> handlePurchasesUpdate(billingResult, list));
    }

    /**
     * The listener is stored before the query starts and replaces any earlier one, so overlapping
     * queries all report to the last listener given.
     */
    public void queryProductDetailsAsync(final String itemType, final List<String> skuList, final ProductDetailsResponseListener listener) {
        this.productListener = listener;
        runWhenConnected(() -> queryProductDetailsNow(skuList, itemType));
    }

    /**
     * Acknowledge callback; it only builds log text and does not notify the BillingListener.
     */
    @Override
    public void f(@NonNull BillingResult billingResult) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(billingResult.a());
    }


    @Deprecated
    public void querySkuDetailsAsync(final String itemType, final List<String> skuList, final SkuDetailsResponseListener listener) {
        // Same stored-listener rule as queryProductDetailsAsync.
        this.legacySkuListener = listener;
        runWhenConnected(() -> querySkuDetailsNow(skuList, itemType));
    }

    /**
     * Also triggered automatically after each successful first setup through notifyBillingReady.
     */
    public void queryPurchases() {
        runWhenConnected(this::queryExistingPurchases);
    }

    public void showPriceChangeFlow(final Activity activity) {
        // Uses billingClient without a null check, so it needs a live client.
        BillingResult result = billingClient.j(StringDecoder.decode("", ""));
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(result.b());
        logBuilder.append(StringDecoder.decode("", ""));
        logBuilder.append(result.a());

        // A j() code of -2 ends the call before v() is invoked.
        if (result.b() == -2) return;

        com.android.billingclient.api.v_2 params = com.android.billingclient.api.v_2.a()
                .b(2)
                .c();
        billingClient.v(activity, params, messageResult -> logBillingSetup(messageResult));
    }

    /**
     * Registers a new state listener on every call. onFinish runs only for setup code 0, and a
     * failed setup leaves connected unchanged.
     */
    public void startConnection(final Runnable onFinish) {
        billingClient.w(new BillingClientStateListener() {
            private void onSetupFinished(BillingResult setupResult, Runnable onFinish) {
                StringDecoder.decode("", "");
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(StringDecoder.decode("", ""));
                logBuilder.append(setupResult.b());
                if (setupResult.b() == 0) {
                    connected = true;
                    if (onFinish != null) onFinish.run();
                }
                // Assigned after onFinish runs, so code inside onFinish still sees the previous
                // value, which is UNSET_CODE on the first connection.
                responseCode = setupResult.b();
            }

            @Override
            public void b(@NonNull BillingResult setupResult) {
                ThreadUtils.runOnMainThread(() -> onSetupFinished(setupResult, onFinish));
            }

            @Override
            public void c() {
                // Only the flag is cleared; the next runWhenConnected call reconnects.
                connected = false;
            }
        });
    }

    public void acknowledgePurchase(String token) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.b()
                .b(token)
                .a();
        // The result comes back through this object's f callback.
        billingClient.a(params, this);
    }

    public boolean isSubscriptionSupported() {
        // Asked with its own decoded argument; any code other than 0 is treated as unsupported.
        int code = billingClient.j(StringDecoder.decode("", "")).b();
        StringBuilder logBuilder;
        if (code != 0) {
            logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode("", ""));
            logBuilder.append(code);
        }
        return code == 0;
    }

    // Each purchase token is consumed at most once.
    public void consumeOnce(String token, String sku) {

        // Example: the first call with token T creates the set, or uses the existing one, and adds
        // T; a second call with T returns here. Since tokens are never removed, a consume that
        // fails cannot be retried through this method.
        if (pendingTokens == null) pendingTokens = new HashSet<>(); else if (pendingTokens.contains(token)) {
            StringDecoder.decode("",
                    "");
            return;
        }
        pendingTokens.add(token);
        // The listener's second value is the consumed token, which postConsumeResult ignores; the
        // sku is what reaches onConsumeResult.
        ConsumeResponseListener listener = (br, purInf) -> postConsumeResult(sku, br, purInf);
        // The token is recorded before connecting, so a consume that is dropped because setup
        // failed still blocks later attempts with that token.
        runWhenConnected(() -> consumeAsync(token, listener));
    }
}
