/*
 * Lists shops for selection, binding each ShopShiftBean.ListBean as a single text row that shows
 * its shop name in item_tv_operate_select_brand; the layout and data list are supplied by the
 * caller.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ShopShiftBean;

import java.util.List;

public class SelectShopAdapter extends BaseQuickAdapter<ShopShiftBean.ListBean, BaseViewHolder> {

    private boolean isLocation;

    public SelectShopAdapter(int layoutResId, List<ShopShiftBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopShiftBean.ListBean item) {

        TextView tvContent = helper.getView(R.id.item_tv_operate_select_brand);
        tvContent.setText(item.getShopName());
    }

}
