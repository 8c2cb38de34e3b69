/*
 * Robolectric tests of sharing a movie, from the details toolbar icon and from an image in the
 * details carousel. Each test reads the chooser intent the activity started and unwraps the
 * ACTION_SEND intent inside it. It compares the share text with the MOVIE_DETAIL_SHARE format,
 * filled with the title in capitals, the overview and the share_link string. The toolbar share
 * first needs READ_EXTERNAL_STORAGE; an image share also passes a content URI under the app's
 * fileprovider authority.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dallevio.apps.utilities.latestmovies.utilities.Utilities;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ShareTest extends AppTestBase {

    @Test
    public void theToolbarIconSharesTheOpenMovie() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        MainActivity main = startMain();
        // Granting the permission before the tap lets the share go straight to the chooser.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openDetails(main, 0);

        click(main.findViewById(R.id.imgShare));

        Intent share = sharedIntent(main);
        assertEquals("text/plain", share.getType());
        // A plain-text share with the title in capitals and the short overview kept whole.
        assertEquals(body("HEAT", "Heat overview"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theToolbarShareWaitsForThePermissionThenLinksTheTrailer() {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        // An overview of 110 characters, ten more than the share keeps.
        String overview = String.join("", Collections.nCopies(11, "0123456789"));
        node("movies/1").put("overview", overview);
        node("movies/1").put("video", Arrays.asList("abc123|Trailer"));
        MainActivity main = startMain();
        openDetails(main, 0);

        // Without the permission the tap only starts the request: the next started activity is the
        // permission request and none follows it, so no chooser opens.
        click(main.findViewById(R.id.imgShare));
        // Only the permission is asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // Once granted, a second tap shares. The text starts with the YouTube watch URL built from
        // the id before the bar, so "abc123|Trailer" gives watch?v=abc123.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.imgShare));
        // The overview is cut to its first 100 characters.
        assertEquals("https://www.youtube.com/watch?v=abc123" + body("HEAT", overview.substring(0, 100) + "..."),
                sharedIntent(main).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anImageOfTheCarouselIsSharedWithTheMovieText() throws InterruptedException {
        movie(1, "en", "28", "Heat", 20240101, "50", 2, 1);
        node("movies/1").put("images", Arrays.asList("/still-1.png"));
        MainActivity main = startMain();
        View details = openDetails(main, 0);

        View image = row(details.findViewById(R.id.rvImages), 0);
        awaitImage(image.findViewById(R.id.imgMovie));
        click(image.findViewById(R.id.imgShare));

        Intent share = sharedIntent(main);
        assertEquals("image/*", share.getType());
        assertEquals(body("HEAT", "Heat overview"), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dallevio.apps.utilities.latestmovies.fileprovider", stream.getAuthority());

        // A bitmap handed over directly is shared as the file it is saved to. (Here, because
        // FileProvider keeps the first test's folders for the rest of the run.)
        Uri saved = Utilities.getLocalBitmapUri(app, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), null);
        // A bitmap passed directly is written under the same provider authority, to a file whose
        // name ends in .png.
        assertEquals(stream.getAuthority(), saved.getAuthority());
        assertTrue(saved.getLastPathSegment().endsWith(".png"));
    }

    /**
     * Expected share text: the MOVIE_DETAIL_SHARE format filled with title, overview and
     * share_link, in that order.
     */
    private String body(String title, String overview) {
        return String.format(app.getString(R.string.MOVIE_DETAIL_SHARE), title, overview, app.getString(R.string.share_link));
    }

    /** The intent inside the chooser the app started. */
    private Intent sharedIntent(MainActivity main) {
        // Takes the next started activity, so each call consumes one. It asserts that activity is
        // a chooser wrapping ACTION_SEND before returning the inner intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }
}
