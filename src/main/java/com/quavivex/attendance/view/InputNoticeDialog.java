/*
 * Modal dialog that lets the user view and edit one of two stored notice texts, chosen by the type
 * passed to show. show sets the title and preloads the text saved under IN_VOICE or OUT_VOICE, and
 * the confirm button writes the edited text back under the same key, while cancel closes without
 * saving.
 */
package com.quavivex.attendance.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivex.attendance.R;
import com.quavivex.attendance.utils.SharedPref;

public class InputNoticeDialog extends Dialog {

    private TextView title;
    private TextView mYes;
    private TextView mNO;

    private EditText edit_notice;
    /**
     * Set by show and read by the confirm handler; any nonzero value selects OUT_VOICE, so show(2)
     * behaves like show(1).
     */
    private int mType = 0;// 0: IN_VOICE, other: OUT_VOICE

    public InputNoticeDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Touching outside does not close the dialog; the two buttons and the system back key can
        // still close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_modify_notice_layout);
        edit_notice = findViewById(R.id.edit_notice);

        title = findViewById(R.id.title);

        mNO = findViewById(R.id.btn_no);
        mNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mYes = findViewById(R.id.btn_yes);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever the field holds, an empty string included, overwriting the stored
                // value.
                String str = edit_notice.getText().toString();
                if (mType == 0) {
                    SharedPref.putString("IN_VOICE", str);
                } else {
                    SharedPref.putString("OUT_VOICE", str);
                }
                dismiss();
            }
        });
    }

    public void show(int type) {
        super.show();
        mType = type;
        String tip = "";
        if (type == 0) {
            title.setText(getContext().getString(R.string.in_voice));
            tip = SharedPref.getString("IN_VOICE", "");
        } else {
            title.setText(getContext().getString(R.string.out_invoice));
            tip = SharedPref.getString("OUT_VOICE", "");
        }
        edit_notice.setText(tip);
    }
}
