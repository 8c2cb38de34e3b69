// Stand-in for Google Play's in-app billing service (IInAppBillingService, API 3), bound by the
// start as the Play Store's service. It answers unpaid: billing is supported, it knows the app's
// three donation products and their prices, owns nothing and declines every purchase
// (RESPONSE_CODE 1, user canceled, no BUY_INTENT). Only a test's own grantPurchaseForTest call
// gives it a purchase, which the app's signature check still has to accept.
package com.android.vending.billing;

import android.os.Bundle;

import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlayBillingServiceStandIn extends IInAppBillingService.Stub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;

    /** product id -> price */
    private final Map<String, String> products = new LinkedHashMap<>();
    private final ArrayList<String> ownedSkus = new ArrayList<>();
    private final ArrayList<String> purchaseData = new ArrayList<>();
    private final ArrayList<String> signatures = new ArrayList<>();

    public PlayBillingServiceStandIn() {
        products.put(SingletonInAppBilling.getSkuPackagePro1(), "$1.49");
        products.put(SingletonInAppBilling.getSkuPackagePro2(), "$3.49");
        products.put(SingletonInAppBilling.getSkuPackagePro3(), "$5.49");
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // This stub always answers OK, whatever the version or type, whereas Play can answer that
        // billing is unavailable.
        return RESULT_OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (products.containsKey(sku)) {
                try {
                    details.add(new JSONObject().put("productId", sku).put("type", "inapp")
                            .put("price", products.get(sku)).put("title", "Donation " + (details.size() + 1))
                            .put("description", "A donation to the app's maker").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        // This stub declines every purchase and gives no BUY_INTENT, whereas Play returns a
        // BUY_INTENT for a product it sells.
        answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
        return answer;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedSkus));
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
        return answer;
    }

    /** Test hook: from now on getPurchases lists this purchase (JSON data and its signature). */
    public synchronized void grantPurchaseForTest(String sku, String data, String signature) {
        ownedSkus.add(sku);
        purchaseData.add(data);
        signatures.add(signature);
    }
}
