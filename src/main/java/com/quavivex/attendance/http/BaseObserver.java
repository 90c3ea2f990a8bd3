/*
 * Shared Rx observer for Result responses. onNext first closes the loading indicator managed by
 * AbstractObserver, then routes successful results to onSuccess and all others to onCodeError. The
 * default onCodeError here reacts only to an invalid token, by showing a toast and opening the
 * login screen.
 */
package com.quavivex.attendance.http;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quavivex.common.util.ToastUtils;
import com.quavivex.http.Result;
import com.quavivex.http.observer.AbstractObserver;

import org.apache.log4j.Logger;

public abstract class BaseObserver extends AbstractObserver<Result> {

    private final Logger logger = Logger.getLogger(BaseObserver.class);

    private int index;

    protected BaseObserver() {
    }

    public BaseObserver(int index) {
        this.index = index;
    }

    public BaseObserver(FragmentActivity activity) {
        super(activity);
    }

    public BaseObserver(FragmentActivity activity, String loadingMsg) {
        super(activity, loadingMsg);
    }

    @Override
    public void onNext(Result data) {
        // Exceptions thrown by dismiss or by the subclass handlers are logged and swallowed here,
        // so they never reach onError.
        try {
            dismiss();
            if (data.isSuccess()) {
                onSuccess(data);
            } else {
                onCodeError(data);
            }
        } catch (Exception e) {
            logger.error("[onNext]发生异常：", e);
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
    }

    @Override
    protected void onCodeError(Result data) {
        if (data.getCode() == HttpKey.CODE_TOKEN_INVALID) {
            ToastUtils.show("Token已失效，请重新登录！");
            // Without an activity there is nothing to launch from, so only the toast appears.
            if (activity != null) {
                Intent intent = new Intent();
                // The login screen is named by a package-qualified string, so moving or renaming
                // that activity requires changing this string as well.
                intent.setComponent(new ComponentName(activity, "com.quavivex.attendance.activity.LoginActivity"));
                activity.startActivity(intent);
            }
        }
    }

}
