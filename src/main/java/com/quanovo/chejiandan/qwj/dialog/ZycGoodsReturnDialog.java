/*
 * Shows a centered modal dialog for choosing how many units of one history item to return, then
 * submits that return to one of two backends. The item supplies the starting count, the maximum
 * count and the request fields. Plus and minus buttons edit the number in a text field, and
 * confirm checks it before dispatching by intentType: "1" posts to the mall service via
 * RetrofitUtil, and "2" posts to the ERP service via ErpRetrofitUtil. On success the dialog shows
 * a toast, dismisses itself and hands a ZycIntellNoticeGoodsObject to the listener, tagged "4" or
 * "2".
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsIntellObject;
import com.quanovo.chejiandan.bean.mall.ZycIntellNoticeGoodsObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ZycGoodsReturnDialog {

    /**
     * Created in setContentView and dismissed by the cancel button or by either success callback.
     */
    private Dialog dialog;
    /**
     * History row being returned; its return count is both the starting value and the upper limit,
     * and its ids fill the request bodies.
     */
    private ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemObject;
    private View view;
    private Context context;

    /**
     * Chooses the submit path on confirm, "1" or "2"; any other value passes the checks and then
     * sends nothing.
     */
    private String intentType;
    /**
     * Optional receiver of the result; both success callbacks check it for null before calling
     * onConfirm.
     */
    private IDialogInterface iDialogInterface;

    public ZycGoodsReturnDialog(Context context, ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemObject, String type, IDialogInterface iDialogInterface) {
        this.itemObject=itemObject;
        this.context = context;
        this.intentType = type;
        this.iDialogInterface = iDialogInterface;
        // Building and showing happen in the constructor, so creating the object puts the dialog
        // on screen at once.
        setContentView(context, itemObject,type);
    }

    private void setContentView(Context context, ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemObject, String type) {

        dialog = new Dialog(context, R.style.dialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_goods_return, null);

        final TextView txt_title = view.findViewById(R.id.txt_title);
        final EditText edt_input = view.findViewById(R.id.edt_input);
        // The field starts at the full returnable quantity; for example, if CommonUtils.getNumber
        // gives "5", the user sees 5 and may lower it.
        edt_input.setText(CommonUtils.getNumber(itemObject.getReturn_count()));
        final TextView txt_goods = view.findViewById(R.id.txt_goods);


        final TextView txt_location = view.findViewById(R.id.txt_location);
        txt_location.setText(itemObject.getLocation());
        final TextView txt_factory_code = view.findViewById(R.id.txt_factory_code);
        txt_factory_code.setText(StringUtils.getNullOrString(itemObject.getFactory_code()));
        final TextView txt_code = view.findViewById(R.id.txt_code);
        txt_code.setText(itemObject.getCode());

        View view_add = view.findViewById(R.id.img_add);
        view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so tapping plus on a blank field gives 1; there is
                // no upper bound here, and the cap is applied only on confirm.
                int count =0;
                if (StringUtils.isEmpty(edt_input.getText().toString())){
                    count=0;
                }else {
                    count=Integer.parseInt(edt_input.getText().toString());
                }
                count=count+ 1;
                edt_input.setText(count+"");
            }
        });
        View view_minus = view.findViewById(R.id.img_minus);
        view_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parsing as plus; repeated taps can reach 0 or below, which the confirm
                // handler rejects with a toast.
                int count =0;
                if (StringUtils.isEmpty(edt_input.getText().toString())){
                    count=0;
                }else {
                    count=Integer.parseInt(edt_input.getText().toString());
                }
                count=count- 1;
                edt_input.setText(count+"");
            }
        });

        final View txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils, keyed on the view id, drops a rapid second tap.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                dialog.dismiss();
            }
        });

        final View txt_affirm = view.findViewById(R.id.txt_affirm);
        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Checks run in order: empty text, count below 1, then count above the returnable
                // amount, and the first failing check shows its toast and stops. With 5
                // returnable, 0 fails the second check, 6 fails the third and 3 passes.
                if (StringUtils.isEmpty(edt_input.getText().toString())){
                    Toast.makeText(context,"已选数量不能为0",Toast.LENGTH_SHORT).show();
                    return;
                }
                int count =0;
                if (StringUtils.isEmpty(edt_input.getText().toString())){
                    count=0;
                }else {
                    count=Integer.parseInt(edt_input.getText().toString());
                }
                if (count<1){
                    Toast.makeText(context,"已选数量必须大于0",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The limit is re-read from the item on each tap, using the same conversion that
                // prefilled the field.
                if (count>Integer.parseInt(CommonUtils.getNumber(itemObject.getReturn_count()))){
                    Toast.makeText(context,"已选数量不能大于可退数量",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The field text is passed on as typed, not the parsed int.
                if (intentType.equals("1")) {
                    queryZycGoodsPick(edt_input.getText().toString());
                } else if (intentType.equals("2")) {
                    queryZycGoodsIntellReturnAdd(edt_input.getText().toString());
                }
            }
        });

        // The window's content, gravity and size are set after show(); the size comes from the
        // text_300dp and text_320dp dimension resources converted to pixels.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        lp.height = context.getResources().getDimensionPixelOffset(R.dimen.text_320dp);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Posts the return to the mall service with the item's goods id, cost price and inbound sheet
     * id; an empty count is sent as "1".
     */
    public void queryZycGoodsPick(final String count) {
        Map<String, Object> body = new HashMap<>();
        body.put("goodsId", itemObject.getGoodsID());
        body.put("costPrice", itemObject.getCostPrice());
        body.put("count", StringUtils.isEmpty(count)?"1":count);
        body.put("inSheetId", itemObject.getInSheetId());
        // The result's goods id, code, brand and order number are taken from the server response,
        // and the listener receives it tagged "4".
        BaseObserver<ZycGoodsIntellObject> receiveObserver = new BaseObserver<ZycGoodsIntellObject>(context, true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject noticeOrderObject) {
                ZycIntellNoticeGoodsObject returnedGoods=new ZycIntellNoticeGoodsObject();
                returnedGoods.setCount(count);
                returnedGoods.setParts_id(noticeOrderObject.getGoodsId());        //ID
                returnedGoods.setParts_code(noticeOrderObject.getCode());                          //配件编码
                returnedGoods.setParts_brand_name(noticeOrderObject.getBrand());                    //品牌
                returnedGoods.setOrder_sn(noticeOrderObject.getOrderSn());                        //订单号
                Toast.makeText(ZycGoodsReturnDialog.this.context,"操作成功",Toast.LENGTH_SHORT).show();
                ZycGoodsReturnDialog.this.dialog.dismiss();
                if (ZycGoodsReturnDialog.this.iDialogInterface != null) ZycGoodsReturnDialog.this.iDialogInterface.onConfirm(returnedGoods, "4");
            }
        };
        // The request runs on the io scheduler and results are observed on the Android main
        // thread, so the toast, dismiss and listener call in onSuccess all run on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryZycGoodsReturn(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiveObserver);
    }

    /**
     * 智云仓退货
     * @param count 退货数量，为空时按1提交
     */
    public void queryZycGoodsIntellReturnAdd(final String count) {
        // User, shop and customer identifiers come from ShareUtils, while the sales order id and
        // the order line id come from the item.
        Map<String, Object> body = new HashMap<>();
        body.put("user_name", ShareUtils.getUserName());
        body.put("user_id", ShareUtils.getUserId());
        body.put("user_mobile", ShareUtils.getPhone());
        body.put("sorg_id", ShareUtils.getShopId());
        body.put("customer_id", ShareUtils.getErpId());
        body.put("sales_order_parts_id", itemObject.getSales_order_parts_id());
        body.put("sales_id", itemObject.getSales_order_id());
        body.put("return_count", StringUtils.isEmpty(count)?"1":count);             //退货数量
        // Unlike the mall path, the parts id, code and brand are copied from the local item; only
        // the return order number comes from the response, and the listener gets tag "2".
        ErpBaseObserver<ZycGoodsIntellObject> receiveObserver = new ErpBaseObserver<ZycGoodsIntellObject>(context, true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject noticeOrderObject) {
                ZycIntellNoticeGoodsObject returnedGoods=new ZycIntellNoticeGoodsObject();
                returnedGoods.setCount(count);
                returnedGoods.setParts_id(ZycGoodsReturnDialog.this.itemObject.getId());        //ID
                returnedGoods.setParts_code(ZycGoodsReturnDialog.this.itemObject.getCode());                          //配件编码
                returnedGoods.setParts_brand_name(ZycGoodsReturnDialog.this.itemObject.getBrand_name());                    //品牌
                returnedGoods.setOrder_sn(noticeOrderObject.getReturn_order_sn());                        //退货单号
                Toast.makeText(ZycGoodsReturnDialog.this.context,"操作成功",Toast.LENGTH_SHORT).show();
                ZycGoodsReturnDialog.this.dialog.dismiss();
                if (ZycGoodsReturnDialog.this.iDialogInterface != null) ZycGoodsReturnDialog.this.iDialogInterface.onConfirm(returnedGoods, "2");
            }
        };
        // Uses the ERP service client with the same io-to-main-thread scheduling as the mall path.
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsIntellReturnAdd(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiveObserver);
    }
}
