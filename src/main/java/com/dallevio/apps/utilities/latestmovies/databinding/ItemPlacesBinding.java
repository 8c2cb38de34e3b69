/*
 * Binds the item_places layout to typed fields for its child views, with a LinearLayout root. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind; bind can
 * also be called directly on a view inflated elsewhere. bind looks up each child by id in a fixed
 * order and leaves the labelled block at the first null result, then throws with that id's
 * resource name. A binding is therefore only created when every child exists, and its final fields
 * always refer to one view tree.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public final class ItemPlacesBinding implements ViewBinding {
  /**
   * Held here and returned by getRoot; every other field is a descendant found by id, none is the
   * root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final RoundRectCornerImageView imgMovie;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPopularity;

  @NonNull
  public final ImageView imgVotesDislike;

  @NonNull
  public final ImageView imgVotesLike;

  @NonNull
  public final LinearLayout linPopularity;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout linVote;

  /**
   * A CardView found by its own id below the LinearLayout root, not the root itself.
   */
  @NonNull
  public final CardView rvCard;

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
  public final TextView txtTitleMovie;

  /**
   * Private, so every instance comes through bind after all eighteen looked-up children have been
   * null-checked.
   */
  private ItemPlacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull RoundRectCornerImageView imgMovie, @NonNull ImageView imgPlace,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPopularity,
      @NonNull ImageView imgVotesDislike, @NonNull ImageView imgVotesLike,
      @NonNull LinearLayout linPopularity, @NonNull LinearLayout linTime,
      @NonNull LinearLayout linVote, @NonNull CardView rvCard, @NonNull TextView txtDate,
      @NonNull TextView txtDislikeVotes, @NonNull TextView txtDuration,
      @NonNull TextView txtGenreMovie, @NonNull TextView txtLanguages,
      @NonNull TextView txtLikeVotes, @NonNull TextView txtTitleMovie) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.imgMovie = imgMovie;
    this.imgPlace = imgPlace;
    this.imgPlay = imgPlay;
    this.imgPopularity = imgPopularity;
    this.imgVotesDislike = imgVotesDislike;
    this.imgVotesLike = imgVotesLike;
    this.linPopularity = linPopularity;
    this.linTime = linTime;
    this.linVote = linVote;
    this.rvCard = rvCard;
    this.txtDate = txtDate;
    this.txtDislikeVotes = txtDislikeVotes;
    this.txtDuration = txtDuration;
    this.txtGenreMovie = txtGenreMovie;
    this.txtLanguages = txtLanguages;
    this.txtLikeVotes = txtLikeVotes;
    this.txtTitleMovie = txtTitleMovie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach: the root gets no layout
    // parameters from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand below, so bind
    // always receives the item root rather than the parent, which the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order written, so the message names the earliest missing one. For
    // example, if linTime and txtDate are both absent, id still holds R.id.linTime at the break.
    missingId: {
      id = R.id.imgLanguage;
      // findChildViewById returns null when no descendant of rootView has this id, which sends
      // control straight to the throw after the block.
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgMovie;
      RoundRectCornerImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.imgPlace;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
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

      id = R.id.linPopularity;
      LinearLayout linPopularity = ViewBindings.findChildViewById(rootView, id);
      if (linPopularity == null) {
        break missingId;
      }

      id = R.id.linTime;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.linVote;
      LinearLayout linVote = ViewBindings.findChildViewById(rootView, id);
      if (linVote == null) {
        break missingId;
      }

      id = R.id.rvCard;
      CardView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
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

      id = R.id.txtTitleMovie;
      TextView txtTitleMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMovie == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast here can still fail with a
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemPlacesBinding((LinearLayout) rootView, imgLanguage, imgMovie, imgPlace,
          imgPlay, imgPopularity, imgVotesDislike, imgVotesLike, linPopularity, linTime, linVote,
          rvCard, txtDate, txtDislikeVotes, txtDuration, txtGenreMovie, txtLanguages, txtLikeVotes,
          txtTitleMovie);
    }
    // getResourceName gives the full name of the id that caused the break, so the message reads
    // like Missing required view with ID: package:id/linTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no field of a built binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
