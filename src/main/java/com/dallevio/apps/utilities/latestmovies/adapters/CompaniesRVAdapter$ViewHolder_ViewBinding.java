/*
 * Looks up the logo and name views of a company row under the given item view and stores them in
 * the holder's fields, then nulls those fields in unbind. The first unbind clears target, so a
 * second call throws instead of running twice.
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

public class CompaniesRVAdapter$ViewHolder_ViewBinding implements Unbinder {

  private CompaniesRVAdapter.ViewHolder target;


  @UiThread
  public CompaniesRVAdapter$ViewHolder_ViewBinding(CompaniesRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if no view with this id exists under source, so the row
    // layout must contain both ids.
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.imgCompany, "field 'imgCompany'", ImageView.class);
    target.txtNameCompany = Utils.findRequiredViewAsType(source, R.id.txtNameCompany, "field 'txtNameCompany'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CompaniesRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.imgCompany = null;
    target.txtNameCompany = null;
  }

}
