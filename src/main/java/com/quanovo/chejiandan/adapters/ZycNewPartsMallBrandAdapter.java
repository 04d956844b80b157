/*
 * Binds a brand list in which each row shows the brand name inside a CheckableLinearLayout. A
 * selected brand sets the layout checked and turns its name red and bold. Taps are reported as
 * child clicks on that layout.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.ZycGoodsBrandObject;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

import java.util.List;

public class ZycNewPartsMallBrandAdapter extends BaseQuickAdapter<ZycGoodsBrandObject, BaseViewHolder> {

    public ZycNewPartsMallBrandAdapter(int layoutResId, List<ZycGoodsBrandObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycGoodsBrandObject item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_category_all_left);
        TextView tvName = helper.getView(R.id.tv_category_all_left_name);
        tvName.setText(item.getBrand_name());

        // Both branches reset the checked state, color and typeface because rows are recycled;
        // without the else, a reused row would keep an old highlight.
        if (item.isCheck()){
            layout.setChecked(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FFE60006));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            layout.setChecked(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The registered id is that of layout_category_all_left, so the owner's child click
        // handler must compare against that id.
        helper.addOnClickListener(layout.getId());
    }
}
