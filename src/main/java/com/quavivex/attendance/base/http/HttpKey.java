/*
 * Shared constants: response codes compared with Result.getCode(), such as the token-invalid code
 * BaseObserver checks, and request parameter names.
 */
package com.quavivex.attendance.base.http;

public interface HttpKey {

    /**
     * 状态码
     */
    int CODE_REQUEST_PARAM_ERR = 1; //请求参数有误或有问题
    int CODE_TOKEN_INVALID = 1002; //Token已失效
    int CODE_ACCOUNT_PWD_ERR = 8101; //帐号密码错误
    int CODE_LOGIN_ERR = 8102; //登录失败

    /**
     * 请求参数key
     */
    String VERSION = "ver";
    /**
     * SwipeHelper.wrapperCall writes these keys as literal strings, so changing a value here does
     * not change that body.
     */
    String TOKEN = "token";
    String CLIENT = "client";
    String BABY_ID = "baby_id";
    String BABY_IDS = "baby_ids";
    String PATH_ID = "pid";
    String SIGN_TIME = "sign_time"; //签到时间
    String LONGITUDE = "pos_x"; //经度
    String LATITUDE = "pos_y"; //纬度

    //登录用
    String ACCOUNT = "account";
    String PASSWORD = "password";
}
