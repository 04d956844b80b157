/*
 * A MyMessageDialog that can also hide its cancel button.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;

/**
 * 版本更新提示框; 强制更新时不显示取消按钮
 */
public class MyAppUpdateDialog extends MyMessageDialog {

    public MyAppUpdateDialog(Context context) {
        super(context);
    }

    public void setBtnNoGone(boolean gone) {
        // Sets the inherited flag without a refresh; it takes effect in onCreate, or at the next
        // setter call that runs refresh.
        noGone = gone;
    }
}
