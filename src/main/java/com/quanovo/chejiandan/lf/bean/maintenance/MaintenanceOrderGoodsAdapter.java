/*
 * Binds each selected goods item to one list row through convert, which BaseQuickAdapter calls for
 * each position as rows are shown. Each bind builds the combined name line, fills the number
 * fields, sets the stock block and registers four child views as click targets. The leading icon
 * on the name is picked first from the card or service-pack id, and the discount-type switch may
 * then replace it, so that order decides which icon shows. Rows are reused, so every visibility
 * and focus choice is made again on each pass.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class MaintenanceOrderGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {
    /**
     * Holds the callback passed to setPopupChangeGoods; it stays null until that setter runs, and
     * convert does not call it.
     */
    public ChangeGoodsInterface mChangeGoodsInterface;
    /**
     * Starts true and nothing in this class changes it, so the builder layout is made visible on
     * every bind.
     */
    private boolean isShowBuilder = true;
    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface){
        mChangeGoodsInterface = changeGoodsInterface;
    }
    /**
     * Lets a listener receive a row position together with item name, brand name and goods code
     * strings.
     */
    public interface ChangeGoodsInterface{
        void setChangeGoods(int position, String itemName, String brandName, String goodsCode);
    }

    public MaintenanceOrderGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectGoodsBean.ItemsBean itemsBean) {
        // Serializes the whole item only to log it under the tag json1, with a new Gson on each
        // bind.
        Gson gson = new Gson();
        String json = gson.toJson(itemsBean);
        Log.i("json1",json);
        TextView mTextViewName = helper.getView(R.id.item_tv_repair_order_goods_name);
        helper.setVisible(R.id.item_layout_repair_order_goods_builder, isShowBuilder);
        // Each part defaults to an empty string, so a missing part still leaves its separating
        // spaces: brand A, no code, name Oil, spec 5L and factory code X1 give "A  Oil 5L(X1)".
        String brandName = "";
        if (!StringUtils.isEmpty(itemsBean.getBrandName())){
            brandName = itemsBean.getBrandName();
        }
        String goodcode = "";
        if (!StringUtils.isEmpty(itemsBean.getGoodsCode())){
            goodcode =itemsBean.getGoodsCode();
        }
        String name = "";
        if (!StringUtils.isEmpty(itemsBean.getGoodsName())){
            name =itemsBean.getGoodsName();
        }
        String spec = "";
        if (!StringUtils.isEmpty(itemsBean.getSpec())){
            spec =itemsBean.getSpec();
        }
        // The factory code is wrapped in parentheses and joined to the spec with no space; when it
        // is empty, nothing is added.
        String factoryCode = "";
        if (!StringUtils.isEmpty(itemsBean.getFactoryCode())){
            factoryCode = "(" + itemsBean.getFactoryCode() + ")";
        }
        // Amount and unit price show 0.00 when empty.
        helper.setText(R.id.item_tv_repair_order_goods_name, brandName +" "+ goodcode +" "+ name +" "+ spec+factoryCode)
        .setText(R.id.item_tv_repair_order_goods_amount, StringUtils.isEmpty(itemsBean.getAmount())?"0.00":itemsBean.getAmount())
        .setText(R.id.item_et_repair_order_goods_price, StringUtils.isEmpty(itemsBean.getUnitPrice())?"0.00":itemsBean.getUnitPrice())
        ;
        LinearLayout linearlayout = helper.getView(R.id.item_ll_repair_order_goods_change);
        TextView textView = helper.getView(R.id.item_tv_operate_goods_stock);
        // The stock block is hidden only when qty is empty, and shown again otherwise.
        if(StringUtils.isEmpty(itemsBean.getQty())){
            helper.getView(R.id.item_ll_operate_goods_stock).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_ll_operate_goods_stock).setVisibility(View.VISIBLE);
        }
        textView.setText(StringUtils.getNullOrStringNum(itemsBean.getQty()));

        // Registering these ids as child click targets makes BaseQuickAdapter report taps on them
        // to the item-child-click listener, with this row's position.
        helper.addOnClickListener(R.id.item_ll_repair_order_goods_change);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_details);
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_operate_goods_stock);
        TextView item_et_repair_order_goods_count = helper.getView(R.id.item_et_repair_order_goods_count);
        // Sale quantity and discount go to setText as they come, without the 0.00 fallback used
        // for amount and price.
        item_et_repair_order_goods_count.setText(itemsBean.getSaleQty());

        TextView item_et_repair_order_goods_discount = helper.getView(R.id.item_et_repair_order_goods_discount);
        item_et_repair_order_goods_discount.setText(itemsBean.getDiscountNumber());
        // A card detail id is checked before a service pack id, so it wins when both are set.
        // Either one locks the discount field against focus and shows the change layout. The else
        // branch undoes all three, so a reused row that held a card or package item does not keep
        // them.
        if (!StringUtils.isEmpty(itemsBean.getCardDetailID())) {
//            线上计次
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.table_jici);
            mTextViewName.setCompoundDrawablePadding(10);
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            item_et_repair_order_goods_discount.setFocusable(false);
            linearlayout.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(itemsBean.getServicePackDetailID())) {
//            线上优惠套餐(线上套餐)
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);
            mTextViewName.setCompoundDrawablePadding(10);
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            item_et_repair_order_goods_discount.setFocusable(false);
            linearlayout.setVisibility(View.VISIBLE);
        } else {
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            item_et_repair_order_goods_discount.setFocusable(true);
            linearlayout.setVisibility(View.GONE);
        }

        final TextView txt_type = helper.getView(R.id.txt_type);
        final TextView txt_price_type = helper.getView(R.id.txt_price_type);
        // The price-type label is hidden first, so it stays hidden when the discount type is empty
        // or unmatched, even on a reused row.
        txt_price_type.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(itemsBean.getF2cDiscountType())) {
            // Types 2, 4 and 6 give the discount label and 3 and 5 the member-price label, all
            // with the card icon. Type 7 gives the discount label and type 8 the member-price
            // label, both with the other icon. Any other value keeps the icon chosen above.
            switch (itemsBean.getF2cDiscountType()) {
                case "2":
                case "4":
                case "6":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    Drawable drawable= mContext.getResources().getDrawable(R.mipmap.table_ka);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case "3":
                case "5":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("会员价");
                    Drawable drawable1= mContext.getResources().getDrawable(R.mipmap.table_ka);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    break;
                case "7":
                    // 优惠券
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    Drawable drawable2= mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    break;
                case "8":
                    txt_price_type.setVisibility(View.VISIBLE);
                    Drawable drawable3= mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    txt_price_type.setText("会员价");
                    break;
                default:
                    break;
            }
        }
    }
}
