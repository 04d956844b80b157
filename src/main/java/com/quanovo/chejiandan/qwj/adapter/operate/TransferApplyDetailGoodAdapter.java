/*
 * Binds each InventoryGoodObject line of a transfer application detail. It builds a title from
 * brand, name, code, spec and unit and formats the total as money. The outgoing stock, incoming
 * stock and requested quantity are shown through CommonUtils.getNumber.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;

public class TransferApplyDetailGoodAdapter extends BaseQuickAdapter {

    public TransferApplyDetailGoodAdapter() {
        super(R.layout.item_tranfer_apply_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object = (InventoryGoodObject) item;
        String brandName = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String goodsName = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String goodsCode = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String goodSpec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();
        // Empty parts become "" but their two-space separators stay. A goods line with no spec
        // therefore gets a four-space gap before the unit.
        String titleStr = brandName + "  " + goodsName + "  " + goodsCode + "  " + goodSpec + "  " + unit;
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // getTotal must parse as a double. The "0.00" pattern rounds to two decimals and pads:
        // "12.5" gives "¥ 12.50" and "3" gives "¥ 3.00".
        String amount = "¥ " + df.format(Double.parseDouble(object.getTotal()));
        helper.setText(R.id.txt_title, titleStr)
                .setText(R.id.txt_amount, amount)
                .setText(R.id.txt_outqty, "调出方库存：" + CommonUtils.getNumber(object.getQty()))
                .setText(R.id.txt_inqty, "调入方库存：" + CommonUtils.getNumber(object.getInQty()))
                .setText(R.id.txt_count, "申请数量：" + CommonUtils.getNumber(object.getTotalCount()));

    }
}
