/*
 * Renders parts-mall cart lines: image, brand and name, three stock figures, a purchase price, a
 * check box, a quantity field with minus and plus buttons, and a swipe-to-delete menu. The check
 * state is read from a map keyed by goods ID, which the owner supplies through setCheckMap before
 * rows are bound. Each row's quantity field has one TextWatcher, and every change to its text is
 * reported to the registered PartsMallCartGoodsInterface with the row's current position. The
 * buttons change the quantity only by rewriting that text. Delete taps go to the same interface
 * along with the row's swipe layout.
 */
package com.quanovo.chejiandan.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsCartGoodsListBean;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class NewPartsMallCartGoodsAdapter extends BaseQuickAdapter<PartsCartGoodsListBean, BaseViewHolder> {

    /**
     * Receives quantity and delete events, and is set through setPartsMallCartGoodsCount. The
     * watcher and the delete handler call it directly, so it must be registered before any row's
     * quantity or delete control is used.
     */
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;
    /**
     * Scratch counter shared by every row's watcher and buttons. Each handler first re-reads it
     * from its own row's text, so the value left over from another row is never used.
     */
    private int count = 0;
    /**
     * Goods ID to checked state. convert unboxes the entry for each bound item, so every goods ID
     * in the list needs an entry here.
     */
    private Map<String, Boolean> mCheckMap;

    public NewPartsMallCartGoodsAdapter(int layoutResId, List<PartsCartGoodsListBean> data) {
        super(layoutResId, data);
    }

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> map) {
        mCheckMap = map;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsCartGoodsListBean item) {
        String goodsLogo = StringUtils.getNullOrString(item.getGoodsImg());
        // The image field may hold several comma-separated URLs, and only the first is loaded into
        // the thumbnail.
        String[] goodsImg = goodsLogo.split(",");
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        TextView deleteView = helper.getView(R.id.item_tv_repair_order_goods_del);
        EditText et_count = helper.getView(R.id.tv_goods_query_count);
        TextView item_tv_goods_count = helper.getView(R.id.item_tv_goods_count);
        // The quantity field cannot take keyboard focus. Taps on it reach the owner as an
        // item-child click (registered below), and its text changes only through setText.
        et_count.setFocusable(false);
        LinearLayout layout_goods_query_del = helper.getView(R.id.layout_goods_query_del);
        LinearLayout layout_goods_query_add = helper.getView(R.id.layout_goods_query_add);
        item_tv_goods_count.setVisibility(View.VISIBLE);
        CheckBox cb_parts_mall_shopping_cart_all = helper.getView(R.id.cb_parts_mall_shopping_cart_all);
        // The map value decides the box's state both ways, so a recycled row never shows the
        // previous item's tick.
        if (getCheckMap().get(item.getGoodsID())) {
            cb_parts_mall_shopping_cart_all.setChecked(true);
        } else {
            cb_parts_mall_shopping_cart_all.setChecked(false);
        }
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, goodsImg.length > 0 ? goodsImg[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        helper.setGone(R.id.item_tv_goods_query_model_code, false);
        // The purchase price is shown only when CheckPermission.getMallPermission("A001") passes;
        // otherwise "¥ -" appears. The own-warehouse figure goes through getNullOrStringNum, and
        // the other figures are concatenated as they are.
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getGoodsInfo().getBrand_name() + " " + item
                .getGoodsInfo().getName_cn())
                .setText(R.id.item_tv_goods_query_model_code, item.getGoodsInfo().getCode())
                .setText(R.id.txt_brand_name, item.getGoodsInfo().getFactory_code())
                .setText(R.id.item_tv_goods_query_stock, "智能仓" + " " + item.getDmsQty())
                .setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001")
                        ? item.getGoodsInfo().getPrice() : "-"))
                .setText(R.id.item_tv_goods_query_retail_mall, "商家" + " " + item.getGoodsInfo().getShopQty())
                .setText(R.id.item_tv_goods_count, "自有仓" + " " + StringUtils.getNullOrStringNum(item.getLocalQty()));
        // The previous watcher, kept in the view tag, is detached before setText. Binding the
        // item's own quantity then is not reported back as a change, and a recycled view does not
        // pile up watchers that report for other rows.
        Object oldWatcher = et_count.getTag(R.id.tv_goods_query_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_count.setText(item.getQty() + "");
        helper.addOnClickListener(R.id.layout_check_goods);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);
        helper.addOnClickListener(R.id.item_tv_goods_query_brand_goods);
        helper.addOnClickListener(R.id.item_tv_goods_query_model_code);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);
        helper.addOnClickListener(R.id.tv_goods_query_count);

        // Compares the quantity with the merchant stock figure. For example, a quantity of 12
        // against a stock of "10" turns the text red, and 10 or less keeps the normal color.
        if (item.getQty() > Double.parseDouble(StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
            et_count.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            et_count.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is parsed as 0, and 0 is raised to 1 before reporting. An empty field
                // or "0" therefore reaches the listener as 1, while the field itself still shows
                // what was set.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" :
                        et_count.getText().toString());
                Log.e("afterTextChanged: ", count + "");
                if (count == 0) {
                    count = 1;
                }
                // The position is read when the event fires rather than captured at bind time, so
                // it matches where the row currently sits.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        et_count.addTextChangedListener(watcher);
        et_count.setTag(R.id.tv_goods_query_count, watcher);

        layout_goods_query_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click, checked by view id, are
                // dropped.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" :
                        et_count.getText().toString());
                // The minus button stops at 1. From "1" the count stays 1, and setText still fires
                // the watcher, which reports 1 again.
                if (count > 1) {
                    count--;
                }
                if (count > Double.parseDouble(StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
                    et_count.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    et_count.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
                }
                // Setting the text is what triggers the row's watcher, and the watcher is what
                // notifies the listener. The buttons never call the interface themselves.
                et_count.setText(count + "");
            }
        });
        layout_goods_query_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" :
                        et_count.getText().toString());
                // The plus button has no upper bound; going over stock only recolors the text. For
                // example, "10" with stock "10" becomes 11 and turns red.
                count = count + 1;
                if (count > Double.parseDouble(StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
                    et_count.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    et_count.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
                }
                et_count.setText(count + "");
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Passes the row's swipe layout along with its position, so the owner can act on
                // that menu when it handles the removal.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(),
                        swipeMenuLayout);
            }
        });
    }

    /**
     * setPartsCartGoodsListener gets a quantity of at least 1 for the row at position.
     * setPartsCartGoodsRemoveListener gets the row's position and its swipe layout.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int position, int goodCount);

        void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout swipeMenuLayout);
    }

    /**
     * A single registration covers both quantity and delete events.
     */
    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }
}
