/*
 * Shows a full-screen splash layout, sets up stored preferences, then after a delay opens
 * MainActivity and closes itself. On a first launch it picks the device language if it is listed
 * in R.array.language_symbol, and English otherwise. A launch counter rises by one per launch
 * until the rate flag becomes true. The code also clears notification badges and seeds the
 * interstitial date and counters only when they are absent. The same SharedPreferences object is
 * handed to SingletonInAppBilling. All pending edits are committed once, before the delay thread
 * starts.
 */
package com.dallevio.apps.utilities.latestmovies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dallevio.apps.utilities.latestmovies.model.PushNotificationModel;
import com.dallevio.mainmenu.helpers.LocaleHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before MainActivity is started; 2000 gives a two-second splash.
     */
    protected int splashDelay = 2000;

    /**
     * Collects every write made in onCreate; most of them only reach storage at the final commit.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPrefs;

    private Thread splashTread;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the title bar cannot be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        sharedPrefs = this.getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();

        SingletonInAppBilling.Instance().setSharedPreferences(sharedPrefs);
        // A second edit() call gives the singleton its own editor, separate from the pending edits
        // collected here.
        SingletonInAppBilling.Instance().setEditor(sharedPrefs.edit());

        boolean languageFound = false;
        // Runs only when no language has been stored yet, so a language saved earlier is never
        // replaced.
        if (!sharedPrefs.contains(getString(R.string.preferences_language))) {
            Locale currentLocale = getResources().getConfiguration().locale;
            String[] allLanguages = this.getResources().getStringArray(R.array.language_symbol);

            for (int i = 0; i < allLanguages.length; i++) {
                // Array entries must be lowercase codes to match; for example, a device language
                // of "fr" matches an entry "fr" and is stored and applied.
                if (currentLocale.getLanguage().toLowerCase().equals(allLanguages[i])) {
                    editor.putString(getString(R.string.preferences_language), allLanguages[i]);
                    LocaleHelper.setLocale(this, allLanguages[i]);
                    languageFound = true;
                }
            }

            // When no entry matches the device language, English is stored and applied.
            if (!languageFound){
                editor.putString(getString(R.string.preferences_language), "en");
                LocaleHelper.setLocale(this, "en");
            }
        }

        // On first launch the counter starts at 0 with the rate flag false, committed at once. On
        // later launches the counter rises while the flag is false, so a stored 3 becomes 4. Once
        // the flag is true the counter stops changing.
        if (!sharedPrefs.contains(getString(R.string.preferences_count_some_love)))
        {
            editor.putInt(getString(R.string.preferences_count_some_love), 0);
            editor.putBoolean(getString(R.string.preferences_rate), false);
            editor.commit();
        } else if (!sharedPrefs.getBoolean(getString(R.string.preferences_rate), false)) {
            int numberToShow=sharedPrefs.getInt(getString(R.string.preferences_count_some_love), 0)+1;
            // This increment is written only by the commit at the end of onCreate.
            editor.putInt(getString(R.string.preferences_count_some_love), numberToShow);
        }


        PushNotificationModel.CleanBadges(this);


      //Just used setting the date to declare when a interstitial will be shown
        if (!sharedPrefs.contains(getString(R.string.dateForInterstitial))) {
            // Stored only once: the date three days after first launch. Calendar.add rolls over
            // month ends, so the 30th of a 30-day month gives the 3rd of the next month.
            Calendar c = Calendar.getInstance();
            // SimpleDateFormat uses the default locale and time zone; the stored text has the form
            // dd/MM/yyyy.
            DateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
            c.add(Calendar.DATE, 3);
            String currentTime = formateador.format(c.getTime());
            editor.putString(getString(R.string.dateForInterstitial), currentTime);
        }

        //for interstitials
        if (!sharedPrefs.contains(getString(R.string.preferences_interstitial_count))) {
            // Interstitial counters start at zero only if absent, so their running values survive
            // later launches.
            editor.putInt(getString(R.string.preferences_interstitial_count), 0);
        }

        if (!sharedPrefs.contains(getString(R.string.preferences_interstitial_count2))) {
            editor.putInt(getString(R.string.preferences_interstitial_count2), 0);
        }


        // commit writes synchronously, so the language, counter, date and counters are saved
        // before the splash hands over.
        editor.commit();

        processSplashTread();

    }

    /**
     * Starts a background thread that waits splashDelay, then opens MainActivity and finishes the
     * splash.
     */
    private void processSplashTread() {
        // The thread to wait for splash screen events
         splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on, here the thread
                    // itself; nothing calls notify, so it returns after the timeout.
                    synchronized (this) {
                        // Wait given period of time
                        wait(splashDelay);
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                } finally {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back in MainActivity
                    // does not return to it.
                    SplashActivity.this.finish();
                }
            }
        };
        // Start thread
        splashTread.start();
    }

}
