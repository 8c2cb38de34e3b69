/*
 * Robolectric tests of the saved tab. Movies are saved from the new-releases list, then the tab is
 * opened through its menu item. The tests check SavedFragment's rvSavedGames list, its empty view,
 * and the JSON stored under savedGame. They also cover opening details from a saved row and
 * rebinding a recycled saved row to another movie.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevio.apps.utilities.latestmovies.fragments.MovieDetailsFragment;
import com.dallevio.apps.utilities.latestmovies.fragments.SavedFragment;

import org.junit.Test;

public class SavedTabTest extends AppTestBase {

    @Test
    public void theSavedTabListsASavedMovieAndOpensItsDetails() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        MainActivity main = startMain();
        // Only the second movie, Ran, is saved, so the saved list holds just that one row.
        click(row(main.findViewById(R.id.rvNewReleases), 1).findViewById(R.id.imgSave));

        View page = openSavedTab(main);
        RecyclerView list = page.findViewById(R.id.rvSavedGames);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ran", text(row(list, 0), R.id.txtTitleMovie));

        // Tapping the saved row's content opens MovieDetailsFragment for that movie: the title is
        // found anywhere in the window and the director inside the fragment's view.
        click(row(list, 0).findViewById(R.id.linContent));
        assertEquals("Ran", text(main.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Director 2", text(fragmentView(main, MovieDetailsFragment.class), R.id.txtDirector));
    }

    @Test
    public void theEmptyViewShowsWhenNothingIsSavedOrTheLastIsRemoved() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();
        // With nothing saved the empty view is visible.
        assertEquals(View.VISIBLE, openSavedTab(main).findViewById(R.id.linEmpty).getVisibility());

        // Back on the home tab to save a movie, then the tab is reopened, which hides the empty
        // view.
        click(main.findViewById(R.id.menuHomeIcon));
        click(row(main.findViewById(R.id.rvNewReleases), 0).findViewById(R.id.imgSave));
        View page = openSavedTab(main);
        assertEquals(View.GONE, page.findViewById(R.id.linEmpty).getVisibility());

        // Unsaving the only row from the tab shows the empty view again and leaves the stored
        // value as an empty JSON array rather than removing the key.
        click(row(page.findViewById(R.id.rvSavedGames), 0).findViewById(R.id.imgSave));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linEmpty).getVisibility());
        assertEquals("[]", prefs.getString(app.getString(R.string.savedGame), ""));
    }

    @Test
    public void aRecycledSavedRowKeepsNoVoteOfAnotherMovie() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        MainActivity main = startMain();
        // A like also saves Heat.
        click(row(main.findViewById(R.id.rvNewReleases), 0).findViewById(R.id.radioLike));
        // Ran is saved by its icon, so the saved list holds Heat at position 0 and Ran at position
        // 1.
        click(row(main.findViewById(R.id.rvNewReleases), 1).findViewById(R.id.imgSave));
        RecyclerView list = openSavedTab(main).findViewById(R.id.rvSavedGames);

        RecyclerView.ViewHolder heat = list.findViewHolderForAdapterPosition(0);
        assertEquals("Heat", text(row(list, 0), R.id.txtTitleMovie));
        // Rebinding Heat's holder, whose like is checked, to position 1 must show Ran and clear
        // the like button, because Ran carries no vote.
        list.getAdapter().onBindViewHolder(heat, 1);
        assertEquals("Ran", text(heat.itemView, R.id.txtTitleMovie));
        assertFalse(((RadioButton) heat.itemView.findViewById(R.id.radioLike)).isChecked());
    }

    /**
     * Opens the saved tab from the menu and returns the SavedFragment's view.
     */
    private View openSavedTab(MainActivity main) {
        click(main.findViewById(R.id.menuSaved));
        return fragmentView(main, SavedFragment.class);
    }
}
