/*
 * Binds each stock-take goods row: title and code, then book count, counted count and difference.
 * Each figure is passed through CommonUtils.getNumber.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Goods rows of a stock-take sheet (old-style detail): the goods, its book count, the counted
 * count and the difference.
 */
public class InventoryDetailGoodAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {

    public InventoryDetailGoodAdapter() {
        super(R.layout.item_inventory_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryGoodObject item) {
        // The difference is shown as getShortQty delivers it; it is not computed here from the
        // book and counted values.
        helper.setText(R.id.txt_title, StringUtils.getNullOrString(item.getBrandName()) + "  " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_code, StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.txt_sys_num, "账面：" + CommonUtils.getNumber(item.getBookQty()))
                .setText(R.id.txt_num, "实盘：" + CommonUtils.getNumber(item.getActuralQty()))
                .setText(R.id.txt_diff, "差异：" + CommonUtils.getNumber(item.getShortQty()));
    }
}
