// Plain stand-in for the vendor vehicle-licence OCR SDK's busy dialog shown while a picture is recognised.
package com.telnero.vehicle.view;

import android.app.ProgressDialog;
import android.content.Context;

public class OcrProgressDialog extends ProgressDialog {

    public OcrProgressDialog(Context context) {
        super(context);
        setMessage("正在识别...");
        setCancelable(false);
    }
}
