/*
 * Lazily creates and caches one API proxy per interface: get for the attendance endpoints and
 * getBase for the shared BaseApiFunction endpoints on a separate host.
 */
package com.quavivex.attendance.http;

import com.quavivex.http.ApiService;
import com.quavivex.http.BaseApiFunction;

public final class HttpHelper {

    private static final String ATTEND_API_URL = "http://attend.example/attend/";

    private static AttendApiFunction attendApiFunction = null;
    private static BaseApiFunction baseApiFunction = null;

    private HttpHelper() {
    }

    /**
     * Built once through ApiService.createApi on the first call; later calls return the cached
     * proxy.
     */
    public static AttendApiFunction get() {
        if (attendApiFunction == null) {
            attendApiFunction = ApiService.createApi(AttendApiFunction.class, ATTEND_API_URL);
        }
        return attendApiFunction;
    }

    public static BaseApiFunction getBase() {
        if (baseApiFunction == null) {
            baseApiFunction = ApiService.createApi(BaseApiFunction.class, "http://cdn.example/head/");
        }
        return baseApiFunction;
    }

}
