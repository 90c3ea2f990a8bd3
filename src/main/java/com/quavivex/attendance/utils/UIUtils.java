/*
 * Main-thread UI helpers holding one shared toast and one shared loading dialog, so repeated calls
 * update what is shown instead of stacking new ones.
 */
package com.quavivex.attendance.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quavivex.attendance.App;
import com.quavivex.attendance.view.CommonDialogWithText;

public class UIUtils {
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static CommonDialogWithText mTextDialog;

    public static void toast(final String msg) {
        // Posting to the main looper lets any thread call toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(msg);
                }
                toast.show();
            }
        });
    }

    public static void showLoading(Activity activity, String message) {
        showLoading(activity, true, message);
    }

    public static void showLoading(Activity activity, boolean cancelable, String message) {
        showLoading(activity, cancelable, message, null);
    }

    public static void showLoading(Activity activity, boolean cancelable, String message, DialogInterface.OnDismissListener onDismiss) {
        // A finishing activity gets no dialog.
        if (!activity.isFinishing()) {
            // The dialog is reused only for the same owner activity, and then only its text
            // changes; cancelable and onDismiss apply only when a new dialog is built.
            if (mTextDialog != null && activity == mTextDialog.getOwnerActivity()) {
                mTextDialog.setText(message);
            } else {
                mTextDialog = new CommonDialogWithText(activity, message, cancelable, onDismiss);
            }
            mTextDialog.show();
        }
    }

    public static void dismiss() {
        // Does nothing if no dialog exists or it is already hidden.
        if (mTextDialog != null && mTextDialog.isShowing()) {
            mTextDialog.dismiss();
        }

    }

}
