/*
 * Shared names for request parameters and the numeric result codes the server returns.
 * BaseObserver compares against CODE_TOKEN_INVALID to send the user back to login.
 */
package com.quavivex.attendance.http;

public interface HttpKey {

    String VERSION = "ver";
    String CLIENT = "client";
    String TOKEN = "token";
    String ACCOUNT = "account";
    String PASSWORD = "password";
    String BABY_ID = "baby_id";
    String BABY_IDS = "baby_ids";
    String PATH_ID = "pid";
    String SIGN_TIME = "sign_time";
    String LATITUDE = "pos_x";
    String LONGITUDE = "pos_y";

    int CODE_REQUEST_PARAM_ERR = 1;
    int CODE_TOKEN_INVALID = 1002;
    int CODE_ACCOUNT_PWD_ERR = 8101;
    int CODE_LOGIN_ERR = 8102;

}
