/*
 * Binds each StationObject into a row of a warehouse popup layout and shows only its station type.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.StationObject;

public class StationListAdapter extends BaseQuickAdapter<StationObject, BaseViewHolder> {

    public StationListAdapter() {
        super(R.layout.item_popup_warehouse_bottom_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationObject object) {
        TextView txt_details_store = helper.getView(R.id.txt_details_store);
        txt_details_store.setText(object.getStationType());
        // The layout includes a delete area that this adapter does not use. It is hidden on every
        // bind, including on recycled rows.
        helper.getView(R.id.ll_bottom_del).setVisibility(View.GONE);

    }
}
