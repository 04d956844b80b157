// Plain stand-in for the unserved kernal VIN-recognition camera (no camera or OCR engine here): the same
// typed-in form as PlateidCameraActivity.
package com.kernal.smartvision.activity;

import com.kernal.plateid.activity.PlateidCameraActivity;

public class SmartvisionCameraActivity extends PlateidCameraActivity {
}
