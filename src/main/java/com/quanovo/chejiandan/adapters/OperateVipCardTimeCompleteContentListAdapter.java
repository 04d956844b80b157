/*
 * Fills each row with the item name and its use count followed by the unit character. No clicks
 * are wired and no state is kept beyond the list given to the constructor.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardTimeContentListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * The items of a sold times-count package and the times each may be used.
 */
public class OperateVipCardTimeCompleteContentListAdapter extends BaseQuickAdapter<OperateCardTimeContentListBean, BaseViewHolder> {

    public OperateVipCardTimeCompleteContentListAdapter(int layoutResId, List<OperateCardTimeContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeContentListBean item) {
        helper.setText(R.id.tv_item_name, StringUtils.getNullOrString(item.getItemName()));
        // The count goes through the numeric null helper, unlike the name, which uses the plain
        // one.
        helper.setText(R.id.tv_times, StringUtils.getNullOrStringNum(item.getTimes()) + "次");
    }
}
