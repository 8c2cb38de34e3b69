/*
 * Looks up every view of one podium list row by its resource id and stores each one into the
 * matching field of a MovieRVPodiumAdapter.ViewHolder, then later releases them. The constructor
 * fills the fields; unbind clears them once and refuses a second call.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public class MovieRVPodiumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until unbind, which uses null to
   * mark the bindings as cleared.
   */
  private MovieRVPodiumAdapter.ViewHolder target;

  @UiThread
  public MovieRVPodiumAdapter$ViewHolder_ViewBinding(MovieRVPodiumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, throwing when no view
    // with that id exists; the quoted text names the field for that error message. Field and id
    // names differ in places: imgGame takes R.id.imgMovie and txtGenreGames takes
    // R.id.txtGenreMovie.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgGame'", RoundRectCornerImageView.class);
    target.imgLanguage = Utils.findRequiredViewAsType(source, R.id.imgLanguage, "field 'imgLanguage'", ImageView.class);
    target.txtTitleMovie = Utils.findRequiredViewAsType(source, R.id.txtTitleMovie, "field 'txtTitleMovie'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.txtGenreGames = Utils.findRequiredViewAsType(source, R.id.txtGenreMovie, "field 'txtGenreGames'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.imgPopularity = Utils.findRequiredViewAsType(source, R.id.imgPopularity, "field 'imgPopularity'", ImageView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieRVPodiumAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the holder's references to the row's views.
    target.imgGame = null;
    target.imgLanguage = null;
    target.txtTitleMovie = null;
    target.txtDate = null;
    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.txtGenreGames = null;
    target.txtDuration = null;
    target.imgPlay = null;
    target.imgPlace = null;
    target.imgPopularity = null;
    target.rvCard = null;
  }
}
