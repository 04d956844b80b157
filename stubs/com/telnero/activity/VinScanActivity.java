// Plain stand-in for the vendor OCR SDK's VIN scanner (no camera or OCR engine here): the VIN is typed into a
// field and returned as result code 666 with the "content", "image" and "import" extras the callers read.
package com.telnero.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VinScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("VIN识别（无摄像头）：请输入车架号");
        final EditText vin = new EditText(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(666, new Intent().putExtra("content", vin.getText().toString().trim().toUpperCase())
                        .putExtra("image", "").putExtra("import", false));
                finish();
            }
        });
        root.addView(hint);
        root.addView(vin);
        root.addView(ok);
        setContentView(root);
    }
}
