/*
 * Broadcast receiver with two jobs. After a device boot it launches this app's own launcher
 * activity. On connectivity changes it records in SwipeHelper whether the active network is
 * connected, and posts an EventNetworkState so subscribers can react.
 */
package com.quavivex.attendance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavivex.attendance.event.EventNetworkState;
import com.quavivex.attendance.helper.SwipeHelper;
import com.quavivex.common.util.EventBusUtils;

import org.apache.log4j.Logger;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String MY_PKG_NAME = "com.quavivex.attendance";

    private static final Logger logger = Logger.getLogger(NetworkReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            logger.debug("监听到设备重启...");
            // 启动app
            Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(MY_PKG_NAME);
            // getLaunchIntentForPackage returns null when the package has no launcher activity; in
            // that case nothing is started.
            if (startIntent != null) {
                context.startActivity(startIntent);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                // Only the CONNECTED state counts as online. States such as CONNECTING or
                // AUTHENTICATING are reported as offline in both the flag and the event.
                NetworkInfo.DetailedState state = networkInfo.getDetailedState();
                logger.debug("监听到网络状态变化: " + state.name());
                SwipeHelper.setConnected(state == NetworkInfo.DetailedState.CONNECTED);
                EventBusUtils.post(new EventNetworkState(state == NetworkInfo.DetailedState.CONNECTED));
            } else {
                // A null NetworkInfo means there is no active network, so both the flag and the
                // event report disconnected.
                SwipeHelper.setConnected(false);
                EventBusUtils.post(new EventNetworkState(false));
            }
        }
    }

}
