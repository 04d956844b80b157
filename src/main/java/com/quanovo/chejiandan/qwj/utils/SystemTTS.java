/*
 * Keeps one text-to-speech engine per process and reads text aloud in Chinese. The engine starts
 * asynchronously, so text requested before onInit succeeds is joined into pendingText. It is
 * spoken once the engine reports ready; later calls queue behind speech already playing.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 系统语音播报(推送消息朗读)
 */
public class SystemTTS {

    private static SystemTTS instance;
    private TextToSpeech textToSpeech;
    private boolean isReady;
    private String pendingText;

    private SystemTTS(Context context) {
        // The application context keeps the long-lived engine from holding on to an activity.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    isReady = true;
                    if (pendingText != null) {
                        // isReady is already true, so this call speaks instead of buffering the
                        // text again.
                        playText(pendingText);
                        pendingText = null;
                    }
                }
            }
        });
    }

    public static synchronized SystemTTS getInstance(Context context) {
        if (instance == null) {
            instance = new SystemTTS(context);
        }
        return instance;
    }

    /**
     * 朗读文字；引擎未就绪时先记下，就绪后再读
     */
    public void playText(String text) {
        if (!isReady) {
            // Buffered and new text are joined with the Chinese full stop, e.g. "A" then "B"
            // becomes "A。B"; if initialisation fails the text stays buffered.
            pendingText = pendingText == null ? text : pendingText + "。" + text;
            return;
        }
        // QUEUE_ADD appends after current speech; the millisecond time serves as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
    }
}
