package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class NewReleasesTest extends AppTestBase {

    @Test
    public void homeListsTheNewestMoviesFirst() {
        movie(1, "en", "28", "Older", 20230101, "10", 1, 0);
        movie(2, "es", "35", "Newer", 20240101, "50", 2, 1);
        MainActivity main = startMain();

        RecyclerView list = main.findViewById(R.id.rvNewReleases);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Newer", ((TextView) row(list, 0).findViewById(R.id.txtTitleMovie)).getText().toString());
        assertEquals("Older", ((TextView) row(list, 1).findViewById(R.id.txtTitleMovie)).getText().toString());
    }
}
