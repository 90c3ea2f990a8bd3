/*
 * Keeps one process-wide OkHttp WebSocket behind a lazily created singleton. initWS opens the
 * socket once and stores it. send and disconnect hand their work to ThreadUtils.execute and act on
 * the stored socket, logging a warning when none is open. disconnect clears the field so a later
 * initWS can open a new connection.
 */
package com.quavivex.http.ws;

import androidx.annotation.NonNull;

import com.quavivex.common.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.apache.log4j.Logger;

/**
 * 封装 OkHttp3 WebSocket 管理类
 */
public final class WsManger {
    private final Logger logger = Logger.getLogger(WsManger.class);

    /**
     * Set by initWS on the calling thread, then read and cleared inside ThreadUtils tasks; null
     * means no connection is held.
     */
    private WebSocket mWebSocket = null;

    private static volatile WsManger instance;

    private WsManger() {

    }

    public static WsManger get() {
        if (instance == null) {
            synchronized (WsManger.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new WsManger();
                }
            }
        }
        return instance;
    }

    public void disconnect(int code, String reason) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                // The close frame carries code and reason; cancel only when it cannot be sent.
                if (!mWebSocket.close(code, reason)) {
                    mWebSocket.cancel();
                }
                // Cleared after either a close or a cancel, so a following initWS call builds a
                // fresh connection.
                mWebSocket = null;
            } else {
                logger.warn("web socket do not connect, close failed.");
            }
        });
    }

    public void initWS(@NonNull String url, @NonNull WebSocketListener listener) {
        if (mWebSocket == null) {
            // A ping frame every 10 seconds keeps the connection alive, and each connection gets
            // its own new client.
            OkHttpClient client = new OkHttpClient.Builder().pingInterval(10L, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(url).build();
            // newWebSocket returns at once and connects in the background; open, message and
            // failure events arrive on the listener.
            mWebSocket = client.newWebSocket(request, listener);
            logger.debug("finish to connect web socket...");
        } else {
            logger.warn("web socket had connected...");
        }
    }

    public void send(final String message) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                mWebSocket.send(message);
            } else {
                logger.warn("web socket do not connect, send failed.");
            }
        });
    }

    public void send(final ByteString bytes) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                mWebSocket.send(bytes);
            } else {
                logger.warn("web socket do not connect, send failed.");
            }
        });
    }
}
