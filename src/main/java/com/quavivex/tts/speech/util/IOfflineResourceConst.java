package com.quavivex.tts.speech.util;

/**
 * Names of the engine's offline voice resources; the app speaks online and uses none.
 */
public interface IOfflineResourceConst {
}
