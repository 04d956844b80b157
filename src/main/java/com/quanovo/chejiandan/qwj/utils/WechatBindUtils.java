/*
 * Opens the customer's binding dialog, choosing between two BindWechatDialog variants by the
 * boolean each method passes.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.view.View;

import com.quanovo.chejiandan.qwj.dialog.BindWechatDialog;

/**
 * 客户绑定微信：弹出绑定二维码，客户扫码后在页面刷新时显示绑定结果。
 */
public class WechatBindUtils {

    private Context context;

    public WechatBindUtils(Context context) {
        this.context = context;
    }

    /**
     * 绑定微信公众号
     */
    public void wechatCode(String customerId, View view) {
        // false selects the official-account variant; the dialog gets no callback, and view is not
        // passed on.
        new BindWechatDialog(context, false, customerId, null);
    }

    /**
     * 绑定微信小程序
     */
    public void wechatCodeV2(String customerId, View view) {
        new BindWechatDialog(context, true, customerId, null);
    }
}
