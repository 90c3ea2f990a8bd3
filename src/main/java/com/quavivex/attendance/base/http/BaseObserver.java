/*
 * Base observer for Result responses. onNext calls dismiss(), then sends successful results to
 * onSuccess and all others to onCodeError. onCodeError here acts only on the token-invalid code.
 * It shows a toast and, when an activity is present, opens the login screen. Other codes are
 * ignored unless a subclass overrides onCodeError.
 */
package com.quavivex.attendance.base.http;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quavivex.common.util.ToastUtils;
import com.quavivex.http.Result;
import com.quavivex.http.observer.AbstractObserver;

import org.apache.log4j.Logger;

/**
 * Description: 默认的Observer
 */
public abstract class BaseObserver extends AbstractObserver<Result> {
    private final Logger logger = Logger.getLogger(BaseObserver.class);
    /**
     * Set only by the int constructor and never read in this class.
     */
    private int index;

    protected BaseObserver() {
        super();
    }

    public BaseObserver(int index) {
        this.index = index;
    }

    public BaseObserver(FragmentActivity activity) {
        super(activity);
    }

    public BaseObserver(FragmentActivity activity, String message) {
        super(activity, message);
    }

    @Override
    public void onNext(Result result) {
        // Exceptions thrown by onSuccess or onCodeError are caught and logged, so they never reach
        // the stream's onError.
        try {
            dismiss();
            if (result.isSuccess()) {
                onSuccess(result);
            } else { //返回码错误
                onCodeError(result);
            }
        } catch (Exception e) {
            logger.error("[onNext]发生异常：", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * <br>功能描述：返回编码错误 </br>
     */
    @Override
    protected void onCodeError(Result result) {
        if (result.getCode() == HttpKey.CODE_TOKEN_INVALID) { //Token已失效
            ToastUtils.show("Token已失效，请重新登录！");
            if (activity != null) { //跳转到登录界面
                Intent intent = new Intent();
                // The login screen is named by a string, so renaming or moving that activity class
                // needs a matching change here.
                intent.setComponent(new ComponentName(activity, "com.quavivex.attendance.activity.LoginActivity"));
                activity.startActivity(intent);
            }
        }
    }
}
