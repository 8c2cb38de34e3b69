/*
 * Connects DonateFragment's annotated fields and click handler to views in its layout. The
 * constructor finds each required view, assigns it to the target's field and sets a debouncing
 * click listener that forwards to onViewClicked. It keeps the clicked views so unbind can clear
 * both the fields and the listeners.
 */
package com.dallevio.apps.utilities.latestmovies.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevio.apps.utilities.latestmovies.R;

public class DonateFragment_ViewBinding implements Unbinder {
  private DonateFragment target;

  /**
   * Kept only so unbind can remove the listener from each clicked view.
   */
  private View txtPremiumClickView;

  private View txtPremium2ClickView;

  private View txtPremium3ClickView;

  @UiThread
  public DonateFragment_ViewBinding(final DonateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description in its message; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.txtPremium, "field 'txtPremium' and method 'onViewClicked'");
    target.txtPremium = Utils.castView(view, R.id.txtPremium, "field 'txtPremium'", TextView.class);
    txtPremiumClickView = view;
    // The debouncing listener guards against repeated rapid clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPremium2, "field 'txtPremium2' and method 'onViewClicked'");
    target.txtPremium2 = Utils.castView(view, R.id.txtPremium2, "field 'txtPremium2'", TextView.class);
    txtPremium2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPremium3, "field 'txtPremium3' and method 'onViewClicked'");
    target.txtPremium3 = Utils.castView(view, R.id.txtPremium3, "field 'txtPremium3'", TextView.class);
    txtPremium3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // animationView is bound as a field only, with no listener.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPremium = null;
    target.txtPremium2 = null;
    target.txtPremium3 = null;
    target.animationView = null;

    // Removing the listeners drops their references to the fragment.
    txtPremiumClickView.setOnClickListener(null);
    txtPremiumClickView = null;
    txtPremium2ClickView.setOnClickListener(null);
    txtPremium2ClickView = null;
    txtPremium3ClickView.setOnClickListener(null);
    txtPremium3ClickView = null;
  }
}
