/*
 * Lists the sheets held at one location, showing each sheet's plate, sheet code, customer with
 * phone, and tire count, with a divider line between rows.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;

import java.util.List;

public class LocationDetailsAdapter extends BaseQuickAdapter<LocationObject.SheetList, BaseViewHolder> {
    public LocationDetailsAdapter() {
        super(R.layout.item_location_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationObject.SheetList item) {
        TextView txt_car_num = helper.getView(R.id.txt_car_num);
        txt_car_num.setText(item.getPlateNumber());
        TextView txt_order = helper.getView(R.id.txt_order);
        txt_order.setText(item.getSheetCode());
        TextView txt_name = helper.getView(R.id.txt_name);
        txt_name.setText(item.getCustomerName() + "  " + item.getMobilePhone());
        TextView txt_num = helper.getView(R.id.txt_num);
        txt_num.setText(item.getSpaceEnterCount() + "条轮胎");
        View ll_line = helper.getView(R.id.ll_line);
        List<LocationObject.SheetList> mListItems = getData();
        // The divider is hidden only on the last row of a list with two or more items. With three
        // items, position 2 hides it, while a single item keeps its divider.
        if (mListItems.size() > 1 && mListItems.size() - 1 == helper.getLayoutPosition())
            ll_line.setVisibility(View.GONE);
        else
            ll_line.setVisibility(View.VISIBLE);
    }
}
