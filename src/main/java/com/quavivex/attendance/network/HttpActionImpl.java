/*
 * Implements HttpAction over one shared OkHttpClient. GET calls build their query string with
 * getUrl, and POST calls send the given string as a JSON body. Every request is enqueued, so each
 * method returns at once and its callback later runs on an OkHttp dispatcher thread. The tag
 * passed in is attached to each request.
 */
package com.quavivex.attendance.network;

import com.quavivex.attendance.constants.CommonConstants;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.log4j.Logger;

public class HttpActionImpl implements HttpAction {
    private static final Logger logger = Logger.getLogger(HttpActionImpl.class);
    /**
     * Content type sent with the login and swipe POST bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json;");
    /**
     * Connect, write and read each time out after two minutes, so a stalled request can hold back
     * its callback that long.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Appends params as a query string in the map's iteration order, copying keys and values as
     * given. Example: base plus {ver=1.0, client=1} gives base?ver=1.0&client=1; an empty map
     * returns the base unchanged.
     */
    private String getUrl(Map<String, String> params, String url) {
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                url += "?" + entry.getKey() + "=" + entry.getValue();
                first = false;
            } else {
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        logger.debug("request url is : " + url);
        return url;
    }

    @Override
    public void heartBeat(Map<String, String> params, Object tag) throws IOException {
        Request request = new Request.Builder()
                .url(getUrl(params, CommonConstants.HTTP_URL_HEART_BEAT))
                .tag(tag)
                .build();
        // The heartbeat result is only logged, so its callback is built here rather than supplied
        // by the caller.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.error("Heart beat send exception!", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                logger.debug("Heart beat send success. response is : " + response);
                // Closing the unread response releases its connection back to the client.
                response.close();
            }
        });
    }

    @Override
    public void login(String requestBody, Object tag, CommonCallback callback) {
        Request request = new Request.Builder()
                .post(RequestBody.create(JSON, requestBody))
                .url(CommonConstants.HTTP_URL_LOGIN)
                .tag(tag)
                .build();
        // Asynchronous: the caller's onResponse has to read or close the response.
        client.newCall(request).enqueue(callback);
    }

    @Override
    public void getConfig(Map<String, String> params, Object tag, CommonCallback callback) {
        Request request = new Request.Builder()
                .url(getUrl(params, CommonConstants.HTTP_URL_CONFIG))
                .tag(tag)
                .build();
        client.newCall(request).enqueue(callback);
    }

    @Override
    public void getBabyList(Map<String, String> params, Object tag, CommonCallback callback) {
        Request request = new Request.Builder()
                .url(getUrl(params, CommonConstants.HTTP_URL_BABY_LIST))
                .tag(tag)
                .build();
        client.newCall(request).enqueue(callback);
    }

    @Override
    public void swipeCard(String body, Object tag, CommonCallback callback) {
        Request request = new Request.Builder()
                .post(RequestBody.create(JSON, body))
                .url(CommonConstants.HTTP_URL_SIGN)
                .tag(tag)
                .build();
        client.newCall(request).enqueue(callback);
    }
}
