/*
 * Holds at most one OkHttp WebSocket in a lazily created singleton and routes text, binary and
 * close requests to it. initWS opens a socket only when none is held. send and disconnect wrap
 * their work in ThreadUtils.execute and check the held socket inside that task. A failed send and
 * a disconnect both go through release, which closes or cancels the socket and clears the field so
 * that a later initWS can open a fresh connection.
 */
package com.quavivex.http.ws;

import com.quavivex.common.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import okio.ByteString;

import org.apache.log4j.Logger;

/**
 * 通过WebSocket长链接，实现服务器推送功能。
 * 使用单例模式，普通类修饰符设置为final，不让其它类继承
 */
public final class WsManager {

    private final Logger logger = Logger.getLogger(WsManager.class);

    private RealWebSocket mWebSocket;

    private static volatile WsManager instance = null;

    /**
     * 私有化构造方法，禁止在外部使用new创建对象
     */
    private WsManager() {
        mWebSocket = null;
    }

    /**
     * 获取该类的唯一实例
     */
    public static WsManager get() {
        // Double-checked locking; the volatile field makes the fully constructed instance visible
        // to threads that skip the synchronized block.
        if (instance == null) {
            synchronized (WsManager.class) {
                if (instance == null) {
                    instance = new WsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Web Socket
     *
     * @param wsUrl Web Socket URL
     */
    public void initWS(String wsUrl, WebSocketListener webSocketListener) {
        if (mWebSocket == null) {
            // Each successful init builds its own client, whose 30-second ping interval keeps
            // checking the connection while it is idle.
            OkHttpClient mWsClient = new OkHttpClient.Builder()
                    .pingInterval(30, TimeUnit.SECONDS)
                    .build();

            //建立连接
            Request request = new Request.Builder().url(wsUrl).build();
            // newWebSocket返回的是okhttp3.WebSocket接口，其实现为okhttp3.internal.ws.RealWebSocket
            mWebSocket = (RealWebSocket) mWsClient.newWebSocket(request, webSocketListener);
            // newWebSocket connects asynchronously, so this log only means the attempt has
            // started; the outcome reaches webSocketListener.
            logger.debug("finish to connect web socket...");
        } else {
            logger.warn("web socket had connected...");
        }
    }

    /**
     * 发送消息
     *
     * @param msg 发送文本消息
     */
    public void send(String msg) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                boolean isOk = mWebSocket.send(msg);
                // OkHttp's send returns false when the socket is closing, closed or cancelled, or
                // when its outgoing buffer would overflow; the socket is then released with
                // normal-closure code 1000.
                if (!isOk) {
                    logger.error("web socket is closing, closed, or canceled.");
                    release(1000, "send failed, need reconnect!");
                }
            } else {
                logger.warn("web socket do not connect, send failed.");
            }
        });
    }

    /**
     * 发送消息
     *
     * @param msg 发送二进制消息
     */
    public void send(ByteString msg) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                boolean isOk = mWebSocket.send(msg);
                if (!isOk) {
                    logger.error("web socket is closing, closed, or canceled.");
                    release(1000, "send failed, need reconnect!");
                }
            } else {
                logger.warn("web socket do not connect, send failed.");
            }
        });
    }

    /**
     * 断开Web Socket连接
     *
     * @param code   关闭连接代码
     * @param reason 关闭连接原因
     */
    public void disconnect(final int code, final String reason) {
        ThreadUtils.execute(() -> {
            if (mWebSocket != null) {
                release(code, reason);
            } else {
                logger.warn("web socket do not connect, close failed.");
            }
        });
    }

    private void release(int code, String reason) {
        // The close frame carries code and reason; cancel only when it cannot be sent.
        if (!mWebSocket.close(code, reason)) {
            mWebSocket.cancel();
        }
        // Clearing the field is what lets initWS reconnect, and it makes later send calls log the
        // not-connected warning.
        mWebSocket = null;
    }
}
