/*
 * Uploads locally stored swipe records in batches. Each run takes at most 16 PushData rows,
 * deletes them from the box, and sends them with asyncSign on the IO scheduler. If the server
 * answers with a code error, the batch is written back so that a later run sends it again. A run
 * does nothing while the network is down or the box is empty.
 */
package com.quavivex.attendance.base.helper;

import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.attendance.base.http.PushObserver;
import com.quavivex.common.util.NetUtils;
import com.quavivex.http.Result;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.log4j.Logger;

final class DbUploadTask implements Runnable {

    private final Logger logger = Logger.getLogger(DbUploadTask.class);

    private final Box<PushData> dataBox;

    DbUploadTask() {
        this.dataBox = DBHelper.get().getBox(PushData.class);
    }

    @Override
    public void run() {
        if (!NetUtils.isConnected()) {
            logger.warn("网络连接异常，无法上传刷卡记录！");
            return;
        }

        // try-with-resources closes the query at the end of the run. The asynchronous upload keeps
        // only the fetched list, not the query.
        try (Query<PushData> dataQuery = dataBox.query().build()) {
            // The arguments are offset 0 and limit 16, so a backlog of 40 rows needs three runs:
            // 16, 16, then 8.
            List<PushData> dataList = dataQuery.find(0, 16);
            if (dataList.isEmpty()) {
                return;
            }
            // The rows are deleted before the request goes out, so the next run cannot pick up a
            // batch that is still being uploaded.
            dataBox.remove(dataList);

            logger.debug("上传历史刷卡数量：" + dataList.size());
            HttpHelper.get().asyncSign(SwipeHelper.wrapperCall(dataList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new PushObserver(dataList) {
                        @Override
                        protected void onSuccess(Result response) {
                            logger.debug("历史刷卡记录上传成功：" + response);
                        }

                        @Override
                        protected void onCodeError(Result result) {
                            super.onCodeError(result);
                            // The batch goes back into the box only on a code error, so a later
                            // run retries it.
                            dataBox.put(getData());
                        }
                    });
        }
    }

}
