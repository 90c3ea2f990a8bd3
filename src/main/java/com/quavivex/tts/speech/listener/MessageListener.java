/*
 * Implements the engine's callback interface. It logs synthesis and playback start and finish at
 * debug level, and errors at error level, each with its utterance id. Audio data and progress
 * callbacks are accepted and ignored.
 */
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
    public void onSynthesizeStart(String utteranceId) {
        logger.debug("synthesize start " + utteranceId);
    }

    /**
     * Audio chunks and their progress arrive here and are dropped.
     */
    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        logger.debug("synthesize finish " + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        logger.debug("speech start " + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        logger.debug("speech finish " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // The error goes into the message through its string form rather than being passed as a
        // throwable, so no stack trace is logged.
        logger.error("speech error " + utteranceId + ": " + error);
    }
}
