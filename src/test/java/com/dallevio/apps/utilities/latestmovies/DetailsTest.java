/*
 * Opens a movie's details from the home list and checks what each part of the screen shows, built
 * from database rows that AppTestBase writes. Further tests cover a revenue beyond the int range,
 * a release date given only as a year, leaving before the answer arrives, and a list row rebound
 * to another entry. reused and assertList are shared checks.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevio.apps.utilities.latestmovies.fragments.ItemPopUpFragment;
import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class DetailsTest extends AppTestBase {

    @Test
    public void aTappedMovieShowsItsDetailsUntilBack() throws InterruptedException {
        // movie stores the release date negated, here -20240315, and the screen is expected to
        // show Mar 15, 2024.
        movie(1, "en", "28", "Harbor", 20240315, "85.4", 7, 2);
        Map<String, Object> details = node("movies/1");
        // These fields go into the details node after movie(), which copied the row into it, so
        // only the details screen sees them and the list row does not.
        details.put("genres", "Action,Drama");
        details.put("poster_path", "/the-last-harbor.png");
        details.put("cast", Arrays.asList("Sam Porter|Lead|/sam.jpg"));
        details.put("companies", Arrays.asList("Collins Pictures|/logo.png"));
        details.put("images", Arrays.asList("/a.jpg", "/b.jpg"));
        details.put("video", Arrays.asList("Xk3v9LmQpT0|Official Trailer"));
        MainActivity main = startMain();

        View shown = openDetails(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragmentDetails).getVisibility());
        assertEquals("Harbor", main.getTxtTitle().getText().toString());
        assertEquals("Action, Drama", text(shown, R.id.txtGenreMovie));
        assertEquals("Mar 15, 2024", text(shown, R.id.txtReleaseDate));
        assertEquals("Director 1", text(shown, R.id.txtDirector));
        assertEquals("$ 1,000", text(shown, R.id.txtBudget));
        assertEquals("$ 5,000", text(shown, R.id.txtRevenue));
        assertEquals("https://example.com/1", text(shown, R.id.txtWebpage));
        assertEquals("Sam Porter", text(row(shown.findViewById(R.id.rvCast), 0), R.id.txtNameActor));
        assertEquals("Collins Pictures", text(row(shown.findViewById(R.id.rvCompanies), 0), R.id.txtNameCompany));
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.rvImages)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rvVideos)).getAdapter().getItemCount());
        ImageView popularity = shown.findViewById(R.id.imgPopularity);
        // Popularity "85.4" is expected to pick the high_popularity drawable.
        assertEquals(R.drawable.high_popularity, shadowOf(popularity.getDrawable()).getCreatedFromResId());
        assertEquals("7", text(shown, R.id.txtLikeVotes));
        assertEquals("2", text(shown, R.id.txtDislikeVotes));
        click(shown.findViewById(R.id.imgMovie));
        // Tapping the poster opens ItemPopUpFragment, found here by its tag; its image is then
        // awaited.
        Fragment popup = main.getSupportFragmentManager().findFragmentByTag("feedbak dialog");
        assertTrue(popup instanceof ItemPopUpFragment);
        ImageView poster = popup.getView().findViewById(R.id.imgItem);
        awaitImage(poster);
        assertNotNull(poster.getDrawable());

        // Both Back and the home icon are checked: each must hide the details, show the list and
        // restore the home title.
        main.onBackPressed();
        idle();
        assertList(main);

        openDetails(main, 0);
        click(main.findViewById(R.id.menuHomeIcon));
        assertList(main);
    }

    @Test
    public void aRevenueBeyondTheIntRangeIsShown() {
        movie(1, "en", "28", "Harbor", 20240315, "85.4", 7, 2);
        // 2,800,000,000 is above the int maximum of 2,147,483,647, so the expected text appears
        // only if the value is kept beyond that range.
        node("movies/1").put("revenue", "2800000000");
        MainActivity main = startMain();

        assertEquals("$ 2,800,000,000", text(openDetails(main, 0), R.id.txtRevenue));
    }

    @Test
    public void leavingBeforeTheDetailsAnswerKeepsTheAppRunning() {
        movie(1, "en", "28", "Harbor", 20240315, "85.4", 7, 2);
        MainActivity main = startMain();

        // performClick without idle leaves the details request pending; leave() destroys the
        // activity and only then lets the request answer, and the test passes when nothing throws.
        row(main.findViewById(R.id.rvNewReleases), 0).findViewById(R.id.linContent).performClick();
        leave();
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnActorAndCompany() throws InterruptedException {
        movie(1, "en", "28", "Harbor", 20240315, "85.4", 7, 2);
        // The second actor and the second company have no image path, so a row rebound to them
        // must show no image.
        node("movies/1").put("cast", Arrays.asList("Sam Porter|Lead|/lead.png", "Ruth Lane|Friend|"));
        node("movies/1").put("companies", Arrays.asList("Collins Pictures|/logo.png", "Studio"));
        MainActivity main = startMain();
        View shown = openDetails(main, 0);

        // Waiting for the first rows' images puts a drawable in place before the rebind, so a null
        // drawable afterwards shows the old image was cleared.
        awaitImage(row(shown.findViewById(R.id.rvCast), 0).findViewById(R.id.imgCast));
        awaitImage(row(shown.findViewById(R.id.rvCompanies), 0).findViewById(R.id.imgCompany));
        View actor = reused(shown.findViewById(R.id.rvCast));
        assertEquals("Ruth Lane", text(actor, R.id.txtNameActor));
        assertNull(((ImageView) actor.findViewById(R.id.imgCast)).getDrawable());
        View company = reused(shown.findViewById(R.id.rvCompanies));
        assertEquals("Studio", text(company, R.id.txtNameCompany));
        assertNull(((ImageView) company.findViewById(R.id.imgCompany)).getDrawable());
    }

    @Test
    public void aReleaseDateGivenOnlyAsAYearShowsNoDate() {
        // A date of 2024 alone is expected to show an empty text in both the list row and the
        // details.
        movie(1, "en", "28", "Harbor", 2024, "85.4", 7, 2);
        MainActivity main = startMain();

        assertEquals("", text(row(main.findViewById(R.id.rvNewReleases), 0), R.id.txtDate));
        assertEquals("", text(openDetails(main, 0), R.id.txtReleaseDate));
        assertEquals("", Utilities.getFormatedDate(""));
    }

    /** Binds the list's first row to the second entry, as the list does when it reuses a row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View reused(RecyclerView list) {
        // Rebinds the holder of position 0 to entry 1, as recycling would, without scrolling the
        // list.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(holder, 1);
        return holder.itemView;
    }

    private void assertList(MainActivity main) {
        assertEquals(View.GONE, main.findViewById(R.id.fragmentDetails).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scroll).getVisibility());
        assertEquals(main.getString(R.string.HOME_TITLE_LABEL), main.getTxtTitle().getText().toString());
    }
}
