/*
 * Robolectric tests of the top-rated tab. Movies are seeded with like and dislike counts, the tab
 * is chosen by its radio button, and the rvTopGames list and rvPodium cards are read back by
 * title. They cover ranking order, podium arrangement and crowns, paging across a tie, reloading
 * when the tab is chosen again, and recovery after a refused first read. They also cover leaving
 * the screen while reads are pending and rebinding recycled podium cards while counts are still in
 * flight.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TopRatedTest extends AppTestBase {

    @Test
    public void topRatedListsTheMostLikedFirstWithThePodium() {
        // The last two arguments are likes and dislikes, as the counts shown below confirm. Net of
        // dislikes, First 5, Second 4, Third 2 and Last -2 give the expected order.
        movie(1, "en", "28", "Third", 20240101, "50", 3, 1);
        movie(2, "en", "28", "Last", 20240102, "50", 0, 2);
        movie(3, "en", "28", "First", 20240103, "50", 5, 0);
        movie(4, "es", "35", "Second", 20240104, "50", 4, 0);
        MainActivity main = startMain();

        click(main.findViewById(R.id.radioTopRated));

        RecyclerView list = main.findViewById(R.id.rvTopGames);
        assertEquals(Arrays.asList("First", "Second", "Third", "Last"), titles(list));
        View first = row(list, 0);
        assertEquals("5", ((TextView) first.findViewById(R.id.txtLikeVotes)).getText().toString());
        assertEquals("0", ((TextView) first.findViewById(R.id.txtDislikeVotes)).getText().toString());

        RecyclerView podium = main.findViewById(R.id.rvPodium);
        // Positions 0, 1 and 2 of the podium hold second, first and third place, each with its
        // matching crown drawable.
        assertEquals(Arrays.asList("Second", "First", "Third"), titles(podium));
        int[] crowns = {R.drawable.crown_2, R.drawable.crown_1, R.drawable.crown_3};
        for (int i = 0; i < crowns.length; i++) {
            ImageView crown = row(podium, i).findViewById(R.id.imgPlace);
            assertEquals(crowns[i], shadowOf(crown.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theNextPageFollowsATieAtTheBoundaryWithoutRepeatingIt() {
        // Movies 1 to 9 get 19 down to 11 likes. Movie 10 (6 likes, 1 dislike) and Movie 11 (5
        // likes) both net 5, so they tie where the first page of 10 ends.
        for (int i = 1; i <= 9; i++) {
            movie(i, "en", "28", "Movie " + i, 20240100 + i, "50", 20 - i, 0);
        }
        movie(11, "en", "28", "Movie 11", 20240111, "50", 5, 0);
        movie(10, "en", "28", "Movie 10", 20240110, "50", 6, 1);
        MainActivity main = startMain();
        click(main.findViewById(R.id.radioTopRated));
        RecyclerView list = main.findViewById(R.id.rvTopGames);
        assertEquals(10, list.getAdapter().getItemCount());

        // A bottom pull asks for the next page. It must add only the tied movie the first page
        // left out, with no repeat, giving Movies 1 to 11 in order.
        main.homeFragment.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        idle();

        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            expected.add("Movie " + i);
        }
        assertEquals(expected, titles(list));
    }

    @Test
    public void choosingTopRatedAgainReloadsTheRanking() {
        movie(1, "en", "28", "First", 20240101, "50", 5, 0);
        movie(2, "en", "28", "Second", 20240102, "50", 4, 0);
        movie(3, "en", "28", "Third", 20240103, "50", 3, 0);
        MainActivity main = startMain();
        click(main.findViewById(R.id.radioTopRated));

        // Other users' dislikes move Second to the end of the ranking.
        FirebaseDatabase.getInstance().getReference("votes/2").updateChildren(Collections.<String, Object>singletonMap("dislikes", 5));
        // The total v, which VoteTest shows to be dislikes minus likes, becomes 5 - 4 = 1 for
        // Second. That is above First's -5 and Third's -3.
        FirebaseDatabase.getInstance().getReference("votes-totals/2").updateChildren(Collections.<String, Object>singletonMap("v", 1));
        // Switching away and back makes the tab load again rather than keep the earlier ranking.
        click(main.findViewById(R.id.radioNewReleases));
        click(main.findViewById(R.id.radioTopRated));

        assertEquals(Arrays.asList("First", "Third", "Second"), titles(main.findViewById(R.id.rvTopGames)));
    }

    @Test
    public void aPullAfterAFailedFirstLoadLoadsTheRanking() {
        movie(1, "en", "28", "First", 20240101, "50", 5, 0);
        movie(2, "en", "28", "Second", 20240102, "50", 4, 0);
        MainActivity main = startMain();
        // The first top-rated load runs with reads refused and yields no ranking; a top pull after
        // reads are allowed again must load it.
        FirebaseDatabase.readsDenied = true;
        click(main.findViewById(R.id.radioTopRated));

        FirebaseDatabase.readsDenied = false;
        main.homeFragment.onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();

        assertEquals(Arrays.asList("First", "Second"), titles(main.findViewById(R.id.rvTopGames)));
        leave(); // so the refused read's later time-out finds no screen
    }

    @Test
    public void leavingBeforeTheRankingAnswersKeepsTheAppRunning() {
        movie(1, "en", "28", "First", 20240101, "50", 5, 0);
        movie(2, "en", "28", "Second", 20240102, "50", 4, 0);
        movie(3, "en", "28", "Third", 20240103, "50", 3, 0);
        MainActivity main = startMain();
        // performClick is used without idling, so the ranking request is still pending when the
        // screen is left. The test has no asserts and passes as long as nothing throws.
        main.findViewById(R.id.radioTopRated).performClick();
        leave();

        // Left again once the ranking came, before its movies did.
        main = startMain();
        main.findViewById(R.id.radioTopRated).performClick();
        RecyclerView list = main.findViewById(R.id.rvTopGames);
        // Stepping one task at a time stops right after the adapter appears. Work still queued
        // then runs against a screen that has already been left.
        while (list.getAdapter() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        leave();
    }

    @Test
    public void aRecycledPodiumCardShowsItsOwnMoviesFlagAndCounts() {
        movie(1, "fr", "28", "Third", 20240101, "50", 3, 1);
        movie(3, "en", "28", "First", 20240103, "50", 5, 0);
        movie(4, "es", "35", "Second", 20240104, "50", 4, 0);
        MainActivity main = startMain();
        click(main.findViewById(R.id.radioTopRated));
        RecyclerView podium = main.findViewById(R.id.rvPodium);

        // Third's card, without a flag, is rebound to First.
        View card = row(podium, 2);
        // Rebinding must set the flag's visibility both ways: GONE for Third must become VISIBLE
        // for First.
        assertEquals(View.GONE, card.findViewById(R.id.imgLanguage).getVisibility());
        podium.getAdapter().onBindViewHolder(podium.findViewHolderForAdapterPosition(2), 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.imgLanguage).getVisibility());
        // Lets the rebind's pending work finish before the next rebind starts.
        idle();

        // First's card asks for Second's counts and is rebound to First before they come.
        card = row(podium, 1);
        // After every single looper task the like count must still read First's 5. A late answer
        // for Second, 4, must never reach the card, even briefly.
        podium.getAdapter().onBindViewHolder(podium.findViewHolderForAdapterPosition(1), 0);
        podium.getAdapter().onBindViewHolder(podium.findViewHolderForAdapterPosition(1), 1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            assertEquals("5", ((TextView) card.findViewById(R.id.txtLikeVotes)).getText().toString());
        }
    }

    /**
     * Collects the titles of all adapter items, position by position.
     */
    private List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.txtTitleMovie)).getText().toString());
        }
        return titles;
    }
}
