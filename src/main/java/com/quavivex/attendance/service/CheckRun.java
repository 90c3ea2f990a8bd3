/*
 * Brings the login screen up when this app is not among the running tasks: a task counts if its
 * top or base activity belongs to the package, and otherwise LoginActivity is started.
 */
package com.quavivex.attendance.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavivex.attendance.activity.LoginActivity;

import java.util.List;

public class CheckRun implements Runnable {
    private static final String TAG = CheckRun.class.getSimpleName();
    private static final String MY_PKG_NAME = "com.quavivex.attendance";
    private Context context;

    public CheckRun(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running tasks are checked.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(30);
        boolean isAttendForeground = false;
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME)
                    || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                isAttendForeground = true;
                Log.i(TAG, info.topActivity.getPackageName() + " info.baseActivity.getPackageName()="
                        + info.baseActivity.getPackageName());
                break;
            }
        }
        // If nothing matched, including when the list is empty, the login screen is launched.
        if (!isAttendForeground) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a context that is not an Activity needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
