/*
 * Shows a dialog with the customer name, the plate number and a QR code image fetched from the
 * server for that customer. It opens from the constructor, and no buttons are wired in code.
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
import com.quanovo.chejiandan.utils.ShareUtils;

/**
 * 推荐保养的二维码弹窗
 */
public class MaintenanceRecommendDialog {

    private Context context;
    private Dialog dialog;
    public MaintenanceRecommendDialog(Context context ,String contractName, String plateNum, String customerId){
        this.context = context;
        setContentView(contractName,plateNum, customerId);
    }

    private void setContentView(String contractName,String plateNum,String customerId){
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_maintenance_recommend, null);
        TextView txt_customer = view.findViewById(R.id.txt_customer);
        TextView txt_plate = view.findViewById(R.id.txt_plate);
        txt_customer.setText(contractName);//客户名称
        txt_plate.setText(plateNum);//车牌号

        // The QR image URL is built from the API base URL with the customer id and the stored
        // union id as query parameters. The server renders the code, and Glide loads it into the
        // image view.
        String url = RetrofitUtil.baseUrl + "wxV2/createQrCode?type=bindWx&customerId="+customerId+"&unionID="+ShareUtils.getUnionId();
        ImageView  maintain_code = view.findViewById(R.id.img_code);
        Glide.with(context).load(url).into(maintain_code);
        dialog.show();
        //设置dialog的宽度
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses a fixed width from the text_270dp dimension instead of a share of the screen width.
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(params);
    }
}
