/*
 * A loading dialog in the shared CommonDialog style that neither back presses nor outside touches
 * can close, showing dialog_loading_layout.
 */
package com.quavivex.attendance.view;

import android.app.Dialog;
import android.content.Context;

import com.quavivex.attendance.R;

public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading_layout);
    }
}
