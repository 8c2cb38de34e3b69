/*
 * Binds the item_filter_theme_genre layout to its RelativeLayout root and one TextView. bind looks
 * up only the TextView; the root is cast and reused as linContent, so getRoot and linContent
 * return the same object.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;

public final class ItemFilterThemeGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linContent;

  @NonNull
  public final TextView txtThemeGenre;

  /**
   * Receives the root twice, as rootView and as linContent.
   */
  private ItemFilterThemeGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linContent, @NonNull TextView txtThemeGenre) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.txtThemeGenre = txtThemeGenre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterThemeGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterThemeGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.item_filter_theme_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterThemeGenreBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here; no lookup is needed,
    // because the root is the view itself.
    RelativeLayout linContent = (RelativeLayout) rootView;

    // The only child that is resolved; a null result means the layout lacks this id.
    TextView txtThemeGenre = ViewBindings.findChildViewById(rootView, R.id.txtThemeGenre);
    if (txtThemeGenre == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtThemeGenre);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after txtThemeGenre was found, so every field is non-null.
    return new ItemFilterThemeGenreBinding((RelativeLayout) rootView, linContent, txtThemeGenre);
  }
}
