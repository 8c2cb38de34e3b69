/*
 * Robolectric tests of liking and disliking a movie from a row and from its details. Each vote is
 * checked in three places: the counts shown, the likes and dislikes under votes/<id>, and the
 * total under votes-totals/<id>/v. The expected numbers show that total is dislikes minus likes.
 * The user's own vote is kept as JSON in shared preferences under saveMyVote. Recycled rows are
 * rebound to other positions to show they neither vote again nor show another movie's vote or late
 * counts.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

public class VoteTest extends AppTestBase {
    /**
     * The stored vote list after liking Heat: one entry with its key, its name and myVote 1 for a
     * like.
     */
    private static final String LIKED = "[{\"key\":\"1\",\"name\":\"Heat\",\"myVote\":1}]";

    @Test
    public void aLikeOnARowIsKeptStoredAndCounted() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();

        View row = row(main.findViewById(R.id.rvNewReleases), 0);
        click(row.findViewById(R.id.radioLike));

        assertEquals(LIKED, prefs.getString(app.getString(R.string.saveMyVote), ""));
        // The seeded 2 likes and 1 dislike, plus the new like, give 3 and 1 and a total of 1 - 3 =
        // -2.
        assertCounts(row, "3", "1", -2.0);
    }

    @Test
    public void movingAVoteTakesTheOldOneBack() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();
        click(row(main.findViewById(R.id.rvNewReleases), 0).findViewById(R.id.radioLike));

        // The details restore the stored like without voting again.
        View details = openDetails(main, 0);
        assertTrue(((RadioButton) details.findViewById(R.id.radioLike)).isChecked());
        assertCounts(details, "3", "1", -2.0);

        // Moving to dislike takes the like back, giving 2 and 2 with total 0; moving back gives 3
        // and 1 with total -2 again.
        click(details.findViewById(R.id.radioDislike));
        assertCounts(details, "2", "2", 0.0);
        click(details.findViewById(R.id.radioLike));
        assertCounts(details, "3", "1", -2.0);
        // One stored vote for the movie, replaced each time.
        assertEquals(LIKED, prefs.getString(app.getString(R.string.saveMyVote), ""));
    }

    @Test
    public void aFirstVoteStartsTheCountsFromZero() {
        movie(1, "en", "28", "Heat", 20240101, "50", 0, 0);
        // With the votes node removed, the first dislike counts from zero: 0 likes, 1 dislike,
        // total 1.
        database.remove("votes");
        MainActivity main = startMain();

        View details = openDetails(main, 0);
        click(details.findViewById(R.id.radioDislike));

        assertCounts(details, "0", "1", 1.0);
    }

    @Test
    public void aRecycledRowNeitherVotesAgainNorKeepsAnotherMoviesVote() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        movie(3, "en", "28", "Ikiru", 20220101, "50", 0, 0);
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        click(row(list, 0).findViewById(R.id.radioLike));
        click(row(list, 1).findViewById(R.id.radioDislike));
        String votes = prefs.getString(app.getString(R.string.saveMyVote), "");

        // Ran's row is rebound to the liked Heat, then to Ikiru, which has no vote.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        // Restoring Heat's stored like while binding must not store or count a new vote, so the
        // preferences stay exactly as before.
        list.getAdapter().onBindViewHolder(holder, 0);
        // Lets any work started by the bind run before the check.
        idle();
        assertEquals(votes, prefs.getString(app.getString(R.string.saveMyVote), ""));
        // Ikiru has no stored vote, so both radios must be cleared rather than keep Heat's like.
        list.getAdapter().onBindViewHolder(holder, 2);
        assertFalse(((RadioButton) holder.itemView.findViewById(R.id.radioLike)).isChecked());
        assertFalse(((RadioButton) holder.itemView.findViewById(R.id.radioDislike)).isChecked());
    }

    @Test
    public void aLateCountOfAnotherMovieIsNotShownOnARecycledRow() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        View ran = row(list, 1);

        // Ran's row asks for Heat's counts and is rebound to Ran before they come.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(1), 1);
        // After every single looper task the row must still show Ran's 0 likes, so Heat's late
        // count of 2 never appears there.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            assertEquals("0", ((TextView) ran.findViewById(R.id.txtLikeVotes)).getText().toString());
        }
    }

    /** The counts shown, the stored /votes/1 and votes-totals/1/v. */
    private void assertCounts(View screen, String likes, String dislikes, double total) {
        assertEquals(likes, ((TextView) screen.findViewById(R.id.txtLikeVotes)).getText().toString());
        assertEquals(dislikes, ((TextView) screen.findViewById(R.id.txtDislikeVotes)).getText().toString());
        // The stored node is read back from the database and compared with the screen as strings.
        Map<?, ?> votes = (Map<?, ?>) read("votes/1");
        assertEquals(likes, String.valueOf(votes.get("likes")));
        assertEquals(dislikes, String.valueOf(votes.get("dislikes")));
        // The total is compared exactly, with a delta of 0.
        assertEquals(total, ((Number) read("votes-totals/1/v")).doubleValue(), 0);
    }

    /**
     * A single-value read whose listener writes into a one-slot array, because the anonymous class
     * can only capture effectively final locals. Idle runs the main looper so the answer arrives
     * before returning; a cancelled read or a missing node returns null.
     */
    private Object read(String path) {
        final Object[] value = {null};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }
}
