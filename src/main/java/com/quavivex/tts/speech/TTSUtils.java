/*
 * Keeps one lazily created text-to-speech helper for the whole process, wrapping a MySynthesizer.
 * initialTts first releases any earlier synthesizer, reads the app id, key and secret from Auth,
 * and builds an online-mode InitConfig from fixed voice parameters and a MessageListener. It then
 * creates the synthesizer bound to a main-looper Handler. speak hands non-empty text to it and
 * logs any nonzero result through checkResult. destroy stops and releases the synthesizer and
 * clears the field, so speak does nothing until initialTts runs again.
 */
package com.quavivex.tts.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.quavivex.tts.speech.control.InitConfig;
import com.quavivex.tts.speech.control.MySynthesizer;
import com.quavivex.tts.speech.listener.MessageListener;
import com.quavivex.tts.speech.util.Auth;
import com.quavivex.tts.speech.util.IOfflineResourceConst;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 语音合成
 */
public class TTSUtils implements IOfflineResourceConst {

    /**
     * volatile makes the double-checked lock in get work: without it another thread could see a
     * non-null reference to a half-built object.
     */
    private static volatile TTSUtils instance = null;

    private static final Logger logger = Logger.getLogger(TTSUtils.class);


    /**
     * Bound to the main thread's looper, so whatever MySynthesizer posts here runs on the main
     * thread, whichever thread called initialTts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Null before the first initialTts and after destroy; speak checks for this and returns.
     */
    private MySynthesizer synthesizer;

    private TTSUtils() {
    }

    public static TTSUtils get() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (TTSUtils.class) {
                if (instance == null) {
                    instance = new TTSUtils();
                }
            }
        }
        return instance;
    }



    public void initialTts(Context context) {
        // A synthesizer from an earlier call is stopped and released first.
        destroy();
        // The application context outlives any single screen, so holding it in a long-lived
        // synthesizer does not keep an Activity alive.
        Context mContext = context.getApplicationContext();

        // 获取语音合成授权
        String authInfo = Auth.getInstance(mContext).getAppId();
        String appKey = Auth.getInstance(mContext).getAppKey();
        String secretKey = Auth.getInstance(mContext).getSecretKey();
        String sn = Auth.getInstance(mContext).getSn();
        logger.debug("appId = "+authInfo );
        logger.debug("appKey = "+appKey );
        // Only whether a secret key exists is logged, as asterisks or null, never the key itself.
        logger.debug("secretKey = "+(secretKey == null ? null : "******") );
        logger.debug("sn = "+sn );

        // 合成时会执行该回调
        SpeechSynthesizerListener listener = new MessageListener();
        // 参数Map将用于载入合成引擎的初始参数
        Map<String, String> params = getParams();

        // TtsMode.ONLINE selects network synthesis; the params map and listener travel with the
        // credentials into the engine's startup.
        final InitConfig initConfig = new InitConfig(authInfo, appKey, secretKey, TtsMode.ONLINE, params, listener);
        synthesizer = new MySynthesizer(mContext, initConfig, mainHandler);
    }



    private Map<String, String> getParams() {
        // A fresh map is built on each initialTts, so the engine always starts from these four
        // values.
        Map<String, String> params = new HashMap<String, String>();
        // 以下参数均为选填
        // 设置在线发声音人，0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声 4 情感儿童声
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_SPEED, "6");
        // 设置合成的语调，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        return params;
    }


    public void speak(String text)
    {
        if(synthesizer == null){
            logger.error("[ERROR], 初始化失败");
            return;
        }
        if(TextUtils.isEmpty(text)){
            return;
        }
        // A failing speak is only logged by checkResult; the caller gets no return value or
        // exception.
        int result = synthesizer.speak(text);
        checkResult(result, "speak");
    }

    private void stop() {
        logger.debug("停止合成引擎...");
        int result = synthesizer.stop();
        checkResult(result, "stop");
    }

    private void pause() {
        int result = synthesizer.pause();
        checkResult(result, "pause");
    }

    private void resume() {
        int result = synthesizer.resume();
        checkResult(result, "resume");
    }

    private  void checkResult(int result, String method) {
        // Zero is success; any other code is logged together with the name of the call that
        // produced it, such as "speak" or "stop".
        if (result != 0) {
            logger.error("error code :" + result + " method:" + method + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    public void destroy() {
        // Stop comes before release so any synthesis in progress ends first. Setting the field to
        // null makes a second destroy, including the one at the start of initialTts, do nothing.
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
            logger.debug("释放资源成功");
        }
    }




}
