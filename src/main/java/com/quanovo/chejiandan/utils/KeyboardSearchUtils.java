/*
 * Makes an EditText run a callback on the keyboard's search action or on an Enter key press. The
 * constructor sets the search IME action and single-line mode. Then one of the two setters
 * installs the listener. Both setters replace the EditText's single OnEditorActionListener, so the
 * later call wins. In PDA mode, Enter presses go to a separate scanner callback.
 */
package com.quanovo.chejiandan.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 软键盘“搜索”键与扫码枪回车：触发时回调搜索。
 */
public class KeyboardSearchUtils {

    /**
     * Callback for setEditorAction. It runs for both the search action and Enter.
     */
    public interface EditorActionInterface {
        void setOnEditorAction();
    }

    public interface PdaEditorActionInterface {
        /**
         * 软键盘搜索
         */
        void setOnEditorAction();

        /**
         * 扫码枪(PDA)回车
         */
        void setOnPdaEditorAction();
    }

    private EditText editText;
    /**
     * Set once in the constructor. Only setPdaEditorAction reads it.
     */
    private boolean isPda;

    public KeyboardSearchUtils(EditText editText) {
        this(editText, false);
    }

    public KeyboardSearchUtils(EditText editText, boolean isPda) {
        this.editText = editText;
        this.isPda = isPda;
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // In single-line mode, Enter produces an editor action instead of inserting a new line.
        editText.setSingleLine(true);
    }

    /**
     * Only key-down counts, so one Enter press fires the callback once instead of again on key-up.
     * The event is null when the action comes from the IME button.
     */
    private static boolean isEnterDown(KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public void setEditorAction(final EditorActionInterface editorActionInterface) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action. Other actions return false and fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnterDown(event)) {
                    editorActionInterface.setOnEditorAction();
                    return true;
                }
                return false;
            }
        });
    }

    public void setPdaEditorAction(final PdaEditorActionInterface pdaEditorActionInterface) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search button always goes to setOnEditorAction, whatever isPda is. Only
                // Enter is routed by isPda.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pdaEditorActionInterface.setOnEditorAction();
                    return true;
                }
                if (isEnterDown(event)) {
                    if (isPda) {
                        pdaEditorActionInterface.setOnPdaEditorAction();
                    } else {
                        pdaEditorActionInterface.setOnEditorAction();
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
