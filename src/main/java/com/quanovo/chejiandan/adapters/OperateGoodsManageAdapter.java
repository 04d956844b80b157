/*
 * Binds one goods item per row of the goods list by filling four text views from the item's
 * fields; it holds no state of its own and registers no child views for clicks.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Goods list rows: name, code, brand and spec, and the stock quantity.
 */
public class OperateGoodsManageAdapter extends BaseQuickAdapter<OperateGoodsListBean.ItemsBean, BaseViewHolder> {

    public OperateGoodsManageAdapter(int layoutResId, List<OperateGoodsListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsListBean.ItemsBean item) {
        // Each field goes through StringUtils first, and the quantity uses the numeric variant;
        // brand and spec share one view, joined by a single space.
        helper.setText(R.id.tv_goods_name, StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.tv_goods_code, "编码：" + StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.tv_goods_brand, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec()))
                .setText(R.id.tv_goods_qty, "库存：" + StringUtils.getNullOrStringNum(item.getQty()));
    }
}
