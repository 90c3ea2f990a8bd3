package com.quavivex.attendance.base.http;

import com.quavivex.http.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 请求接口方法
 *
 */
public interface BusApiFunction {

    /**
     * 上报家长签到
     */
    @GET("set_face_parent_sign")
    Observable<Result> parentSign(@QueryMap Map<String, String> params);
}
