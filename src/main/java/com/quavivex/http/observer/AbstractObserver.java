/*
 * Base RxJava Observer that shows an optional progress dialog while a request runs and hides it on
 * each terminal callback. Subclasses implement onSuccess, which onNext calls before dismissing the
 * dialog. onError dismisses the dialog and only logs a category chosen from the exception type,
 * without calling any subclass hook. The Disposable received in onSubscribe is kept so that
 * onComplete can dispose of it.
 */
package com.quavivex.http.observer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONException;
import com.quavivex.common.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

import retrofit2.HttpException;

public abstract class AbstractObserver<T> implements Observer<T> {
    private final Logger logger = Logger.getLogger(AbstractObserver.class);
    /**
     * 当前上下文对象
     */
    protected FragmentActivity activity;
    private Disposable disposable;
    /**
     * 显示进度条对象
     */
    private DialogFragment dialogFragment;

    public AbstractObserver() {
    }

    /**
     * 构造方法：不显示进度条
     *
     * @param activity 当前上下文
     */
    public AbstractObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 构造方法：显示进度条
     *
     * @param activity 当前上下文
     * @param message  进度条上显示的文字
     */
    public AbstractObserver(FragmentActivity activity, String message) {
        this.activity = activity;
        if (!StringUtils.isEmpty(message)) {
            // The dialog appears as soon as the observer is constructed, before any subscription;
            // with a null or empty message no dialog is created and dismiss does nothing.
            dialogFragment = ProgressDialogFragment.newInstance(message);
            dialogFragment.show(activity.getSupportFragmentManager(), "dialogFragment");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    /**
     * 返回成功结果
     *
     * @param t 返回数据结果
     */
    @Override
    public void onNext(T t) {
        // onSuccess runs before dismiss, so the progress dialog is still visible while the
        // subclass handles the result.
        onSuccess(t);
        dismiss();
    }

    /**
     * 返回失败结果
     *
     * @param e 失败抛出的异常
     */
    @Override
    public void onError(Throwable e) {
        dismiss();
        logger.error("onError: " + e.getMessage());
        // The checks run in order; for example, a retrofit2 HttpException from a non-2xx response
        // logs the server-error message, and any unlisted type falls through to the unknown-error
        // message.
        if (e instanceof HttpException) {
            logger.error("服务器异常");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            logger.error("网络连接失败,请检查网络");
        } else if (e instanceof InterruptedIOException) {
            logger.error("连接超时,请稍后再试");
        } else if (e instanceof JSONException) {
            logger.error("解析服务器响应数据失败");
        } else {
            logger.error("未知错误");
        }
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismiss();
        // disposable stays null until onSubscribe has run, and an already disposed subscription is
        // left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 销毁progressDialog
     */
    public void dismiss() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * 成功后回调方法
     *
     * @param t 返回数据结果
     */
    protected abstract void onSuccess(T t);

    /**
     * 结果状态码不正确时回调方法，如果需要使用该方法，请override这个方法
     *
     * @param t 返回数据结果
     */
    protected void onCodeError(T t) {
    }

}
