/*
 * Parses one purchase's JSON once, in the constructor, and keeps only its product id and order id;
 * Inventory keys purchases by getSku.
 */
package com.dallevio.mainmenu.helpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service describes it (its INAPP_PURCHASE_DATA JSON).
 */
public class Purchase {
    private final String sku;
    private final String orderId;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string when a key is absent, so only malformed JSON makes the
        // constructor throw.
        sku = json.optString("productId");
        orderId = json.optString("orderId");
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }
}
