/*
 * Binds the goods lines of an order being edited. Each row shows a combined name, the original
 * price, an editable unit price and quantity, a warehouse and a location. Taps on the warehouse,
 * details, price, quantity, delete and location views go to the adapter's child-click listener.
 * The + and − buttons change the quantity in place and report the row position, price text and new
 * quantity through ChangeGoodsInterface. The caller must register that callback with
 * setPopupChangeGoods before the buttons are used, because both handlers call it without a null
 * check.
 */
package com.quanovo.chejiandan.lf.adapter.order.entry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.DepositSlipOrderListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加订单页面（可删减）Adpater
 */
public class EntryAddOrderAdapter extends BaseQuickAdapter<OrderGoodObject, BaseViewHolder> {

    /**
     * Scratch value shared by every row's stepper. Each click reparses it from that row's quantity
     * field before changing it, so nothing carries over between rows.
     */
    private double count = 0;
    private ArrayList<DepositSlipOrderListObject> list;

    public EntryAddOrderAdapter(int layoutResId, List<OrderGoodObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodObject item) {
        String brand_name = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String good_code = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String good_name = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        // The name line joins brand, code, name and spec with spaces, then appends the factory
        // code in parentheses with no space before it. For example, brand A, code X1, name Pad,
        // empty spec and factory F9 give "A X1 Pad (F9)".
        String factor = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";

        String caigouPrice = StringUtils.getNullOrStringNum(item.getCostPrice());
        String price = StringUtils.getNullOrStringNum(item.getOriginalPrice());

        helper.setText(R.id.item_tv_procure_order_goods_name, brand_name
                + " " + good_code + " " + good_name + " " + spec + factor)
                .setText(R.id.item_tv_procure_order_goods_amount, price)
                .setText(R.id.item_et_procure_order_goods_price, caigouPrice)
                .setText(R.id.item_et_procure_order_goods_count, item.getCount())
                .setText(R.id.item_tv_procure_order_goods_builder, item.getStorageName())
                .setText(R.id.item_tv_procure_order_goods_location, item.getLocation());
        // addOnClickListener routes these child views to the adapter's item child click listener,
        // so their taps are handled by whoever registered that listener.
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_warehouse);
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_details);
        helper.addOnClickListener(R.id.item_et_procure_order_goods_count);

        helper.addOnClickListener(R.id.item_et_procure_order_goods_price);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_location);

        final TextView img_del = (TextView) helper.getView(R.id.item_et_procure_order_goods_del);
        TextView addView = (TextView) helper.getView(R.id.item_et_procure_order_goods_add);
        final EditText et_price = (EditText) helper.getView(R.id.item_et_procure_order_goods_price);
        final EditText et_count = (EditText) helper.getView(R.id.item_et_procure_order_goods_count);


        // The minus button is greyed only when the quantity text is exactly "1" or "1.00". Any
        // other text, including "1.0" or an empty field, shows it in black.
        et_count.setText(item.getCount());
        if (et_count.getText().toString().equals("1") || et_count.getText().toString().equals("1.00")) {
            img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
        // Listeners are set again on each bind, replacing those left from the row this view last
        // showed. The position is read with getLayoutPosition at click time, so it matches the
        // row's current place in the list.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The field must hold a number. Empty or non-numeric text leaves the click without effect.
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Adds one and rewrites the field with two decimals, so "2" becomes "3.00". The
                // minus button turns black because the value is now above 1.
                count++;
                et_count.setText(new DecimalFormat("0.00").format(count));
                img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
            }
        });
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Quantities of 1 or less are left unchanged. Otherwise one is subtracted, so
                // "3.00" becomes "2.00". When the result is 1 or less the minus button is greyed,
                // as when "2.00" goes to "1.00".
                if (count <= 1) {
                } else {
                    count--;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
                    if (count <= 1) {
                        img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                        return;
                    }
                }
            }
        });
    }



    public void setPopupChangeGoods(ChangeGoodsInterface changeGoods) {
        mChangeGoodsInterface = changeGoods;
    }

    public ChangeGoodsInterface mChangeGoodsInterface;

    public interface ChangeGoodsInterface {
        /**
         * Receives the row position and the price and quantity texts as they stand in the fields
         * after a + or − change.
         */
        void setChangeGoods(int positon, String price, String count);
    }

    public void setRateShow(ArrayList<DepositSlipOrderListObject> list) {
        this.list = list;
    }
}
