/*
 * Binds the five view fields of SavedFragment to views found by id under the given root, and
 * clears them again in unbind. A missing or wrongly typed view makes the constructor throw, and a
 * second unbind throws because the target is cleared first.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;

public class SavedFragment_ViewBinding implements Unbinder {
  private SavedFragment target;

  @UiThread
  public SavedFragment_ViewBinding(SavedFragment target, View source) {
    this.target = target;

    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.linEmpty, "field 'linEmpty'", LinearLayout.class);
    target.rvSavedGames = Utils.findRequiredViewAsType(source, R.id.rvSavedGames, "field 'rvSavedGames'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // adView is looked up last here, although the fragment uses it first, in onCreateView right
    // after binding returns.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedFragment target = this.target;
    // Clearing target before the fields is what makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linEmpty = null;
    target.rvSavedGames = null;
    target.scroll = null;
    target.fragment = null;
    target.adView = null;
  }
}
