/*
 * Binds each OrderGoodObject to a row of an editable outbound order list. Each row shows a goods
 * title, prices, quantity, storage, location and stock, and its price field is disabled. The plus
 * and minus buttons step the shown quantity by one and format it to two decimals. After each step
 * they report the row position, the price text and the new quantity to the ChangeGoodsInterface
 * given to setPopupChangeGoods, so that receiver must be set before a button is clicked. Other
 * taps on the row go to the base adapter's child click listener.
 */
package com.quanovo.chejiandan.lf.adapter.order.out;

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

public class OutAddOrderAdapter extends BaseQuickAdapter<OrderGoodObject, BaseViewHolder> {

    /**
     * Scratch value shared by the listeners of every row. Each click first reloads it from that
     * row's own text, so a value never carries over from one row to another.
     */
    private double count = 0 ;

    /**
     * Receiver of quantity changes from both step buttons, assigned through setPopupChangeGoods.
     */
    public ChangeGoodsInterface mChangeGoodsInterface;

    private ArrayList<DepositSlipOrderListObject> list;

    public OutAddOrderAdapter(int layoutId, List<OrderGoodObject> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodObject item) {

        // Missing parts become empty strings, so the title never shows null. A factory code is
        // appended in parentheses right after the spec, so spec "A" with code "B" gives "A(B)".
        String brand = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String modelName = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String goodName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";
        String costPrice = StringUtils.getNullOrStringNum(item.getCostPrice());
        String price = StringUtils.getNullOrStringNum(item.getOriginalPrice());


        // The location and stock lines fall back to a dash after their label when the value is
        // empty.
        helper.setText(R.id.item_tv_procure_order_goods_name, brand + " " + modelName + " " + goodName + " " + spec + factoryCode)
                .setText(R.id.item_tv_procure_order_goods_amount, price)
                .setText(R.id.item_et_procure_order_goods_price, costPrice)
                .setText(R.id.item_et_procure_order_goods_count, item.getCount())
                .setText(R.id.item_tv_procure_order_goods_builder, item.getStorageName())
                .setText(R.id.item_tv_procure_order_goods_location, StringUtils.isEmpty(item.getLocation()) ? "货位：-" : "货位：" + item.getLocation())
                .setText(R.id.item_tv_inventory, StringUtils.isEmpty(item.getDefaultQty()) ? "库存：-" : "库存：" + item.getDefaultQty());

        // These ids go to the base adapter's child click listener. The quantity field is among
        // them, so a tap on it can be handled outside this adapter.
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_warehouse);
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_details);

        helper.addOnClickListener(R.id.item_et_procure_order_goods_count);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_del);

        TextView img_del = helper.getView(R.id.item_et_procure_order_goods_del);
        TextView img_add = helper.getView(R.id.item_et_procure_order_goods_add);
        EditText et_price = helper.getView(R.id.item_et_procure_order_goods_price);
        // The price is shown but cannot be edited here. Its text is still read back and sent with
        // every quantity change.
        et_price.setEnabled(false);
        EditText et_count = helper.getView(R.id.item_et_procure_order_goods_count);
        et_count.setText(item.getCount());

        //判断当前数量是否为1，如果是他我置减号不可点按
        if (et_count.getText().toString().equals("1") || et_count.getText().toString().equals("1.00")) {
            // The minus control is grey only when the quantity text is exactly "1" or "1.00". Any
            // other text, "1.0" included, gets the dark colour. Both branches set a colour, so a
            // recycled row is always reset.
            img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止多次点击触发
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The step starts from the text currently shown. Text that is not a number leaves
                // the click without effect.
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                //购买数量默认加1
                count++;
                // Example: a shown "2" parses to 2.0, becomes 3.0 and is written back as "3.00".
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String filesize = df.format(count);//返回的是String类型的
                //修改后刷新当前点击位置
                et_count.setText(filesize);
                // The minus control turns dark after any increment, whatever the new value is.
                img_del.setTextColor(mContext.getResources().getColor(R.color.black333));

                // The layout position is taken at click time and is sent with the price text and
                // the newly formatted quantity.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
            }
        });

        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止多次点击触发
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Text that is not a number ends the click with no change.
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Only values above 1 are decremented. For example, "2.00" becomes "1.00", the
                // change is reported, and then the minus control turns grey.
                if (count > 1) {
                    //购买数量减1

                    count--;
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                    String filesize = df.format(count);//返回的是String类型的
                    //修改后刷新当前点击位置
                    et_count.setText(filesize);

                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());


                    if (count <= 1) {
                        img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }
                }
            }
        });

    }

    /**
     * description: 更新 购买数量、成本价的
     */
    public interface ChangeGoodsInterface {
        /**
         * Receives the adapter position, the current price text and the quantity text formatted
         * with two decimals.
         */
        void setChangeGoods(int position, String price, String count);
    }

    /**
     * Bound rows read this field when a click happens, not when they are bound, so a later call
     * still reaches rows that are already on screen.
     */
    public void setPopupChangeGoods(ChangeGoodsInterface mChangeGoodsInterface) {
        this.mChangeGoodsInterface = mChangeGoodsInterface;
    }

    public void setRateShow(ArrayList<DepositSlipOrderListObject> list) {
        this.list = list;
    }

}
