/*
 * Robolectric tests of saving a movie. Each test seeds movies, starts the main screen, and taps
 * the save icon or the like button on a list row or in the details view. It then parses the saved
 * list from shared preferences (under the savedGame key) and checks the list's size and the save
 * icon's drawable resource. They cover saving and unsaving in both directions, a like adding a
 * second entry that one unsave clears, saved state surviving a refresh, and denied database reads
 * leaving nothing saved.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.dallevio.apps.utilities.latestmovies.model.MovieSavedModel;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SaveTest extends AppTestBase {

    @Test
    public void aMovieSavedFromARowIsUnsavedAndSavedAgainOnDetails() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();

        // The stored entry carries both the movie id and its description model, so the director
        // name is already present right after saving from the row.
        click(firstRow(main).findViewById(R.id.imgSave));
        List<MovieSavedModel> saved = saved();
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getID());
        assertEquals("Director 1", saved.get(0).getMovieDescriptionModel().getDirector_name());

        // The details view shows the save made on the row, and its own toggle then removes and
        // re-adds the entry, swapping the icon between save_button_active and save_button.
        View details = openDetails(main, 0);
        assertEquals(R.drawable.save_button_active, icon(details, R.id.imgSavedIcon));
        click(details.findViewById(R.id.linSave));
        assertEquals(0, saved().size());
        assertEquals(R.drawable.save_button, icon(details, R.id.imgSavedIcon));
        click(details.findViewById(R.id.linSave));
        assertEquals("Heat", saved().get(0).getMovieModel().getOriginal_title());
    }

    @Test
    public void aMovieSavedTwiceGoesWithOneUnsave() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();

        // The save icon, then a like, each store the movie.
        click(firstRow(main).findViewById(R.id.imgSave));
        click(firstRow(main).findViewById(R.id.radioLike));
        // Two entries for the same movie, one stored by each control.
        assertEquals(2, saved().size());

        // A single unsave removes every entry for the movie, not only the latest, so the list ends
        // empty and the row icon returns to save.
        click(firstRow(main).findViewById(R.id.imgSave));
        assertEquals(0, saved().size());
        assertEquals(R.drawable.save, icon(firstRow(main), R.id.imgSave));
    }

    @Test
    public void aReloadedListKnowsWhatIsSaved() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        MainActivity main = startMain();
        click(firstRow(main).findViewById(R.id.imgSave));

        // A top pull reloads the list; idle lets the queued reload finish before the icons are
        // read.
        main.homeFragment.onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();

        // After the reload only the saved movie's row shows save_active, and unsaving from the
        // reloaded row still removes the stored entry.
        assertEquals(R.drawable.save_active, icon(firstRow(main), R.id.imgSave));
        assertEquals(R.drawable.save, icon(row(main.findViewById(R.id.rvNewReleases), 1), R.id.imgSave));
        click(firstRow(main).findViewById(R.id.imgSave));
        assertEquals(0, saved().size());
    }

    @Test
    public void aLikeOrSaveWhoseDetailsFailToLoadSavesNothing() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();
        // With reads refused, neither a like nor a save can fetch the movie's details, so the
        // stored list stays empty and the icon stays unsaved.
        FirebaseDatabase.readsDenied = true;

        click(firstRow(main).findViewById(R.id.radioLike));
        assertEquals(0, saved().size());
        assertEquals(R.drawable.save, icon(firstRow(main), R.id.imgSave));
        click(firstRow(main).findViewById(R.id.imgSave));
        assertEquals(0, saved().size());
        assertEquals(R.drawable.save, icon(firstRow(main), R.id.imgSave));
    }

    /**
     * First row of the new-releases list.
     */
    private View firstRow(MainActivity main) {
        return row(main.findViewById(R.id.rvNewReleases), 0);
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, read through
     * Robolectric's shadow, so icons are compared by resource rather than by pixels.
     */
    private int icon(View screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A missing key falls back to an empty JSON array, so the result is an empty list rather than
     * null.
     */
    private List<MovieSavedModel> saved() {
        String json = prefs.getString(app.getString(R.string.savedGame), "[]");
        return new Gson().fromJson(json, new TypeToken<ArrayList<MovieSavedModel>>() {
        }.getType());
    }
}
