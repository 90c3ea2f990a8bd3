/*
 * Stand-in for the online speech engine (com.baidu.tts.client.SpeechSynthesizer), a service that
 * cannot be had here. It says nothing aloud: it logs each text it is asked to speak, keeps it in
 * spoken(), and reports start and finish to the listener. Codes: 0 ok, -1 not initialised.
 */
package com.baidu.tts.client;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    private static final Logger logger = Logger.getLogger(SpeechSynthesizer.class);
    private static final SpeechSynthesizer instance = new SpeechSynthesizer();
    private static final List<String> spoken = new CopyOnWriteArrayList<>();

    private final AtomicInteger utterance = new AtomicInteger();
    private SpeechSynthesizerListener listener;
    private boolean initialised;

    public static SpeechSynthesizer getInstance() {
        return instance;
    }

    /**
     * Every text spoken since the process started, in order.
     */
    public static List<String> spoken() {
        return spoken;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener l) {
        listener = l;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        logger.debug("param " + key + " = " + value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        initialised = true;
        return 0;
    }

    public int speak(String text) {
        if (!initialised) {
            return -1;
        }
        String id = String.valueOf(utterance.incrementAndGet());
        logger.info("speak: " + text);
        spoken.add(text);
        if (listener != null) {
            listener.onSpeechStart(id);
            listener.onSpeechFinish(id);
        }
        return 0;
    }

    public int stop() {
        return initialised ? 0 : -1;
    }

    public int pause() {
        return initialised ? 0 : -1;
    }

    public int resume() {
        return initialised ? 0 : -1;
    }

    public int release() {
        initialised = false;
        return 0;
    }
}
