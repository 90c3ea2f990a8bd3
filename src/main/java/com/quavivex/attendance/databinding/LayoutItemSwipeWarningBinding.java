/*
 * Binds one swipe warning item layout: a CardView root holding an ImageView and two TextViews.
 * inflate builds R.layout.layout_item_swipe_warning and feeds its root to bind. bind finds the
 * three children by id and returns a binding, or throws with the resource name of the first one
 * missing.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;

public final class LayoutItemSwipeWarningBinding implements ViewBinding {
  /**
   * bind casts the view it receives to the androidx CardView, so only a root of that class can be
   * bound.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvName;

  private LayoutItemSwipeWarningBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvClass, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvClass = tvClass;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSwipeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSwipeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned root as the CardView itself rather than the parent.
    // Attaching happens through addView only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_item_swipe_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSwipeWarningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // The lookup order is iv_head, tv_class, tv_name, so a layout missing both tv_class and
    // tv_name reports tv_class.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemSwipeWarningBinding((CardView) rootView, ivHead, tvClass, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
