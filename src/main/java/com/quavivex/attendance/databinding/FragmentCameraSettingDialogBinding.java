/*
 * Holds typed references to the views of the camera setting dialog layout: twelve buttons and ten
 * text input layouts. The inflate overloads build R.layout.fragment_camera_setting_dialog and pass
 * its root to bind. bind looks up every required child by id and either returns a binding holding
 * all of them or throws, naming the first view it cannot find. The fields are final and set once
 * in the private constructor, so a binding can only be obtained through inflate or bind.
 */
package com.quavivex.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavivex.attendance.R;

public final class FragmentCameraSettingDialogBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten clear buttons follow, numbered 1 to 5 with an Entry and an Exit variant each, the same
   * numbering as the tilPort fields further down.
   */
  @NonNull
  public final Button btnClear1Entry;

  @NonNull
  public final Button btnClear1Exit;

  @NonNull
  public final Button btnClear2Entry;

  @NonNull
  public final Button btnClear2Exit;

  @NonNull
  public final Button btnClear3Entry;

  @NonNull
  public final Button btnClear3Exit;

  @NonNull
  public final Button btnClear4Entry;

  @NonNull
  public final Button btnClear4Exit;

  @NonNull
  public final Button btnClear5Entry;

  @NonNull
  public final Button btnClear5Exit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSync;

  /**
   * Ten text input layouts, numbered 1 to 5 in Entry and Exit pairs; bind looks these up last.
   */
  @NonNull
  public final TextInputLayout tilPort1Entry;

  @NonNull
  public final TextInputLayout tilPort1Exit;

  @NonNull
  public final TextInputLayout tilPort2Entry;

  @NonNull
  public final TextInputLayout tilPort2Exit;

  @NonNull
  public final TextInputLayout tilPort3Entry;

  @NonNull
  public final TextInputLayout tilPort3Exit;

  @NonNull
  public final TextInputLayout tilPort4Entry;

  @NonNull
  public final TextInputLayout tilPort4Exit;

  @NonNull
  public final TextInputLayout tilPort5Entry;

  @NonNull
  public final TextInputLayout tilPort5Exit;

  /**
   * Only bind calls this constructor, and only after every view has passed its null check, so
   * every field is non-null once the object exists.
   */
  private FragmentCameraSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear1Entry, @NonNull Button btnClear1Exit, @NonNull Button btnClear2Entry,
      @NonNull Button btnClear2Exit, @NonNull Button btnClear3Entry, @NonNull Button btnClear3Exit,
      @NonNull Button btnClear4Entry, @NonNull Button btnClear4Exit, @NonNull Button btnClear5Entry,
      @NonNull Button btnClear5Exit, @NonNull Button btnSave, @NonNull Button btnSync,
      @NonNull TextInputLayout tilPort1Entry, @NonNull TextInputLayout tilPort1Exit,
      @NonNull TextInputLayout tilPort2Entry, @NonNull TextInputLayout tilPort2Exit,
      @NonNull TextInputLayout tilPort3Entry, @NonNull TextInputLayout tilPort3Exit,
      @NonNull TextInputLayout tilPort4Entry, @NonNull TextInputLayout tilPort4Exit,
      @NonNull TextInputLayout tilPort5Entry, @NonNull TextInputLayout tilPort5Exit) {
    this.rootView = rootView;
    this.btnClear1Entry = btnClear1Entry;
    this.btnClear1Exit = btnClear1Exit;
    this.btnClear2Entry = btnClear2Entry;
    this.btnClear2Exit = btnClear2Exit;
    this.btnClear3Entry = btnClear3Entry;
    this.btnClear3Exit = btnClear3Exit;
    this.btnClear4Entry = btnClear4Entry;
    this.btnClear4Exit = btnClear4Exit;
    this.btnClear5Entry = btnClear5Entry;
    this.btnClear5Exit = btnClear5Exit;
    this.btnSave = btnSave;
    this.btnSync = btnSync;
    this.tilPort1Entry = tilPort1Entry;
    this.tilPort1Exit = tilPort1Exit;
    this.tilPort2Entry = tilPort2Entry;
    this.tilPort2Exit = tilPort2Exit;
    this.tilPort3Entry = tilPort3Entry;
    this.tilPort3Exit = tilPort3Exit;
    this.tilPort4Entry = tilPort4Entry;
    this.tilPort4Exit = tilPort4Exit;
    this.tilPort5Entry = tilPort5Entry;
    this.tilPort5Exit = tilPort5Exit;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentCameraSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCameraSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container. Attach is
    // always false here so the call returns the layout's own root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_camera_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Lookups run in field order: the ten clear buttons, then btnSave and btnSync, then the ten
    // port fields. The reported id is therefore the first missing one in that order, even when
    // several views are missing.
    missingId: {
      // Setting id before each lookup, not after it, is what keeps the failing id in place when a
      // null check breaks out.
      id = R.id.btn_clear_1_entry;
      Button btnClear1Entry = ViewBindings.findChildViewById(rootView, id);
      if (btnClear1Entry == null) {
        break missingId;
      }

      id = R.id.btn_clear_1_exit;
      Button btnClear1Exit = ViewBindings.findChildViewById(rootView, id);
      if (btnClear1Exit == null) {
        break missingId;
      }

      id = R.id.btn_clear_2_entry;
      Button btnClear2Entry = ViewBindings.findChildViewById(rootView, id);
      if (btnClear2Entry == null) {
        break missingId;
      }

      id = R.id.btn_clear_2_exit;
      Button btnClear2Exit = ViewBindings.findChildViewById(rootView, id);
      if (btnClear2Exit == null) {
        break missingId;
      }

      id = R.id.btn_clear_3_entry;
      Button btnClear3Entry = ViewBindings.findChildViewById(rootView, id);
      if (btnClear3Entry == null) {
        break missingId;
      }

      id = R.id.btn_clear_3_exit;
      Button btnClear3Exit = ViewBindings.findChildViewById(rootView, id);
      if (btnClear3Exit == null) {
        break missingId;
      }

      id = R.id.btn_clear_4_entry;
      Button btnClear4Entry = ViewBindings.findChildViewById(rootView, id);
      if (btnClear4Entry == null) {
        break missingId;
      }

      id = R.id.btn_clear_4_exit;
      Button btnClear4Exit = ViewBindings.findChildViewById(rootView, id);
      if (btnClear4Exit == null) {
        break missingId;
      }

      id = R.id.btn_clear_5_entry;
      Button btnClear5Entry = ViewBindings.findChildViewById(rootView, id);
      if (btnClear5Entry == null) {
        break missingId;
      }

      id = R.id.btn_clear_5_exit;
      Button btnClear5Exit = ViewBindings.findChildViewById(rootView, id);
      if (btnClear5Exit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.til_port_1_entry;
      TextInputLayout tilPort1Entry = ViewBindings.findChildViewById(rootView, id);
      if (tilPort1Entry == null) {
        break missingId;
      }

      id = R.id.til_port_1_exit;
      TextInputLayout tilPort1Exit = ViewBindings.findChildViewById(rootView, id);
      if (tilPort1Exit == null) {
        break missingId;
      }

      id = R.id.til_port_2_entry;
      TextInputLayout tilPort2Entry = ViewBindings.findChildViewById(rootView, id);
      if (tilPort2Entry == null) {
        break missingId;
      }

      id = R.id.til_port_2_exit;
      TextInputLayout tilPort2Exit = ViewBindings.findChildViewById(rootView, id);
      if (tilPort2Exit == null) {
        break missingId;
      }

      id = R.id.til_port_3_entry;
      TextInputLayout tilPort3Entry = ViewBindings.findChildViewById(rootView, id);
      if (tilPort3Entry == null) {
        break missingId;
      }

      id = R.id.til_port_3_exit;
      TextInputLayout tilPort3Exit = ViewBindings.findChildViewById(rootView, id);
      if (tilPort3Exit == null) {
        break missingId;
      }

      id = R.id.til_port_4_entry;
      TextInputLayout tilPort4Entry = ViewBindings.findChildViewById(rootView, id);
      if (tilPort4Entry == null) {
        break missingId;
      }

      id = R.id.til_port_4_exit;
      TextInputLayout tilPort4Exit = ViewBindings.findChildViewById(rootView, id);
      if (tilPort4Exit == null) {
        break missingId;
      }

      id = R.id.til_port_5_entry;
      TextInputLayout tilPort5Entry = ViewBindings.findChildViewById(rootView, id);
      if (tilPort5Entry == null) {
        break missingId;
      }

      id = R.id.til_port_5_exit;
      TextInputLayout tilPort5Exit = ViewBindings.findChildViewById(rootView, id);
      if (tilPort5Exit == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentCameraSettingDialogBinding((LinearLayout) rootView, btnClear1Entry,
          btnClear1Exit, btnClear2Entry, btnClear2Exit, btnClear3Entry, btnClear3Exit,
          btnClear4Entry, btnClear4Exit, btnClear5Entry, btnClear5Exit, btnSave, btnSync,
          tilPort1Entry, tilPort1Exit, tilPort2Entry, tilPort2Exit, tilPort3Entry, tilPort3Exit,
          tilPort4Entry, tilPort4Exit, tilPort5Entry, tilPort5Exit);
    }
    // Example: if only btn_sync is absent, the first eleven buttons are found and id holds
    // R.id.btn_sync at the break. The message then ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception from bind itself, so no binding is ever created with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
