/*
 * Keeps offline card-swipe records flowing to the server. A background looper thread reloads
 * unsent PushData rows from the database into a blocking queue, then loops taking one record,
 * posting it with swipeCard and pausing a second. Each record stays in both places until a
 * response deletes its row; a network failure stores and queues it again. networkConnected stops
 * that thread and, when online, starts a fresh one.
 */
package com.quavivex.attendance.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.database.DBHelper;
import com.quavivex.attendance.database.model.PushData;
import com.quavivex.attendance.network.CommonCallback;
import com.quavivex.attendance.network.HttpAction;
import com.quavivex.attendance.network.ServiceFactory;
import com.quavivex.attendance.utils.SharedPref;
import com.quavivex.attendance.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.log4j.Logger;

/**
 * Desc: Do some background task.
 */
public class BackgroundService {
    /**
     * Pause in milliseconds after starting each send, so at most about one swipe request begins
     * per second.
     */
    private static final long TIME_DELAY = 1000;
    private static final long HEART_BEAT_DELAY = 300000;
    private static final Logger logger = Logger.getLogger(BackgroundService.class);
    private HandlerThread mThread;
    /**
     * Shared by the loop thread and the OkHttp callback threads that re-add failed records;
     * LinkedBlockingQueue handles that concurrency and, with no capacity given, put never waits.
     */
    private LinkedBlockingQueue<PushData> mLinkedQueue = new LinkedBlockingQueue<>();

    private static class Instance {
        private static BackgroundService instance = new BackgroundService();
    }

    private BackgroundService() {
        startThread();
    }

    public static BackgroundService getInstance() {
        return Instance.instance;
    }

    /**
     * Each call makes a new thread and replaces mThread; the posted task never returns normally,
     * so that looper runs nothing else until the loop exits.
     */
    private void startThread() {
        mThread = new HandlerThread("BackgroundService-Thread");
        mThread.start();
        Handler mBackgroundHandler = new Handler(mThread.getLooper());
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // Loading from the database before the loop starts lets a restarted thread pick up
                // rows that were still queued or re-added by failures.
                initLocalPushData();
                doPushData();
            }
        });
    }

    //send heart message to server every 5 min.
    private void doHeart() {
        // Blocks its calling thread for good, sending a heartbeat every five minutes; it stops
        // only when no HttpAction can be obtained.
        while (true) {
            HttpAction action = ServiceFactory.get().getService(HttpAction.NAME);
            if (action == null) {
                logger.error("HttpAction is null");
                return;
            }
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("ver", Utils.getAppVersionName());
                map.put("client", "1");

                action.heartBeat(map, this);
            } catch (IOException e) {
                logger.error("心跳发送异常...");
            }
            SystemClock.sleep(HEART_BEAT_DELAY);
        }
    }

    /**
     * Does nothing until HAS_LOGGED is true. quit stops the looper and interrupt makes the loop's
     * take or sleep throw so it returns; going online then starts a fresh loop that reloads the
     * database.
     */
    public void networkConnected(boolean connected) {
        logger.debug("networkConnected =>" + connected);
        if (SharedPref.getBoolean("HAS_LOGGED", false)) {

            if (connected) {
                mThread.quit();
                mThread.interrupt();
                startThread();
            } else {
                mThread.quit();
                mThread.interrupt();
            }
        } else {
            logger.debug("App not login!");
        }
    }

    /**
     * Load push data from DB which user didn't send to server,
     * and then put it to BlockingQueue.
     */
    public void initLocalPushData() {
        try {
            // Clearing first keeps a reload from queuing a record twice, since every queued record
            // is also in the database.
            mLinkedQueue.clear();
            List<PushData> list = DBHelper.getInstance().getPushDataDao().queryBuilder().list();
            logger.debug("PushData list =>" + list.size());
            if (!list.isEmpty()) {
                for (PushData value : list) {
                    addPushData(value);
                }
            }
        } catch (Exception e) {
            logger.error("initLocalPushData exception =>", e);
        }
    }

    /**
     * Add network pushData to DB and BlockingQueue.
     * If network failed,DB and BlockingQueue store these data.
     */
    public void addPushData(PushData data) {
        if (data == null) {
            logger.error("addPushData:data is null!");
        } else {
            try {
                logger.debug("addPushData =>" + data);
                // The row is written before queuing so the record survives a restart;
                // insertOrReplace makes the reload in initLocalPushData rewrite the same row
                // rather than add one.
                DBHelper.getInstance().getPushDataDao().insertOrReplace(data);
                mLinkedQueue.put(data);
            } catch (Exception e) {
                logger.error("addPushData exception =>", e);
            }
        }
    }

    private void doPushData() {
        while (true) {
            try {
                if (mLinkedQueue.isEmpty()) {
                    logger.debug("No offline data need push to server.");
                }
                final PushData data = mLinkedQueue.take();
                logger.debug("start request push data...");

                JSONObject body = new JSONObject();
                body.put("ver", Utils.getAppVersionName());
                body.put("token", SharedPref.getString("token", ""));
                body.put("card", data.getBaby().getCard());
                body.put("baby_id", data.getBaby().getId());
                body.put("sign_time", data.getSendTime());
                body.put("status", data.getStatus());
                body.put("exception", data.getExceptionCode());

                logger.debug("request body =>" + body);

                HttpAction action = ServiceFactory.get().getService(HttpAction.NAME);
                if (action == null) {
                    logger.error("HttpAction is null");
                    // Without an HttpAction the loop ends, and nothing more is sent until the
                    // thread is restarted.
                    return;
                }
                // Passing this as the tag ties every swipe request to this service; the callback
                // runs later on an OkHttp thread.
                action.swipeCard(body.toJSONString(), this, new CommonCallback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        JSONObject resultObj = JSON.parseObject(response.body().string());

                        logger.debug("doPushData:response = " + resultObj.toJSONString());
                        // Any HTTP response removes the row, so a nonzero ret is only logged and
                        // the record is not retried.
                        DBHelper.getInstance().getPushDataDao().delete(data);

                        int ret = resultObj.getIntValue("ret");
                        if (0 != ret) {
                            logger.debug("ret = " + ret + "--" + resultObj.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        logger.error("doPushData:error => ", e);
                        //network failed and then add to BlockingQueue and DB.
                        addPushData(data);
                    }
                });
                TimeUnit.MILLISECONDS.sleep(TIME_DELAY);
            } catch (InterruptedException e) {
                // networkConnected interrupts the thread it replaces or stops: this loop ends.
                return;
            } catch (Exception e) {
                // Other failures, such as a record without a baby, are logged and the loop goes
                // on; the taken record stays in the database and returns only on the next reload.
                logger.error("PushDataRunnable exception =>", e);
            }
        }
    }

}
