/*
 * Application entry that runs before any activity, so the static helpers can rely on getApp().
 */
package com.quavivex.attendance;

import android.app.Application;

import com.quavivex.attendance.base.BuildConfig;
import com.quavivex.log.log4j.LogUtils;
import com.quavivex.tts.speech.TTSUtils;

/**
 * Starts the file log and the speech engine, and lends its context to the helpers.
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because SPUtils, ToastUtils, NetUtils and the other utils reach the context
        // through getApp(); before this line it returns null.
        app = this;
        LogUtils.init(getFilesDir() + "/logs", BuildConfig.DEBUG);
        TTSUtils.get().initialTts(this);
    }
}
