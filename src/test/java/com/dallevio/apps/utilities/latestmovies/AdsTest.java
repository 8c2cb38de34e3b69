/*
 * Checks when the app shows ads, against the preferences that govern them. Banners appear on Home
 * and Saved unless shareAndRewarded is set. An interstitial counter advances only once the stored
 * start day has passed and no reward is set. Each test writes the preferences before starting
 * MainActivity or calling Utilities directly, then reads the counter back from the same
 * preferences.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdsTest extends AppTestBase {

    @Test
    public void homeAndSavedShowABanner() {
        MainActivity main = startMain();
        for (View banner : banners(main)) {
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(((ViewGroup) banner).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void noBannerOnceRewarded() {
        // Set before startMain, so the pages are built with the reward already in place.
        prefs.edit().putBoolean(app.getString(R.string.shareAndRewarded), true).commit();
        MainActivity main = startMain();
        for (View banner : banners(main)) {
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals(0, ((ViewGroup) banner).getChildCount());
        }
    }

    @Test
    public void everyFifthTabSwitchLoadsAnInterstitialOnceTheDayHasPassed() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f1c2a9e8b7d6c50");
        interstitialDay(-1);
        MainActivity main = startMain();
        assertEquals(0, interstitialCount());

        int[] counts = new int[5];
        for (int i = 0; i < 5; i++) {
            // Alternates between the two tabs so that each click is a real switch. The counter
            // reads 1, 2, 3, 4, and the fifth switch sets it back to 0.
            click(main.findViewById(i % 2 == 0 ? R.id.radioTopRated : R.id.radioNewReleases));
            counts[i] = interstitialCount();
        }
        assertArrayEquals(new int[]{1, 2, 3, 4, 0}, counts);
    }

    @Test
    public void nothingCountsBeforeTheDayOrOnceRewarded() {
        MainActivity main = startMain();
        interstitialDay(1);
        Utilities.AddInterstitialWithCount(main);
        assertEquals(0, interstitialCount());

        interstitialDay(-1);
        prefs.edit().putBoolean(app.getString(R.string.shareAndRewarded), true).commit();
        Utilities.AddInterstitialWithCount(main);
        assertEquals(0, interstitialCount());
    }

    /** Stores the day from which interstitials count, days from today. */
    private void interstitialDay(int days) {
        // A negative count gives a past day, so -1 stores yesterday and 1 stores tomorrow, in
        // dd/MM/yyyy form under dateForInterstitial.
        String day = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
        prefs.edit().putString(app.getString(R.string.dateForInterstitial), day).commit();
    }

    private int interstitialCount() {
        return prefs.getInt(app.getString(R.string.preferences_interstitial_count), 0);
    }
}
