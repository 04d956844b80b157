// Stand-in for the unserved LQRAudio library: drives the recording tip view and receives the recorded clip.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioRecordListener {

    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
