/*
 * Binds each view field of a SavedMovieRVAdapter.ViewHolder to the view with the matching id under
 * a root view, and later clears those fields again. The constructor does all the lookups on the UI
 * thread and keeps the holder as its target. unbind can then run once: it nulls the target and
 * every bound field, and a second call throws because the target is already gone.
 * Utils.findRequiredViewAsType raises an error naming the field when an id is absent or its view
 * is not of the requested class.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public class SavedMovieRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SavedMovieRVAdapter.ViewHolder target;

  @UiThread
  public SavedMovieRVAdapter$ViewHolder_ViewBinding(SavedMovieRVAdapter.ViewHolder target,
      View source) {
    // The target is stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // Each lookup searches under the given source view; the quoted text names the field in the
    // error raised when the id is missing or the view has a different type.
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'imgSave'", ImageView.class);
    // The view under imgMovie must be the app's RoundRectCornerImageView, since the lookup checks
    // for that class and not a plain ImageView.
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgMovie'", RoundRectCornerImageView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.relImages, "field 'relImages'", RelativeLayout.class);
    target.txtTitleMovie = Utils.findRequiredViewAsType(source, R.id.txtTitleMovie, "field 'txtTitleMovie'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.radioLike = Utils.findRequiredViewAsType(source, R.id.radioLike, "field 'radioLike'", RadioButton.class);
    target.radioDislike = Utils.findRequiredViewAsType(source, R.id.radioDislike, "field 'radioDislike'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.linPopularity = Utils.findRequiredViewAsType(source, R.id.linPopularity, "field 'linPopularity'", LinearLayout.class);
    target.imgLanguage = Utils.findRequiredViewAsType(source, R.id.imgLanguage, "field 'imgLanguage'", ImageView.class);
    target.txtGenreMovie = Utils.findRequiredViewAsType(source, R.id.txtGenreMovie, "field 'txtGenreMovie'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.imgPopularity = Utils.findRequiredViewAsType(source, R.id.imgPopularity, "field 'imgPopularity'", ImageView.class);
    target.txtOverview = Utils.findRequiredViewAsType(source, R.id.txtOverview, "field 'txtOverview'", TextView.class);
    target.txtLanguages = Utils.findRequiredViewAsType(source, R.id.txtLanguages, "field 'txtLanguages'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the target be cleared first while the old holder's
    // fields are still reachable for nulling below.
    SavedMovieRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no references to the
    // row's views after unbind.
    target.imgSave = null;
    target.imgMovie = null;
    target.relImages = null;
    target.txtTitleMovie = null;
    target.txtDate = null;
    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.linContent = null;
    target.radioLike = null;
    target.radioDislike = null;
    target.radioGroup = null;
    target.linPopularity = null;
    target.imgLanguage = null;
    target.txtGenreMovie = null;
    target.txtDuration = null;
    target.imgPopularity = null;
    target.txtOverview = null;
    target.txtLanguages = null;
    target.imgPlay = null;
  }
}
