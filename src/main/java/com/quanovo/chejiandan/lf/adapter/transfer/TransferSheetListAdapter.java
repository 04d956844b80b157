/*
 * Binds one row per transfer sheet in the list from TransferSheetBean.Items. Each row shows a
 * shortened transfer time, the sheet code, its review state, the out and in warehouse names, the
 * handler and the comment.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetBean;

/**
 * 转仓单 -列表 adapter
 **/
public class TransferSheetListAdapter extends BaseQuickAdapter {
    private String status;

    public TransferSheetListAdapter() {
        super(R.layout.item_transfer_sheet_list);
    }


    public void setType(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be TransferSheetBean.Items instances; the cast fails on any other item type.
        TransferSheetBean.Items orderListBeanItems = (TransferSheetBean.Items) item;
        String orderTime = orderListBeanItems.getTransferTime();
        // Needs more than 16 characters. From a "yyyy-MM-dd HH:mm:ss" value, substring(5, 16)
        // keeps "MM-dd HH:mm". Shorter values clear the time view.
        if (!TextUtils.isEmpty(orderTime) && orderTime.length() > 16) {
            helper.setText(R.id.txt_time, orderTime.substring(5, 16));
        } else {
            helper.setText(R.id.txt_time, "");
        }

        // An inventory state of 0 reads 未审核 and any other value reads 已审核. An empty comment shows
        // 暂无, so the label always ends with some text. The warehouse and handler names are printed
        // after their labels as returned.
        helper.setText(R.id.txt_order_num, orderListBeanItems.getCode()).
                setText(R.id.txt_state, orderListBeanItems.getInventoryState() == 0 ? "未审核" : "已审核").
                setText(R.id.txt_store, "转出仓库：" + orderListBeanItems.getOutStorageName()).
                setText(R.id.txt_warehouse, "转入仓库：" + orderListBeanItems.getInStorageName()).
                setText(R.id.txt_user, "经手人：" + orderListBeanItems.getHandlerName()).
                setText(R.id.txt_comment, "备注：" + (TextUtils.isEmpty(orderListBeanItems.getComment()) ? "暂无" : orderListBeanItems.getComment()));

    }
}
