/*
 * Binds the fragment_saved layout to typed fields for its RelativeLayout root and five child
 * views. The inflate overloads create the layout and pass it to bind; bind resolves each child by
 * id and builds the binding only when all five were found. If any is missing, it throws a
 * NullPointerException naming that id.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView rvSavedGames;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Assigns fields only; any null view must already have been rejected by bind.
   */
  private FragmentSavedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull FrameLayout fragment, @NonNull LinearLayout linEmpty,
      @NonNull RecyclerView rvSavedGames, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.adView = adView;
    this.fragment = fragment;
    this.linEmpty = linEmpty;
    this.rvSavedGames = rvSavedGames;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the attach step below runs at most once; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break here on the first null, leaving id set to the
    // missing view's id for the message built below.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.rvSavedGames;
      RecyclerView rvSavedGames = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedGames == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new FragmentSavedBinding((RelativeLayout) rootView, adView, fragment, linEmpty,
          rvSavedGames, scroll);
    }
    // Example: if rvSavedGames were absent, id would hold that view's id and the message would end
    // with ":id/rvSavedGames".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
