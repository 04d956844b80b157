/*
 * TextWatcher that, after each change, shows the given clear view when the text is not empty and
 * hides it when the text is empty.
 */
package com.quanovo.chejiandan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时显示清空按钮，无内容时隐藏
 */
public class TextViewChangeUtils implements TextWatcher {

    private View clearView;

    public TextViewChangeUtils(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
