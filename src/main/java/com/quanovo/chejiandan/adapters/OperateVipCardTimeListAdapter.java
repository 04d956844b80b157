/*
 * Binds each times-count package on offer to a row with its name and price. Selection is not
 * tracked here, so clicks are left to the base adapter's item-click listener.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardTimeListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Times-count packages to choose from: package name and its price.
 */
public class OperateVipCardTimeListAdapter extends BaseQuickAdapter<OperateCardTimeListBean, BaseViewHolder> {

    public OperateVipCardTimeListAdapter(int layoutResId, List<OperateCardTimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeListBean item) {
        helper.setText(R.id.item_tv_pack_name, StringUtils.getNullOrString(item.getPackName()));
        // The price goes through the numeric null helper and is shown without a currency sign.
        helper.setText(R.id.tv_money, StringUtils.getNullOrStringNum(item.getPackPrice()));
    }
}
