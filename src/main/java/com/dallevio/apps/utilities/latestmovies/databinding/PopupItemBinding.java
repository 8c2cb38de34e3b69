/*
 * Typed holder for the popup_item layout, giving direct access to the item image and its inner
 * container. inflate hands the inflated root to bind. bind looks up the two children by id and
 * throws with the resource name of the first one absent; otherwise it builds the holder.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public final class PopupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectCornerImageView imgItem;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relContentPopup;

  private PopupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectCornerImageView imgItem, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relContentPopup) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.rel = rel;
    this.relContentPopup = relContentPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Breaking out of this block skips the return and reaches the error with id set to the missing
    // view.
    missingId: {
      id = R.id.imgItem;
      RoundRectCornerImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      // The root doubles as relContentPopup; a root of any other type throws ClassCastException.
      RelativeLayout relContentPopup = (RelativeLayout) rootView;

      return new PopupItemBinding((RelativeLayout) rootView, imgItem, rel, relContentPopup);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
