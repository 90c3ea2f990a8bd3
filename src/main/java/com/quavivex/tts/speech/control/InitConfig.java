/*
 * Holds, unchanged and package-visible, the app id, key pair, mode, extra parameters and listener
 * that MySynthesizer reads once in its constructor to set up the engine.
 */
package com.quavivex.tts.speech.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * What the engine is started with.
 */
public class InitConfig {

    final String appId;
    final String appKey;
    final String secretKey;
    final TtsMode ttsMode;
    /**
     * Applied one entry at a time before initTts. It must not be null, because MySynthesizer
     * iterates it.
     */
    final Map<String, String> params;
    final SpeechSynthesizerListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }
}
