/*
 * Checks when MainActivity shows the rate-us dialog, tagged rateus dialog. The outcome depends on
 * the launch counter and the rated flag, which launchesCounted writes to the shared preferences
 * before startMain.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevio.mainmenu.fragments.RateusDialogFragment;

import org.junit.Test;

public class RatePromptTest extends AppTestBase {

    @Test
    public void afterMoreThanThreeCountedLaunchesMainAsksForARating() {
        // Four counted launches, one more than three, with no rating: the prompt shows and the
        // counter is reset to 0.
        launchesCounted(4, false);
        MainActivity main = startMain();

        RateusDialogFragment prompt = (RateusDialogFragment) main.getSupportFragmentManager().findFragmentByTag("rateus dialog");
        assertTrue(prompt.getDialog().isShowing());
        assertEquals(0, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));
    }

    @Test
    public void noPromptAtThreeLaunchesOrOnceRated() {
        // At exactly three launches there is no prompt and the counter stays 3; once rated, even
        // nine launches raise no prompt and keep 9.
        launchesCounted(3, false);
        assertNull(startMain().getSupportFragmentManager().findFragmentByTag("rateus dialog"));
        assertEquals(3, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));

        launchesCounted(9, true);
        assertNull(startMain().getSupportFragmentManager().findFragmentByTag("rateus dialog"));
        assertEquals(9, prefs.getInt(app.getString(R.string.preferences_count_some_love), -1));
    }

    private void launchesCounted(int launches, boolean rated) {
        // commit writes synchronously, so the values are in place when the activity reads them.
        prefs.edit().putInt(app.getString(R.string.preferences_count_some_love), launches)
                .putBoolean(app.getString(R.string.preferences_rate), rated).commit();
    }
}
