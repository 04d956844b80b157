/*
 * Fills one row per 4S-shop quote with the shop name and the price prefixed by a yuan sign. No
 * clicks are wired and no state is kept beyond the constructor's list.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsList4SPrice;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * The 4S-shop prices of a part, one row each.
 */
public class PartsMallGoods4SAdapter extends BaseQuickAdapter<GoodsList4SPrice, BaseViewHolder> {

    public PartsMallGoods4SAdapter(int layoutResId, List<GoodsList4SPrice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList4SPrice item) {
        // The name uses the plain null helper and the price the numeric one.
        helper.setText(R.id.txt_4s_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_4s_price, "¥ " + StringUtils.getNullOrStringNum(item.getPrice()));
    }
}
