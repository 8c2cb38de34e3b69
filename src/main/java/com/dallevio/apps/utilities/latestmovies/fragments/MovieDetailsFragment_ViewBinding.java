/*
 * Connects a MovieDetailsFragment to the views of a layout it has inflated. The constructor looks
 * up each view by resource id under the given root and stores it in the matching fragment field.
 * unbind later clears those same fields. The fragment and this object share that field state:
 * between the two calls the fragment can use its views, and after unbind every bound field is
 * null. The constructor must run first, and unbind may run only once afterwards, because it throws
 * when no target remains.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

/**
 * Holds one fragment between binding and unbinding. Implementing Unbinder lets the caller release
 * all of these views through a single unbind call, without knowing the field list.
 */
public class MovieDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private MovieDetailsFragment target;

  /**
   * Must be called on the main thread, where Android views may be touched. Every lookup searches
   * below source, so source must be the root view that contains all of these ids.
   */
  @UiThread
  public MovieDetailsFragment_ViewBinding(MovieDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException, naming the field through the quoted
    // text, if the id is absent under source or the view has another type. The first failure stops
    // the constructor, so later fields stay unset.
    target.imgVotesLike = Utils.findRequiredViewAsType(source, R.id.imgVotesLike, "field 'imgVotesLike'", ImageView.class);
    target.txtLikeVotes = Utils.findRequiredViewAsType(source, R.id.txtLikeVotes, "field 'txtLikeVotes'", TextView.class);
    target.imgVotesDislike = Utils.findRequiredViewAsType(source, R.id.imgVotesDislike, "field 'imgVotesDislike'", ImageView.class);
    target.txtDislikeVotes = Utils.findRequiredViewAsType(source, R.id.txtDislikeVotes, "field 'txtDislikeVotes'", TextView.class);
    target.linSave = Utils.findRequiredViewAsType(source, R.id.linSave, "field 'linSave'", LinearLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.linContentImages = Utils.findRequiredViewAsType(source, R.id.linContentImages, "field 'linContentImages'", LinearLayout.class);
    target.linContentVideos = Utils.findRequiredViewAsType(source, R.id.linContentVideos, "field 'linContentVideos'", LinearLayout.class);
    target.txtSaved = Utils.findRequiredViewAsType(source, R.id.txtSaved, "field 'txtSaved'", TextView.class);
    target.linSrotDescription = Utils.findRequiredViewAsType(source, R.id.linSrotDescription, "field 'linSrotDescription'", LinearLayout.class);
    // The imgGame field is filled from the view whose id is imgMovie. The field name and the
    // layout id differ here, so a change to either side must keep this pairing. The view must be a
    // RoundRectCornerImageView or a subclass of it.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgGame'", RoundRectCornerImageView.class);
    target.imgSavedIcon = Utils.findRequiredViewAsType(source, R.id.imgSavedIcon, "field 'imgSavedIcon'", ImageView.class);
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
    // imgPlay is the only optional lookup. If the layout has no view with this id, the field is
    // set to null instead of throwing, so code using imgPlay must allow for null.
    target.imgPlay = Utils.findOptionalViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDirector = Utils.findRequiredViewAsType(source, R.id.txtDirector, "field 'txtDirector'", TextView.class);
    target.txtReleaseDate = Utils.findRequiredViewAsType(source, R.id.txtReleaseDate, "field 'txtReleaseDate'", TextView.class);
    target.txtBudget = Utils.findRequiredViewAsType(source, R.id.txtBudget, "field 'txtBudget'", TextView.class);
    target.txtOriginalLanguage = Utils.findRequiredViewAsType(source, R.id.txtOriginalLanguage, "field 'txtOriginalLanguage'", TextView.class);
    target.txtRevenue = Utils.findRequiredViewAsType(source, R.id.txtRevenue, "field 'txtRevenue'", TextView.class);
    target.txtWebpage = Utils.findRequiredViewAsType(source, R.id.txtWebpage, "field 'txtWebpage'", TextView.class);
    target.linDirector = Utils.findRequiredViewAsType(source, R.id.linDirector, "field 'linDirector'", LinearLayout.class);
    target.linReleaseDate = Utils.findRequiredViewAsType(source, R.id.linReleaseDate, "field 'linReleaseDate'", LinearLayout.class);
    target.linBudget = Utils.findRequiredViewAsType(source, R.id.linBudget, "field 'linBudget'", LinearLayout.class);
    target.linRevenue = Utils.findRequiredViewAsType(source, R.id.linRevenue, "field 'linRevenue'", LinearLayout.class);
    target.linWebpage = Utils.findRequiredViewAsType(source, R.id.linWebpage, "field 'linWebpage'", LinearLayout.class);
    target.rvCast = Utils.findRequiredViewAsType(source, R.id.rvCast, "field 'rvCast'", RecyclerView.class);
    target.rvCompanies = Utils.findRequiredViewAsType(source, R.id.rvCompanies, "field 'rvCompanies'", RecyclerView.class);
    target.linCompanies = Utils.findRequiredViewAsType(source, R.id.linCompanies, "field 'linCompanies'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", RoundRectCornerImageView.class);
    target.relOfficialTrailer = Utils.findRequiredViewAsType(source, R.id.relOfficialTrailer, "field 'relOfficialTrailer'", RelativeLayout.class);
    target.linTopDetails = Utils.findRequiredViewAsType(source, R.id.linTopDetails, "field 'linTopDetails'", LinearLayout.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must call this version, so that the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before any fragment field is touched. A second
    // call therefore hits the null check and throws instead of running again.
    MovieDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null, including the optional imgPlay, drops the fragment's references
    // to the views, so the view tree can be garbage-collected while the fragment object lives on.
    // Any fragment code that reads these fields after this point gets null.
    target.imgVotesLike = null;
    target.txtLikeVotes = null;
    target.imgVotesDislike = null;
    target.txtDislikeVotes = null;
    target.linSave = null;
    target.rvVideos = null;
    target.rvImages = null;
    target.linContentImages = null;
    target.linContentVideos = null;
    target.txtSaved = null;
    target.linSrotDescription = null;
    target.imgGame = null;
    target.imgSavedIcon = null;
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
    target.txtDate = null;
    target.txtDirector = null;
    target.txtReleaseDate = null;
    target.txtBudget = null;
    target.txtOriginalLanguage = null;
    target.txtRevenue = null;
    target.txtWebpage = null;
    target.linDirector = null;
    target.linReleaseDate = null;
    target.linBudget = null;
    target.linRevenue = null;
    target.linWebpage = null;
    target.rvCast = null;
    target.rvCompanies = null;
    target.linCompanies = null;
    target.imgThumb = null;
    target.relOfficialTrailer = null;
    target.linTopDetails = null;
  }
}
