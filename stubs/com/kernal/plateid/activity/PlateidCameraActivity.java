// Plain stand-in for the unserved kernal plate-recognition camera (no camera or OCR engine here): the
// recognised text is typed into a field and returned as result code 666 with the "content", "image" and
// "import" extras the callers read.
package com.kernal.plateid.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlateidCameraActivity extends Activity {

    static final int RESULT_RECOGNISED = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("识别（无摄像头）：请输入识别内容");
        final EditText content = new EditText(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_RECOGNISED, new Intent().putExtra("content", content.getText().toString())
                        .putExtra("image", "").putExtra("import", false));
                finish();
            }
        });
        root.addView(hint);
        root.addView(content);
        root.addView(ok);
        setContentView(root);
    }
}
