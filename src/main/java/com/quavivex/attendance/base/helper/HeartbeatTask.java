/*
 * Sends one heartbeat to the server per run, carrying the client constant, the app version name
 * and the stored token. It returns at once when there is no network. Both scheduling steps use
 * trampoline, which queues the work on the thread that calls run() instead of handing it to
 * another pool.
 */
package com.quavivex.attendance.base.helper;

import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.NetUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.http.Result;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.apache.log4j.Logger;

final class HeartbeatTask implements Runnable {

    private final Logger logger = Logger.getLogger(HeartbeatTask.class);

    @Override
    public void run() {
        if (!NetUtils.isConnected()) {
            logger.warn("网络连接异常，无法上发送心跳！");
            return;
        }

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("client", BaseConstants.ATTEND_CLIENT);
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", SPUtils.getString(PrefKey.TOKEN));
        // With trampoline, the request and its callback run on the thread executing this task, not
        // on an RxJava pool.
        HttpHelper.get().heartbeat(requestParams)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Result response) {
                        logger.debug("心跳发送成功");
                    }
                });
    }

}
