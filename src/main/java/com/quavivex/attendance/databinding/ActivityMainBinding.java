/*
 * View binding for activity_main: inflate() builds the layout and passes it to bind(), which looks
 * every required view up by id under the root and either returns a binding holding them all or
 * throws. The fields are final and filled once, so they stay valid as long as that view tree
 * lives.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;
import com.quavivex.attendance.base.view.BabyInfoView;

/**
 * Views of activity_main: the toolbar, the four ports' BabyInfoViews and the wrong-swipe list.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BabyInfoView portFour;

  @NonNull
  public final BabyInfoView portOne;

  @NonNull
  public final BabyInfoView portThree;

  @NonNull
  public final BabyInfoView portTwo;

  @NonNull
  public final RecyclerView rvWrongSwipe;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BabyInfoView portFour,
      @NonNull BabyInfoView portOne, @NonNull BabyInfoView portThree,
      @NonNull BabyInfoView portTwo, @NonNull RecyclerView rvWrongSwipe,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.portFour = portFour;
    this.portOne = portOne;
    this.portThree = portThree;
    this.portTwo = portTwo;
    this.rvWrongSwipe = rvWrongSwipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand, so the returned root is the
    // inflated LinearLayout and not the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.port_four;
      BabyInfoView portFour = ViewBindings.findChildViewById(rootView, id);
      if (portFour == null) {
        break missingId;
      }

      id = R.id.port_one;
      BabyInfoView portOne = ViewBindings.findChildViewById(rootView, id);
      if (portOne == null) {
        break missingId;
      }

      id = R.id.port_three;
      BabyInfoView portThree = ViewBindings.findChildViewById(rootView, id);
      if (portThree == null) {
        break missingId;
      }

      id = R.id.port_two;
      BabyInfoView portTwo = ViewBindings.findChildViewById(rootView, id);
      if (portTwo == null) {
        break missingId;
      }

      id = R.id.rv_wrong_swipe;
      RecyclerView rvWrongSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongSwipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, portFour, portOne, portThree,
          portTwo, rvWrongSwipe, toolbar);
    }
    // Example: with port_three removed from the layout, port_four and port_one are found, the
    // third lookup breaks out, and the message ends with the full resource name of port_three, in
    // the form package:id/port_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
