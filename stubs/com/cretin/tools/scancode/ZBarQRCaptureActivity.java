// Plain stand-in for the unserved cretin scancode library's QR scanner (no camera here): the same typed-in
// code screen as ZBarCaptureActivity, same request code and "extra_string" result.
package com.cretin.tools.scancode;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cretin.tools.scancode.config.ScanConfig;

public class ZBarQRCaptureActivity extends ZBarCaptureActivity {

    public static void launch(Fragment fragment, ScanConfig config) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ZBarQRCaptureActivity.class).putExtra(EXTRA_CONFIG, config), REQUEST_SCAN_CODE);
    }
}
