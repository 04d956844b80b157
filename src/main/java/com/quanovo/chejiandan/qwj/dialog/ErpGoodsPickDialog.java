/*
 * Shows a centred quantity picker for one parts-mall goods item and, on confirm, posts an
 * add-to-cart order to the ERP service. The constructor stores the context, item and callback,
 * then builds and shows the dialog at once. The plus and minus buttons step the number in the text
 * field. The detail link opens the goods details screen and closes the picker. Confirm accepts
 * only a whole count of at least 1, then queryErpycGoodsIntellOrderAdd sends the order off the
 * main thread. On success it reports the count to the callback, shows a toast and dismisses.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.core.util.NumberUtil;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.quanovo.chejiandan.bean.mall.ZycGoodsIntellObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件商城商品加入购物车
 */

public class ErpGoodsPickDialog {
    /**
     * Created in setContentView; the button listeners and the success observer both use it to
     * dismiss.
     */
    private Dialog dialog;
    private View view;
    private Context context;
    /**
     * May be null; it is only called after a successful order add.
     */
    private IDialogInterface iDialogInterface;
    /**
     * Supplies the prefilled count, the two labels, the extras for the detail screen, and the id
     * and price sent with the order.
     */
    private ZycGoodsItemObject itemObject;

    public ErpGoodsPickDialog(Context context,ZycGoodsItemObject itemObject, IDialogInterface iDialogInterface) {
        this.itemObject = itemObject;
        this.context = context;
        this.iDialogInterface = iDialogInterface;

        // Building the dialog also shows it, so creating an instance is enough to display the
        // picker.
        setContentView(context,itemObject);
    }

    private void setContentView(Context context,ZycGoodsItemObject itemObject) {
        dialog = new Dialog(context, R.style.dialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_erp_goods_pick, null);
        EditText edtInput = view.findViewById(R.id.edt_input);
        // An empty count leaves the field blank, and confirm then refuses it with a toast until a
        // number is entered.
        if (!StringUtils.isEmpty(itemObject.getCount())) {
            edtInput.setText(itemObject.getCount());
        }
        ((TextView)view.findViewById(R.id.txt_goods)).setText(itemObject.getCode());
        ((TextView)view.findViewById(R.id.txt_factory_code1)).setText(itemObject.getFactory_code());
        //跳转到商品页面
        view.findViewById(R.id.txt_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the same view id is dropped, so the detail screen is not started
                // twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //跳转到商城商品详情
                Intent intent = new Intent(context, PartsMallGoodsDetailsActivity.class);
                intent.putExtra("id", itemObject.getId());
                intent.putExtra("dbId",itemObject.getBig_parts_id());
                intent.putExtra("image",itemObject.getImgs());
                OperateGoodsObject object = new OperateGoodsObject();
                // getDmsQty may be empty, non-numeric or decimal; only a numeric value is passed on.
                if (NumberUtil.isNumber(itemObject.getDmsQty()))
                    object.setDmsQty((int) Double.parseDouble(CommonUtils.getNumber(itemObject.getDmsQty())));
                // String concatenation turns whatever getShopQty returns into text before it is
                // stored.
                object.setShopQry(""+itemObject.getShopQty());
                intent.putExtra("data",object);
                context.startActivity(intent);
                // The picker closes once the detail screen is launched, so it is gone when the
                // user returns.
                dialog.dismiss();
            }
        });
        //添加
        view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    // A blank field counts as 0, so plus gives "1"; "4" becomes "5".
                    num = 0;
                } else {
                    num = Integer.parseInt(edtInput.getText().toString());
                }
                num++;
                edtInput.setText(num + "");
            }
        });
        //减少
        view.findViewById(R.id.img_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    num = 0;
                } else {
                    num = Integer.parseInt(edtInput.getText().toString());
                }
                // There is no lower bound here: "0" becomes "-1". The confirm button is what keeps
                // such values from being sent.
                num--;
                edtInput.setText(num + "");
            }
        });
        //取消
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                dialog.dismiss();
            }
        });
        //确认
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Blank input stops here with its own toast, before any parsing.
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    Toast.makeText(context, "已选数量不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                int count;
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    count = 0;
                } else {
                    count = Integer.parseInt(edtInput.getText().toString());
                }
                // Zero or negative counts, for example after pressing minus, stop with a toast;
                // only 1 or more reaches the request.
                if (count < 1) {
                    Toast.makeText(context, "已选数量必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The raw text is sent, not the parsed int, so "007" is sent as typed even though
                // it parsed as 7.
                queryErpycGoodsIntellOrderAdd(edtInput.getText().toString());
            }
        });
        dialog.show();
        // The content view and the fixed size from the text_300dp and text_320dp dimensions are
        // applied to the window after show().
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.text_320dp);
        dialog.getWindow().setAttributes(layoutParams);
    }

    //加入购物车
    public void queryErpycGoodsIntellOrderAdd(String count) {
        //user_name  登录用户名
        //user_id  登录用户id
        //sorg_id  公司编码
        //customer_id  ERP客户id
        //parts_id  零配发商品id
        //price 零配件售价
        //count 数量
        Map<String, Object> params = new HashMap<>();
        // The user name, user id, shop id (sent as sorg_id) and ERP customer id all come from
        // values stored by ShareUtils.
        params.put("user_name", ShareUtils.getUserName());
        params.put("user_id", ShareUtils.getUserId());
        params.put("sorg_id", ShareUtils.getShopId());
        params.put("customer_id", ShareUtils.getErpId());
        params.put("price", itemObject.getPrice());
        params.put("parts_id", itemObject.getId());
        // An empty count falls back to "1". Confirm never passes an empty value, but a direct
        // caller can.
        params.put("count", StringUtils.isEmpty(count)?"1":count);
        // Only onSuccess is overridden, so this code closes the dialog and notifies the callback
        // only when the request succeeds; other outcomes are left to ErpBaseObserver.
        ErpBaseObserver<ZycGoodsIntellObject> observer = new ErpBaseObserver<ZycGoodsIntellObject>(context, true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject object) {
                if(iDialogInterface != null){
                    // The callback gets the same count, with the same "1" fallback, plus a fixed
                    // second argument of "1".
                    iDialogInterface.onConfirm(StringUtils.isEmpty(count)?"1":count,"1");
                }
                Toast.makeText(context,"订单提交成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and dismiss touch the UI from the right thread.
        ErpRetrofitUtil.getInstance().getApiService().queryErpGoodsIntellOrderAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
