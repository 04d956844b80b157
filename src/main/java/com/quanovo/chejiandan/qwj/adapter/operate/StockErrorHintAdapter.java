/*
 * Binds each stock entry to one row of the stock error layout and shows only the goods name and
 * code. The list passed to the constructor becomes the base adapter's data.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateRepairPickStockObject;

import java.util.ArrayList;

public class StockErrorHintAdapter extends BaseQuickAdapter {
    public StockErrorHintAdapter(ArrayList<OperateRepairPickStockObject> data) {
        super(R.layout.item_stock_error,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Items are stored untyped, so every item must be an OperateRepairPickStockObject or this
        // cast throws.
        OperateRepairPickStockObject object = (OperateRepairPickStockObject) item;

        helper.setText(R.id.txt_name,object.getGoodsName());
        helper.setText(R.id.txt_code,object.getGoodsCode());
    }
}
