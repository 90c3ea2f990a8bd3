/*
 * Binds the login screen's account and password EditText fields from a view hierarchy and clears
 * them again on unbind, which succeeds only once per binding.
 */
package com.quavivex.attendance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivex.attendance.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view is missing or has
        // another type.
        target.mAccountView = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccountView'", EditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any second unbind throw instead of clearing again.
            this.target = null;
            target.mAccountView = null;
            target.mPasswordView = null;
        }
    }
}
