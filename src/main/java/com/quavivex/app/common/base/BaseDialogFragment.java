/*
 * Common parent for the app's dialogs; it adds nothing, so subclasses act as plain
 * DialogFragments.
 */
package com.quavivex.app.common.base;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
}
