/*
 * Shows one warehouse's goods with stock and location, plus an editable take count. Each +/- tap
 * re-reads the count from the row's TextView, steps it by one, floors it at 0, writes it back and
 * reports the position and new count to the screen. The item's count field is not written here.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * Goods of one warehouse with the count the user takes: the +/- buttons change the row's count
 * (whole numbers, not below 0) and hand the new count to the screen through onItemChanged.
 */
public class InventoryBillSelectGoodAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public InventoryBillSelectGoodAdapter(ArrayList<InventoryGoodObject> data) {
        super(R.layout.item_inventory_bill_select_goods, data);
    }

    public void setOnItemClickListener(IAdapterItemInterface listener) {
        this.iAdapterItemInterface = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryGoodObject item) {
        // Brand and goods name are joined by two spaces.
        String title = StringUtils.getNullOrString(item.getBrandName()) + "  " + StringUtils.getNullOrString(item.getGoodsName());
        helper.setText(R.id.txt_title, title)
                .setText(R.id.txt_code, StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.txt_sys_num, "库存：" + CommonUtils.getNumber(item.getQty()))
                .setText(R.id.txt_location, StringUtils.getNullOrString(item.getLocationName()));
        TextView countTxt = helper.getView(R.id.txt_count);
        // An empty count shows "0", so the first tap starts from 0.
        countTxt.setText(StringUtils.isEmpty(item.getCount()) ? "0" : item.getCount());
        // Listeners are set on every bind, replacing those left on a recycled row, and they
        // capture this holder's count view.
        helper.getView(R.id.txt_minus).setOnClickListener(v -> change(helper, countTxt, -1));
        helper.getView(R.id.txt_add).setOnClickListener(v -> change(helper, countTxt, 1));
    }

    private void change(BaseViewHolder helper, TextView countTxt, int step) {
        // Text goes through CommonUtils.getNumber, then Double, then truncates to int before the
        // step. If getNumber returns "2.7", plus gives 3. From "0", minus gives max(0, -1) = 0,
        // and the listener is still called with "0".
        int count = Math.max(0, (int) Double.parseDouble(CommonUtils.getNumber(countTxt.getText().toString())) + step);
        countTxt.setText(String.valueOf(count));
        if (iAdapterItemInterface != null) {
            // Convert rebinds from item.getCount(), so the screen must store this value in the
            // item or the row shows the old count after it is rebound.
            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), String.valueOf(count));
        }
    }
}
