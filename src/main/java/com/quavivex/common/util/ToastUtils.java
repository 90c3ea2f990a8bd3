/*
 * Short and long toast helpers that share one main-thread Handler and the application context.
 */
package com.quavivex.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quavivex.attendance.App;

/**
 * Toasts from any thread: each is posted to the main thread.
 */
public final class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Posted even from the main thread, so the toast shows after the current message finishes;
        // the application context holds no activity alive.
        handler.post(() -> Toast.makeText(App.getApp(), msg, duration).show());
    }
}
