/*
 * A yes/no dialog that closes itself about three seconds after it is built unless the user
 * answers. A daemon Timer posts one tick per second to a Handler, and handleMessage counts down
 * the number shown on the no button. Reaching zero, or any dismissal, cancels the timer. Only the
 * yes button forwards the click to the caller's listener, and the constructor shows the dialog
 * itself.
 */
package com.quavivex.attendance.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quavivex.attendance.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownDialog extends Dialog implements Handler.Callback {
    private final TextView mNO;
    /**
     * Handler(this) uses the looper of the thread that builds the dialog, so the ticks update mNO
     * on that thread rather than on the timer thread.
     */
    private Handler handler = new Handler(this);
    private int count = 3;
    /**
     * true makes the timer thread a daemon, so it does not keep the process alive on its own.
     */
    private Timer timer = new Timer(true);
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(SHOW_NO_TEXT);
        }
    };
    private static final int SHOW_NO_TEXT = 0x001;

    public CountDownDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.CommonDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_countdown_layout);
        mNO = this.findViewById(R.id.btn_no);
        mNO.setText(getContext().getString(R.string.no, 3));
        mNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onClick(v);
            }
        });
        // Any dismissal, by either button or by the countdown, stops the timer so that no more
        // ticks reach the closed dialog.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
                timerTask.cancel();
            }
        });
        // The first tick comes after 1 s, and count goes from 3 to 2 to 1 to 0, so the third tick
        // dismisses the dialog about 3 s after it is built.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == SHOW_NO_TEXT) {
            mNO.setText(getContext().getString(R.string.no, --count));
            if (count == 0) {
                timer.cancel();
                timerTask.cancel();
                dismiss();
            }
        }
        return false;
    }
}
