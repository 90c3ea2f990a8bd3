/*
 * Contract for the app's server calls: login, config, child list, card swipe and heartbeat, each
 * tagged and, apart from heartbeat, answered through a CommonCallback.
 */
package com.quavivex.attendance.network;

import java.io.IOException;
import java.util.Map;

/**
 * Desc: interface for network access.
 */
public interface HttpAction {
    /**
     * Fully qualified name of the implementing class; ServiceFactory.getService loads it by
     * reflection and caches the instance, so renaming that class means updating this string.
     */
    String NAME = "com.quavivex.attendance.network.HttpActionImpl";

    /**
     * User login.
     *
     * @param requestBody body of request
     * @param tag         tag
     * @param callback    callback
     */
    void login(String requestBody, Object tag, CommonCallback callback);

    /**
     * Get some config.
     *
     * @param params request params
     * @param tag    tag
     * @param action callback
     */
    void getConfig(Map<String, String> params, Object tag, CommonCallback action);

    /**
     * get baby list
     *
     * @param params   request params
     * @param tag      tag
     * @param callback callback
     */
    void getBabyList(Map<String, String> params, Object tag, CommonCallback callback);

    /**
     * swipe card.
     *
     * @param body     request body
     * @param tag      tag
     * @param callback callback
     */
    void swipeCard(String body, Object tag, CommonCallback callback);

    /**
     * send heart beat.
     */
    void heartBeat(Map<String, String> params, Object tag) throws IOException;
}
