/*
 * Binds the item_companies layout, with a LinearLayout root, to one ImageView and one TextView.
 * inflate creates the layout and delegates to bind, which resolves both children by id and throws
 * a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;

public final class ItemCompaniesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final TextView txtNameCompany;

  /**
   * Assigns fields without checks; bind has already rejected null views.
   */
  private ItemCompaniesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCompany,
      @NonNull TextView txtNameCompany) {
    this.rootView = rootView;
    this.imgCompany = imgCompany;
    this.txtNameCompany = txtNameCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompaniesBinding bind(@NonNull View rootView) {
    int id;
    // imgCompany is checked before txtNameCompany, so if both are missing only imgCompany is named
    // in the exception.
    missingId: {
      id = R.id.imgCompany;
      ImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.txtNameCompany;
      TextView txtNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCompany == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemCompaniesBinding((LinearLayout) rootView, imgCompany, txtNameCompany);
    }
    // id holds whichever lookup failed, and its resource name, such as one ending in
    // ":id/txtNameCompany", becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
