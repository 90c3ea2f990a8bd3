/*
 * Collects swipe records and uploads them. addPushData passes records to an UploadTask that runs
 * on its own single thread. initial() also schedules HeartbeatTask with a 5 to 9 minute delay and
 * DbUploadTask every two minutes, and release() stops all three executors. isConnected is a static
 * flag that setConnected updates and UploadTask reads to choose between uploading records and
 * storing them. initial() must run before addPushData, because uploadTask is created there.
 */
package com.quavivex.attendance.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.database.model.PushData;
import com.quavivex.common.BaseThreadFactory;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.http.ApiService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.apache.log4j.Logger;

//刷卡信息
public final class SwipeHelper {
    
    private static final Logger logger = Logger.getLogger(SwipeHelper.class);
    
    private static final SwipeHelper instance = new SwipeHelper();
    /**
     * Starts true. volatile lets the upload thread see a change made by any thread that calls
     * setConnected.
     */
    private static volatile boolean isConnected = true; // 判断网络是否连接正常
    
    private UploadTask uploadTask;
    private ScheduledThreadPoolExecutor heartExecutor;
    private ScheduledThreadPoolExecutor dbExecutor;
    private ExecutorService uploadExecutor;
    
    private SwipeHelper() {
    }
    
    public static SwipeHelper get() {
        return instance;
    }
    
    public static boolean isConnected() {
        return SwipeHelper.isConnected;
    }
    
    public static void setConnected(boolean isConnected) {
        SwipeHelper.isConnected = isConnected;
    }
    
    /**
     * Builds one JSON object per record, each repeating the version name and token, so 3 records
     * become an array of 3 objects. Package-private so UploadTask can use it.
     */
    static RequestBody wrapperCall(List<PushData> data) {
        logger.debug("正在上传刷卡记录：" + data.size());
        JSONArray requestParams = new JSONArray();
        for (PushData pushData : data) {
            JSONObject object = new JSONObject();
            object.put("ver", AppUtils.getAppInfo().versionName);
            object.put("token", SPUtils.getString("token"));
            object.put("card", pushData.card);
            object.put("baby_id", pushData.babyId);
            object.put("sign_time", pushData.sendTime);
            object.put("status", pushData.status);
            object.put("exception", pushData.exceptionCode);
            requestParams.add(object);
        }
        return RequestBody.create(ApiService.APPLICATION_JSON, requestParams.toJSONString());
    }
    
    public void initial() {
        logger.debug("initial swipe thread pool...");
        heartExecutor = new ScheduledThreadPoolExecutor(1, new BaseThreadFactory("HeartThread"));
        // The delay is picked once: Math.random() is in [0, 1), so the value lies in [5, 10) and
        // the cast truncates it to 5 to 9 minutes. The first run is immediate.
        heartExecutor.scheduleWithFixedDelay(new HeartbeatTask(), 0, (long) (Math.random() * 5 + 5), TimeUnit.MINUTES);
    
        dbExecutor = new ScheduledThreadPoolExecutor(2, new BaseThreadFactory("UploadHistoryThread"), new ThreadPoolExecutor.CallerRunsPolicy());
        // The first run is after 1 minute, then each run starts 2 minutes after the previous one
        // ends.
        dbExecutor.scheduleWithFixedDelay(new DbUploadTask(), 1, 2, TimeUnit.MINUTES);
    
        uploadTask = new UploadTask();
        uploadExecutor = Executors.newSingleThreadExecutor();
        // UploadTask loops until release() interrupts it, so it needs a thread of its own.
        uploadExecutor.execute(uploadTask);
    }
    
    /**
     * shutdownNow interrupts running tasks, which ends UploadTask's loop. Fields are set to null
     * so a later initial() creates new executors.
     */
    public void release() {
        if (heartExecutor != null) {
            heartExecutor.shutdownNow();
            heartExecutor = null;
        }
        if (dbExecutor != null) {
            dbExecutor.shutdownNow();
            dbExecutor = null;
        }
    
        if (uploadExecutor != null) {
            uploadExecutor.shutdownNow();
            uploadExecutor = null;
        }
    }
    
    public void addPushData(PushData data) {
        addPushData(Collections.singletonList(data));
    }
    
    /**
     * uploadTask is null until initial() has run.
     */
    private void addPushData(List<PushData> data) {
        logger.debug("添加刷卡记录：" + data.size());
        uploadTask.addPushData(data);
    }
}
