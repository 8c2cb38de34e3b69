/*
 * Looks up the label and the clickable container of a filter row and assigns them to the holder,
 * then nulls both in unbind. Because unbind clears target, calling it a second time throws.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;

public class FilterRVAdapter$ViewHolder_ViewBinding implements Unbinder {

  private FilterRVAdapter.ViewHolder target;


  @UiThread
  public FilterRVAdapter$ViewHolder_ViewBinding(FilterRVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtThemeGenre = Utils.findRequiredViewAsType(source, R.id.txtThemeGenre, "field 'txtThemeGenre'", TextView.class);
    // The content field is bound to the view with id linContent, which must be a RelativeLayout.
    target.content = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'content'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FilterRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.txtThemeGenre = null;
    target.content = null;

  }

}
