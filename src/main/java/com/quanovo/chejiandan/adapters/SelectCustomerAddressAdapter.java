/*
 * Lists a parts-mall customer's addresses for selection, one text row each in
 * item_tv_operate_select_brand. Unlike the sibling selection adapters, this one passes the value
 * through StringUtils.getNullOrString before setting it on the view.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.PartsMallCustomerBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class SelectCustomerAddressAdapter extends BaseQuickAdapter<PartsMallCustomerBean, BaseViewHolder> {

    public SelectCustomerAddressAdapter(int layoutResId, List<PartsMallCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCustomerBean item) {
        TextView tvContent = helper.getView(R.id.item_tv_operate_select_brand);
        tvContent.setText(StringUtils.getNullOrString(item.getAddress()));
    }

}
