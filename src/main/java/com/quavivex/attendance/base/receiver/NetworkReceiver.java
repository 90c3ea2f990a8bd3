/*
 * Relaunches the app's launcher activity when the device finishes booting, and logs the current
 * network type when connectivity changes. Any other broadcast action is ignored.
 */
package com.quavivex.attendance.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavivex.common.constant.NetworkType;
import com.quavivex.common.util.NetUtils;

import org.apache.log4j.Logger;

public class NetworkReceiver extends BroadcastReceiver {

    private static final Logger logger = Logger.getLogger(NetworkReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            logger.debug("监听到设备启动...");

            logger.debug("开始启动App...");
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // which is why the null check below is needed.
            Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            logger.debug("startIntent = " + startIntent);

            if (null != startIntent) {
                // A receiver context is not an activity, so startActivity from here needs
                // FLAG_ACTIVITY_NEW_TASK.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            } else {
                logger.error("getLaunchIntentForPackage failed!");
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            logger.debug("监听到网络状态变化...");

            NetworkType networkType = NetUtils.getNetworkType();
            logger.debug("NetworkType = " + networkType.name());
        }
    }
}
