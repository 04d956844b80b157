// Stand-in for the unserved LQRAudio library: told when playback of a clip starts, is stopped, or ends.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioPlayListener {

    void onStart(Uri playUri);

    void onStop(Uri playUri);

    void onComplete(Uri playUri);
}
