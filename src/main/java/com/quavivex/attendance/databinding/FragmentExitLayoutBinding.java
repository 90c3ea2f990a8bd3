/*
 * Wraps the exit layout, a LinearLayout whose only required child is the RecyclerView
 * rv_swipe_warning. inflate builds R.layout.fragment_exit_layout and passes its root to bind. bind
 * returns a binding, or throws when the RecyclerView is missing.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;

public final class FragmentExitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSwipeWarning;

  private FragmentExitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSwipeWarning) {
    this.rootView = rootView;
    this.rvSwipeWarning = rvSwipeWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own LinearLayout. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // With one child, there are only two outcomes: the RecyclerView is found and returned with the
    // root, or id still holds R.id.rv_swipe_warning for the error message.
    missingId: {
      id = R.id.rv_swipe_warning;
      RecyclerView rvSwipeWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvSwipeWarning == null) {
        break missingId;
      }

      return new FragmentExitLayoutBinding((LinearLayout) rootView, rvSwipeWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
