/*
 * Gives lazily built API clients for three backends. Each getter calls ApiService.createApi with
 * its base address on first use, caches the result in a static field and returns that same object
 * afterwards. SwipeHelper and UploadTask reach the attendance endpoints through get().
 */
package com.quavivex.attendance.base.http;

import com.quavivex.http.ApiService;
import com.quavivex.http.BaseApiFunction;

public final class HttpHelper {
    //API地址
    private static final String ATTEND_API_URL = "https://attend.example/attend/";
    private static final String BUS_API_URL = "https://bus.example/api/public/";
    private static AttendApiFunction attendApiFunction = null;
    private static BaseApiFunction baseApiFunction = null;
    private static BusApiFunction busApiFunction = null;

    private HttpHelper() {
    }

    /**
     * Only the first call builds the client, and later calls reuse the cached one.
     */
    public static AttendApiFunction get() {
        if (attendApiFunction == null) {
            attendApiFunction = ApiService.createApi(AttendApiFunction.class, ATTEND_API_URL);
        }
        return attendApiFunction;
    }

    public static BaseApiFunction getBase() {
        if (baseApiFunction == null) {
            // Unlike the other two clients, this base address is written inline rather than as a
            // constant.
            baseApiFunction = ApiService.createApi(BaseApiFunction.class, "http://cdn.example/head/");
        }
        return baseApiFunction;
    }

    public static BusApiFunction getBus() {
        if (busApiFunction == null) {
            busApiFunction = ApiService.createApi(BusApiFunction.class, BUS_API_URL);
        }
        return busApiFunction;
    }
}
