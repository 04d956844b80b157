/*
 * Binds each cloud goods item to a row with two lines of text built by plain string joining.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCloudGoodListBean;

import java.util.List;

/**
 * Cloud goods to pick from: brand and name, then parts code and OE code.
 */
public class OperateSelectCloudGoodsAdapter extends BaseQuickAdapter<OperateCloudGoodListBean.ListBean, BaseViewHolder> {

    public OperateSelectCloudGoodsAdapter(int layoutResId, List<OperateCloudGoodListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCloudGoodListBean.ListBean item) {
        // Brand X with name Y gives "X Y", and parts code A with OE code B gives "A | B". Under
        // Java's string rules, a null field is joined as the text null.
        helper.setText(R.id.txt_name, item.getBrand() + " " + item.getName())
                .setText(R.id.txt_code, item.getPartsCode() + " | " + item.getOeCode());
    }
}
