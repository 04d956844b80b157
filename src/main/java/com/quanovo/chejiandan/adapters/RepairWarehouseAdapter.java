/*
 * Binds warehouse goods rows with one name line, a quantity converted into the item's unit and
 * rounded up to a whole number, and the storage location. Empty brand, code, name or spec values
 * become empty strings before they are joined with single spaces.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class RepairWarehouseAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    public RepairWarehouseAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {

        String barndName = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String goodsCode = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String goodsName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String speec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();

        // qty is saleQty minus qty, both read as BigDecimal after passing through
        // getNullOrStringNum.
        BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(item.getSaleQty())).subtract(new BigDecimal(StringUtils.getNullOrStringNum(item.getQty())));
        BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(item.getUnit_rate()));
        // A zero or negative unit rate is replaced with 1, so the division below never divides by
        // zero.
        if (unitRate.compareTo(new BigDecimal("0")) <= 0) {
            unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
        }
        // Divides to two decimals with half-up rounding, then rounds any remaining fraction up.
        // For example, 10 / 3 gives 3.33 and then 4, while 6 / 3 gives 2.00 and stays 2.
        BigDecimal num = qty.divide(unitRate, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP);

        helper.setText(R.id.tv_name, barndName + " "+ goodsCode + " " + goodsName + " " + speec)
                .setText(R.id.tv_num, "数量：" + num)
                .setText(R.id.tv_location, "货位：" + item.getLocation());
    }
}
