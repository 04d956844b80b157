/*
 * Shows a QR code for binding a customer's WeChat, at 80% of screen width, as soon as it is
 * constructed. The code image is loaded with Glide from a URL on the main server.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.ShareUtils;

/**
 * 客户绑定微信的二维码，构造即显示。isMini 为 true 时绑定小程序，否则绑定公众号。
 * 点“完成”关闭并回调 onConfirm(客户ID, "")，由页面重新查询绑定结果。
 */
public class BindWechatDialog {

    private Dialog dialog;

    public BindWechatDialog(Context context, boolean isMini, final String customerId, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_wechat, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText(isMini ? "请客户使用微信扫码绑定小程序" : "请客户使用微信扫码关注绑定");
        // Example: isMini true and customerId "12" give baseUrl +
        // "wxV2/createQrCode?type=bindWx&customerId=12&unionID=" followed by the stored union id.
        String url = RetrofitUtil.baseUrl + (isMini ? "wxV2/createQrCode" : "wx/createQrCode")
                + "?type=bindWx&customerId=" + customerId + "&unionID=" + ShareUtils.getUnionId();
        // Glide loads the image asynchronously, so the dialog can appear before the code is drawn.
        Glide.with(context).load(url).into((ImageView) view.findViewById(R.id.img_code));
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(customerId, "");
                }
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
    }
}
