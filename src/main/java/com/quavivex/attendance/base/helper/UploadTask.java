/*
 * Tries to send one batch of swipe records at once and falls back to the local ObjectBox box. With
 * no network, the batch is stored without any request. Otherwise it is posted through asyncSign
 * with a body from SwipeHelper.wrapperCall. If the request fails, the list held by the
 * PushObserver is stored instead.
 */
package com.quavivex.attendance.base.helper;

import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.attendance.base.http.PushObserver;
import com.quavivex.common.util.NetUtils;
import com.quavivex.http.Result;

import io.objectbox.Box;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 直接上传刷卡数据
 */
final class UploadTask implements Runnable {
    private final Logger logger = Logger.getLogger(UploadTask.class);
    /**
     * The box is fetched when the task is built, on the thread that creates it.
     */
    private final Box<PushData> dataBox = DBHelper.get().getBox(PushData.class);
    private final List<PushData> pushData;

    UploadTask(List<PushData> pushData) {
        this.pushData = pushData;
    }

    @Override
    public void run() {
        try {
            if (!NetUtils.isConnected()) {
                logger.warn("网络连接异常，无法上传刷卡记录！");
                dataBox.put(pushData);
                return;
            }

            // The observer keeps the same list, so onError can get it back through getData().
            HttpHelper.get().asyncSign(SwipeHelper.wrapperCall(pushData))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new PushObserver(pushData) {
                        @Override
                        protected void onSuccess(Result response) {
                            logger.debug("实时刷卡记录上传成功：" + response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base error handling runs first, then the batch is stored. A
                            // reply with a non-success code goes to onCodeError, not here, so
                            // those records are not stored.
                            super.onError(e);
                            dataBox.put(getData());
                        }
                    });
        } catch (Exception e) {
            // Only the message is logged. If the box write itself throws, the batch is not kept
            // anywhere.
            logger.error(e.getMessage());
        }
    }
}
