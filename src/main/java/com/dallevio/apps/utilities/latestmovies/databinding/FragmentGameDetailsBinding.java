/*
 * Gives typed, ready-to-use references to the views of the fragment_game_details layout so that
 * callers need no lookups of their own. The two inflate methods build the view tree and pass its
 * root to bind, which can also be called directly on a tree that is already inflated. bind is the
 * only code that calls the private constructor. It finds each required child by id in a fixed
 * order and throws as soon as one is absent, so every binding it returns has all its fields set.
 * The root itself must be a LinearLayout, and getRoot returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

/**
 * Each instance holds strong references to every bound view, so keeping a binding reachable keeps
 * the whole view tree reachable with it.
 */
public final class FragmentGameDetailsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout by the cast there; it is
   * read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  /**
   * imgMovie and imgThumb are typed as the app's RoundRectCornerImageView rather than ImageView,
   * so the layout must declare that class at both ids.
   */
  @NonNull
  public final RoundRectCornerImageView imgMovie;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPopularity;

  @NonNull
  public final ImageView imgSavedIcon;

  @NonNull
  public final RoundRectCornerImageView imgThumb;

  @NonNull
  public final ImageView imgVotesDislike;

  @NonNull
  public final ImageView imgVotesLike;

  /**
   * The lin-prefixed containers are bound only as LinearLayout, so code that shows or hides a
   * whole row goes through these fields rather than through their children.
   */
  @NonNull
  public final LinearLayout linBudget;

  @NonNull
  public final LinearLayout linCompanies;

  @NonNull
  public final LinearLayout linContentImages;

  @NonNull
  public final LinearLayout linContentVideos;

  @NonNull
  public final LinearLayout linDirector;

  @NonNull
  public final LinearLayout linPopularity;

  @NonNull
  public final LinearLayout linReleaseDate;

  @NonNull
  public final LinearLayout linRevenue;

  @NonNull
  public final LinearLayout linSave;

  @NonNull
  public final LinearLayout linSrotDescription;

  @NonNull
  public final LinearLayout linTopDetails;

  @NonNull
  public final LinearLayout linWebpage;

  /**
   * radioDislike, radioGroup and radioLike are each looked up from the root on their own; nothing
   * here checks that the two buttons sit inside the group.
   */
  @NonNull
  public final RadioButton radioDislike;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLike;

  @NonNull
  public final RelativeLayout relOfficialTrailer;

  /**
   * The four RecyclerViews come out of bind with whatever the layout gave them; no adapter or
   * layout manager is set here, and a RecyclerView lays out no items without a layout manager.
   */
  @NonNull
  public final RecyclerView rvCast;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * The TextView fields start with the layout's own text; this class never writes to any view.
   */
  @NonNull
  public final TextView txtBudget;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDirector;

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
  public final TextView txtOriginalLanguage;

  @NonNull
  public final TextView txtOverview;

  @NonNull
  public final TextView txtReleaseDate;

  @NonNull
  public final TextView txtRevenue;

  @NonNull
  public final TextView txtSaved;

  @NonNull
  public final TextView txtWebpage;

  /**
   * Private, so bind is the only way to create an instance. The parameters run in the same order
   * as bind's lookups, and many share a type (LinearLayout, TextView), so two swapped arguments
   * would still compile and would bind the wrong views without any error.
   */
  private FragmentGameDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull RoundRectCornerImageView imgMovie, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPopularity, @NonNull ImageView imgSavedIcon,
      @NonNull RoundRectCornerImageView imgThumb, @NonNull ImageView imgVotesDislike,
      @NonNull ImageView imgVotesLike, @NonNull LinearLayout linBudget,
      @NonNull LinearLayout linCompanies, @NonNull LinearLayout linContentImages,
      @NonNull LinearLayout linContentVideos, @NonNull LinearLayout linDirector,
      @NonNull LinearLayout linPopularity, @NonNull LinearLayout linReleaseDate,
      @NonNull LinearLayout linRevenue, @NonNull LinearLayout linSave,
      @NonNull LinearLayout linSrotDescription, @NonNull LinearLayout linTopDetails,
      @NonNull LinearLayout linWebpage, @NonNull RadioButton radioDislike,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioLike,
      @NonNull RelativeLayout relOfficialTrailer, @NonNull RecyclerView rvCast,
      @NonNull RecyclerView rvCompanies, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvVideos, @NonNull TextView txtBudget, @NonNull TextView txtDate,
      @NonNull TextView txtDirector, @NonNull TextView txtDislikeVotes,
      @NonNull TextView txtDuration, @NonNull TextView txtGenreMovie,
      @NonNull TextView txtLanguages, @NonNull TextView txtLikeVotes,
      @NonNull TextView txtOriginalLanguage, @NonNull TextView txtOverview,
      @NonNull TextView txtReleaseDate, @NonNull TextView txtRevenue, @NonNull TextView txtSaved,
      @NonNull TextView txtWebpage) {
    // Only references are stored; no view is created, copied or changed.
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.imgMovie = imgMovie;
    this.imgPlay = imgPlay;
    this.imgPopularity = imgPopularity;
    this.imgSavedIcon = imgSavedIcon;
    this.imgThumb = imgThumb;
    this.imgVotesDislike = imgVotesDislike;
    this.imgVotesLike = imgVotesLike;
    this.linBudget = linBudget;
    this.linCompanies = linCompanies;
    this.linContentImages = linContentImages;
    this.linContentVideos = linContentVideos;
    this.linDirector = linDirector;
    this.linPopularity = linPopularity;
    this.linReleaseDate = linReleaseDate;
    this.linRevenue = linRevenue;
    this.linSave = linSave;
    this.linSrotDescription = linSrotDescription;
    this.linTopDetails = linTopDetails;
    this.linWebpage = linWebpage;
    this.radioDislike = radioDislike;
    this.radioGroup = radioGroup;
    this.radioLike = radioLike;
    this.relOfficialTrailer = relOfficialTrailer;
    this.rvCast = rvCast;
    this.rvCompanies = rvCompanies;
    this.rvImages = rvImages;
    this.rvVideos = rvVideos;
    this.txtBudget = txtBudget;
    this.txtDate = txtDate;
    this.txtDirector = txtDirector;
    this.txtDislikeVotes = txtDislikeVotes;
    this.txtDuration = txtDuration;
    this.txtGenreMovie = txtGenreMovie;
    this.txtLanguages = txtLanguages;
    this.txtLikeVotes = txtLikeVotes;
    this.txtOriginalLanguage = txtOriginalLanguage;
    this.txtOverview = txtOverview;
    this.txtReleaseDate = txtReleaseDate;
    this.txtRevenue = txtRevenue;
    this.txtSaved = txtSaved;
    this.txtWebpage = txtWebpage;
  }

  /**
   * Meets ViewBinding's getRoot with the narrower LinearLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The same as calling inflate(inflater, null, false). With no parent, the inflater has nothing
   * from which to build LayoutParams for the root, so the root has none until some container adds
   * it.
   */
  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This makes inflate return the layout's own root rather
    // than the parent, which is what bind needs. The parent is still passed so that the inflater
    // can turn the root's layout attributes into LayoutParams for that parent type; the attaching
    // itself is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_game_details, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing, the exception
    // comes after root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, whether it was built by inflate or
   * elsewhere. It either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentGameDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the code that throws after the block, so the constructor
    // call is the only normal way out. The String named missingId declared later does not clash
    // with this label, because Java keeps labels in a namespace of their own.
    missingId: {
      id = R.id.imgLanguage;
      // findChildViewById is generic, so its return type is taken from the declared local. If the
      // view at an id has an unrelated class, the lookup still compiles but throws
      // ClassCastException at the assignment instead of returning null.
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgMovie;
      // If the layout put a plain ImageView at this id, the lookup would find it and then fail on
      // the assignment to RoundRectCornerImageView.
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

      id = R.id.imgSavedIcon;
      ImageView imgSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSavedIcon == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      RoundRectCornerImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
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

      id = R.id.linBudget;
      LinearLayout linBudget = ViewBindings.findChildViewById(rootView, id);
      if (linBudget == null) {
        break missingId;
      }

      id = R.id.linCompanies;
      LinearLayout linCompanies = ViewBindings.findChildViewById(rootView, id);
      if (linCompanies == null) {
        break missingId;
      }

      id = R.id.linContentImages;
      LinearLayout linContentImages = ViewBindings.findChildViewById(rootView, id);
      if (linContentImages == null) {
        break missingId;
      }

      id = R.id.linContentVideos;
      LinearLayout linContentVideos = ViewBindings.findChildViewById(rootView, id);
      if (linContentVideos == null) {
        break missingId;
      }

      id = R.id.linDirector;
      LinearLayout linDirector = ViewBindings.findChildViewById(rootView, id);
      if (linDirector == null) {
        break missingId;
      }

      id = R.id.linPopularity;
      LinearLayout linPopularity = ViewBindings.findChildViewById(rootView, id);
      if (linPopularity == null) {
        break missingId;
      }

      id = R.id.linReleaseDate;
      LinearLayout linReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (linReleaseDate == null) {
        break missingId;
      }

      id = R.id.linRevenue;
      LinearLayout linRevenue = ViewBindings.findChildViewById(rootView, id);
      if (linRevenue == null) {
        break missingId;
      }

      id = R.id.linSave;
      LinearLayout linSave = ViewBindings.findChildViewById(rootView, id);
      if (linSave == null) {
        break missingId;
      }

      id = R.id.linSrotDescription;
      LinearLayout linSrotDescription = ViewBindings.findChildViewById(rootView, id);
      if (linSrotDescription == null) {
        break missingId;
      }

      id = R.id.linTopDetails;
      LinearLayout linTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (linTopDetails == null) {
        break missingId;
      }

      id = R.id.linWebpage;
      LinearLayout linWebpage = ViewBindings.findChildViewById(rootView, id);
      if (linWebpage == null) {
        break missingId;
      }

      id = R.id.radioDislike;
      RadioButton radioDislike = ViewBindings.findChildViewById(rootView, id);
      if (radioDislike == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group is checked after radioDislike and before radioLike, so a layout that lacks both
      // buttons reports radioDislike.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLike;
      RadioButton radioLike = ViewBindings.findChildViewById(rootView, id);
      if (radioLike == null) {
        break missingId;
      }

      id = R.id.relOfficialTrailer;
      RelativeLayout relOfficialTrailer = ViewBindings.findChildViewById(rootView, id);
      if (relOfficialTrailer == null) {
        break missingId;
      }

      id = R.id.rvCast;
      RecyclerView rvCast = ViewBindings.findChildViewById(rootView, id);
      if (rvCast == null) {
        break missingId;
      }

      id = R.id.rvCompanies;
      RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanies == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.txtBudget;
      TextView txtBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtBudget == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDirector;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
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

      id = R.id.txtOriginalLanguage;
      TextView txtOriginalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalLanguage == null) {
        break missingId;
      }

      id = R.id.txtOverview;
      TextView txtOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtOverview == null) {
        break missingId;
      }

      id = R.id.txtReleaseDate;
      TextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }

      id = R.id.txtRevenue;
      TextView txtRevenue = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenue == null) {
        break missingId;
      }

      id = R.id.txtSaved;
      TextView txtSaved = ViewBindings.findChildViewById(rootView, id);
      if (txtSaved == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all the required ids resolved.
      id = R.id.txtWebpage;
      TextView txtWebpage = ViewBindings.findChildViewById(rootView, id);
      if (txtWebpage == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore throws ClassCastException even when all children are present.
      return new FragmentGameDetailsBinding((LinearLayout) rootView, imgLanguage, imgMovie, imgPlay,
          imgPopularity, imgSavedIcon, imgThumb, imgVotesDislike, imgVotesLike, linBudget,
          linCompanies, linContentImages, linContentVideos, linDirector, linPopularity,
          linReleaseDate, linRevenue, linSave, linSrotDescription, linTopDetails, linWebpage,
          radioDislike, radioGroup, radioLike, relOfficialTrailer, rvCast, rvCompanies, rvImages,
          rvVideos, txtBudget, txtDate, txtDirector, txtDislikeVotes, txtDuration, txtGenreMovie,
          txtLanguages, txtLikeVotes, txtOriginalLanguage, txtOverview, txtReleaseDate, txtRevenue,
          txtSaved, txtWebpage);
    }
    // id still holds the first id that failed. For example, if imgLanguage is found but imgMovie
    // is not, id equals R.id.imgMovie, and getResourceName turns it into a string of the form
    // package:id/imgMovie, which is easier to read than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If a layout lacks several views, each
    // later one shows up on a later run once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
