package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MallCategoryAllBean;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * Left column of the mall categories: the row whose position is checked in the map shows checked;
 * a row tap is a child click on layout_category_all_left.
 */
public class PartsMallCategoryAllLeftAdapter extends BaseQuickAdapter<MallCategoryAllBean, BaseViewHolder> {

    private Map<Integer, Boolean> mCheckedMap;

    public PartsMallCategoryAllLeftAdapter(int layoutResId, List<MallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        mCheckedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryAllBean item) {
        Boolean checked = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        CheckableLinearLayout layout = helper.getView(R.id.layout_category_all_left);
        layout.setChecked(checked != null && checked);
        helper.setText(R.id.tv_category_all_left_name, item.getName());
        helper.addOnClickListener(R.id.layout_category_all_left);
    }
}
