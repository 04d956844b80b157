/*
 * Gives each dialog subclass the shared dialog style and a fixed construction order of layout,
 * view lookup and then listener setup.
 */
package com.quanovo.chejiandan.lf.utils;

import android.app.Dialog;
import android.content.Context;

import com.quanovo.chejiandan.R;

/**
 * 对话框基类：构造时载入布局，再由子类找控件(initViews)、设监听(initListeners)。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        setContentView(layoutId);
        // These calls run inside the super constructor, before the subclass's field initializers
        // and constructor body. A field declared with an initializer is therefore reset after
        // initViews assigns it, and subclass constructor arguments are not yet stored.
        initViews();
        initListeners();
    }

    /**
     * 找控件
     */
    protected abstract void initViews();

    /**
     * 设监听
     */
    protected abstract void initListeners();
}
