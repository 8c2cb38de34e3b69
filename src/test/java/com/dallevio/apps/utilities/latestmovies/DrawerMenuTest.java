/*
 * Drives the side menu of MainActivity under Robolectric, one entry at a time: language, remove
 * ads, rate us, privacy policy, feedback and sharing for a reward. Each test starts MainActivity
 * through the inherited startMain and reaches the menu through menu(). It then checks the intents
 * started, the dialog fragments found by assertShown, the shared preferences and the text that
 * snackbar() reads. The feedback tests point the app at a local server through the
 * feedback.api.url system property. They then poll the main looper until a snackbar appears,
 * because the answer comes asynchronously.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dallevio.mainmenu.MenuModule;
import com.dallevio.mainmenu.api.FeedbackServerStandIn;
import com.dallevio.mainmenu.fragments.FeedbackDialogFragment;
import com.dallevio.mainmenu.fragments.RateusDialogFragment;
import com.dallevio.mainmenu.fragments.ShareDialogFragment;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class DrawerMenuTest extends AppTestBase {

    @Test
    public void languageEntryStoresTheChosenLanguageAndRestartsMain() {
        MainActivity main = startMain();
        // Opening the drawer from the menu icon starts a slide animation; the loop below drives
        // ten frames so that isDrawerOpen is true before any entry is clicked.
        click(main.findViewById(R.id.imgMenu));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 10; frame++) {
            drawer.computeScroll(); // what each drawn frame does while the drawer slides
            idle();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        click(menu(main).linLanguage);
        // getNextStartedActivityForResult gives both the intent and its request code, so the same
        // intent can be checked here and handed back with a result later.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LanguageSettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(500, request.requestCode);

        // The settings screen is built from the very intent main sent, so it sees the same extras;
        // clicking row 1 must store es and finish it.
        LanguageSettingsActivity settings = Robolectric.buildActivity(LanguageSettingsActivity.class, request.intent).setup().get();
        ListView languages = settings.findViewById(R.id.lvLanguages);
        shadowOf(languages).performItemClick(1);
        assertEquals("es", prefs.getString(app.getString(R.string.preferences_language), null));
        assertTrue(settings.isFinishing());

        // Even a RESULT_CANCELED result must make main finish and start a new MainActivity, so the
        // restart does not depend on the result code.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsRateUsAndPrivacyPolicyEntries() {
        MainActivity main = startMain();
        MenuModule menu = menu(main);

        // Remove ads switches the home pager to page 2, the same page the premium tab opens.
        click(menu.linRemoveAds);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpagerHome)).getCurrentItem());

        click(menu.linRateUs);
        assertShown(main, RateusDialogFragment.class);

        click(menu.linPrivacyPolicy);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), link.getDataString());
    }

    @Test
    public void feedbackReachesTheServerAndTellsTheUserWhetherItWasSent() throws Exception {
        FeedbackServerStandIn server = new FeedbackServerStandIn();
        // The URL is set before startMain so that the activity built afterwards sends its feedback
        // to the local server.
        System.setProperty("feedback.api.url", server.getUrl());
        try {
            MainActivity main = startMain();
            click(menu(main).linFeedback);
            View dialog = assertShown(main, FeedbackDialogFragment.class).getView();
            ((EditText) dialog.findViewById(R.id.txtContentMail)).setText("Great list");
            click(dialog.findViewById(R.id.popUpFeedbackBoton));

            // Polls for up to 500 rounds of 10 ms, about five seconds, running main-looper work
            // each round until a snackbar text exists; idle() alone returns before the
            // asynchronous answer.
            for (int i = 0; i < 500 && snackbar(main) == null; i++) {
                Thread.sleep(10);
                idle();
            }
            // The first request the server received must carry the typed text in its message
            // field.
            assertEquals("Great list", server.getReceived().get(0).get("message"));
            assertEquals(app.getString(R.string.feedback_success), snackbar(main));

            // Refused by the server, then not sent at all: the user is told each time.
            server.status = 500;
            assertEquals(app.getString(R.string.feedback_error), sendFeedback(startMain()));
        } finally {
            server.stop();
        }
        // Once stopped, the server no longer answers, so this attempt takes the not-sent path and
        // must still end in feedback_error.
        assertEquals(app.getString(R.string.feedback_error), sendFeedback(startMain()));
    }

    /** Sends feedback from the drawer and returns the snackbar's text that follows. */
    private String sendFeedback(MainActivity main) throws InterruptedException {
        // Sends with the content box as the dialog opened it, and returns null if no snackbar
        // appeared within about five seconds.
        click(menu(main).linFeedback);
        click(assertShown(main, FeedbackDialogFragment.class).getView().findViewById(R.id.popUpFeedbackBoton));
        for (int i = 0; i < 500 && snackbar(main) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return snackbar(main);
    }

    @Test
    public void sharingGrantsTheRewardAndHidesTheBanners() {
        MainActivity main = startMain();
        click(menu(main).linSharerewarded);
        click(assertShown(main, ShareDialogFragment.class).getView().findViewById(R.id.btnShare));

        // The share goes through a chooser started for result under the billing singleton's
        // FACEBOOK_REQUEST_CODE; feeding RESULT_OK back under that code is what grants the reward.
        ShadowActivity.IntentForResult share = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
        assertEquals(SingletonInAppBilling.getFACEBOOK_REQUEST_CODE(), share.requestCode);
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        idle();

        // The reward is read as the boolean shareAndRewarded, every banner must be GONE and the
        // share_success snackbar shown.
        assertTrue(prefs.getBoolean(app.getString(R.string.shareAndRewarded), false));
        for (View banner : banners(main)) {
            assertEquals(View.GONE, banner.getVisibility());
        }
        assertEquals(app.getString(R.string.share_success), snackbar(main));
    }

    @Test
    public void theShareRewardIsGrantedOnlyOnce() {
        // Both keys are preset as strings to mark a reward already given; a second successful
        // share result must leave them exactly as they were.
        prefs.edit().putString(app.getString(R.string.shareAndRewarded), "bought")
                .putString(app.getString(R.string.purchaseOrder), "order").commit();
        MainActivity main = startMain();
        // onActivityResult is called directly, with no share started, so only the result handling
        // is checked.
        main.onActivityResult(SingletonInAppBilling.getFACEBOOK_REQUEST_CODE(), Activity.RESULT_OK, null);

        assertEquals("bought", prefs.getString(app.getString(R.string.shareAndRewarded), null));
        assertEquals("order", prefs.getString(app.getString(R.string.purchaseOrder), null));
    }

    /**
     * Returns the first direct child of the drawer that is a MenuModule; nested views are not
     * searched, and a drawer without one fails the test.
     */
    private static MenuModule menu(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i) instanceof MenuModule) {
                return (MenuModule) drawer.getChildAt(i);
            }
        }
        throw new AssertionError("no menu in the drawer");
    }

    /**
     * Returns the first fragment of the given type whose dialog is showing, so it doubles as the
     * assertion that the click opened that dialog.
     */
    private static DialogFragment assertShown(MainActivity main, Class<? extends DialogFragment> type) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Returns null while no snackbar text view is among main's views, which is what lets the
     * polling loops stop once one appears.
     */
    private static String snackbar(MainActivity main) {
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
