/*
 * Speech contract: speak the given text aloud, or stop the current speech.
 */
package com.quanovo.chejiandan.qwj.interfaces;

public interface TTS {
    /**
     * 语音播放
     */
    void playText(String text);

    /**
     * 停止播放
     */
    void stopSpeak();
}
