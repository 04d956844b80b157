/*
 * Draws the first-level categories and colours each name by whether its data index is marked true
 * in a map the screen supplies. The name is registered as a child click so the screen can change
 * the choice.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First-level goods categories; the row whose position is true in the checked map is shown
 * selected. A tap on a row reaches the item-child listener.
 */
public class OperateGoodsTypeLeftAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public OperateGoodsTypeLeftAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        // Subtracting the header count turns the adapter position into a data index, so with one
        // header the row at position 3 looks up key 2. A missing key counts as unchecked.
        Boolean checked = checkedMap.get(helper.getAdapterPosition() - getHeaderLayoutCount());
        helper.setText(R.id.item_tv_operate_goods_type_left_name, item.getName())
                .setTextColor(R.id.item_tv_operate_goods_type_left_name, checked != null && checked ? Color.parseColor("#FF8113") : Color.parseColor("#3C3C3C"));
        helper.addOnClickListener(R.id.item_tv_operate_goods_type_left_name);
    }
}
