// Stand-in for the unserved LQRAudio library: records a voice clip with MediaRecorder into the save folder,
// reports the level and the last seconds to the tip view, and hands the clip over when the recording stops
// (a cancelled or too-short clip is deleted instead).
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecordManager {

    private static final int MIN_DURATION_MS = 1000;
    private static final int TIMEOUT_WARNING_S = 10;
    private static AudioRecordManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean willCancel;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            int amplitude = recorder.getMaxAmplitude();
            if (listener != null) {
                listener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            int left = maxVoiceDuration - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (left <= TIMEOUT_WARNING_S && !willCancel && listener != null) {
                listener.setTimeoutTipView(left);
            }
            handler.postDelayed(this, 150);
        }
    };

    private AudioRecordManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    /** In seconds. */
    public void setMaxVoiceDuration(int maxVoiceDuration) {
        this.maxVoiceDuration = maxVoiceDuration;
    }

    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) return;
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + ".voice");
        willCancel = false;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            audioFile.delete();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.initTipView();
            listener.setRecordingTipView();
            listener.onStartRecord();
        }
        handler.postDelayed(ticker, 150);
    }

    public void willCancelRecord() {
        if (recorder == null) return;
        willCancel = true;
        if (listener != null) listener.setCancelTipView();
    }

    public void continueRecord() {
        if (recorder == null) return;
        willCancel = false;
        if (listener != null) listener.setRecordingTipView();
    }

    public void stopRecord() {
        if (recorder == null) return;
        handler.removeCallbacks(ticker);
        long duration = SystemClock.elapsedRealtime() - startTime;
        releaseRecorder();
        if (willCancel) {
            audioFile.delete();
        } else if (duration < MIN_DURATION_MS) {
            audioFile.delete();
            if (listener != null) listener.setAudioShortTipView();
        } else if (listener != null) {
            listener.onFinish(Uri.fromFile(audioFile), (int) Math.min(duration / 1000, maxVoiceDuration));
        }
        if (listener != null) listener.destroyTipView();
    }

    public void destroyRecord() {
        handler.removeCallbacks(ticker);
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }
}
