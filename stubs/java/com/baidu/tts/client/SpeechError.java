/*
 * Stand-in for the online speech engine's SDK (com.baidu.tts.client), which cannot be had here.
 */
package com.baidu.tts.client;

public class SpeechError {

    public final int code;
    public final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpeechError{code=" + code + ", description='" + description + "'}";
    }
}
