/*
 * Binds a left category list in which each row shows the name inside a CheckableLinearLayout. A
 * selected category checks the layout and turns its name orange and bold, not the red used by the
 * ZycNew category adapters. Taps are reported as child clicks on the layout.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

import java.util.List;

public class ZycPartsMallCategoryLeftAdapter extends BaseQuickAdapter<ZycMallCategoryAllBean, BaseViewHolder> {
    public ZycPartsMallCategoryLeftAdapter(int layoutResId, List<ZycMallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycMallCategoryAllBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_category_all_left);
        TextView tvName = helper.getView(R.id.tv_category_all_left_name);
        tvName.setText(item.getName());

        // Both branches set every style because rows are recycled.
        if (item.isCheck()){
            layout.setChecked(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            layout.setChecked(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Child click handlers must match the layout_category_all_left id.
        helper.addOnClickListener(layout.getId());
    }
}
