/*
 * Shared constants: server endpoints built by appending paths to two base addresses, the status
 * codes 1 and 2 that HistoryAdapter compares against, and two Bluetooth connection result strings.
 */
package com.quavivex.attendance.constants;

public interface CommonConstants {


    //定义访问地址
    String HTTP_BASE_URL = "http://app.checkin.example/";
    /**
     * Only the update endpoint uses the first base and a query string; the rest extend the second
     * base.
     */
    String HTTP_UPDATE_URL = HTTP_BASE_URL + "scc?m=UPDATE";

    String HTTP_BASE_URL2 = "http://api.checkin.example/attend/";
    String HTTP_URL_LOGIN = HTTP_BASE_URL2 + "login";
    String HTTP_URL_CONFIG = HTTP_BASE_URL2 + "config";
    String HTTP_URL_BABY_LIST = HTTP_BASE_URL2 + "babys";
    String HTTP_URL_HEART_BEAT = HTTP_BASE_URL2 + "heartbeat";
    String HTTP_URL_SIGN = HTTP_BASE_URL2 + "sign";


    int POST_ENTRY = 1;
    int POST_EXIT = 2;

    String BLUETOOTH_CONNECT_SUCCESS = "BLUETOOTH_CONNECT_SUCCESS";
    String BLUETOOTH_CONNECT_FAILED = "BLUETOOTH_CONNECT_FAILED";
}
