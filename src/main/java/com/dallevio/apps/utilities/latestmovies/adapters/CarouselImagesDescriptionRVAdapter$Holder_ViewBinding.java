/*
 * Finds the four views of an image-carousel row by id and stores them in the row's Holder, then
 * clears them on unbind. Every lookup is required, so a layout that lacks one of the ids, or uses
 * another view class, makes the constructor throw. unbind may run once; it nulls target and throws
 * IllegalStateException if called again.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;

public class CarouselImagesDescriptionRVAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The row holder being filled in; null after unbind, which marks the binding as released.
   */
  private CarouselImagesDescriptionRVAdapter.Holder target;

  @UiThread
  public CarouselImagesDescriptionRVAdapter$Holder_ViewBinding(CarouselImagesDescriptionRVAdapter.Holder target, View source) {
    this.target = target;

    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgMovie'", ImageView.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.relContent, "field 'relContent'", RelativeLayout.class);
    target.imgWallpaper = Utils.findRequiredViewAsType(source, R.id.imgWallpaper, "field 'imgWallpaper'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselImagesDescriptionRVAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMovie = null;
    target.relContent = null;
    target.imgWallpaper = null;
    target.imgShare = null;
  }
}
