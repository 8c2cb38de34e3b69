/*
 * Wraps the inflated pop_up_filter_fragment layout in a typed holder. It exposes the done button,
 * button row, dismiss text, the two radio buttons and their group, the filter RecyclerView, the
 * title text and the surrounding containers. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and throws with the resource name
 * of the first one absent; otherwise it builds the holder through the private constructor.
 */
package com.dallevio.apps.utilities.latestmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevio.apps.utilities.latestmovies.R;

/**
 * Every field is final and assigned once by the constructor, so a holder never changes which views
 * it points at.
 */
public final class PopUpFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView popUpNoThanks;

  @NonNull
  public final RadioButton radioGenre;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTheme;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relContentPopup;

  @NonNull
  public final RelativeLayout relTittle;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView txtTittleImg;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private PopUpFilterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout btns, @NonNull TextView popUpNoThanks,
      @NonNull RadioButton radioGenre, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioTheme, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout relContentPopup, @NonNull RelativeLayout relTittle,
      @NonNull RecyclerView rvFilter, @NonNull TextView txtTittleImg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btns = btns;
    this.popUpNoThanks = popUpNoThanks;
    this.radioGenre = radioGenre;
    this.radioGroup = radioGroup;
    this.radioTheme = radioTheme;
    this.relContent = relContent;
    this.relContentPopup = relContentPopup;
    this.relTittle = relTittle;
    this.rvFilter = rvFilter;
    this.txtTittleImg = txtTittleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView below does it, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null the break leaves the
    // failing id for the message below.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.popUpNoThanks;
      TextView popUpNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (popUpNoThanks == null) {
        break missingId;
      }

      id = R.id.radioGenre;
      RadioButton radioGenre = ViewBindings.findChildViewById(rootView, id);
      if (radioGenre == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioTheme;
      RadioButton radioTheme = ViewBindings.findChildViewById(rootView, id);
      if (radioTheme == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      // relContentPopup is the root view itself rather than a child, so it needs no lookup; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relContentPopup = (RelativeLayout) rootView;

      id = R.id.relTittle;
      RelativeLayout relTittle = ViewBindings.findChildViewById(rootView, id);
      if (relTittle == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.txtTittleImg;
      TextView txtTittleImg = ViewBindings.findChildViewById(rootView, id);
      if (txtTittleImg == null) {
        break missingId;
      }

      // rootView and relContentPopup reference the same object.
      return new PopUpFilterFragmentBinding((RelativeLayout) rootView, btnDone, btns, popUpNoThanks,
          radioGenre, radioGroup, radioTheme, relContent, relContentPopup, relTittle, rvFilter,
          txtTittleImg);
    }
    // Reached only through a break, so id names a view the layout lacks; the resource name is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
