/*
 * A process-wide singleton that wraps the iFlytek SpeechSynthesizer for text-to-speech.
 * checkServiceInstalled registers the app id with SpeechUtility and launches ApkInstaller if the
 * speech service is missing. startTTS must run before speak or destroy, because it creates both
 * the synthesizer and the toast they use.
 */
package com.quavivex.iflytek.speech;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.quavivex.iflytek.util.ApkInstaller;

public class TTSUtils {

    private static final String TAG = "TTSUtils";

    /**
     * Volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static TTSUtils instance;

    private SpeechSynthesizer synthesizer;

    private TTSUtils() {
    }

    public static TTSUtils getInstance() {
        if (instance == null) {
            synchronized (TTSUtils.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new TTSUtils();
                }
            }
        }
        return instance;
    }

    private Toast mToast;

    private void showTip(String str) {
        // mToast is assigned only in startTTS, so tips work only after startTTS has run.
        mToast.setText(str);
        mToast.show();
    }

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            // Zero means success; any other code is shown to the user with its value.
            if (code != 0) {
                showTip("初始化失败,错误码：" + code);
            }
        }
    };

    public void speak(String txt) {
        // Passing null as the listener means no progress or completion callbacks arrive.
        synthesizer.startSpeaking(txt, null);
    }

    public void checkServiceInstalled(Activity activity) {
        SpeechUtility.createUtility(activity, "appid=YOUR_IFLYTEK_APPID");
        ApkInstaller mInstaller = new ApkInstaller(activity);
        // This queries the utility that was created just above.
        boolean isInstalled = SpeechUtility.getUtility().checkServiceInstalled();
        if (!isInstalled) {
            mInstaller.install();
        }
    }

    public void startTTS(Context context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // 1.创建 SpeechSynthesizer 对象
        synthesizer = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        // 2.合成参数设置
        // 设置发音人
        synthesizer.setParameter("voice_name", "xiaoyan");
        // 设置合成语速
        synthesizer.setParameter("speed", "70");
        // 设置合成音量
        synthesizer.setParameter("volume", "100");
        // Selects on-device synthesis instead of the cloud engine.
        synthesizer.setParameter("engine_type", "local");
        // Android stream type 3 is STREAM_MUSIC.
        synthesizer.setParameter("stream_type", "3");
        synthesizer.setParameter("request_audio_focus", "true");
    }

    public void destroy() {
        // Stops any speech in progress before the synthesizer is released.
        synthesizer.stopSpeaking();
        synthesizer.destroy();
    }
}
