/*
 * Stand-in for the online speech engine's SDK (com.baidu.tts.client), which cannot be had here.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
