/*
 * Exercises the new-releases list of MainActivity's home fragment: order, language and genre
 * spinners, paging, the empty view, popularity icons, posters and failed reads. Each test seeds
 * movies through the inherited movie() before startMain, then reads rows of the rvNewReleases
 * RecyclerView through row(). pull() calls the home fragment's onRefresh with a direction and
 * idles the main looper: TOP reloads the first page, BOTTOM loads the next. Tests that set
 * FirebaseDatabase.readsDenied expect the error_internet snackbar.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewReleasesTest extends AppTestBase {

    @Test
    public void homeListsTheNewestMoviesFirst() {
        // Older is dated 20230101 and Newer 20240101, so the later date must land at row 0.
        movie(1, "en", "28", "Older", 20230101, "10", 1, 0);
        movie(2, "es", "35", "Newer", 20240101, "50", 2, 1);
        MainActivity main = startMain();

        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Newer", ((TextView) row(list, 0).findViewById(R.id.txtTitleMovie)).getText().toString());
        assertEquals("Older", ((TextView) row(list, 1).findViewById(R.id.txtTitleMovie)).getText().toString());
    }

    @Test
    public void aSelectionListsItsMoviesAPageAtATime() {
        // Movies 1 to 12 are Spanish with genre 35, dated 20240101 to 20240112; one English movie
        // with genre 28 is newer than all of them.
        for (int i = 1; i <= 12; i++) {
            movie(i, "es", "35", "Movie " + i, 20240100 + i, "50", 0, 0);
        }
        movie(13, "en", "28", "English movie", 20250101, "50", 0, 0);
        MainActivity main = startMain();
        Spinner languages = main.findViewById(R.id.spinnerLanguage);
        // Each spinner starts with All and then lists only values present in the data: en and es
        // appear as English and Spanish, 28 and 35 as Action and Comedy.
        assertEquals(Arrays.asList("All", "English", "Spanish"), names(languages));
        assertEquals(Arrays.asList("All", "Action", "Comedy"), names(main.findViewById(R.id.spinnerGenders)));

        // Picking Spanish, index 2, gives a first page of ten titles, Movie 12 down to Movie 3.
        languages.setSelection(2);
        idle();
        assertEquals(titles(12, 3), titles(main));

        // A bottom pull adds the remaining Movie 2 and Movie 1, and a top pull goes back to the
        // first ten.
        pull(main, SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals(titles(12, 1), titles(main));

        pull(main, SwipyRefreshLayoutDirection.TOP);
        assertEquals(titles(12, 3), titles(main));
    }

    @Test
    public void aSelectionWithoutMoviesShowsTheEmptyView() {
        movie(1, "en", "28", "Action movie", 20240101, "50", 0, 0);
        MainActivity main = startMain();

        ((Spinner) main.findViewById(R.id.spinnerGenders)).setSelection(2);
        // Genre index 2 is Comedy while the only movie is Action, so nothing matches and the empty
        // view replaces the list.
        idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.linEmpty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rvNewReleases).getVisibility());
    }

    @Test
    public void aRefusedReadShowsNoInternet() {
        movie(1, "en", "28", "Action movie", 20240101, "50", 0, 0);
        MainActivity main = startMain();

        // Reads are denied only after the first load succeeded, so the error must come from the
        // refresh.
        FirebaseDatabase.readsDenied = true;
        pull(main, SwipyRefreshLayoutDirection.TOP);

        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.error_internet), snackbar.getText().toString());
    }

    @Test
    public void rowsShowTheReleaseDateAndThePopularityBand() {
        // Rows are dated 20240310 plus i, so newest first the values read 66, 65.9, 34, 33.9: 66
        // is high, 65.9 and 34 medium, 33.9 low, which puts the band edges at 66 and 34.
        String[] popularity = {"33.9", "34", "65.9", "66"};
        for (int i = 0; i < popularity.length; i++) {
            movie(i + 1, "en", "28", "Movie " + i, 20240310 + i, popularity[i], 0, 0);
        }
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rvNewReleases);

        int[] bands = {R.drawable.high_popularity, R.drawable.medium_populariy, R.drawable.medium_populariy,
                R.drawable.low_popularity};
        for (int i = 0; i < bands.length; i++) {
            ImageView band = row(list, i).findViewById(R.id.imgPopularity);
            assertEquals(bands[i], shadowOf(band.getDrawable()).getCreatedFromResId());
        }
        // Row 0 is the movie dated 20240313, shown as Mar 13, 2024.
        assertEquals("Mar 13, 2024", ((TextView) row(list, 0).findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void backToNewReleasesAfterTurningOnTopRatedListsEachMovieOnce() {
        movie(1, "en", "28", "Older", 20230101, "10", 1, 0);
        movie(2, "es", "35", "Newer", 20240101, "50", 2, 1);
        click(startMain().findViewById(R.id.radioTopRated));
        // Turned, the screen comes back on Top Rated, so the filters load while hidden.
        controller.recreate();
        idle();
        // controller is the inherited activity controller; after recreate the new MainActivity has
        // to be read from it again.
        MainActivity main = controller.get();

        click(main.findViewById(R.id.radioNewReleases));
        // Each movie must appear exactly once and newest first after the filters loaded while Top
        // Rated was showing.
        assertEquals(Arrays.asList("Newer", "Older"), titles(main));
    }

    @Test
    public void filtersThatFailToLoadShowNoInternet() {
        FirebaseDatabase.readsDenied = true;
        MainActivity main = startMain();

        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.error_internet), snackbar.getText().toString());
        // The settings dialog must not be left showing when the filters failed to load.
        assertEquals(false, main.getDialogsHelper().settingsDialog.isShowing());
        leave(); // so the requests' later time-outs find no screen
    }

    @Test
    public void leavingBeforeTheFiltersOrASearchAnswerKeepsTheAppRunning() {
        movie(1, "en", "28", "Action movie", 20240101, "50", 0, 0);
        MainActivity main = startMain();
        // A refresh and a filter load are started and the screen is left before either answers;
        // the test passes as long as nothing fails when they answer later.
        main.homeFragment.onRefresh(SwipyRefreshLayoutDirection.TOP);
        main.homeFragment.setFilters();
        leave();

        // Left again once the languages came, before the genres did.
        main = startMain();
        Spinner languages = main.findViewById(R.id.spinnerLanguage);
        SpinnerAdapter shown = languages.getAdapter();
        main.homeFragment.setFilters();
        // Runs main-looper tasks one by one until the language spinner gets a new adapter, which
        // marks the languages' arrival, then leaves before the genres come.
        while (languages.getAdapter() == shown) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        leave();
    }

    @Test
    public void aRecycledRowDropsThePosterForAMovieWithoutOne() throws InterruptedException {
        movie(1, "en", "28", "Heat", 20240101, "50", 0, 0);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        // Heat, the newer movie and so row 0, gets a poster path, and Ran has none.
        node("all/all/all/1").put("poster_path", "/steel-horizon.png");
        node("all/all/all/2").remove("poster_path");
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        ImageView poster = row(list, 0).findViewById(R.id.imgMovie);
        awaitImage(poster);
        assertNotNull(poster.getDrawable());

        // Binding Ran, position 1, into the holder that showed Heat must clear the image rather
        // than keep Heat's poster.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertNull(poster.getDrawable());
    }

    /**
     * Calls onRefresh directly instead of a swipe, then idles so the load finishes before the
     * assertions.
     */
    private void pull(MainActivity main, SwipyRefreshLayoutDirection direction) {
        main.homeFragment.onRefresh(direction);
        idle();
    }

    /**
     * Builds a fresh view for each spinner entry and reads its txtNamePlatform label, so the names
     * are the ones a user sees.
     */
    private List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, spinner);
            names.add(((TextView) item.findViewById(R.id.txtNamePlatform)).getText().toString());
        }
        return names;
    }

    /** "Movie from" down to "Movie to". */
    private List<String> titles(int from, int to) {
        List<String> titles = new ArrayList<>();
        for (int i = from; i >= to; i--) {
            titles.add("Movie " + i);
        }
        return titles;
    }

    /**
     * Reads the title at every adapter position through row(), in list order.
     */
    private List<String> titles(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.txtTitleMovie)).getText().toString());
        }
        return titles;
    }
}
