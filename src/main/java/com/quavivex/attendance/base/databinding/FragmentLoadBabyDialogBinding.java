/*
 * Binds the fragment_load_baby_dialog layout's ProgressBar and TextView to typed fields on a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which checks both
 * children and builds the instance. If either child is absent, bind throws a NullPointerException
 * naming it.
 */
package com.quavivex.attendance.base.databinding;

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

import com.quavivex.attendance.base.R;

public final class FragmentLoadBabyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Always inflated unattached, so root is the layout's own view. It is added to parent manually
    // when requested; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_load_baby_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadBabyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run pbLoad first, then tvPercent. If both are missing, only R.id.pb_load is
    // reported, because id is set before each lookup and the first break ends the block.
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

      // Reached only when both views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentLoadBabyDialogBinding((LinearLayout) rootView, pbLoad, tvPercent);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
