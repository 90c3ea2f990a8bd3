package com.quavivex.tts.speech.listener;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import org.apache.log4j.Logger;

/**
 * Logs what the speech engine reports.
 */
public class MessageListener implements SpeechSynthesizerListener {

    private static final Logger logger = Logger.getLogger(MessageListener.class);

    @Override
    public void onSynthesizeStart(String s) {
        logger.debug("synthesize start " + s);
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] b, int i) {
    }

    @Override
    public void onSynthesizeFinish(String s) {
        logger.debug("synthesize finish " + s);
    }

    @Override
    public void onSpeechStart(String s) {
        logger.debug("speech start " + s);
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {
    }

    @Override
    public void onSpeechFinish(String s) {
        logger.debug("speech finish " + s);
    }

    @Override
    public void onError(String s, SpeechError e) {
        logger.error("speech error " + s + ": " + e);
    }
}
