/*
 * Binds the layout_baby_info layout, an ImageView and three TextViews under a FrameLayout root, to
 * typed final fields. The two inflate overloads produce the layout root and pass it to bind. bind
 * checks each child in turn, ivHead, tvBabyInfo, tvExceptionMessage, then tvPort, and throws a
 * NullPointerException naming the first one missing. When all four are found, it calls the private
 * constructor, which assigns every field once.
 */
package com.quavivex.attendance.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.base.R;

public final class LayoutBabyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBabyInfo;

  @NonNull
  public final TextView tvExceptionMessage;

  @NonNull
  public final TextView tvPort;

  /**
   * Private and called only from bind after all four lookups return non-null, so none of the
   * public fields can be null.
   */
  private LayoutBabyInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvBabyInfo, @NonNull TextView tvExceptionMessage,
      @NonNull TextView tvPort) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBabyInfo = tvBabyInfo;
    this.tvExceptionMessage = tvExceptionMessage;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. Attaching then
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBabyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view, control leaves this block with id still holding the failed lookup's id.
    // For example, if tv_exception_message is absent, the message names R.id.tv_exception_message
    // even when tv_port is absent too.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_baby_info;
      TextView tvBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyInfo == null) {
        break missingId;
      }

      id = R.id.tv_exception_message;
      TextView tvExceptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionMessage == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other type throws ClassCastException on
      // this cast.
      return new LayoutBabyInfoBinding((FrameLayout) rootView, ivHead, tvBabyInfo,
          tvExceptionMessage, tvPort);
    }
    // getResourceName turns the failing id into a readable name so the thrown message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
