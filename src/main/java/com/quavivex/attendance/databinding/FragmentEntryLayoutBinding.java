/*
 * Binds the entry layout's GridLayout root and its three children, one image and two text views,
 * so callers can reach them as typed fields. inflate builds R.layout.fragment_entry_layout and
 * hands the root to bind. bind looks up each child by id and throws if one is missing.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;

public final class FragmentEntryLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to the androidx GridLayout, not android.widget.GridLayout, so the layout
   * root must be that class.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final TextView babyclass;

  @NonNull
  public final TextView babyname;

  private FragmentEntryLayoutBinding(@NonNull GridLayout rootView, @NonNull ImageView babyImage,
      @NonNull TextView babyclass, @NonNull TextView babyname) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.babyclass = babyclass;
    this.babyname = babyname;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given, so bind gets the layout root and not the
    // parent. attachToParent is handled by the addView just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // The order of checks is babyImage, babyclass, babyname; if babyclass and babyname are both
    // absent, the message names babyclass.
    missingId: {
      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.babyclass;
      TextView babyclass = ViewBindings.findChildViewById(rootView, id);
      if (babyclass == null) {
        break missingId;
      }

      id = R.id.babyname;
      TextView babyname = ViewBindings.findChildViewById(rootView, id);
      if (babyname == null) {
        break missingId;
      }

      return new FragmentEntryLayoutBinding((GridLayout) rootView, babyImage, babyclass, babyname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
