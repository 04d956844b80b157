/*
 * Presents goods the user can pick for an order. Each row shows brand and name, a code, spec and
 * factory line, matching car models, sale price, stock and a quantity stepper. The + and − buttons
 * change the row's count text in place and report the row position and new count to the registered
 * IAdapterItemInterface. Goods whose ID is already in the list given to the constructor cannot be
 * added and raise a toast instead. The minus group stays invisible while the count is empty or
 * "0".
 */
package com.quanovo.chejiandan.lf.adapter.order.entry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderSelectGoodAdapter extends BaseQuickAdapter {

    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Scratch count shared by all rows. Each click reparses it from that row's tv_count text, so
     * nothing carries over between rows.
     */
    private int count = 0;
    /**
     * Goods already on the order, checked by ID before every + click. When it is null the check is
     * skipped.
     */
    private ArrayList<OrderGoodObject> objects;

    public OrderSelectGoodAdapter(ArrayList<OrderGoodObject> objects) {
        super(R.layout.item_inventory_select_goods);
        this.objects = objects;
    }

    /**
     * An overload of the library's setOnItemClickListener that takes IAdapterItemInterface. It
     * receives quantity changes, not row taps, and may be left unset because both handlers check
     * it for null.
     */
    public void setOnItemClickListener(IAdapterItemInterface iItemInterface) {
        this.iAdapterItemInterface = iItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final OrderGoodObject goods = (OrderGoodObject) item;
        String brandName;
        if (StringUtils.isEmpty(goods.getBrandName())) {
            brandName = "";
        } else {
            brandName = goods.getBrandName();
        }
        String goodsName = StringUtils.isEmpty(goods.getGoodsName()) ? "暂无" : goods.getGoodsName();
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(brandName) ? "" : (brandName + " ")) +
                goodsName);
        // Builds a three-part line at 12dp: code and separator in black999, spec in color_F19D00,
        // then separator and factory code in black999. For example, code X1, no spec and factory
        // F9 give "X1 |  | F9".
        helper.setText(R.id.item_tv_operate_goods_code, new SpanUtils()
                .append(StringUtils.isEmpty(goods.getGoodsCode()) ? " | " : (goods.getGoodsCode() + " | "))
                .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(goods.getSpec()) ? "" : goods.getSpec())
                .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(goods.getFactoryCode()) ? " | " : (" | " + goods.getFactoryCode()))
                .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());
        // setGone shows the car model row only when a model is present and hides it with GONE
        // otherwise.
        if (StringUtils.isEmpty(goods.getMatchCarModel())) {
            helper.setGone(R.id.item_tv_operate_carModel, false);
        } else {
            helper.setGone(R.id.item_tv_operate_carModel, true);
            helper.setText(R.id.item_tv_operate_carModel, "适用车型：" + goods.getMatchCarModel());
        }
        // The sale price is shown with two decimals, so 12.5 becomes ¥12.50. The stepper then
        // starts from the count stored on the bean.
        helper.setText(R.id.item_tv_operate_goods_amount, StringUtils.isEmpty(goods.getSalePrice1() + "") ? "¥0.00" :
                "¥" + new DecimalFormat("0.00").format(Double.parseDouble(goods.getSalePrice1() + "")));
        helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty(goods.getQty() + "") ? "0" :
                (goods.getQty() + "")));
        final LinearLayout isShow_del = (LinearLayout) helper.getView(R.id.layout_isShow_del);
        final LinearLayout imgDel = (LinearLayout) helper.getView(R.id.img_del);
        LinearLayout imgAdd = (LinearLayout) helper.getView(R.id.img_add);
        final TextView tv_count = (TextView) helper.getView(R.id.tv_count);
        tv_count.setText(goods.getCount());
        String shownCount = tv_count.getText().toString();
        // INVISIBLE rather than GONE keeps the minus group's space, so the row layout does not
        // shift when the first unit is added.
        isShow_del.setVisibility(StringUtils.isEmpty(shownCount) || shownCount.equals("0") ? View.INVISIBLE : View.VISIBLE);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The ID check runs on every + tap, so goods already on the order can never be
                // increased here, whatever their current count.
                if (objects != null) {
                    for (OrderGoodObject good : objects) {
                        if (good.getID().equals(goods.getID())) {
                            Toast.makeText(mContext, "不允许再次添加此商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The count text must be an integer string. Empty text counts as 0, so the first
                // tap shows 1 and reveals the minus group.
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                count++;
                tv_count.setText(count + "");
                isShow_del.setVisibility(View.VISIBLE);
                if (null != iAdapterItemInterface) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                // A count of 0 is left alone. Otherwise it drops by one and setDelisShow hides the
                // minus group once the text reads "0", as when 1 becomes 0.
                if (count >= 1) {
                    count--;
                    tv_count.setText(count + "");
                    setDelisShow(isShow_del, tv_count);
                    if (null != iAdapterItemInterface) {
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * 数量为0时隐藏删除按钮，否则显示
     */
    private void setDelisShow(LinearLayout view, TextView count) {
        // The text is compared exactly, so only "0" hides the view; an empty text keeps it
        // visible.
        if (!count.getText().toString().equals("0")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
