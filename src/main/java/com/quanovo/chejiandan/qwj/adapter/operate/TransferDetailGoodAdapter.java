/*
 * Shows the goods lines of a transfer read-only. Each row has the same title and two-decimal total
 * as the editable list, plus the outbound unit cost and the total transfer count.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;

public class TransferDetailGoodAdapter extends BaseQuickAdapter {

    public TransferDetailGoodAdapter() {
        super(R.layout.item_tranfer_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object = (InventoryGoodObject) item;

        String brandName = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String goodsName = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String goodsCode = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();

        // The unit cost is shown as stored, while the count goes through CommonUtils.getNumber;
        // for example, a total of "8" shows as "¥ 8.00".
        helper.setText(R.id.txt_title, brandName + "  " + goodsName + "  " + goodsCode + "  " + spec + "  " + unit)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(object.getTotal())))
                .setText(R.id.txt_price, "调拨单价：" + object.getOutCostPrice())
                .setText(R.id.txt_count, "调拨数量：" + CommonUtils.getNumber(object.getTotalCount()));

    }
}
