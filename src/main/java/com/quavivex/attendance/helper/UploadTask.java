/*
 * Runnable that drains an in-memory list of swipe records. It blocks on lock while the list is
 * empty. It then either sends a snapshot of the list through HttpHelper.asyncSign or, when
 * SwipeHelper reports no connection, moves the records to the PushData box. addPushData appends
 * records and wakes the loop. Records leave the list only after a successful upload or the move to
 * the database.
 */
package com.quavivex.attendance.helper;

import com.quavivex.attendance.database.model.PushData;
import com.quavivex.attendance.http.HttpHelper;
import com.quavivex.attendance.http.PushObserver;
import com.quavivex.http.Result;
import com.quavivex.objectbox.ObjectBox;

import io.objectbox.Box;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

final class UploadTask implements Runnable {
    
    private final Logger logger = Logger.getLogger(UploadTask.class);
    private final Box<PushData> dataBox = ObjectBox.getBox(PushData.class);
    /**
     * A zero-length array used only as the monitor for wait and notifyAll.
     */
    private final Object[] lock = new Object[0];
    /**
     * CopyOnWriteArrayList lets the loop copy and remove records while addPushData appends from
     * other threads.
     */
    private final List<PushData> pushData = new CopyOnWriteArrayList<>(); //上传失败时数据存储
    
    public void addPushData(List<PushData> data) {
        synchronized (lock) {
            this.pushData.addAll(data);
            // Wakes the loop if it is blocked in wait.
            lock.notifyAll();
        }
    }
    
    @Override
    public void run() {
        while (true) {
            try {
                synchronized (lock) {
                    if (pushData.isEmpty()) {
                        logger.warn("等待提交刷卡...");
                        lock.wait();
                    }
                }
    
                if (!SwipeHelper.isConnected()) {
                    logger.warn("网络连接异常，无法上传刷卡记录！");
                    // Pending records move to the database for the periodic upload, and the
                    // task waits for the next swipe.
                    List<PushData> stored = new ArrayList<>(pushData);
                    dataBox.put(stored);
                    // Only the stored snapshot is removed, so records added during the put stay in
                    // the list.
                    pushData.removeAll(stored);
                    continue;
                }
    
                List<PushData> data = new ArrayList<>(pushData);
                // The trampoline scheduler runs the request on this thread, so each upload
                // finishes before the next pass. On error the records stay in the list and are
                // sent again on the next pass.
                HttpHelper.get().asyncSign(SwipeHelper.wrapperCall(data))
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(Schedulers.trampoline())
                        .subscribe(new PushObserver(data) {
                            @Override
                            protected void onSuccess(Result response) {
                                logger.debug("实时刷卡记录上传成功");
                                // Removes the records returned by getData() once the server
                                // reports success.
                                pushData.removeAll(getData());
                            }
                            
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                logger.debug("实时刷卡记录上传失败");
                            }
                        });
            } catch (InterruptedException e) {
                // release() interrupts the wait: the task ends.
                break;
            } catch (Exception e) {
                // Any other exception is only logged, and the loop continues.
                logger.error(e.getMessage());
            }
        }
    }
}
