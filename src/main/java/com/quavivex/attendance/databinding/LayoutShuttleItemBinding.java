/*
 * Binds the shuttle item layout, a RelativeLayout root with an ImageView and a TextView. inflate
 * builds R.layout.layout_shuttle_item and passes its root to bind. bind finds both children by id
 * and returns a binding, or throws naming the first child it cannot find.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;

public final class LayoutShuttleItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives to that class; a root of a
   * different class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shuttleHead;

  @NonNull
  public final TextView shuttleName;

  private LayoutShuttleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shuttleHead, @NonNull TextView shuttleName) {
    this.rootView = rootView;
    this.shuttleHead = shuttleHead;
    this.shuttleName = shuttleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShuttleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShuttleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes bind receive the item root rather than the parent. When attachToParent is
    // true the root is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_shuttle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShuttleItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // shuttle_head is checked before shuttle_name, so if both are missing the error names
    // shuttle_head.
    missingId: {
      id = R.id.shuttle_head;
      ImageView shuttleHead = ViewBindings.findChildViewById(rootView, id);
      if (shuttleHead == null) {
        break missingId;
      }

      id = R.id.shuttle_name;
      TextView shuttleName = ViewBindings.findChildViewById(rootView, id);
      if (shuttleName == null) {
        break missingId;
      }

      return new LayoutShuttleItemBinding((RelativeLayout) rootView, shuttleHead, shuttleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
