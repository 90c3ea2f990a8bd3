/*
 * Keeps one shared instance that runs the background timers and hands swipe records off for
 * upload. initial() builds a single-thread pool that runs HeartbeatTask and a two-thread pool that
 * runs DbUploadTask. release() stops both pools and clears the fields, so initial() must run again
 * before either timer restarts. addPushData wraps records in an UploadTask and passes it to
 * ThreadUtils. That task sends them with the JSON body that wrapperCall builds. pushSwipeException
 * posts a separate exception report and only logs when it succeeds.
 */
package com.quavivex.attendance.base.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.common.BaseThreadFactory;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.ThreadUtils;
import com.quavivex.http.ApiService;
import com.quavivex.http.Result;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.apache.log4j.Logger;

public final class SwipeHelper {

    private static final Logger logger = Logger.getLogger(SwipeHelper.class);
    /**
     * Created eagerly, and the constructor is private, so get() returns this one object on every
     * call.
     */
    private static final SwipeHelper instance = new SwipeHelper();
    private ScheduledThreadPoolExecutor heartExecutor; //心跳线程池
    private ScheduledThreadPoolExecutor dbExecutor;  //2秒执行一次数据库上传

    private SwipeHelper() {

    }

    public static SwipeHelper get() {
        return instance;
    }

    /**
     * 反馈异常刷卡信息
     */
    public static void pushSwipeException(JSONObject params) {
        // The request runs on the io scheduler and its callbacks stay there. A non-success code
        // goes to BaseObserver.onCodeError, so nothing here is retried or stored.
        HttpHelper.get().exception(RequestBody.create(ApiService.APPLICATION_JSON, params.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Result response) {
                        logger.debug("异常刷卡信息提交成功！");
                    }
                });
    }

    /**
     * 封装上传数据
     */
    static RequestBody wrapperCall(List<PushData> data) {
        // The body holds one JSON object per record, and each object repeats the app version and
        // the saved token. For example, three records give an array of three objects, and an empty
        // list gives an empty array.
        logger.debug("正在上传刷卡记录：" + data.size());
        JSONArray requestParams = new JSONArray(); //请求参数
        for (PushData pushData : data) {
            JSONObject object = new JSONObject();
            object.put("ver", AppUtils.getAppInfo().versionName);
            object.put("token", SPUtils.getString(PrefKey.TOKEN));
            object.put("card", pushData.card);
            object.put("baby_id", pushData.babyId);
            object.put("sign_time", pushData.sendTime);
            object.put("status", pushData.status);
            object.put("exception", pushData.exceptionCode);
            requestParams.add(object);
        }
        return RequestBody.create(ApiService.APPLICATION_JSON, requestParams.toJSONString());
    }

    /**
     * 初始化线程池
     */
    public void initial() {
        logger.debug("initial swipe thread pool...");
        // The delay is picked once, not per run. Math.random() is in [0,1), so 5 + r*5 falls in
        // [5,10), and the cast truncates it. For example, r = 0.73 gives 8.65, which becomes 8
        // minutes. With an initial delay of 0, the first heartbeat runs at once.
        heartExecutor = new ScheduledThreadPoolExecutor(1,
                new BaseThreadFactory("HeartThread"));
        //5-10分钟发送一次心跳
        heartExecutor.scheduleWithFixedDelay(new HeartbeatTask(), 0, (long) (5 + Math.random() * 5), TimeUnit.MINUTES);
        // The first database upload runs after 1 second. Each later run starts 2 seconds after the
        // previous one finishes, not on a fixed clock.
        dbExecutor = new ScheduledThreadPoolExecutor(2,
                new BaseThreadFactory("UploadHistoryThread"));
        //2秒同步一次上传数据库
        dbExecutor.scheduleWithFixedDelay(new DbUploadTask(), 1, 2, TimeUnit.SECONDS);
    }

    /**
     * 释放SwipeHelper所占资源，结束线程池
     */
    public void release() {
        //把线程池中的所有线程结束
        if (heartExecutor != null) {
            // shutdownNow interrupts running tasks and drops queued ones. Setting the field to
            // null lets release() be called again without error.
            heartExecutor.shutdownNow();
            heartExecutor = null;
        }
        if (dbExecutor != null) {
            dbExecutor.shutdownNow();
            dbExecutor = null;
        }
    }

    /**
     * 添加单条刷卡记录
     */
    public void addPushData(PushData data) {
        // A single record takes the same path as a batch.
        addPushData(Collections.singletonList(data));
    }

    /**
     * 添加上传刷卡记录
     */
    private void addPushData(List<PushData> data) {
        logger.debug("添加刷卡记录：" + data.size());
        // The network check, request and any database write happen on the ThreadUtils executor,
        // not on the caller's thread.
        ThreadUtils.execute(new UploadTask(data));
    }
}
