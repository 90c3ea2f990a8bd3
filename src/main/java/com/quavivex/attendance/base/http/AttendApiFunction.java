package com.quavivex.attendance.base.http;

import com.quavivex.http.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 请求接口方法
 *
 */
public interface AttendApiFunction {

    /**
     * 宝宝刷卡记录上传
     */
    @POST("sign")
    Observable<Result> asyncSign(@Body RequestBody request);

    /**
     * 宝宝刷卡记录上传
     */
    @POST("sign")
    Call<Result> sign(@Body RequestBody request);

    /**
     * 上报异常刷卡标志宝宝
     */
    @POST("exception")
    Observable<Result> exception(@Body RequestBody request);

    /**
     * 登录
     */
    @POST("login")
    Observable<Result> login(@Body RequestBody body);

    /**
     * 心跳
     */
    @GET("heartbeat")
    Observable<Result> heartbeat(@QueryMap Map<String, String> params);

    /**
     * 获取时间配置
     */
    @GET("config")
    Observable<Result> config(@QueryMap Map<String, String> params);

    /**
     * 获取员工信息
     */
    @GET("employees")
    Observable<Result> employees(@QueryMap Map<String, String> params);

    /**
     * 获取宝宝列表
     */
    @GET("babys")
    Observable<Result> babys(@QueryMap Map<String, String> params);
}
