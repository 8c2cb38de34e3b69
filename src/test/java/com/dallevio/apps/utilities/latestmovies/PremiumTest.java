/*
 * Tests the premium tab of MainActivity and how in-app billing results reach the prices, the ad
 * banners and the stored purchase markers. One test feeds ownership straight into main's
 * queryInventoryFinishedListener with a hand-made Inventory. Another reruns the query through
 * main's IabHelper in queryInventoryAgain and waits for its answer on the main looper.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevio.mainmenu.helpers.IabHelper;
import com.dallevio.mainmenu.helpers.IabResult;
import com.dallevio.mainmenu.helpers.Inventory;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.dallevio.mainmenu.utilities.CipherAES;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CountDownLatch;

public class PremiumTest extends AppTestBase {

    @Test
    public void premiumTabShowsTheStorePricesAndATapShowsThePurchaseResult() {
        MainActivity main = startMain();
        // The premium tab opens page 2 of the home pager, which shows one price per tier.
        click(main.findViewById(R.id.menuPremium));

        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpagerHome)).getCurrentItem());
        assertEquals("$1.49", text(main, R.id.txtPremium));
        assertEquals("$3.49", text(main, R.id.txtPremium2));
        assertEquals("$5.49", text(main, R.id.txtPremium3));

        // Tapping the second tier starts a purchase that must end in the error popup, read as the
        // latest AlertDialog.
        click(main.findViewById(R.id.txtPremium2));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.title_purchse_finish_error),
                ((TextView) popup.findViewById(R.id.txtTittleImg)).getText().toString());
    }

    @Test
    public void anOwnedTierShowsThanksHidesTheAdsAndStoresThePurchaseMarkers() throws Exception {
        MainActivity main = startMain();
        // Only the tier-2 SKU reads as owned; every other SKU reads as not owned.
        Inventory ownsTier2 = new Inventory() {
            @Override
            public boolean hasPurchase(String sku) {
                return sku.equals(SingletonInAppBilling.getSkuPackagePro2());
            }
        };
        // Calling the listener directly with response 0 needs no query to the store.
        main.queryInventoryFinishedListener.onQueryInventoryFinished(new IabResult(0, "ok"), ownsTier2);

        // The owned tier's price gives way to the thanks label while tier 1 keeps its price, and
        // owning tier 2 hides every banner.
        assertEquals(app.getString(R.string.DONATE_TANKS_LABEL), text(main, R.id.txtPremium2));
        assertEquals("$1.49", text(main, R.id.txtPremium));
        for (View banner : banners(main)) {
            assertEquals(View.GONE, banner.getVisibility());
        }
        // The stored order must equal CipherAES.cipher of the literal OrderID, and the
        // share-reward key must be set as well.
        assertEquals(CipherAES.cipher("OrderID"), prefs.getString(app.getString(R.string.purchaseOrder), null));
        assertTrue(prefs.contains(app.getString(R.string.shareAndRewarded)));
    }

    @Test
    public void aPurchaseWhoseSignatureTheKeyRefusesIsNotOwned() throws Exception {
        // The purchase is granted with a signature that the app's key does not accept, so the
        // query must leave it out of the inventory.
        billing.grantPurchaseForTest(SingletonInAppBilling.getSkuPackagePro1(),
                "{\"productId\":\"donation_pro_1\",\"orderId\":\"GPA.1\"}", "c2lnbmF0dXJl");
        MainActivity main = startMain();
        // The query is rerun so it sees the granted purchase; the start's own query may still be
        // running.
        queryInventoryAgain(main);

        assertEquals("$1.49", text(main, R.id.txtPremium));
        assertFalse(SingletonInAppBilling.isHaveDonationPRO1());
        for (View banner : banners(main)) {
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
        assertFalse(prefs.contains(app.getString(R.string.purchaseOrder)));
    }

    /** Runs the inventory query again, once the start's own query is over, and waits for its answer. */
    private void queryInventoryAgain(MainActivity main) throws InterruptedException {
        // The latch drops to zero once the wrapping listener has passed an answer on to main's own
        // listener.
        final CountDownLatch answered = new CountDownLatch(1);
        // This local app hides the inherited app field inside the method.
        final IabHelper.QueryInventoryFinishedListener app = main.queryInventoryFinishedListener;
        IabHelper.QueryInventoryFinishedListener listener = (result, inventory) -> {
            app.onQueryInventoryFinished(result, inventory);
            answered.countDown();
        };
        // Up to 500 tries, 10 ms apart: a try throws IabAsyncInProgressException while a query is
        // still running, and idling the main looper lets a posted answer run.
        for (int i = 0; i < 500 && answered.getCount() > 0; i++) {
            try {
                main.getmHelper().queryInventoryAsync(listener);
            } catch (IabHelper.IabAsyncInProgressException stillRunning) {
                // the start's query (or this one) has not answered yet
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if no answer came within about five seconds.
        assertEquals(0, answered.getCount());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
