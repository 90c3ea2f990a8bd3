/*
 * Binds the load baby dialog layout: a LinearLayout root holding a ProgressBar and a TextView.
 * inflate builds R.layout.fragment_load_baby_dialog and passes its root to bind. bind looks up the
 * two children by id and throws, naming the first one that is absent.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivex.attendance.R;

public final class FragmentLoadBabyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only view references; this class sets neither the progress value nor the text of
   * tvPercent.
   */
  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvPercent;

  private FragmentLoadBabyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoad, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadBabyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadBabyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the layout root. attachToParent then adds the root
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_load_baby_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadBabyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // pb_load is checked before tv_percent, so if both are missing the message names pb_load.
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new FragmentLoadBabyDialogBinding((LinearLayout) rootView, pbLoad, tvPercent);
    }
    // Turns the numeric id into its resource name for the message; for example, id still equals
    // R.id.tv_percent when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
