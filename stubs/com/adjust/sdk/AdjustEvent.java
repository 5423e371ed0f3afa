// Stand-in for the Adjust SDK (not served here).
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void setProductId(String productId) {
    }

    /**
     * Revenue is dropped here, while Adjust reports it with the event.
     */
    public void setRevenue(double revenue, String currency) {
    }

    public void setOrderId(String orderId) {
    }

    public void setPurchaseToken(String purchaseToken) {
    }

    public void addCallbackParameter(String key, String value) {
    }
}
