/*
 * Binds MainActivity's view fields and click handlers from a root view and later releases them.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each view by id and stores it in the activity. For five views it installs a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. The binding
 * keeps its own references to those five clickable views so unbind can detach their listeners.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.dallevio.apps.utilities.latestmovies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevio.apps.utilities.latestmovies.helpers.HeightWrappingViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener; menuSaved, menuPremium and imgMenu have no
   * matching field on the activity at all.
   */
  private View menuHomeIconView;

  private View imgShareView;

  private View menuSavedView;

  private View menuPremiumView;

  private View imgMenuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The only optional lookup: drawerLayout stays null when the layout has no drawer_layout id,
    // so activity code must allow for null.
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpagerHome = Utils.findRequiredViewAsType(source, R.id.viewpagerHome, "field 'viewpagerHome'", HeightWrappingViewPager.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relToolbar = Utils.findRequiredViewAsType(source, R.id.relToolbar, "field 'relToolbar'", RelativeLayout.class);
    target.imgSavedIcon = Utils.findRequiredViewAsType(source, R.id.imgSavedIcon, "field 'imgSavedIcon'", ImageView.class);
    target.imgDonateIcon = Utils.findRequiredViewAsType(source, R.id.imgDonateIcon, "field 'imgDonateIcon'", ImageView.class);
    // The same View instance is found once, cast into the activity field, remembered for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.menuHomeIcon, "field 'menuHomeIcon' and method 'onViewClicked'");
    target.menuHomeIcon = Utils.castView(view, R.id.menuHomeIcon, "field 'menuHomeIcon'", ImageView.class);
    menuHomeIconView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views get only a click handler, with no activity field, so the local reference
    // is the only way to reach them later.
    view = Utils.findRequiredView(source, R.id.menuSaved, "method 'onViewClicked'");
    menuSavedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuPremium, "method 'onViewClicked'");
    menuPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onViewClicked'");
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Fails fast on a second call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.coordinator = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.viewpagerHome = null;
    target.txtTitle = null;
    target.relToolbar = null;
    target.imgSavedIcon = null;
    target.imgDonateIcon = null;
    target.menuHomeIcon = null;
    target.imgShare = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    menuHomeIconView.setOnClickListener(null);
    menuHomeIconView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    menuSavedView.setOnClickListener(null);
    menuSavedView = null;
    menuPremiumView.setOnClickListener(null);
    menuPremiumView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
  }
}
