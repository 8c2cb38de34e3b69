/*
 * Binds the views of the item_home_new_releases layout to typed final fields, so callers can reach
 * each child without their own findViewById calls. Callers either use one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each child by id under the root. It stops at the first child it cannot find and throws
 * with that id's resource name; otherwise it builds the binding through the private constructor.
 * Once built, every field is final and points into the same view tree returned by getRoot.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public final class ItemHomeNewReleasesBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImgGame;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final RoundRectCornerImageView imgMovie;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPopularity;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgVotesDislike;

  @NonNull
  public final ImageView imgVotesLike;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linPopularity;

  @NonNull
  public final RadioButton radioDislike;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLike;

  @NonNull
  public final RelativeLayout relImages;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDislikeVotes;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGenreMovie;

  @NonNull
  public final TextView txtLanguages;

  @NonNull
  public final TextView txtLikeVotes;

  @NonNull
  public final TextView txtOverview;

  @NonNull
  public final TextView txtTitleMovie;

  /**
   * Private, so instances only come from bind, which has already null-checked every looked-up
   * child before calling it.
   */
  private ItemHomeNewReleasesBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImgGame,
      @NonNull ImageView imgLanguage, @NonNull RoundRectCornerImageView imgMovie,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPopularity, @NonNull ImageView imgSave,
      @NonNull ImageView imgVotesDislike, @NonNull ImageView imgVotesLike,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linPopularity,
      @NonNull RadioButton radioDislike, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioLike, @NonNull RelativeLayout relImages, @NonNull TextView txtDate,
      @NonNull TextView txtDislikeVotes, @NonNull TextView txtDuration,
      @NonNull TextView txtGenreMovie, @NonNull TextView txtLanguages,
      @NonNull TextView txtLikeVotes, @NonNull TextView txtOverview,
      @NonNull TextView txtTitleMovie) {
    this.rootView = rootView;
    this.cardImgGame = cardImgGame;
    this.imgLanguage = imgLanguage;
    this.imgMovie = imgMovie;
    this.imgPlay = imgPlay;
    this.imgPopularity = imgPopularity;
    this.imgSave = imgSave;
    this.imgVotesDislike = imgVotesDislike;
    this.imgVotesLike = imgVotesLike;
    this.linContent = linContent;
    this.linPopularity = linPopularity;
    this.radioDislike = radioDislike;
    this.radioGroup = radioGroup;
    this.radioLike = radioLike;
    this.relImages = relImages;
    this.txtDate = txtDate;
    this.txtDislikeVotes = txtDislikeVotes;
    this.txtDuration = txtDuration;
    this.txtGenreMovie = txtGenreMovie;
    this.txtLanguages = txtLanguages;
    this.txtLikeVotes = txtLikeVotes;
    this.txtOverview = txtOverview;
    this.txtTitleMovie = txtTitleMovie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view a container must add to its hierarchy; all other fields are this view or
    // its descendants.
    return rootView;
  }

  @NonNull
  public static ItemHomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout parameters from
    // any container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters for that
    // container. Attaching is never left to the inflater, because with attach on it would return
    // the parent rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.item_home_new_releases, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewReleasesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written below, so if several ids are absent only the first is
    // reported. For example, with both imgPlay and txtDate missing, id still holds R.id.imgPlay
    // when the break happens.
    missingId: {
      id = R.id.cardImgGame;
      // findChildViewById searches the descendants of rootView and returns null when the id is not
      // found; that null is the only signal the checks below use.
      CardView cardImgGame = ViewBindings.findChildViewById(rootView, id);
      if (cardImgGame == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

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

      id = R.id.imgPopularity;
      ImageView imgPopularity = ViewBindings.findChildViewById(rootView, id);
      if (imgPopularity == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgVotesDislike;
      ImageView imgVotesDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgVotesDislike == null) {
        break missingId;
      }

      id = R.id.imgVotesLike;
      ImageView imgVotesLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVotesLike == null) {
        break missingId;
      }

      // The root is reused as linContent instead of being searched for, so it needs no id
      // assignment or null check.
      LinearLayout linContent = (LinearLayout) rootView;

      id = R.id.linPopularity;
      LinearLayout linPopularity = ViewBindings.findChildViewById(rootView, id);
      if (linPopularity == null) {
        break missingId;
      }

      id = R.id.radioDislike;
      RadioButton radioDislike = ViewBindings.findChildViewById(rootView, id);
      if (radioDislike == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLike;
      RadioButton radioLike = ViewBindings.findChildViewById(rootView, id);
      if (radioLike == null) {
        break missingId;
      }

      id = R.id.relImages;
      RelativeLayout relImages = ViewBindings.findChildViewById(rootView, id);
      if (relImages == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDislikeVotes;
      TextView txtDislikeVotes = ViewBindings.findChildViewById(rootView, id);
      if (txtDislikeVotes == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtGenreMovie;
      TextView txtGenreMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtGenreMovie == null) {
        break missingId;
      }

      id = R.id.txtLanguages;
      TextView txtLanguages = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguages == null) {
        break missingId;
      }

      id = R.id.txtLikeVotes;
      TextView txtLikeVotes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeVotes == null) {
        break missingId;
      }

      id = R.id.txtOverview;
      TextView txtOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtOverview == null) {
        break missingId;
      }

      id = R.id.txtTitleMovie;
      TextView txtTitleMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMovie == null) {
        break missingId;
      }

      // Reached only when all twenty-one looked-up children are non-null; the root is cast again
      // here for the rootView field.
      return new ItemHomeNewReleasesBinding((LinearLayout) rootView, cardImgGame, imgLanguage,
          imgMovie, imgPlay, imgPopularity, imgSave, imgVotesDislike, imgVotesLike, linContent,
          linPopularity, radioDislike, radioGroup, radioLike, relImages, txtDate, txtDislikeVotes,
          txtDuration, txtGenreMovie, txtLanguages, txtLikeVotes, txtOverview, txtTitleMovie);
    }
    // getResourceName turns the numeric id left by the break into its full name, of the form
    // package:id/imgPlay, so the message names the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
