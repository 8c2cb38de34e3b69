/*
 * Binds the item_custom_spinner_filters layout to its LinearLayout root and one TextView. bind
 * finds the TextView by id, and the same root object serves as both linContent and the value
 * returned by getRoot.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;

public final class ItemCustomSpinnerFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView txtNamePlatform;

  /**
   * linContent and rootView are the same object here, since bind passes the root for both.
   */
  private ItemCustomSpinnerFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView txtNamePlatform) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.txtNamePlatform = txtNamePlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_custom_spinner_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerFiltersBinding bind(@NonNull View rootView) {
    // The root is reused as linContent instead of being looked up, so it can never be missing; if
    // the root is not a LinearLayout, the cast fails here, before any lookup.
    LinearLayout linContent = (LinearLayout) rootView;

    // There is only one lookup, so it is checked directly without a labelled block.
    TextView txtNamePlatform = ViewBindings.findChildViewById(rootView, R.id.txtNamePlatform);
    if (txtNamePlatform == null) {
      // The resource name of the missing id is put into the message, which then ends with
      // ":id/txtNamePlatform".
      String missingId = rootView.getResources().getResourceName(R.id.txtNamePlatform);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCustomSpinnerFiltersBinding((LinearLayout) rootView, linContent, txtNamePlatform);
  }
}
