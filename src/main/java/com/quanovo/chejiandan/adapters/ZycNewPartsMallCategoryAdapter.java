/*
 * Binds category rows as a single name text, colored red when the category is selected and dark
 * grey otherwise.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;

import java.util.List;

public class ZycNewPartsMallCategoryAdapter extends BaseQuickAdapter<ZycMallCategoryAllBean, BaseViewHolder> {
    public ZycNewPartsMallCategoryAdapter(int layoutResId, List<ZycMallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycMallCategoryAllBean item) {
        TextView tvName = helper.getView(R.id.tv_category_name);
        tvName.setText(item.getName());

        // The color is set in both branches so a recycled row never carries over the red of a
        // previously selected category.
        if (item.isCheck()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FFE60006));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
    }
}
