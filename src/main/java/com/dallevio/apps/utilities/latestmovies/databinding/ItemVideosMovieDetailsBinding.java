/*
 * Wraps the inflated item_videos_movie_details layout in a typed holder, so callers reach its
 * thumbnail, play icon, description text and YouTube player without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and fails with the resource name of the first one absent. Otherwise it calls the private
 * constructor, and getRoot then returns the root LinearLayout.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public final class ItemVideosMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectCornerImageView imgMovie;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only way to get an instance, and every field has already been checked
   * for null.
   */
  private ItemVideosMovieDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectCornerImageView imgMovie, @NonNull ImageView imgPlay,
      @NonNull LinearLayout linContent, @NonNull RelativeLayout relImage,
      @NonNull TextView txtDescription, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.imgMovie = imgMovie;
    this.imgPlay = imgPlay;
    this.linContent = linContent;
    this.relImage = relImage;
    this.txtDescription = txtDescription;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterward, so parent only
    // supplies layout parameters; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_videos_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosMovieDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id holding the identifier of the
    // missing view.
    missingId: {
      id = R.id.imgMovie;
      RoundRectCornerImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root itself serves as linContent, so no lookup or id is needed; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout linContent = (LinearLayout) rootView;

      id = R.id.relImage;
      RelativeLayout relImage = ViewBindings.findChildViewById(rootView, id);
      if (relImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new ItemVideosMovieDetailsBinding((LinearLayout) rootView, imgMovie, imgPlay,
          linContent, relImage, txtDescription, youtubePlayerView);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
