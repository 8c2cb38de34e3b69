/*
 * Finds the four views of a video-carousel row by id and stores them in the row's Holder, then
 * clears them on unbind. Every lookup is required, so a missing id or a view of another class
 * makes the constructor throw. unbind may run once; it nulls target, and a second call throws
 * IllegalStateException.
 */
package com.dallevio.apps.utilities.latestmovies.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.R;

public class CarouselVideosDescriptionRVAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The row holder being filled in; null after unbind, which marks the binding as released.
   */
  private CarouselVideosDescriptionRVAdapter.Holder target;

  @UiThread
  public CarouselVideosDescriptionRVAdapter$Holder_ViewBinding(CarouselVideosDescriptionRVAdapter.Holder target, View source) {
    this.target = target;

    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgMovie'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselVideosDescriptionRVAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMovie = null;
    target.imgPlay = null;
    target.txtDescription = null;
    target.linContent = null;
  }
}
