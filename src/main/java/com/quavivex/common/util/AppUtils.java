/*
 * Reads this app's own PackageInfo through the application context.
 */
package com.quavivex.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quavivex.attendance.App;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The installed package's info, whose versionName comes from the manifest.
     */
    public static PackageInfo getAppInfo() {
        Context context = App.getApp();
        try {
            // Flags 0 ask for the basic fields only; App.getApp() must already be set, so this
            // works from App.onCreate on.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A running app's own package is always found, so the checked exception is rethrown
            // unchecked instead of burdening every caller.
            throw new IllegalStateException(e);
        }
    }
}
