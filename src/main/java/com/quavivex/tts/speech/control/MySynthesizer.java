/*
 * Wraps the engine obtained from getInstance. The constructor applies the context, listener,
 * credentials and every parameter from an InitConfig, then calls initTts, and on a zero result
 * posts INIT_SUCCESS to the given handler. speak, stop, pause and resume pass straight through and
 * return the engine's code, and release frees the engine.
 */
package com.quavivex.tts.speech.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.quavivex.tts.speech.MainHandlerConstant;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Starts the speech engine with an InitConfig; each call returns the engine's code (0 is success).
 */
public class MySynthesizer {

    private static final Logger logger = Logger.getLogger(MySynthesizer.class);

    private final SpeechSynthesizer engine = SpeechSynthesizer.getInstance();

    public MySynthesizer(Context context, InitConfig initConfig, Handler mainHandler) {
        engine.setContext(context);
        engine.setSpeechSynthesizerListener(initConfig.listener);
        engine.setAppId(initConfig.appId);
        engine.setApiKey(initConfig.appKey, initConfig.secretKey);
        for (Map.Entry<String, String> param : initConfig.params.entrySet()) {
            engine.setParam(param.getKey(), param.getValue());
        }
        // All settings must come before initTts, which is why it runs last. A nonzero code is only
        // logged and no message is sent, so the handler hears nothing when setup fails.
        int result = engine.initTts(initConfig.ttsMode);
        logger.debug("initTts result = " + result);
        if (result == 0) {
            mainHandler.sendMessage(Message.obtain(mainHandler, MainHandlerConstant.INIT_SUCCESS));
        }
    }

    public int speak(String text) {
        return engine.speak(text);
    }

    public int stop() {
        return engine.stop();
    }

    public int pause() {
        return engine.pause();
    }

    public int resume() {
        return engine.resume();
    }

    public void release() {
        engine.release();
    }
}
