/*
 * Screen helpers that reach system services through the application context.
 */
package com.quavivex.common.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import com.quavivex.attendance.App;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Turns the screen on for ten seconds and lets the gate screen show over the keyguard.
     */
    @SuppressWarnings("deprecation")
    public static void wakeUpAndUnlock() {
        Context context = App.getApp();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only a dark screen gets a wake lock, and the timed acquire releases it by itself after
        // ten seconds.
        if (pm != null && !pm.isInteractive()) {
            pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "attendance:wake").acquire(10000);
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) {
            // Each call disables the keyguard through a new lock; nothing in this class enables it
            // again.
            km.newKeyguardLock("attendance:unlock").disableKeyguard();
        }
    }

    public static Point getScreenSize() {
        // Pixels from the app's display metrics, so width and height swap when the screen rotates.
        DisplayMetrics metrics = App.getApp().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
