/*
 * Base OkHttp callback whose failure handler logs the request URL with the exception; subclasses
 * supply onResponse and may call super.onFailure to keep that log.
 */
package com.quavivex.attendance.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

import org.apache.log4j.Logger;

/**
 * Desc: a abstract callback for ok http.
 */
public abstract class CommonCallback implements Callback {
    private final Logger logger = Logger.getLogger(CommonCallback.class);

    @Override
    public void onFailure(Call call, IOException e) {
        logger.error("request url failed for : " + call.request().url().toString(), e);
    }
}
