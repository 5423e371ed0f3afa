/*
 * Keeps the app's paid status and its shown store prices in step with the Play Billing library,
 * through one shared instance that wraps a BillingManager2 and receives its callbacks. When the
 * client reports readiness, it queries five product IDs and stores a price string for each, read
 * through SkuDetails or ProductDetails depending on isBillingReady(). The purchase methods record
 * a source, launch the purchase flow and log analytics. Purchase updates and restores then map
 * each purchase's product ID to a VIP type in SettingsManager and to AdConfig's VIP flag. The
 * client must exist, via initialize or ensureBillingClient, before refreshPurchases or
 * setCallbackAndRefresh are called.
 */
package com.welvavik.pressure.bp.billing;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.vellaria.ad.manager.AdEventLogger;
import com.vellaria.ad.manager.AdConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the BillingListener of the BillingManager2 it creates, so every billing event for
 * this app passes through the five listener methods below.
 */
public class BillingManager implements BillingManager2.BillingListener {
    /**
     * Null until initialize or ensureBillingClient runs, and null again after disconnect. Each
     * listener callback checks it first, so events that arrive after disconnect change no state.
     */
    private BillingManager2 billingClient;
    /**
     * The five product IDs are matched against query answers and purchases. Purchases are matched
     * with equalsIgnoreCase, but details answers and getPriceForSku use exact equals.
     */
    public static final String SKU_399 = StringDecoder.decode("", "");
    public static final String SKU_499 = StringDecoder.decode("", "");
    public static final String SKU_599 = StringDecoder.decode("", "");
    public static final String SKU_3999 = StringDecoder.decode("", "");
    public static final String SKU_5990 = StringDecoder.decode("", "");

    /**
     * Created lazily by getInstance. getPriceForSku reads prices through this instance rather than
     * through its own fields.
     */
    private static BillingManager INSTANCE;

    /**
     * Each price holds its initial value until a details answer for the matching ID overwrites it.
     * No code here clears a price again, so a failed later query keeps the last price that was
     * fetched.
     */
    private String price399 = StringDecoder.decode("", "");
    private String price499 = StringDecoder.decode("", "");
    private String price599 = StringDecoder.decode("", "");
    private String price3999 = StringDecoder.decode("", "");
    private String price5990 = StringDecoder.decode("", "");

    /**
     * The null check is repeated inside the class lock, so two threads that both see null before
     * locking still create only one instance.
     */
    public static BillingManager getInstance() {
        if (INSTANCE == null) {
            synchronized (BillingManager.class) {
                if (INSTANCE == null) INSTANCE = new BillingManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Set by every purchase method and cleared by initialize and setCallbackAndRefresh.
     * onPurchasesUpdated logs revenue for four of the products only while it is non-empty.
     * handleNoPurchase reports an error to the callback only while it is empty.
     */
    private String utmSource;
    private String fromSource;

    /**
     * Written before each launch so that launchPurchase receives the product chosen by that
     * method.
     */
    private String currentSku;

    private static final String SKU_DEFAULT = StringDecoder.decode("", "");

    /**
     * Returns the first element of g() when isBillingReady() is true and of m() otherwise,
     * matching the split that onBillingReady uses when it picks a query path. It returns null for
     * a null purchase or an empty list, and callers then fall into their no-match branch.
     */
    private String getSkuFromPurchase(Purchase purchase) {
        if (billingClient.isBillingReady()) {
            if (purchase != null && purchase.g().size() > 0) {
                return purchase.g().get(0);
            }
        } else {
            if (purchase != null && purchase.m().size() > 0) {
                return purchase.m().get(0);
            }
        }
        return null;
    }


    /**
     * Answer handler for the SkuDetails query path. An answer with a null list, or with b() other
     * than 0, leaves every price unchanged.
     */
    private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && billingResult.b() == 0) {
            for (SkuDetails skuDetails : skuDetailsList) {
                // IDs that match none of the five constants are skipped. Both query calls share
                // this one handler, and each answer only overwrites the fields for the IDs it
                // contains.
                if (ObjectsCompat.equals(skuDetails.n(), SKU_399)) {
                    price399 = skuDetails.k();
                } else if (ObjectsCompat.equals(skuDetails.n(), SKU_499)) {
                    price499 = skuDetails.k();
                } else if (ObjectsCompat.equals(skuDetails.n(), SKU_599)) {
                    price599 = skuDetails.k();
                } else if (ObjectsCompat.equals(skuDetails.n(), SKU_3999)) {
                    price3999 = skuDetails.k();
                } else if (ObjectsCompat.equals(skuDetails.n(), SKU_5990)) {
                    price5990 = skuDetails.k();
                }
            }
        }
    }

    /**
     * Answer handler for the ProductDetails path. Products in the SKU_399 and SKU_5990 group take
     * their price from the one-time offer c(). Products in the other group take it from the phases
     * that BillingManager2 returns for them.
     */
    private void onPurchasesResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An empty list returns before the loop, as does a b() other than 0, so the prices stay as
        // they were.
        if (productDetailsList.isEmpty() || billingResult.b() != 0) {
            return;
        }
        for (ProductDetails productDetails : productDetailsList) {
            String productId = productDetails.d();
            if (ObjectsCompat.equals(productId, SKU_399)) {
                ProductDetails.OneTimePurchaseOfferDetails pricingInfo = productDetails.c();
                if (pricingInfo != null) {
                    price399 = pricingInfo.a();
                }
            } else if (ObjectsCompat.equals(productId, SKU_499)) {
                // Every phase whose d() is above 0 overwrites the price, so the last such phase in
                // list order wins. If no phase qualifies, or the list is null, the previous price
                // stays. For example, phases with d() values 0 and 499 leave the second phase's
                // c().
                List<ProductDetails.PricingPhase> phases = billingClient.getPricingPhases(productDetails);
                if (phases != null) {
                    for (ProductDetails.PricingPhase phase : phases) {
                        if (phase.d() > 0) {
                            price499 = phase.c();
                        }
                    }
                }
            } else if (ObjectsCompat.equals(productId, SKU_599)) {
                List<ProductDetails.PricingPhase> phases = billingClient.getPricingPhases(productDetails);
                if (phases != null) {
                    for (ProductDetails.PricingPhase phase : phases) {
                        if (phase.d() > 0) {
                            price599 = phase.c();
                        }
                    }
                }
            } else if (ObjectsCompat.equals(productId, SKU_3999)) {
                List<ProductDetails.PricingPhase> phases = billingClient.getPricingPhases(productDetails);
                if (phases != null) {
                    for (ProductDetails.PricingPhase phase : phases) {
                        if (phase.d() > 0) {
                            price3999 = phase.c();
                        }
                    }
                }
            } else if (ObjectsCompat.equals(productId, SKU_5990)) {
                // A null offer from c() leaves the previous price5990 in place.
                ProductDetails.OneTimePurchaseOfferDetails pricingInfo = productDetails.c();
                if (pricingInfo != null) {
                    price5990 = pricingInfo.a();
                }
            }
        }
    }

    @Deprecated
    private void querySkuDetails() {
        // Used when isBillingReady() is false. The query is split into two asynchronous calls, one
        // for SKU_399 and SKU_5990 and one for the other three IDs. Their answers may arrive in
        // either order, which is harmless because each answer sets disjoint fields.
        SkuDetailsResponseListener listener = (billingResult, skuDetailsList) -> this.onSkuDetailsResponse(billingResult, skuDetailsList);
        billingClient.querySkuDetailsAsync(StringDecoder.decode("", ""), Arrays.asList(SKU_399, SKU_5990), listener);
        billingClient.querySkuDetailsAsync(StringDecoder.decode("", ""), Arrays.asList(SKU_499, SKU_599, SKU_3999), listener);
    }

    private void queryProductDetails() {
        // The groups here match the branches in onPurchasesResponse. Moving an ID into the other
        // call without changing its branch would make its price be read from a source that answer
        // may not fill.
        ProductDetailsResponseListener listener = (billingResult, skuDetailsList) -> this.onPurchasesResponse(billingResult, skuDetailsList);
        billingClient.queryProductDetailsAsync(StringDecoder.decode("", ""), Arrays.asList(SKU_399, SKU_5990), listener);
        billingClient.queryProductDetailsAsync(StringDecoder.decode("", ""), Arrays.asList(SKU_499, SKU_599, SKU_3999), listener);
    }


    /**
     * The same steps are used by all five purchase methods. They store the source fields and
     * currentSku, create the client if needed, and launch the flow before logging. Because
     * utmSource is stored first, onPurchasesUpdated sees this source when the purchase result
     * arrives.
     */
    public void purchaseSku5990(Activity activity, String source, String fromSource) {
        this.utmSource = source;
        this.fromSource = fromSource;
        currentSku = SKU_5990;

        // Creates the client on first use, so purchase methods also work when initialize was never
        // called. A client created here only begins querying once onBillingReady fires.
        ensureBillingClient(activity);
        billingClient.launchPurchase(currentSku, StringDecoder.decode("", ""), activity);

        // The source is logged only when it is non-empty. The event after the block is logged on
        // every call.
        if (!TextUtils.isEmpty(source)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }


    /**
     * Same sequence as purchaseSku5990, here for SKU_399.
     */
    public void purchaseSku399(Activity activity, String source, String fromSource) {
        this.utmSource = source;
        this.fromSource = fromSource;
        currentSku = SKU_399;

        ensureBillingClient(activity);
        billingClient.launchPurchase(currentSku, StringDecoder.decode("", ""), activity);

        if (!TextUtils.isEmpty(source)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    /**
     * Same sequence as purchaseSku5990, here for SKU_499.
     */
    public void purchaseSku499(Activity activity, String source, String fromSource) {
        this.utmSource = source;
        this.fromSource = fromSource;
        currentSku = SKU_499;

        ensureBillingClient(activity);
        billingClient.launchPurchase(currentSku, StringDecoder.decode("", ""), activity);

        if (!TextUtils.isEmpty(source)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }
    /**
     * Same sequence as purchaseSku5990, here for SKU_599.
     */
    public void purchaseSku599(Activity activity, String source, String fromSource) {
        this.utmSource = source;
        this.fromSource = fromSource;
        currentSku = SKU_599;

        ensureBillingClient(activity);
        billingClient.launchPurchase(currentSku, StringDecoder.decode("", ""), activity);

        if (!TextUtils.isEmpty(source)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }
    /**
     * Same sequence as purchaseSku5990, here for SKU_3999.
     */
    public void purchaseSku3999(Activity activity, String source, String fromSource) {
        this.utmSource = source;
        this.fromSource = fromSource;
        currentSku = SKU_3999;

        ensureBillingClient(activity);
        billingClient.launchPurchase(currentSku, StringDecoder.decode("", ""), activity);

        if (!TextUtils.isEmpty(source)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(source);
        }
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    /**
     * Starts price loading once the client is ready. isBillingReady() decides both the query path
     * here and the list that getSkuFromPurchase reads.
     */
    @Override
    public void onBillingReady() {
        StringDecoder.decode("", "");

        if (billingClient != null) {
            if (billingClient.isBillingReady()) {
                // new google billing library
                queryProductDetails();
            } else {
                querySkuDetails();
            }
            // Any exception from the price change flow is printed and swallowed. The details
            // queries have already started by then, so they are not affected.
            try {
                if (App.getInstance().getCurrentActivity() != null) {
                    billingClient.showPriceChangeFlow(App.getInstance().getCurrentActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies purchase results to the app's state. A null or empty list resets the user to VIP
     * type 0 with the VIP flag off. Otherwise every purchase is handled in turn and each one
     * overwrites the VIP type, so the last purchase decides. For example, SKU_399 followed by an
     * unknown ID ends at type 0.
     */
    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        StringDecoder.decode("", "");
        if (billingClient == null) {
            return;
        }
        if (purchases == null || purchases.isEmpty()) {
            SettingsManager.getInstance().setVipType(0);
            AdConfig.setVipUser(false);
            return;
        }
        for (Purchase purchase : purchases) {
            // A null product ID never equals a constant, so such a purchase reaches the final else
            // branch and resets the VIP state.
            if (SKU_399.equalsIgnoreCase(getSkuFromPurchase(purchase))) {
                // user has paid
                SettingsManager.getInstance().setVipType(1);
                AdConfig.setVipUser(true);
                // Unlike the other four products, SKU_399's revenue events are logged whether or
                // not utmSource is set.
                Map<String, Object> facebookParam = new HashMap<>();
                facebookParam.put(StringDecoder.decode("", ""), 3.99);
                facebookParam.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                facebookParam.put(StringDecoder.decode("", ""), SKU_399);
                AnalyticsHelper.logAppsFlyerEvent(StringDecoder.decode("", ""), facebookParam);

                // Passes purchase.c() and purchase.j() through to the revenue tracker alongside
                // the fixed amount for this product.
                AnalyticsHelper.trackAdjustRevenue(StringDecoder.decode("", ""), SKU_399, 3.99, StringDecoder.decode("", ""), purchase.c(), purchase.j());
            } else if (SKU_499.equalsIgnoreCase(getSkuFromPurchase(purchase))) {
                // user has paid
                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                // For SKU_499, SKU_599, SKU_3999 and SKU_5990, the VIP state is always set.
                // Analytics and revenue are logged only while utmSource is non-empty, which holds
                // after a purchase method and before initialize or setCallbackAndRefresh clears
                // it.
                if (!TextUtils.isEmpty(utmSource)) {
                    AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), utmSource);

                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    AdEventLogger.logAdValue(null, 3.493);

                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(utmSource);
                    Map<String, Object> facebookParam = new HashMap<>();
                    facebookParam.put(StringDecoder.decode("", ""), 4.99);
                    facebookParam.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    facebookParam.put(StringDecoder.decode("", ""), SKU_499);
                    AnalyticsHelper.logAppsFlyerEvent(StringDecoder.decode("", ""), facebookParam);

                    AnalyticsHelper.trackAdjustRevenue(StringDecoder.decode("", ""), SKU_499, 4.99, StringDecoder.decode("", ""), purchase.c(), purchase.j());
                }
            } else if (SKU_599.equalsIgnoreCase(getSkuFromPurchase(purchase))) {
                // user has paid
                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (!TextUtils.isEmpty(utmSource)) {
                    AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), utmSource);

                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    AdEventLogger.logAdValue(null, 4.193);

                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(utmSource);
                    Map<String, Object> facebookParam = new HashMap<>();
                    facebookParam.put(StringDecoder.decode("", ""), 5.99);
                    facebookParam.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    facebookParam.put(StringDecoder.decode("", ""), SKU_599);
                    AnalyticsHelper.logAppsFlyerEvent(StringDecoder.decode("", ""), facebookParam);

                    AnalyticsHelper.trackAdjustRevenue(StringDecoder.decode("", ""), SKU_599, 5.99, StringDecoder.decode("", ""), purchase.c(), purchase.j());
                }
            } else if (SKU_3999.equalsIgnoreCase(getSkuFromPurchase(purchase))) {
                // user has paid
                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (!TextUtils.isEmpty(utmSource)) {
                    AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), utmSource);

                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    AdEventLogger.logAdValue(null, 27.993);

                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(utmSource);
                    Map<String, Object> facebookParam = new HashMap<>();
                    facebookParam.put(StringDecoder.decode("", ""), 39.99);
                    facebookParam.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    facebookParam.put(StringDecoder.decode("", ""), SKU_3999);
                    AnalyticsHelper.logAppsFlyerEvent(StringDecoder.decode("", ""), facebookParam);

                    AnalyticsHelper.trackAdjustRevenue(StringDecoder.decode("", ""), SKU_3999, 39.99, StringDecoder.decode("", ""), purchase.c(), purchase.j());
                }
            } else if (SKU_5990.equalsIgnoreCase(getSkuFromPurchase(purchase))) {
                // user has paid
                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (!TextUtils.isEmpty(utmSource)) {
                    AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), utmSource);

                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                    AdEventLogger.logAdValue(null, 41.93);

                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(utmSource);
                    Map<String, Object> facebookParam = new HashMap<>();
                    facebookParam.put(StringDecoder.decode("", ""), 59.9);
                    facebookParam.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    facebookParam.put(StringDecoder.decode("", ""), SKU_5990);
                    AnalyticsHelper.logAppsFlyerEvent(StringDecoder.decode("", ""), facebookParam);

                    AnalyticsHelper.trackAdjustRevenue(StringDecoder.decode("", ""), SKU_5990, 59.9, StringDecoder.decode("", ""), purchase.c(), purchase.j());
                }
            } else {
                // An unrecognised product resets the VIP state, including one set by an earlier
                // purchase in the same list.
                SettingsManager.getInstance().setVipType(0);
                AdConfig.setVipUser(false);
            }
        }
    }

    /**
     * Same product-to-VIP mapping as onPurchasesUpdated, without analytics. It also answers the
     * pending callback: the first recognised purchase calls onPurchaseSuccess and clears the
     * callback, so later purchases in the list cannot call it again.
     */
    @Override
    public void onPurchasesRestored(List<Purchase> purchases) {
        if (billingClient == null) {
            return;
        }
        // An empty or null list goes to handleNoPurchase, which may report an error to the
        // callback.
        if (purchases == null || purchases.isEmpty()) {
            handleNoPurchase();
            return;
        }
        for (Purchase purchase : purchases) {
            if (SKU_399.equalsIgnoreCase(getSkuFromPurchase(purchase))) {

                SettingsManager.getInstance().setVipType(1);
                AdConfig.setVipUser(true);

                if (callback != null) {
                    callback.onPurchaseSuccess();
                    callback = null;
                }
            } else if (SKU_499.equalsIgnoreCase(getSkuFromPurchase(purchase))) {

                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (callback != null) {
                    callback.onPurchaseSuccess();
                    callback = null;
                }

            } else if (SKU_599.equalsIgnoreCase(getSkuFromPurchase(purchase))) {

                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (callback != null) {
                    callback.onPurchaseSuccess();
                    callback = null;
                }

            } else if (SKU_3999.equalsIgnoreCase(getSkuFromPurchase(purchase))) {

                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (callback != null) {
                    callback.onPurchaseSuccess();
                    callback = null;
                }

            } else if (SKU_5990.equalsIgnoreCase(getSkuFromPurchase(purchase))) {

                SettingsManager.getInstance().setVipType(2);
                AdConfig.setVipUser(true);

                if (callback != null) {
                    callback.onPurchaseSuccess();
                    callback = null;
                }
            } else {
                // An unknown ID after a recognised one resets VIP to 0. The callback was already
                // cleared by the success branch, so no error follows a success.
                handleNoPurchase();
            }
        }
    }

    @Override
    public void onConsumeResult(String purchaseToken, int billingResult) {
        StringDecoder.decode("", "");
    }

    /**
     * Only logs the error text. The VIP state and the pending callback are left as they are.
     */
    @Override
    public void onPurchaseError(int errCode, String err, List<Purchase> purchases) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(err);
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), err);
    }

    /**
     * The getters return the latest fetched price, or the initial value if no details answer has
     * arrived yet.
     */
    public String getPrice5990() {
        return price5990;
    }

    public String getPrice599() {
        return price599;
    }

    public String getPrice399() {
        return price399;
    }

    public String getPrice3999() {
        return price3999;
    }

    public String getPrice499() {
        return price499;
    }

    /**
     * Set only by setCallbackAndRefresh and cleared after its first answer, so each callback that
     * is set receives at most one result.
     */
    private BillingCallback callback;

    /**
     * Reuses an existing client rather than creating a second one, and always clears utmSource, so
     * revenue logging for four of the products stops until the next purchase method.
     */
    public void initialize(Activity activity) {
        if (billingClient == null) {
            billingClient = new BillingManager2(
                    activity,
                    new ArrayList<>(),
                    this
            );
        }
        utmSource = null;
    }

    /**
     * Setting the field to null makes the listener methods ignore late events and lets a later
     * initialize build a new client.
     */
    public void disconnect() {
        if (billingClient != null) {
            billingClient.disconnect();
            billingClient = null;
        }
    }


    /**
     * Resets the user to non-VIP. The callback gets onPurchaseError only while utmSource is empty,
     * so a restore that runs after a purchase method set a source leaves the callback pending.
     */
    private void handleNoPurchase() {
        SettingsManager.getInstance().setVipType(0);
        AdConfig.setVipUser(false);

        if (TextUtils.isEmpty(utmSource)) {
            if (callback != null) {
                callback.onPurchaseError();
                callback = null;
            }
        }
    }

    /**
     * Requires a live client. Calling it before initialize or ensureBillingClient, or after
     * disconnect, throws a NullPointerException.
     */
    public void refreshPurchases() {
        billingClient.queryPurchases();
    }

    /**
     * Clears utmSource before querying so that a restore finding no purchase can report
     * onPurchaseError. Like refreshPurchases, it needs a live client.
     */
    public void setCallbackAndRefresh(BillingCallback callback) {
        this.utmSource = null;
        this.callback = callback;
        billingClient.queryPurchases();
    }

    /**
     * Same lazy creation as initialize, but it leaves utmSource alone, so the purchase methods
     * keep the source they just stored.
     */
    public void ensureBillingClient(Activity activity) {
        if (billingClient == null) {
            billingClient = new BillingManager2(activity, new ArrayList<>(), this);
        }
    }

    /**
     * One-shot result for setCallbackAndRefresh. A success comes from a recognised restored
     * purchase, and an error comes from handleNoPurchase.
     */
    public interface BillingCallback {
        void onPurchaseSuccess();

        void onPurchaseError();
    }

    /**
     * sku must not be null, because equals is called on it. The IDs are compared exactly, and each
     * price is read from the getInstance() singleton.
     */
    public String getPriceForSku(String sku) {
        if (sku.equals(BillingManager.SKU_399)) {
            return BillingManager.getInstance().getPrice399();
        } else if (sku.equals(BillingManager.SKU_499)) {
            return BillingManager.getInstance().getPrice499();
        } else if (sku.equals(BillingManager.SKU_599)) {
            return BillingManager.getInstance().getPrice599();
        } else if (sku.equals(BillingManager.SKU_3999)) {
            return BillingManager.getInstance().getPrice3999();
        } else if (sku.equals(BillingManager.SKU_5990)) {
            return BillingManager.getInstance().getPrice5990();
        }
        // An ID outside the five products yields an empty string rather than null.
        return "";
    }

}
