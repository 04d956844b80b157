/*
 * Binds the left-hand category column: each row shows a name inside a CheckableLinearLayout and an
 * indicator line. A selected category shows the line, checks the layout and turns its name red and
 * bold. Taps are reported as child clicks on the layout.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

public class ZycNewPartsMallCategoryAllLeftAdapter extends BaseQuickAdapter<ZycMallCategoryAllBean, BaseViewHolder> {



    /**
     * Only stored and returned for callers through the getter and setter. convert takes each row's
     * selection from item.isCheck(), not from this map.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> mCheckedMap) {
        this.mCheckedMap = mCheckedMap;
    }
    public ZycNewPartsMallCategoryAllLeftAdapter(int layoutResId, List<ZycMallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycMallCategoryAllBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_category_all_left);
        TextView tvName = helper.getView(R.id.tv_category_all_left_name);

        // The indicator line is hidden first and then set again in each branch below, so a
        // recycled row starts hidden.
        View line=helper.getView(R.id.view_line);
        line.setVisibility(View.GONE);
        tvName.setText(item.getName());
        line.setVisibility(View.GONE);

        // Each branch sets the line, the checked state, the color and the typeface, keeping reused
        // rows consistent with their current item.
        if (item.isCheck()){
            line.setVisibility(View.VISIBLE);
            layout.setChecked(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FFE60006));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            line.setVisibility(View.GONE);
            layout.setChecked(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The owner must match child clicks against the layout_category_all_left id.
        helper.addOnClickListener(layout.getId());
    }
}
