/*
 * Binds the views of the fragment_home layout to typed final fields so callers can reach them
 * without repeated lookups. The inflate overloads build the layout, optionally add it to a parent,
 * and hand the root to bind. bind looks up fifteen child views by id in a fixed order and passes
 * them, with the root, to the private constructor. A binding exists only when every one of those
 * views was found; the first missing one aborts bind with a NullPointerException naming its id.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dallevio.apps.utilities.latestmovies.R;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads, and every
 * path runs the full lookup first.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final FrameLayout fragmentDetails;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linNewReleases;

  @NonNull
  public final LinearLayout linTopRate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNewReleases;

  @NonNull
  public final RadioButton radioTopRated;

  @NonNull
  public final RecyclerView rvNewReleases;

  @NonNull
  public final RecyclerView rvPodium;

  @NonNull
  public final RecyclerView rvTopGames;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Spinner spinnerGenders;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final SwipyRefreshLayout swipyRefresh;

  /**
   * Only stores views that are already resolved; it does no checks of its own and relies on bind
   * having rejected every null before calling it.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull FrameLayout fragmentDetails, @NonNull LinearLayout linEmpty,
      @NonNull LinearLayout linNewReleases, @NonNull LinearLayout linTopRate,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNewReleases,
      @NonNull RadioButton radioTopRated, @NonNull RecyclerView rvNewReleases,
      @NonNull RecyclerView rvPodium, @NonNull RecyclerView rvTopGames,
      @NonNull NestedScrollView scroll, @NonNull Spinner spinnerGenders,
      @NonNull Spinner spinnerLanguage, @NonNull SwipyRefreshLayout swipyRefresh) {
    this.rootView = rootView;
    this.adView = adView;
    this.fragmentDetails = fragmentDetails;
    this.linEmpty = linEmpty;
    this.linNewReleases = linNewReleases;
    this.linTopRate = linTopRate;
    this.radioGroup = radioGroup;
    this.radioNewReleases = radioNewReleases;
    this.radioTopRated = radioTopRated;
    this.rvNewReleases = rvNewReleases;
    this.rvPodium = rvPodium;
    this.rvTopGames = rvTopGames;
    this.scroll = scroll;
    this.spinnerGenders = spinnerGenders;
    this.spinnerLanguage = spinnerLanguage;
    this.swipyRefresh = swipyRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and gets no layout parameters
    // from a container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still derive the root's
    // layout parameters from it, while attaching stays under this method's control; when
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labelled block, it still
    // holds the id of the view that was not found.
    int id;
    // Each null result breaks to the end of this block and skips the constructor; because the
    // views are checked in this order, only the first missing one is reported even when several
    // are absent.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fragmentDetails;
      FrameLayout fragmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetails == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.linNewReleases;
      LinearLayout linNewReleases = ViewBindings.findChildViewById(rootView, id);
      if (linNewReleases == null) {
        break missingId;
      }

      id = R.id.linTopRate;
      LinearLayout linTopRate = ViewBindings.findChildViewById(rootView, id);
      if (linTopRate == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNewReleases;
      RadioButton radioNewReleases = ViewBindings.findChildViewById(rootView, id);
      if (radioNewReleases == null) {
        break missingId;
      }

      id = R.id.radioTopRated;
      RadioButton radioTopRated = ViewBindings.findChildViewById(rootView, id);
      if (radioTopRated == null) {
        break missingId;
      }

      id = R.id.rvNewReleases;
      RecyclerView rvNewReleases = ViewBindings.findChildViewById(rootView, id);
      if (rvNewReleases == null) {
        break missingId;
      }

      id = R.id.rvPodium;
      RecyclerView rvPodium = ViewBindings.findChildViewById(rootView, id);
      if (rvPodium == null) {
        break missingId;
      }

      id = R.id.rvTopGames;
      RecyclerView rvTopGames = ViewBindings.findChildViewById(rootView, id);
      if (rvTopGames == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerGenders;
      Spinner spinnerGenders = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGenders == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.swipyRefresh;
      SwipyRefreshLayout swipyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipyRefresh == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, adView, fragmentDetails, linEmpty,
          linNewReleases, linTopRate, radioGroup, radioNewReleases, radioTopRated, rvNewReleases,
          rvPodium, rvTopGames, scroll, spinnerGenders, spinnerLanguage, swipyRefresh);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so a
    // layout lacking rvPodium yields a message ending in ":id/rvPodium".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
