/*
 * Checks what SplashActivity writes to the shared preferences on launch and that it then starts
 * MainActivity. launch() sets the splash delay before setup runs onCreate, then polls for the
 * started intent, because the splash starts the next activity from its own thread. The @Config
 * qualifiers choose the device locale, which the first launch uses to set the stored language.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LaunchTest extends AppTestBase {

    @Test
    @Config(qualifiers = "es-w411dp-h891dp")
    public void launchSeedsThePreferencesAndOpensMain() throws InterruptedException {
        // A badge of 3 is preset so the test can see the launch reset it to 0.
        prefs.edit().putInt(app.getString(R.string.badge_settings), 3).commit();
        // Today plus three days, formatted dd/MM/yyyy, is what the launch must store as
        // dateForInterstitial.
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DATE, 3);

        Intent next = launch(2000);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("es", prefs.getString(app.getString(R.string.preferences_language), null));
        assertEquals(0, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));
        assertFalse(prefs.getBoolean(app.getString(R.string.preferences_rate), true));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(inThreeDays.getTime()),
                prefs.getString(app.getString(R.string.dateForInterstitial), null));
        assertEquals(0, prefs.getInt(app.getString(R.string.preferences_interstitial_count), -1));
        assertEquals(0, prefs.getInt(app.getString(R.string.preferences_interstitial_count2), -1));
        assertEquals(0, prefs.getInt(app.getString(R.string.badge_settings), -1));
    }

    @Test
    @Config(qualifiers = "de-w411dp-h891dp")
    public void laterLaunchesKeepTheLanguageAndCountUntilRated() throws InterruptedException {
        // With a German device locale the first launch stores en, not de.
        launch(1);
        assertEquals("en", prefs.getString(app.getString(R.string.preferences_language), null));

        // A language already stored is kept on later launches, and the some-love counter goes from
        // 0 to 1 while preferences_rate is false.
        prefs.edit().putString(app.getString(R.string.preferences_language), "pt").commit();
        launch(1);
        assertEquals("pt", prefs.getString(app.getString(R.string.preferences_language), null));
        assertEquals(1, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));

        // Once rated, a further launch leaves the counter at 1.
        prefs.edit().putBoolean(app.getString(R.string.preferences_rate), true).commit();
        launch(1);
        assertEquals(1, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));
    }

    /** Launches SplashActivity and waits (bounded) for the activity its own thread starts. */
    private Intent launch(int splashDelay) throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // splashDelay must be set on the instance before setup(), which runs onCreate; 1 ms keeps
        // the later tests short.
        controller.get().splashDelay = splashDelay;
        SplashActivity splash = controller.setup().get();
        Intent next = null;
        // Waits up to 200 rounds of 50 ms, ten seconds, for the intent from the splash's thread;
        // getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }
}
