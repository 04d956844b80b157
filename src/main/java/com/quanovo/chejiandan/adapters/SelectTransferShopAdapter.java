/*
 * Lists storage entries as shops for a transfer selection, binding each OperateSelectStorageBean
 * as one text row that shows its shop name in item_tv_operate_select_brand; the layout and data
 * come from the caller.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;

import java.util.List;

public class SelectTransferShopAdapter extends BaseQuickAdapter<OperateSelectStorageBean, BaseViewHolder> {

    private boolean isLocation;

    public SelectTransferShopAdapter(int layoutResId, List<OperateSelectStorageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectStorageBean item) {

        TextView tvContent = helper.getView(R.id.item_tv_operate_select_brand);
        tvContent.setText(item.getShopName());
    }

}
