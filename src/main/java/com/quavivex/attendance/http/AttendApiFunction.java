/*
 * Retrofit interface for the attendance server. Each method maps one relative path: POST endpoints
 * take a prebuilt RequestBody and GET endpoints take a map of query parameters. HttpHelper.get
 * builds the instance against its base URL.
 */
package com.quavivex.attendance.http;

import com.quavivex.http.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AttendApiFunction {

    @POST("sign")
    Observable<Result> asyncSign(@Body RequestBody body);

    @POST("login")
    Observable<Result> login(@Body RequestBody body);

    @GET("config")
    Observable<Result> config(@QueryMap Map<String, String> params);

    @GET("heartbeat")
    Observable<Result> heartbeat(@QueryMap Map<String, String> params);

    @GET("babys")
    Observable<Result> babys(@QueryMap Map<String, String> params);

    @GET("employees")
    Observable<Result> employees(@QueryMap Map<String, String> params);

    @POST("exception")
    Observable<Result> exception(@Body RequestBody body);

    /**
     * Hits the same "sign" endpoint as asyncSign, but returns a Call, so the caller decides
     * whether to execute it synchronously or enqueue it.
     */
    @POST("sign")
    Call<Result> sign(@Body RequestBody pushDatas);

}
