/*
 * Shared integer codes, implicitly public static final as interface fields, naming print,
 * text-selection update and startup-success messages.
 */
package com.quavivex.tts.speech;

public interface MainHandlerConstant {
    /**
     * 启动成功
     */
    public static final int INIT_SUCCESS = 2;

    /**
     * 普通文本打印
     */
    int PRINT = 0;
    /**
     * 更新UI语音合成界面
     */
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;

    /**
     * 更新UI语音合成界面
     */
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
}
