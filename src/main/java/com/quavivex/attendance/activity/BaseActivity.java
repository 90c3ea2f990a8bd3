/*
 * Base class for the app's screens. onCreate fixes the setup order so each subclass fills in four
 * hooks: content view, data, views and events. The toolbar is looked up and installed between the
 * data and views hooks. A Handler on the main looper sends messages back to handleMessage for
 * toasts and dismissing. Two dialog fields back the showLoading overloads, dismiss() closes both
 * together, and a separate prompt offers the settings screen or closing the activity.
 */
package com.quavivex.attendance.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;

import com.quavivex.attendance.R;
import com.quavivex.attendance.utils.UIUtils;
import com.quavivex.attendance.view.CommonDialog;
import com.quavivex.attendance.view.CommonDialogWithText;

public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback {

    /**
     * Message codes read by handleMessage; SHOW_TOAST expects a String in msg.obj.
     */
    static final int SHOW_TOAST = 0x1000;
    static final int DIALOG_DISMISS = 0x1001;

    protected Context mContext;
    protected Toolbar mToolbar;
    protected Handler mHandler;
    private CommonDialog mDialog;
    private CommonDialogWithText mTextDialog ;

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true marks the message handled so the Handler does nothing further with it;
        // codes other than these two are ignored but still reported as handled.
        switch (msg.what) {
            case SHOW_TOAST:
                UIUtils.toast((String) msg.obj);
                break;
            case DIALOG_DISMISS:
                UIUtils.dismiss();
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String TAG = getClass().getSimpleName();
        Log.d(TAG, "onCreate...");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // mContext and mHandler are set before super.onCreate so they already exist when any hook
        // below runs; binding the Handler to the main looper means messages posted from worker
        // threads are handled on the UI thread.
        mContext = this;
        mHandler = new Handler(getMainLooper(), this);

        super.onCreate(savedInstanceState);

        // The layout comes first so findViewById works, then initData, then the toolbar lookup,
        // then views and events; subclasses that use mToolbar in initUIViews need a layout
        // containing R.id.toolbar.
        setContentView();
        initData();

        mToolbar = findViewById(R.id.toolbar);
        // A layout without R.id.toolbar leaves mToolbar null and no support action bar is set.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        initUIViews();
        bindEvents();
    }

    protected void showLoading(){
        // The plain dialog is created once and reused, and show is skipped while it is already
        // visible so repeated calls do not stack it.
        if(mDialog == null){
            mDialog = new CommonDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * These overloads default the text dialog to cancelable with no dismiss listener.
     */
    protected void showLoading(String msg){
        showLoading(true, msg);
    }

    protected void showLoading(boolean cancelable, String msg){
        showLoading(cancelable, msg, null);
    }

    protected void showLoading(boolean cancelable, String msg, DialogInterface.OnDismissListener listener){
        // Unlike the plain dialog, a new text dialog is built on every call, and the previous one
        // is dismissed first so only the one with the latest message stays on screen.
        if(mTextDialog != null){
            mTextDialog.dismiss();
        }
        mTextDialog = new CommonDialogWithText(this, msg, cancelable, listener);
        mTextDialog.show();
    }

    /**
     * Closes whichever dialogs exist; calling it before any showLoading does nothing.
     */
    protected void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
        if(mTextDialog != null){
            mTextDialog.dismiss();
        }
    }

    /**
     * A fresh prompt is built on each call: the negative button closes this activity, while the
     * positive one opens the system settings screen and leaves the activity running.
     */
    protected void NoConnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.setMessage("无可用网络，请先连接网络!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        builder.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        }
    }

    /**
     * 设置ContentView
     */
    protected abstract void setContentView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图
     */
    protected abstract void initUIViews();

    /**
     * 绑定事件
     */
    protected abstract void bindEvents();
}
