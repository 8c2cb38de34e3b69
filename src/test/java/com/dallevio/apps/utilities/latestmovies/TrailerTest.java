/*
 * Robolectric tests of trailer playback. A row's play button and the details video carousel each
 * open an AlertDialog holding the YouTube player view, and a carousel thumbnail loads from the
 * youtube_thumb URL. Video entries are strings of the form id|description.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class TrailerTest extends AppTestBase {

    @Test
    public void aRowsPlayButtonOpensThePlayerDialog() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        movie(2, "en", "28", "Ran", 20230101, "50", 0, 0);
        // Only Heat gets a video, so Ran's play button stays hidden.
        node("all/all/all/1").put("video", "abc123");
        MainActivity main = startMain();

        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imgPlay).getVisibility());
        click(row(list, 0).findViewById(R.id.imgPlay));

        assertPlayerShown();
    }

    @Test
    public void onlyVideosWithADescriptionArePlayableInTheCarousel() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        node("movies/1").put("video", Arrays.asList("abc123|Teaser", "def456"));
        MainActivity main = startMain();
        RecyclerView videos = openDetails(main, 0).findViewById(R.id.rvVideos);

        // An entry with no bar and description hides its content view, so only the first video can
        // be played.
        assertEquals(View.GONE, row(videos, 1).findViewById(R.id.linContent).getVisibility());
        View first = row(videos, 0);
        assertEquals("Teaser", ((TextView) first.findViewById(R.id.txtDescription)).getText().toString());
        // No dialog exists before the tap, so the one found afterwards comes from it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(first.findViewById(R.id.imgPlay));

        assertPlayerShown();
    }

    @Test
    public void aSpacedEntrysThumbnailIsTheIdsThumbnail() throws InterruptedException {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        // Spaces around the bar are trimmed, so the thumbnail URL uses spaced42, as the probe
        // below confirms.
        node("movies/1").put("video", Arrays.asList("spaced42 | Teaser"));
        MainActivity main = startMain();
        awaitImage(row(openDetails(main, 0).findViewById(R.id.rvVideos), 0).findViewById(R.id.imgMovie));

        // Picasso answers a loaded URL from its memory at once, without waiting.
        ImageView probe = new ImageView(main);
        // Only if the carousel loaded exactly this URL is the image already in memory; otherwise
        // the probe's drawable would still be null right after into.
        Picasso.get().load(String.format(main.getString(R.string.youtube_thumb), "spaced42")).into(probe);
        assertNotNull(probe.getDrawable());
    }

    /**
     * Checks the newest AlertDialog Robolectric recorded, so the check fails on a null dialog if
     * none was shown.
     */
    private void assertPlayerShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.youtube_player_view));
    }
}
