/*
 * Finds the image and two text views of a cast row by id and stores them in the row's ViewHolder,
 * then clears them on unbind. Each lookup is required, so a missing id or wrong view class throws.
 * A second unbind throws IllegalStateException because target is nulled after the first.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;

public class CastRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; null once unbound.
   */
  private CastRVAdapter.ViewHolder target;

  @UiThread
  public CastRVAdapter$ViewHolder_ViewBinding(CastRVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCast = Utils.findRequiredViewAsType(source, R.id.imgCast, "field 'imgCast'", ImageView.class);
    target.txtNameActor = Utils.findRequiredViewAsType(source, R.id.txtNameActor, "field 'txtNameActor'", TextView.class);
    target.txtActorRole = Utils.findRequiredViewAsType(source, R.id.txtActorRole, "field 'txtActorRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCast = null;
    target.txtNameActor = null;
    target.txtActorRole = null;
  }
}
