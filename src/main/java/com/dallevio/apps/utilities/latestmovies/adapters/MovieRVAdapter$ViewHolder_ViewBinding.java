/*
 * Looks up each view of one movie row by its id in the inflated row view and stores it, cast to
 * the declared type, in the matching field of a MovieRVAdapter.ViewHolder. The constructor fills
 * every field of the holder at once. unbind later sets each field back to null and may be called
 * only once per binding.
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

public class MovieRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private MovieRVAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as views are read from the row; all lookups finish before the
   * holder is used.
   */
  @UiThread
  public MovieRVAdapter$ViewHolder_ViewBinding(MovieRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's lookup throws when the id is missing from the row or the view is not of the
    // given class, naming the field in its message, so an edited layout fails here rather than
    // later with a null field.
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'imgSave'", ImageView.class);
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

  /**
   * Subclasses overriding this must call the super method so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before clearing, so a second call sees
    // null and throws instead of clearing twice.
    MovieRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the holder stop pointing at the row's views once bindings are
    // cleared.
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
