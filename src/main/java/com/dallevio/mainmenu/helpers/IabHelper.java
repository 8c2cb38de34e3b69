/*
 * Talks to Google Play's billing service through a bound interface. startSetup binds the service
 * and records whether in-app products are supported; queryInventoryAsync and launchPurchaseFlow
 * then use that bound service. Only one operation may run at a time: flagStartAsync sets the
 * asyncInProgress flag, and it is cleared when the operation reports back. A purchase stays open
 * until the activity passes its result to handleActivityResult, which matches the stored request
 * code and calls the stored listener. Purchase data counts only when verify accepts its signature.
 */
package com.dallevio.mainmenu.helpers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Google Play in-app billing (API version 3) for one-time products: setup, owned purchases and the
 * purchase flow. Purchases count only when their signature verifies against the store's public
 * key. Every listener is answered on the main thread.
 */
public class IabHelper {
    /**
     * Codes from zero up are the billing service's own response codes; the negative ones are made
     * by this helper for local failures, so the two sets stay apart.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /**
     * This version is passed on every call to the service, and isBillingSupported checks that the
     * service supports it for in-app items.
     */
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    private final Context context;
    private final String base64PublicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IInAppBillingService service;
    private boolean setupDone;
    /**
     * Blocks overlapping operations; flagStartAsync sets it and flagEndAsync clears it.
     */
    private boolean asyncInProgress;
    /**
     * -1 marks that no purchase is pending; launchPurchaseFlow stores the real code here, and
     * handleActivityResult resets it after a match.
     */
    private int purchaseRequestCode = -1;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Thrown when an operation starts while another one is still running.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context context, String base64PublicKey) {
        // The application context outlives any activity passed in, so holding it for the service
        // binding does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    /**
     * Binds Google Play's billing service and checks that it supports in-app products.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Setup finishes in onServiceConnected, not in this method, so the listener hears nothing
        // until the bind connects, unless bindService refuses at once below.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Starts as unavailable, so a binder that converts to null reports billing
                // unavailable rather than success.
                int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                try {
                    if (service != null) {
                        response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                    }
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                // Only a response of 0 marks setup done; a remote exception gives -1001, and any
                // other service code is passed through in the result.
                setupDone = response == BILLING_RESPONSE_RESULT_OK;
                listener.onIabSetupFinished(new IabResult(response,
                        setupDone ? "Setup successful." : "In-app billing is not available."));
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Limiting the intent to the Play Store package makes bindService reach only that app's
        // service.
        serviceIntent.setPackage("com.android.vending");
        // A false return means no service could be bound and onServiceConnected will not run, so
        // the listener is told here straight away.
        if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    /**
     * Reads the owned purchases on a background thread; only those whose signature verifies go
     * into the inventory.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // If another operation holds the flag, this throws before the thread starts, so the
        // listener is never called in that case.
        flagStartAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                try {
                    String continuationToken = null;
                    // The service returns owned items in pages, and each reply's continuation
                    // token is sent back to get the next page; a null or empty token ends the
                    // loop. Example: replies with 2 items and token "t", then 1 item and a null
                    // token, give three candidates over two calls.
                    do {
                        Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
                        int response = owned.getInt("RESPONSE_CODE");
                        // A page that is not OK stops the paging, but purchases added from earlier
                        // pages stay in the inventory, which is still handed to the listener.
                        if (response != BILLING_RESPONSE_RESULT_OK) {
                            result = new IabResult(response, "Error refreshing inventory.");
                            break;
                        }
                        ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        // The two lists are parallel: the signature at index i belongs to the
                        // purchase data at index i. An entry that fails verify is dropped without
                        // changing the result.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (verify(dataList.get(i), signatureList.get(i))) {
                                inventory.addPurchase(new Purchase(dataList.get(i)));
                            }
                        }
                        continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
                    } while (continuationToken != null && !continuationToken.isEmpty());
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult finalResult = result;
                // The flag reset and the callback are posted together to the main looper, so the
                // flag is cleared just before the listener runs and the listener can start another
                // operation.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        flagEndAsync();
                        listener.onQueryInventoryFinished(finalResult, inventory);
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the service for the buy intent of sku and starts it; its result comes back through
     * handleActivityResult. A refused request is reported to the listener at once.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        flagStartAsync();
        try {
            // extraData is passed to the service as the developer payload of this purchase.
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            // When the service refuses, no activity result will follow, so the flag is cleared and
            // the listener is told at once with a null purchase.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item."), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // These are stored before the intent starts so that handleActivityResult can recognize
            // the result and know which listener to tell.
            purchaseRequestCode = requestCode;
            purchaseListener = listener;
            // The flag stays set after this returns and is cleared only when handleActivityResult
            // receives this request code.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow."), null);
        }
    }

    /**
     * @return false when requestCode is not the one of the pending purchase; otherwise reports
     * the purchase to its listener and returns true
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are left to the caller, and the pending purchase
        // stays open.
        if (requestCode != purchaseRequestCode) {
            return false;
        }
        // The pending state is reset and the flag cleared before the listener is called, so the
        // listener can start another operation.
        purchaseRequestCode = -1;
        flagEndAsync();
        if (data == null) {
            purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in purchase result."), null);
            return true;
        }
        // A missing response code defaults to OK, so in that case only resultCode and the
        // signature decide the outcome.
        int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // The cases are checked in order: cancel first, then any result or response code other
        // than OK, then the signature; only data that passes all three is parsed into a Purchase.
        // Example: RESULT_OK with response 1 reports code 1 with a null purchase.
        if (resultCode == Activity.RESULT_CANCELED) {
            purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            purchaseListener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (!verify(purchaseData, signature)) {
            purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
        } else {
            try {
                purchaseListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(purchaseData));
            } catch (JSONException e) {
                purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        return true;
    }

    /**
     * Public so that a caller can clear the flag itself, for instance when a purchase flow never
     * delivers a result.
     */
    public void flagEndAsync() {
        asyncInProgress = false;
    }

    private void flagStartAsync() throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Another billing operation is in progress.");
        }
        asyncInProgress = true;
    }

    /**
     * SHA1withRSA check of the signed data against the public key; a key that does not decode
     * verifies nothing.
     */
    private boolean verify(String signedData, String signature) {
        try {
            // The key is decoded from base64 and parsed as an X.509 public key on every call. Any
            // failure, including null data or signature, bad base64 or a key that does not parse,
            // is caught and returns false, so such purchases are not accepted.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
