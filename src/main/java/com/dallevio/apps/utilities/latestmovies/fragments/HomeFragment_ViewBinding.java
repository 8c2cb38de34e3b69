/*
 * Binds the views of a HomeFragment: the constructor looks up each view by id in the inflated root
 * and assigns it to the matching field, and unbind sets those fields back to null.
 * ButterKnife.bind in onCreateView creates it and returns it as the Unbinder that onDestroyView
 * calls, so the fields hold views only between those two calls.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dallevio.apps.utilities.latestmovies.R;

/**
 * Keeps the fragment only until unbind, which also serves as the marker for whether binding is
 * still active.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type fails at once with an error
   * naming the field.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    target.rvNewReleases = Utils.findRequiredViewAsType(source, R.id.rvNewReleases, "field 'rvNewReleases'", RecyclerView.class);
    target.linNewReleases = Utils.findRequiredViewAsType(source, R.id.linNewReleases, "field 'linNewReleases'", LinearLayout.class);
    target.linTopRate = Utils.findRequiredViewAsType(source, R.id.linTopRate, "field 'linTopRate'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'spinnerLanguage'", Spinner.class);
    target.spinnerGenders = Utils.findRequiredViewAsType(source, R.id.spinnerGenders, "field 'spinnerGenders'", Spinner.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.fragmentDetails = Utils.findRequiredViewAsType(source, R.id.fragmentDetails, "field 'fragmentDetails'", FrameLayout.class);
    target.rvTopGames = Utils.findRequiredViewAsType(source, R.id.rvTopGames, "field 'rvTopGames'", RecyclerView.class);
    target.swipyRefresh = Utils.findRequiredViewAsType(source, R.id.swipyRefresh, "field 'swipyRefresh'", SwipyRefreshLayout.class);
    target.radioNewReleases = Utils.findRequiredViewAsType(source, R.id.radioNewReleases, "field 'radioNewReleases'", RadioButton.class);
    target.radioTopRated = Utils.findRequiredViewAsType(source, R.id.radioTopRated, "field 'radioTopRated'", RadioButton.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.linEmpty, "field 'linEmpty'", LinearLayout.class);
    target.rvPodium = Utils.findRequiredViewAsType(source, R.id.rvPodium, "field 'rvPodium'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so late callbacks in the fragment must check the views before
    // using them.
    target.adView = null;
    target.rvNewReleases = null;
    target.linNewReleases = null;
    target.linTopRate = null;
    target.radioGroup = null;
    target.spinnerLanguage = null;
    target.spinnerGenders = null;
    target.scroll = null;
    target.fragmentDetails = null;
    target.rvTopGames = null;
    target.swipyRefresh = null;
    target.radioNewReleases = null;
    target.radioTopRated = null;
    target.linEmpty = null;
    target.rvPodium = null;
  }
}
