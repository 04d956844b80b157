// Plain stand-in for the unserved cretin scancode library's barcode scanner (no camera here): launched with
// request code 8721, the code is typed into a field and returned as RESULT_OK with the "extra_string" extra.
package com.cretin.tools.scancode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cretin.tools.scancode.config.ScanConfig;

public class ZBarCaptureActivity extends Activity {

    public static final int REQUEST_SCAN_CODE = 8721;
    public static final String EXTRA_STRING = "extra_string";
    static final String EXTRA_CONFIG = "scan_config";

    public static void launch(Activity activity, ScanConfig config) {
        activity.startActivityForResult(new Intent(activity, ZBarCaptureActivity.class).putExtra(EXTRA_CONFIG, config), REQUEST_SCAN_CODE);
    }

    public static void launch(Fragment fragment, ScanConfig config) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ZBarCaptureActivity.class).putExtra(EXTRA_CONFIG, config), REQUEST_SCAN_CODE);
    }

    /**
     * The ScanConfig extra is never read here, so its flashlight, gallery and ring settings have
     * no effect, unlike in the library's scanner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("扫码（无摄像头）：请输入条码内容");
        final EditText code = new EditText(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_STRING, code.getText().toString()));
                finish();
            }
        });
        root.addView(hint);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
