/*
 * Rebuilds barcodes from the key events a keyboard-style scanner sends. Printable characters
 * collect in a buffer, and the Enter key hands the buffer to the listener and resets it.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.view.KeyEvent;

/**
 * 扫码枪按键解析：扫码枪像键盘一样逐个发送字符，回车结束一次扫码。
 */
public class ScannerKeyEventHelper {

    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }

    private OnScanSuccessListener mOnScanSuccessListener;
    private StringBuilder mStringBuilder = new StringBuilder();

    public ScannerKeyEventHelper(OnScanSuccessListener listener) {
        this.mOnScanSuccessListener = listener;
    }

    /**
     * 处理按下事件：字符累加，回车时把累计的条码交给监听并清空
     */
    public void analysisKeyEvent(KeyEvent event) {
        // Callers should pass one action per key, e.g. only ACTION_DOWN; passing down and up
        // events appends every character twice.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            String barcode = mStringBuilder.toString();
            // Cleared before the callback so a new scan starts empty; an Enter with nothing
            // buffered delivers "".
            mStringBuilder.setLength(0);
            if (mOnScanSuccessListener != null) {
                mOnScanSuccessListener.onScanSuccess(barcode);
            }
            return;
        }
        int unicode = event.getUnicodeChar();
        // Keys with no printable character, such as Shift, report 0 and are skipped.
        if (unicode != 0) {
            mStringBuilder.append((char) unicode);
        }
    }
}
