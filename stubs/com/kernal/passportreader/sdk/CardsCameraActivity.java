// Plain stand-in for the unserved kernal card-recognition camera (no camera or OCR engine here): the same
// typed-in form as PlateidCameraActivity (the caller expects "label:value" fields, comma-separated).
package com.kernal.passportreader.sdk;

import com.kernal.plateid.activity.PlateidCameraActivity;

public class CardsCameraActivity extends PlateidCameraActivity {
}
