/*
 * Binds location beans into popup rows, showing each location name or "-" when the name is empty.
 * The rows only display names: the check icon in the row layout is hidden for every item, so no
 * row ever shows a selection mark.
 */
package com.quanovo.chejiandan.lf.adapter.goods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class GoodsFindLocationAdapter extends BaseQuickAdapter<GoodsFindLocationBean, BaseViewHolder> {
    public GoodsFindLocationAdapter(int layoutResId, List<GoodsFindLocationBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsFindLocationBean item) {

        holder.setText(R.id.tv_popup_name, StringUtils.isEmpty(item.getLocation()) ? "-" : item.getLocation());

        holder.getView(R.id.img_popup_check).setVisibility(View.GONE);

    }
}
