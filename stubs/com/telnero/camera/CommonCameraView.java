// Plain stand-in for the vendor OCR SDK's camera preview (no camera device here): an empty preview area that,
// once attached, reports that no camera could be opened (a null size); flash and picture requests fail.
package com.telnero.camera;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.FrameLayout;

public class CommonCameraView extends FrameLayout {

    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] data);
    }

    public interface CameraSizeListener {
        void setCameraSize(int[] areas);
    }

    private CameraSizeListener cameraSizeListener;

    public CommonCameraView(Context context, int screenWidth, int screenHeight, int focusDelay, int cameraId) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
    }

    public void setOnCameraSizeListener(CameraSizeListener listener) {
        this.cameraSizeListener = listener;
        if (isAttachedToWindow()) listener.setCameraSize(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cameraSizeListener != null) cameraSizeListener.setCameraSize(null);
    }

    /** Zoom level; there is no camera to zoom. */
    public void setSeekNumber(int zoomLevel) {
    }

    /** Returns whether the flash mode was applied: never, without a camera. */
    public boolean alterFlash(int type) {
        return false;
    }

    /** No picture can be taken without a camera, so the callback is not called. */
    public void setTakePicture(Camera.PictureCallback pictureCallback) {
    }
}
