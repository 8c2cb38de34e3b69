/*
 * Binds the item_cast layout, whose root is a LinearLayout, to an ImageView and two TextViews.
 * Callers inflate it or bind an existing root; bind resolves the three children by id, and any
 * missing one stops construction with a NullPointerException naming it.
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

public final class ItemCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCast;

  @NonNull
  public final TextView txtActorRole;

  @NonNull
  public final TextView txtNameActor;

  /**
   * Only stores the views; bind guarantees none of them is null.
   */
  private ItemCastBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCast,
      @NonNull TextView txtActorRole, @NonNull TextView txtNameActor) {
    this.rootView = rootView;
    this.imgCast = imgCast;
    this.txtActorRole = txtActorRole;
    this.txtNameActor = txtNameActor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.item_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order imgCast, txtActorRole, txtNameActor; the first null
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.imgCast;
      ImageView imgCast = ViewBindings.findChildViewById(rootView, id);
      if (imgCast == null) {
        break missingId;
      }

      id = R.id.txtActorRole;
      TextView txtActorRole = ViewBindings.findChildViewById(rootView, id);
      if (txtActorRole == null) {
        break missingId;
      }

      id = R.id.txtNameActor;
      TextView txtNameActor = ViewBindings.findChildViewById(rootView, id);
      if (txtNameActor == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCastBinding((LinearLayout) rootView, imgCast, txtActorRole, txtNameActor);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
