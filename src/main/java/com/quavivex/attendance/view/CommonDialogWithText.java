/*
 * A loading dialog with a message line, where the caller chooses the cancel behaviour and the
 * dismiss callback. The shorter constructors pass null text and delegate to the full one, and
 * setText can change the message while the dialog is shown.
 */
package com.quavivex.attendance.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.StringRes;
import android.widget.TextView;

import com.quavivex.attendance.R;

public class CommonDialogWithText extends Dialog {
    private final TextView mText;

    public CommonDialogWithText(Context context, boolean cancelable) {
        this(context, null, cancelable, null);
    }

    public CommonDialogWithText(Context context, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        this(context, null, cancelable, onDismissListener);
    }

    public CommonDialogWithText(Context context, String text, boolean canceledOnTouchOutside, DialogInterface.OnDismissListener onDismissListener) {
        super(context, R.style.CommonDialog);
        // One flag controls both back-button cancelling and outside-touch cancelling.
        setCancelable(canceledOnTouchOutside);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setContentView(R.layout.dialog_request_layout);
        setOnDismissListener(onDismissListener);
        mText = this.findViewById(R.id.request_text);
        mText.setText(text);
    }

    public void setText(@StringRes int text) {
        this.mText.setText(text);
    }

    public void setText(String text) {
        this.mText.setText(text);
    }
}
