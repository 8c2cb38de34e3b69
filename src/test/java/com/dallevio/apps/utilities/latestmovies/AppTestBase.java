package com.dallevio.apps.utilities.latestmovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.PlayBillingServiceStandIn;
import com.dallevio.apps.utilities.latestmovies.fragments.MovieDetailsFragment;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts the stand-ins in place as the start does, with a database file that each test writes, and
 * starts MainActivity as SplashActivity hands it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTestBase {
    protected Application app;
    protected SharedPreferences prefs;
    protected PlayBillingServiceStandIn billing;
    /** The database tree the test writes to a file before anything reads it. */
    protected final Map<String, Object> database = new LinkedHashMap<>();
    /** Drives the MainActivity that startMain last started. */
    protected ActivityController<MainActivity> controller;
    /** Picasso's default instance is set once, as in one process. */
    private static boolean imageServerInPlace;

    @Before
    public void putStandInsInPlace() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.preferences_name), Context.MODE_PRIVATE);
        billing = new PlayBillingServiceStandIn();
        // A new service for each test, so billing state does not carry over from one test to the
        // next.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dallevio.apps.utilities.latestmovies.com.squareup.picasso");
        if (!imageServerInPlace) {
            ImageServerStandIn.putInPlace(app);
            imageServerInPlace = true;
        }
        // Static state outlives an activity, as in one process: start each test from a fresh launch.
        SingletonInAppBilling.setLastNewReleaseId(0);
        SingletonInAppBilling.setLastTopId(0);
        SingletonInAppBilling.setHaveDonationPRO1(false);
        SingletonInAppBilling.setHaveDonationPRO2(false);
        SingletonInAppBilling.setHaveDonationPRO3(false);
        // A test may deny reads; it is cleared here so the next test can read again.
        FirebaseDatabase.readsDenied = false;
        // Every test starts with these two genres and two languages, and adds its movies on top.
        genre("28", "Action");
        genre("35", "Comedy");
        language("en", "English");
        language("es", "Spanish");
    }

    protected void genre(String id, String name) {
        // Genre keys get a "g" prefix, e.g. id 28 is stored under categories/genres/g28.
        node("categories/genres/g" + id).put("name", name);
    }

    protected void language(String code, String name) {
        node("categories/languages/" + code).put("name", name);
    }

    /** A movie listed under all/{all,language}/{all,genre}, with its details and votes. */
    protected void movie(int id, String language, String genre, String title, int releaseDate, String popularity,
                         int likes, int dislikes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("original_title", title);
        // Only genre 28 is labelled Action; any other id becomes Comedy.
        row.put("genres", genre.equals("28") ? "Action" : "Comedy");
        // Stored negated, so an ascending sort puts the latest first: 30 and 10 become -30 and
        // -10.
        row.put("release_date", -releaseDate);
        row.put("overview", title + " overview");
        row.put("popularity", popularity);
        row.put("runtime", "100");
        row.put("original_language", language);
        row.put("poster_path", "/" + id + ".jpg");
        // Each movie lands in four lists sharing one row object, e.g. for "en" and "28":
        // all/all/all, all/all/28, all/en/all, all/en/28.
        for (String lang : new String[]{"all", language}) {
            for (String gen : new String[]{"all", genre}) {
                node("all/" + lang + "/" + gen).put(String.valueOf(id), row);
            }
        }
        Map<String, Object> details = node("movies/" + id);
        // Copies the row's entries, so the puts below change only the details, never the list
        // rows.
        details.putAll(row);
        details.put("id", String.valueOf(id));
        details.put("director_name", "Director " + id);
        details.put("budget", "1000");
        details.put("revenue", "5000");
        details.put("homepage", "https://example.com/" + id);
        node("votes/" + id).put("likes", likes);
        node("votes/" + id).put("dislikes", dislikes);
        // Negated net score, e.g. 7 likes and 2 dislikes store -5, so an ascending sort ranks the
        // best first.
        node("votes-totals/" + id).put("v", -(likes - dislikes));
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> node(String path) {
        // Creates any missing maps along the path; a path that crosses a non-map value throws
        // ClassCastException.
        Map<String, Object> node = database;
        for (String key : path.split("/")) {
            node = (Map<String, Object>) node.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
        }
        return node;
    }

    /** Writes the database file and points the database stand-in at it. */
    protected void writeDatabase() {
        try {
            // A new file on every call, deleted when the JVM exits.
            File file = File.createTempFile("database", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), new Gson().toJson(database).getBytes(StandardCharsets.UTF_8));
            // The property is set before reset, so the database reads the new file rather than an
            // earlier one.
            System.setProperty("firebase.database.file", file.getPath());
            FirebaseDatabase.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** MainActivity with the preferences that SplashActivity hands to the shared state. */
    protected MainActivity startMain() {
        // The tree is written first, so the activity reads what the test has added so far; later
        // changes need another writeDatabase.
        writeDatabase();
        // SplashActivity does this in the app; without it getSharedPreferences stays null.
        SingletonInAppBilling.Instance().setSharedPreferences(prefs);
        SingletonInAppBilling.Instance().setEditor(prefs.edit());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** The user leaves: the activity is destroyed, then what was pending answers. */
    protected void leave() {
        // Follows the Android lifecycle order; the idle afterwards lets late callbacks reach the
        // destroyed activity.
        controller.pause().stop().destroy();
        idle();
    }

    /** Lets posted work (database answers, sign-in, dialogs) run, as the main thread would. */
    protected void idle() {
        // Five steps of 100 ms give 500 ms of looper time, so only work posted with shorter delays
        // runs.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits until Picasso has put the image from the image servers' stand-in into the view. */
    protected void awaitImage(ImageView view) throws InterruptedException {
        // Gives up without failing after 100 tries of 50 ms, about 5 s; the caller's assertion
        // reports a missing image.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The view of the shown fragment of the type (a tab's page or an open details screen). */
    protected View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only visible fragments count, so a tab page hidden behind an open details screen is
            // skipped.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The banner containers of the Home and Saved pages. */
    protected View[] banners(MainActivity main) {
        return new View[]{
                fragmentView(main, com.dallevio.apps.utilities.latestmovies.fragments.HomeFragment.class).findViewById(R.id.adView),
                fragmentView(main, com.dallevio.apps.utilities.latestmovies.fragments.SavedFragment.class).findViewById(R.id.adView)};
    }

    /** Taps the home list's row at the position and returns the details it opens. */
    protected View openDetails(MainActivity main, int position) {
        click(row(main.findViewById(R.id.rvNewReleases), position).findViewById(R.id.linContent));
        return fragmentView(main, MovieDetailsFragment.class);
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at the position, laid out by its list. */
    protected View row(RecyclerView list, int position) {
        // Holders exist only after layout. A 1000 by 10000 px pass creates the first rows; a
        // position outside it has no holder, and itemView throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
