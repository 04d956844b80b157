package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MallCategoryAllBean;

import java.util.List;

/**
 * Right column of the mall categories: the children of the category checked on the left.
 */
public class PartsMallCategoryAllRightAdapter extends BaseQuickAdapter<MallCategoryAllBean, BaseViewHolder> {

    public PartsMallCategoryAllRightAdapter(int layoutResId, List<MallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryAllBean item) {
        helper.setText(R.id.tv_category_all_right_name, item.getName());
    }
}
