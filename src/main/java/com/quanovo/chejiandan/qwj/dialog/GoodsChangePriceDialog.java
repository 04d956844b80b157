/*
 * Bottom-sheet editor for one item's pricing: purchase price, two unified-pricing checkboxes,
 * pricing method, pricing basis, and a sale price per row in a list. The initial values come from
 * goodsDetailsBean and goodsPriceBean. The two wheel pickers update the salePriceType and
 * salePriceSubType fields, and the row editor writes into the adapter's data. On confirm,
 * changeGoodsPrice reads those fields, the rows and the checkboxes into a parameter map and hands
 * it to the callback; no request is made here.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateGoodsDialogPriceAdapter;
import com.quanovo.chejiandan.bean.OperateGoodsDetailsBean;
import com.quanovo.chejiandan.bean.OperateGoodsPriceBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;
import com.quanovo.chejiandan.views.BottomWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品定价dialog
 */
public class GoodsChangePriceDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView list;
    private OperateGoodsPriceBean goodsPriceBean;
    private OperateGoodsDialogPriceAdapter mOperateGoodsPriceAdapter;
    private CheckBox salesPriceView;//统一提售价核价权
    private CheckBox purchasePriceView;//统一提采购价核价权

    /**
     * Holds "1" or "2", set from the picker index plus one. setContentView overwrites it from
     * goodsPriceBean before any pick.
     */
    private String salePriceType = "1";//定价方式 1固定价格，2固定加价率
    private OperateGoodsDetailsBean goodsDetailsBean;
    /**
     * Also overwritten from goodsPriceBean at build time, and reset to "1" whenever the method
     * changes.
     */
    private String salePriceSubType = "1";//1,库存成本基准；2，最近采购/调拨价基准
    /**
     * Kept as a field because changeGoodsPrice reads its text when confirm is pressed.
     */
    private EditText purchasePriceEdt;

    /**
     * Building the dialog also shows it. iDialogInterface is only kept by the confirm listener.
     */
    public GoodsChangePriceDialog(Context context, OperateGoodsDetailsBean goodsDetailsBean, OperateGoodsPriceBean goodsPriceBean, IDialogInterface iDialogInterface) {
        this.context = context;
        this.goodsDetailsBean = goodsDetailsBean;
        this.goodsPriceBean = goodsPriceBean;
        // The dialog is shown as soon as it is built.
        setContentView(iDialogInterface);
    }

    private void setContentView(IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_goods_change_price, null);
        //商品进价
        purchasePriceEdt = view.findViewById(R.id.edt_purchasePrice);
        purchasePriceEdt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        purchasePriceEdt.setText(StringUtils.getNullOrString(goodsDetailsBean.getPurchasePrice()));
        //统一提采购价核价权
        purchasePriceView = view.findViewById(R.id.view_purchasePrice);
        purchasePriceView.setChecked(goodsDetailsBean.isUnifiedPurchasePricing());
        //统一提售价核价权
        salesPriceView = view.findViewById(R.id.view_salesPrice);
        salesPriceView.setChecked(goodsDetailsBean.isIsUnifiedSalePricing());
        //定价方式
        TextView methodTxt = view.findViewById(R.id.txt_method);
        // The label comes from goodsDetailsBean, while the submitted type starts from
        // goodsPriceBean's value on the next line.
        methodTxt.setText(StringUtils.isEquals(goodsDetailsBean.getSalePriceType(), "1") ? "固定价格" : "固定加价率");
        salePriceType = goodsPriceBean.getSalePriceType();
        LinearLayout standardLayout = view.findViewById(R.id.layout_add_goods_price_standard);
        // The basis row is hidden only for "1"; any other value shows it.
        if (salePriceType.equals("1")) {
            standardLayout.setVisibility(View.GONE);
        } else {
            standardLayout.setVisibility(View.VISIBLE);
        }
        //方案基准
        TextView standardTxt = view.findViewById(R.id.txt_standard);
        salePriceSubType = goodsPriceBean.getSalePriceSubType();
        standardTxt.setText(StringUtils.isEquals(goodsDetailsBean.getSalePriceSubType(), "1") ?
                "库存成本基准" : "最近采购/调拨价基准");
        methodListener(methodTxt, standardTxt, standardLayout);
        //方案基准设置
        standardListener(standardTxt);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Rows are bound to the price list, so edits made through the adapter's data are what gets
        // serialized on confirm.
        mOperateGoodsPriceAdapter = new OperateGoodsDialogPriceAdapter(R.layout.item_operate_goods_price, goodsPriceBean.getPriceList());
        list.setAdapter(mOperateGoodsPriceAdapter);
        mOperateGoodsPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_goods_price_standard:
                        //编辑
                        String amount = StringUtils.isEmpty(mOperateGoodsPriceAdapter.getItem(position).getSalePrice())?"0.00":mOperateGoodsPriceAdapter.getItem(position).getSalePrice();
                        new AmountDialog(context, amount, 1).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amountNum) {
                                // The entered amount is written back into that row, and only that
                                // row is redrawn.
                                mOperateGoodsPriceAdapter.getData().get(position).setSalePrice(amountNum);
                                mOperateGoodsPriceAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                }
            }
        });
        //确认
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With no callback nothing is submitted, but the dialog still closes below.
                if (iDialogInterface != null) {
                    changeGoodsPrice(methodTxt, iDialogInterface);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer division runs first: a 1920px screen gives 1920/5 = 384, then 384*3 = 1152px;
        // 1921px gives the same result.
        layoutParams.height = ScreenUtils.getScreenHeight() / 5 * 3;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void standardListener(TextView standardTxt) {
        standardTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final List<String> standardList = new ArrayList<>();
                standardList.add("库存成本基准");
                standardList.add("最近采购/调拨价基准");
                new BottomWheelView(context, "定价基准", standardList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String s, int selectIndex) {
                        // Index 0 maps to "1" (stock cost basis) and index 1 to "2" (recent
                        // purchase or transfer price basis).
                        salePriceSubType = "" + (selectIndex + 1);
                        standardTxt.setText(standardList.get(selectIndex));
                    }
                });
            }
        });
    }

    /**
     * 提交当前的定价方式和定价
     */
    private void changeGoodsPrice(TextView salePriceTypeTxt, IDialogInterface iDialogInterface) {
        // The first row with an empty sale price aborts the submission, with a toast naming the
        // current method, such as "请输入固定价格,销售价".
        if (!mOperateGoodsPriceAdapter.getData().isEmpty()) {
            for (OperateGoodsPriceBean.PriceListBean priceBean : mOperateGoodsPriceAdapter.getData()) {
                if (priceBean.getSalePrice().equals("")) {
                    Toast.makeText(context, "请输入" + salePriceTypeTxt.getText().toString() + ",销售价", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsDetailsBean.getID());
        // The rows travel as one JSON string produced by Gson, not as a nested structure.
        params.put("goodsPrice", new Gson().toJson(mOperateGoodsPriceAdapter.getData()));
        params.put("salePriceType", salePriceType);
        params.put("salePriceSubType", salePriceSubType);
        //商品进价
        params.put("purchasePrice", StringUtils.getNullOrStringNum(purchasePriceEdt.getText().toString()));
        // Both flags are always sent as booleans, taken from the checkboxes at the moment confirm
        // is pressed.
        if (salesPriceView.isChecked()) {
            params.put("isUnifiedSalePricing", true);
        } else {
            params.put("isUnifiedSalePricing", false);
        }
        if (purchasePriceView.isChecked()) {
            params.put("isUnifiedPurchasePricing", true);
        } else {
            params.put("isUnifiedPurchasePricing", false);
        }
        // The whole map is passed as the first argument, with an empty string as the second.
        iDialogInterface.onConfirm(params, "");
    }

    //    定价方式选择
    private void methodListener(TextView methodTxt, TextView standardTxt, LinearLayout standardLayout) {
        methodTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //              1固定价格，2固定加价率
                final List<String> methodList = new ArrayList<>();
                methodList.add("固定价格");
                methodList.add("固定加价率");
                new BottomWheelView(context, "定价方式", methodList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String s, int selectIndex) {
                        salePriceType = "" + (selectIndex + 1);
                        methodTxt.setText(methodList.get(selectIndex));
                        // Changing the method resets the basis to stock cost, both value and
                        // label, so a basis picked earlier is not carried over.
                        salePriceSubType = "1";
                        standardTxt.setText("库存成本基准");
                        // Same visibility rule as at build time: the basis row is shown only for
                        // the markup method.
                        if (salePriceType.equals("1")) {
                            standardLayout.setVisibility(View.GONE);
                        } else {
                            standardLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }
}
