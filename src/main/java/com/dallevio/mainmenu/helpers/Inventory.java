/*
 * Keeps owned purchases keyed by product id, so hasPurchase answers by id and a second purchase of
 * the same id replaces the first.
 */
package com.dallevio.mainmenu.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases found by IabHelper.queryInventoryAsync.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
