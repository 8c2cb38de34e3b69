/*
 * Holds the process-wide values that the screens share: the storage, database and dialog helpers
 * they are handed, the paging cursors of two lists, an interstitial counter, the donation products
 * with their prices and ownership flags, and two share request codes. Setters fill the values and
 * getters read them back. The only computation is getDetailPackageSelected, which pulls one
 * product's price out of a billing answer so a price setter can replace its default. The values
 * last as long as the process, so AppTestBase resets the cursors and donation flags before each
 * test.
 */
package com.dallevio.mainmenu.helpers;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * State shared by the app and the menu module. Callers reach it both statically and through
 * Instance(), so every member is static and Instance() only hands out the one object.
 */
public class SingletonInAppBilling {
    /**
     * Created by the first Instance() call and reused after that; it holds no state of its own,
     * because every field is static.
     */
    private static SingletonInAppBilling instance;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static FirebaseHelper firebaseHelper;
    private static FirebaseDatabase firebaseDatabase;
    private static DialogsHelper dialogsHelper;
    private static CoordinatorLayout coordinatorLayout;

    // Paging cursors of the new releases and top rated lists: 0 means start from the top.
    private static int lastNewReleaseId;
    private static int lastNewReleaseValue;
    private static int lastTopId;
    private static int lastTopValue;
    /**
     * A fixed count, read through getLimitItemsTop; it has no setter.
     */
    private static final int LIMIT_ITEMS_TOP = 10;

    private static int countForInterstitial;
    private static boolean showPopUp;

    // Donation products and the prices shown until the billing service answers with its own.
    private static final String SKU_PACKAGE_PRO1 = "donation_pro_1";
    private static final String SKU_PACKAGE_PRO2 = "donation_pro_2";
    private static final String SKU_PACKAGE_PRO3 = "donation_pro_3";
    private static String finalPricepackage_PRO1 = "$0.99";
    private static String finalPricepackage_PRO2 = "$2.99";
    private static String finalPricepackage_PRO3 = "$4.99";
    /**
     * False until a setter changes them; each flag pairs with the product of the same number.
     */
    private static boolean haveDonationPRO1;
    private static boolean haveDonationPRO2;
    private static boolean haveDonationPRO3;

    // Request codes of the share dialog's shares, answered in MainActivity.onActivityResult.
    private static final int FACEBOOK_REQUEST_CODE = 64207;
    private static final int TWEET_COMPOSER_REQUEST_CODE = 140;

    public static SingletonInAppBilling Instance() {
        if (instance == null) {
            instance = new SingletonInAppBilling();
        }
        return instance;
    }

    /**
     * @param skuDetails the answer of getSkuDetails, whose DETAILS_LIST holds one JSON string per
     *                   product
     * @return [0] the price of sku, null when the answer does not list it
     */
    public static String[] getDetailPackageSelected(Bundle skuDetails, String sku) {
        // A one-slot array: slot 0 stays null unless some entry matches sku.
        String[] values = new String[1];
        // When the bundle has no DETAILS_LIST this is null and the loop is skipped, so the result
        // is [null].
        ArrayList<String> details = skuDetails.getStringArrayList("DETAILS_LIST");
        if (details != null) {
            // Every entry is scanned with no early exit, so if two entries name the same product
            // the later price wins. Example: entries for donation_pro_1 at "$0.99" and
            // donation_pro_2 at "$2.99", with sku donation_pro_2, give ["$2.99"].
            for (String detail : details) {
                try {
                    // getString throws JSONException when productId or price is absent, and so
                    // does the parse on malformed text; in either case that entry is logged and
                    // skipped, and the remaining entries are still read.
                    JSONObject object = new JSONObject(detail);
                    if (sku.equals(object.getString("productId"))) {
                        values[0] = object.getString("price");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    public static ArrayList<String> getSKUList() {
        // Builds a new list on each call, in the order PRO1, PRO2, PRO3, so a caller can change
        // the list without touching the constants.
        return new ArrayList<>(Arrays.asList(SKU_PACKAGE_PRO1, SKU_PACKAGE_PRO2, SKU_PACKAGE_PRO3));
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Reached both as a static call and through Instance(); AppTestBase.startMain calls it before
     * MainActivity is built.
     */
    public static void setSharedPreferences(SharedPreferences sharedPreferences) {
        SingletonInAppBilling.sharedPreferences = sharedPreferences;
    }

    public static void setEditor(SharedPreferences.Editor editor) {
        SingletonInAppBilling.editor = editor;
    }

    public static FirebaseHelper getFirebaseHelper() {
        return firebaseHelper;
    }

    public static void setFirebaseHelper(FirebaseHelper firebaseHelper) {
        SingletonInAppBilling.firebaseHelper = firebaseHelper;
    }

    public static FirebaseDatabase getFirebaseDatabase() {
        return firebaseDatabase;
    }

    public static void setFirebaseDatabase(FirebaseDatabase firebaseDatabase) {
        SingletonInAppBilling.firebaseDatabase = firebaseDatabase;
    }

    public static DialogsHelper getDialogsHelper() {
        return dialogsHelper;
    }

    public static void setDialogsHelper(DialogsHelper dialogsHelper) {
        SingletonInAppBilling.dialogsHelper = dialogsHelper;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static void setCoordinatorLayout(CoordinatorLayout coordinatorLayout) {
        SingletonInAppBilling.coordinatorLayout = coordinatorLayout;
    }

    public static int getLastNewReleaseId() {
        return lastNewReleaseId;
    }

    /**
     * AppTestBase sets this back to 0 before each test, so the list pages from the top again.
     */
    public static void setLastNewReleaseId(int lastNewReleaseId) {
        SingletonInAppBilling.lastNewReleaseId = lastNewReleaseId;
    }

    public static int getLastNewReleaseValue() {
        return lastNewReleaseValue;
    }

    public static void setLastNewReleaseValue(int lastNewReleaseValue) {
        SingletonInAppBilling.lastNewReleaseValue = lastNewReleaseValue;
    }

    public static int getLastTopId() {
        return lastTopId;
    }

    public static void setLastTopId(int lastTopId) {
        SingletonInAppBilling.lastTopId = lastTopId;
    }

    public static int getLastTopValue() {
        return lastTopValue;
    }

    public static void setLastTopValue(int lastTopValue) {
        SingletonInAppBilling.lastTopValue = lastTopValue;
    }

    public static int getLimitItemsTop() {
        return LIMIT_ITEMS_TOP;
    }

    public static void setCountForInterstitial(int countForInterstitial) {
        SingletonInAppBilling.countForInterstitial = countForInterstitial;
    }

    public static void setShowPopUp(boolean showPopUp) {
        SingletonInAppBilling.showPopUp = showPopUp;
    }

    public static String getSkuPackagePro1() {
        return SKU_PACKAGE_PRO1;
    }

    public static String getSkuPackagePro2() {
        return SKU_PACKAGE_PRO2;
    }

    public static String getSkuPackagePro3() {
        return SKU_PACKAGE_PRO3;
    }

    /**
     * Gives the default price until setFinalPricepackage_PRO1 replaces it.
     */
    public static String getFinalPricepackage_PRO1() {
        return finalPricepackage_PRO1;
    }

    public static void setFinalPricepackage_PRO1(String price) {
        finalPricepackage_PRO1 = price;
    }

    public static String getFinalPricepackage_PRO2() {
        return finalPricepackage_PRO2;
    }

    public static void setFinalPricepackage_PRO2(String price) {
        finalPricepackage_PRO2 = price;
    }

    public static String getFinalPricepackage_PRO3() {
        return finalPricepackage_PRO3;
    }

    public static void setFinalPricepackage_PRO3(String price) {
        finalPricepackage_PRO3 = price;
    }

    /**
     * False at process start and after AppTestBase's reset before each test.
     */
    public static boolean isHaveDonationPRO1() {
        return haveDonationPRO1;
    }

    public static void setHaveDonationPRO1(boolean haveDonation) {
        haveDonationPRO1 = haveDonation;
    }

    public static boolean isHaveDonationPRO2() {
        return haveDonationPRO2;
    }

    public static void setHaveDonationPRO2(boolean haveDonation) {
        haveDonationPRO2 = haveDonation;
    }

    public static boolean isHaveDonationPRO3() {
        return haveDonationPRO3;
    }

    public static void setHaveDonationPRO3(boolean haveDonation) {
        haveDonationPRO3 = haveDonation;
    }

    public static int getFACEBOOK_REQUEST_CODE() {
        return FACEBOOK_REQUEST_CODE;
    }

    public static int getTWEET_COMPOSER_REQUEST_CODE() {
        return TWEET_COMPOSER_REQUEST_CODE;
    }
}
