/*
 * Binds the item_images_movie_details layout to four typed child fields plus its LinearLayout
 * root. Both inflate overloads end in bind, which looks each child up by id under the root. bind
 * throws with the resource name of the first child it cannot find; otherwise it hands all of them
 * to the private constructor.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;
import com.dallevio.apps.utilities.latestmovies.helpers.RoundRectCornerImageView;

public final class ItemImagesMovieDetailsBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a different top element in the layout fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectCornerImageView imgMovie;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final RelativeLayout relContent;

  private ItemImagesMovieDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectCornerImageView imgMovie, @NonNull ImageView imgShare,
      @NonNull ImageView imgWallpaper, @NonNull RelativeLayout relContent) {
    this.rootView = rootView;
    this.imgMovie = imgMovie;
    this.imgShare = imgShare;
    this.imgWallpaper = imgWallpaper;
    this.relContent = relContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and needs a
    // non-null parent when attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_images_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesMovieDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checked in the order imgMovie, imgShare, imgWallpaper, relContent, so if imgShare and
    // relContent are both absent, the error names imgShare.
    missingId: {
      id = R.id.imgMovie;
      RoundRectCornerImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgWallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemImagesMovieDetailsBinding((LinearLayout) rootView, imgMovie, imgShare,
          imgWallpaper, relContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
