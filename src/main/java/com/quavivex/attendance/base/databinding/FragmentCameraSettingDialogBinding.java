/*
 * Binds the views of the fragment_camera_setting_dialog layout to typed, final fields so callers
 * can reach them without their own lookups. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view that already holds that
 * layout. bind looks up every required child and throws a NullPointerException naming the first
 * missing one. Only after all lookups succeed does it call the private constructor, which sets
 * each field once. The instance holds no other state and has no call order beyond creating it
 * before reading its fields.
 */
package com.quavivex.attendance.base.databinding;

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
import com.quavivex.attendance.base.R;

public final class FragmentCameraSettingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten Button fields of this kind follow, one per index 1 to 5 for each of Entry and Exit. They
   * are matched by position to the ten TextInputLayout fields further down.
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

  /**
   * btnSave and btnSync are the only buttons outside the numbered Entry and Exit pattern.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSync;

  /**
   * One TextInputLayout per index 1 to 5 for each of Entry and Exit, ten in all, each looked up by
   * its own R.id.til_port_N_entry or _exit id in bind.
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
   * Narrows the ViewBinding return type from View to LinearLayout, which bind guarantees through
   * its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container. The
   * caller must add getRoot() to a hierarchy itself, for example as a dialog's content.
   */
  @NonNull
  public static FragmentCameraSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_camera_setting_dialog, parent, false);
    // Attaching by hand keeps root as the layout's own view. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id is written before each lookup, so at a break it still holds the id of the lookup that
      // failed. Lookups run in field order, so the first missing view in that order is the one
      // reported.
      id = R.id.btn_clear_1_entry;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here. The arguments follow the constructor's parameter order exactly.
      return new FragmentCameraSettingDialogBinding((LinearLayout) rootView, btnClear1Entry,
          btnClear1Exit, btnClear2Entry, btnClear2Exit, btnClear3Entry, btnClear3Exit,
          btnClear4Entry, btnClear4Exit, btnClear5Entry, btnClear5Exit, btnSave, btnSync,
          tilPort1Entry, tilPort1Exit, tilPort2Entry, tilPort2Exit, tilPort3Entry, tilPort3Exit,
          tilPort4Entry, tilPort4Exit, tilPort5Entry, tilPort5Exit);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // btn_clear_1_entry is found but btn_clear_1_exit is not, id equals R.id.btn_clear_1_exit at
    // the break, so that name appears after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
