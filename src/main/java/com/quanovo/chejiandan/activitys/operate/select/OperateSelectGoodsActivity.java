/*
 * Fills the generic pick list with the shop's goods and names the result key "goods_data" and
 * result code 300. Each row shows brand and goods name, then code, stock and unit price. Before a
 * chosen goods is handed back, onChosen gives it a sale quantity of "1" when it has none, so every
 * returned goods carries a quantity.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 选择商品：列出店里的商品（按车型、会员等级），勾选后确定，以结果码 300 回传 "goods_data"
 */
public class OperateSelectGoodsActivity extends OperateSelectListActivity<OperateSelectGoodsBean.ItemsBean> {

    @Override
    protected String title() {
        return "选择商品";
    }

    @Override
    protected String rowName(OperateSelectGoodsBean.ItemsBean item) {
        // The brand name goes through getNullOrString but the goods name is used as is, joined by
        // a single space.
        return StringUtils.getNullOrString(item.getBrandName()) + " " + item.getGoodsName();
    }

    @Override
    protected String rowInfo(OperateSelectGoodsBean.ItemsBean item) {
        // For example, code "A01", stock "5" and price "30" give "A01  库存 5  ¥30", with two spaces
        // between the parts.
        return StringUtils.getNullOrString(item.getGoodsCode()) + "  库存 " + StringUtils.getNullOrString(item.getQty()) + "  ¥" + StringUtils.getNullOrString(item.getUnitPrice());
    }

    @Override
    protected Observable<List<OperateSelectGoodsBean.ItemsBean>> query(Map<String, Object> map) {
        return RetrofitUtil.getInstance().getApiService().queryOperateSelectGoodsList(map);
    }

    @Override
    protected String emptyMessage() {
        return "请选择商品";
    }

    @Override
    protected String resultKey() {
        return "goods_data";
    }

    @Override
    protected int resultCode() {
        return 300;
    }

    @Override
    protected void onChosen(OperateSelectGoodsBean.ItemsBean item) {
        // a goods picked here goes on the order once unless the order changes it
        if (StringUtils.isEmpty(item.getSaleQty())) {
            // This changes the bean object itself, so the default quantity is inside the
            // serialized list put in the result Intent.
            item.setSaleQty("1");
        }
    }
}
