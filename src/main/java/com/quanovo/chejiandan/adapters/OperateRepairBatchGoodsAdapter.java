/*
 * Shows the batch records of a goods item, one row each with its target, creation time, batch
 * number, storage name and count.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.BatchGoodsItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Raw adapter type: convert casts every item to BatchGoodsItemBean, so any other item type throws
 * ClassCastException.
 */
public class OperateRepairBatchGoodsAdapter extends BaseQuickAdapter {
    public OperateRepairBatchGoodsAdapter() {
        super(R.layout.item_operate_repair_batch_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        BatchGoodsItemBean item = (BatchGoodsItemBean) o;
        // A creation time longer than ten characters is cut to its first ten, and an empty storage
        // name shows "-".
        helper.setText(R.id.txt_target, item.getInTarget())
                .setText(R.id.txt_time, !StringUtils.isEmpty(item.getCreateTime()) && item.getCreateTime().length() > 10 ? item.getCreateTime().substring(0, 10) : StringUtils.getNullOrString(item.getCreateTime()))
                .setText(R.id.txt_code, "批次号：" + item.getPCode())
                .setText(R.id.txt_storage_name, StringUtils.isEmpty(item.getStorageName()) ? "-" : item.getStorageName())
                .setText(R.id.txt_count, "已出库数量：" + item.getCount());
    }
}
