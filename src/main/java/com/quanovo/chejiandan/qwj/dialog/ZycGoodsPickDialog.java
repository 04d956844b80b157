/*
 * Shows a centered dialog that asks for a quantity of a goods item and places an order. intentType
 * "1" sends a pick order through RetrofitUtil, and "2" sends a smart-warehouse pickup order
 * through ErpRetrofitUtil. The constructor builds and shows the dialog straight away. layout1
 * holds the input step. After the request succeeds, layout2 shows the result and the listener
 * receives a ZycIntellNoticeGoodsObject tagged "3" or "1". The confirm button checks the quantity
 * against stock before it sends anything.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.core.util.NumberUtil;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.quanovo.chejiandan.bean.mall.ZycGoodsIntellObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.bean.mall.ZycIntellNoticeGoodsObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsObject;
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

public class ZycGoodsPickDialog {
    private Context context;
    private IDialogInterface iDialogInterface;
    private Dialog dialog;
    private View view;// 定义View
    private LinearLayout layout1;
    private LinearLayout layout2;
    private ZycGoodsItemObject itemObject;
    /**
     * Only "1" and "2" have branches. Any other value leaves the titles unset and makes confirm
     * send no request. The value is compared with equals, so it must not be null.
     */
    private String intentType;   // 1 领料   2 智能仓取货

    public ZycGoodsPickDialog(Context context,
                              ZycGoodsItemObject itemObject,
                              String intentType,
                              IDialogInterface iDialogInterface) {
        // These fields are kept because the request methods and their success handlers read them
        // after the constructor returns.
        this.itemObject = itemObject;
        this.context = context;
        this.intentType = intentType;
        this.iDialogInterface = iDialogInterface;
        setContentView(context , itemObject ,intentType);
    }

    /**
     * layout1, the input step, starts visible. layout2, the result step, stays hidden until a
     * request succeeds.
     */
    private void setContentView(final Context context , final ZycGoodsItemObject itemObject , String intentType) {

        dialog = new Dialog(context, R.style.dialog);
        // 根据定义好的dialog_zyc_goods_pick布局样式来创建View对象
        view = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_goods_pick,
                null);
        // 获取布局中的组件
        layout1 = view.findViewById(R.id.layout1);
        layout2 = view.findViewById(R.id.layout2);
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        TextView txtCountTitle = view.findViewById(R.id.txt_title1);
        TextView txtSuccessTitle = view.findViewById(R.id.txt_title2);
        TextView txt_location = view.findViewById(R.id.txt_location);

        if (intentType.equals("1")){
            txtCountTitle.setText("领料数量");
            txtSuccessTitle.setText("领料成功");
            // The location shown depends on the mode: mode "1" reads it from the item's own stock,
            // and mode "2" reads it from the item itself.
            txt_location.setText(itemObject.getOwnStock().getLocation());
        }
        if (intentType.equals("2")){
            txtCountTitle.setText("智能仓取货数量");
            txtSuccessTitle.setText("智能仓取货成功");
            txt_location.setText(itemObject.getLocation());
        }

        final EditText edt = view.findViewById(R.id.edt_input);

        TextView txt_goods = view.findViewById(R.id.txt_goods);
        txt_goods.setText(itemObject.getShowName() + " 所在库位");

        TextView txt_factory_code = view.findViewById(R.id.txt_factory_code);
        txt_factory_code.setText(itemObject.getFactory_code());

        TextView txt_code = view.findViewById(R.id.txt_code);
        txt_code.setText(itemObject.getCode());

        view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so "" becomes "1" and "5" becomes "6". The field
                // must otherwise hold an integer for parseInt to succeed.
                int count = StringUtils.isEmpty(edt.getText().toString()) ? 0 : Integer.parseInt(edt.getText().toString());
                edt.setText((count + 1 + ""));
            }
        });
        view.findViewById(R.id.img_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = StringUtils.isEmpty(edt.getText().toString()) ? 0 : Integer.parseInt(edt.getText().toString());
                // The value is not clamped, so "0" becomes "-1"; confirm later rejects any count
                // below 1.
                edt.setText((count - 1 + ""));
            }
        });

        view.findViewById(R.id.txt_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated clicks on the same view id are ignored, so the details activity is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                //点击查看详情
                Intent intent = new Intent(context, PartsMallGoodsDetailsActivity.class);
                intent.putExtra("id", itemObject.getId());
                intent.putExtra("dbId", itemObject.getBig_parts_id());
                intent.putExtra("image", itemObject.getImgs());
                // Stock quantities travel to the details activity inside an OperateGoodsObject
                // under the extra "data".
                OperateGoodsObject opt = new OperateGoodsObject();
                // getDmsQty() may be empty, non-numeric or decimal; only a numeric value is passed on.
                if (NumberUtil.isNumber(itemObject.getDmsQty()))
                    opt.setDmsQty((int) Double.parseDouble(CommonUtils.getNumber(itemObject.getDmsQty())));
                // The shop quantity is stored as text by concatenating it with an empty string.
                opt.setShopQry(itemObject.getShopQty() + "");
                intent.putExtra("data",opt);
                context.startActivity(intent);

                // The dialog closes once the details activity has been started.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                //点击取消

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                //点击取消

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                //点击确定
                if (StringUtils.isEmpty(edt.getText().toString())) {
                    Toast.makeText(context, "已选数量不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty field was rejected just above, so the 0 branch is not reached here.
                // Input "0" is rejected by the next check with "必须大于0".
                int count = StringUtils.isEmpty(edt.getText().toString()) ? 0 : Integer.parseInt(edt.getText().toString());
                if (count < 1) {
                    Toast.makeText(context, "已选数量必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断输入数量不能大于库存数量
                if (intentType.equals("1")){
                    // In pick mode the limit is the shop quantity. For example, a count of 5
                    // against a shop quantity of "3" shows a toast and sends nothing.
                    if (count > Double.parseDouble(CommonUtils.getNumber(itemObject.getShopQty()))) {
                        Toast.makeText(context, "已选数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // In the other mode the limit applies only when dmsQty is numeric; a
                    // non-numeric dmsQty leaves the count without an upper bound.
                    if (NumberUtil.isNumber(itemObject.getDmsQty()))
                        if (count > Double.parseDouble(CommonUtils.getNumber(itemObject.getDmsQty()))) {
                            Toast.makeText(context, "已选数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                }

                // The raw field text is sent, not the parsed int. For example, "05" passes
                // validation as 5 but is sent as "05".
                if (intentType.equals("1")){
                    queryZycGoodsPick(edt.getText().toString());
                } else if (intentType.equals("2")){
                    queryZycGoodsIntellOrderAdd(edt.getText().toString());
                }
            }
        });

        // The content view and window size are set after show(). The layout replaces the dialog's
        // content and its size comes from the 300dp and 320dp dimens.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        lp.height = context.getResources().getDimensionPixelOffset(R.dimen.text_320dp);
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * 为客户领料下单
     */
    public void queryZycGoodsPick(final String count){

        // If count is empty, "1" is sent; the confirm path never passes an empty value.
        Map<String, Object> params = new HashMap<>();
        params.put("erpId", itemObject.getId());
        params.put("costPrice", itemObject.getPrice()); //价格
        params.put("count", StringUtils.isEmpty(count) ? "1" : count); //件数

        // observeOn(mainThread) below makes onSuccess run on the UI thread, which lets it switch
        // layouts and set text directly.
        BaseObserver<ZycGoodsIntellObject> observer=new BaseObserver<ZycGoodsIntellObject>(context,true) {

            @Override
            public void onSuccess(ZycGoodsIntellObject object) {

                // In pick mode, the callback item takes its id, code, brand and order number from
                // the server response.
                ZycIntellNoticeGoodsObject item = new ZycIntellNoticeGoodsObject();
                item.setCount(count);
                item.setParts_id(object.getGoodsId());
                item.setParts_code(object.getCode());
                item.setParts_brand_name(object.getBrand());
                item.setOrder_sn(object.getOrderSn());

                //回调视图数据
                if (iDialogInterface!=null){
                    // The tag "3" marks a pick result; smart-warehouse orders use "1".
                    iDialogInterface.onConfirm(item,"3");
                }

                // The dialog stays open and switches to the success layout instead of dismissing.
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
                TextView txt_location2 = view.findViewById(R.id.txt_location2);
                TextView txt_goods_code = view.findViewById(R.id.txt_goods_code);
                TextView txt_factory_code2 = view.findViewById(R.id.txt_factory_code1);

                // These success details come from the local item's own stock and good fields, not
                // from the response; null values go through getNullOrString.
                txt_location2.setText(StringUtils.getNullOrString(itemObject.getOwnStock().getGood_location()));
                txt_goods_code.setText(StringUtils.getNullOrString(itemObject.getGood_code()));
                txt_factory_code2.setText(StringUtils.getNullOrString(itemObject.getGood_factory_code()));

            }
        };

        RetrofitUtil.getInstance().getApiService().queryZycGoodsPick(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Places a smart-warehouse pickup order. It sends the user, shop and customer ids from
     * ShareUtils with the item's price and id to the ERP service.
     */
    public void queryZycGoodsIntellOrderAdd(final String count){
        Map<String, Object> params = new HashMap<>();
        params.put("user_name", ShareUtils.getUserName());
        params.put("user_id", ShareUtils.getUserId());
        params.put("sorg_id", ShareUtils.getShopId());
        params.put("customer_id", ShareUtils.getErpId());
        params.put("price", itemObject.getPrice());
        params.put("parts_id", itemObject.getId());
        params.put("count", StringUtils.isEmpty(count) ? "1" : count); //件数

        ErpBaseObserver<ZycGoodsIntellObject> observer = new ErpBaseObserver<ZycGoodsIntellObject>(context,true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject object) {
                // Unlike the pick path, this item is built from the local itemObject; only the
                // order number comes from the response's intel_sn.
                ZycIntellNoticeGoodsObject item = new ZycIntellNoticeGoodsObject();
                item.setCount(count);
                item.setParts_id(itemObject.getId());
                item.setParts_code(itemObject.getCode());
                item.setParts_brand_name(itemObject.getBrand_name());
                item.setOrder_sn(object.getIntel_sn());

                //回调视图数据
                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm(item,"1");
                }

                TextView txt_location2 = view.findViewById(R.id.txt_location2);
                TextView txt_goods_code = view.findViewById(R.id.txt_goods_code);
                TextView txt_factory_code2 = view.findViewById(R.id.txt_factory_code1);
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
                // The location here comes from the response and is set without getNullOrString,
                // while the two codes go through it.
                txt_location2.setText(object.getLocation());
                txt_goods_code.setText(StringUtils.getNullOrString(object.getCode()));
                txt_factory_code2.setText(StringUtils.getNullOrString(object.getFactory_code()));

            }
        };

        // The request runs on the io scheduler and its result is delivered on the main thread, as
        // in queryZycGoodsPick.
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsIntellOrderAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
