// Plain stand-in for the vendor plate-OCR SDK's busy dialog shown while an image is recognised.
package com.telnero.plate.view;

import android.app.ProgressDialog;
import android.content.Context;

public class OcrProgressDialog extends ProgressDialog {

    public OcrProgressDialog(Context context) {
        super(context);
        setMessage("正在识别...");
        setCancelable(false);
    }
}
