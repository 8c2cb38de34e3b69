// Stand-in for the image servers that R.string.posterPath (posters, cast photos, logos, stills) and
// R.string.youtube_thumb (video thumbnails) name, which can't be reached here: a Picasso request
// handler for those two hosts that answers with the image file that the request's path names (its
// last segment) from the folder that the system property image.server.folder names (default
// stubs/images), and fails as "not found" for a name the folder doesn't hold.
// putInPlace makes Picasso's default instance use it.
package com.dallevio.apps.utilities.latestmovies;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import okio.Okio;

public class ImageServerStandIn extends RequestHandler {
    private final List<String> hosts;

    public ImageServerStandIn(Context context) {
        hosts = Arrays.asList(Uri.parse(context.getString(R.string.posterPath)).getHost(),
                Uri.parse(context.getString(R.string.youtube_thumb)).getHost());
    }

    /** Sets Picasso's default instance, as Picasso.get() returns it, to one that asks this stand-in. */
    public static void putInPlace(Context context) {
        Picasso.setSingletonInstance(new Picasso.Builder(context).addRequestHandler(new ImageServerStandIn(context)).build());
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return data.uri != null && hosts.contains(data.uri.getHost());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws FileNotFoundException {
        File file = new File(System.getProperty("image.server.folder", "stubs/images"), request.uri.getLastPathSegment());
        if (!file.isFile()) {
            throw new FileNotFoundException("not found: " + request.uri);
        }
        return new Result(Okio.source(file), Picasso.LoadedFrom.NETWORK);
    }
}
