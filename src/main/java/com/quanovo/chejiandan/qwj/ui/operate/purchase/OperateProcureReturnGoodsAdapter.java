/*
 * Binds one purchased goods line into a row: brand and goods name, unit price, purchased quantity
 * and quantity already returned, plus a checkbox that mirrors the item's check flag.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;

import java.util.List;

public class OperateProcureReturnGoodsAdapter extends BaseQuickAdapter {
    public OperateProcureReturnGoodsAdapter(List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(R.layout.item_operate_purchase_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter is raw, so each item is cast here; anything other than this bean type
        // in the list fails with ClassCastException.
        OperateProcureSelectGoodsBean.ItemsBean data = (OperateProcureSelectGoodsBean.ItemsBean) item;
        helper.setText(R.id.txt_name, data.getBrandName() + "    " + data.getGoodsName())
                .setText(R.id.txt_price, "单价：" + data.getPurchasePrice())
                .setText(R.id.txt_count1, "数量：" + data.getPurchaseQty())
                .setText(R.id.txt_count2, "已退：" + data.getReturnQty());
        CheckBox checkBox = helper.getView(R.id.view_check);
        checkBox.setChecked(data.isCheck());
    }
}
