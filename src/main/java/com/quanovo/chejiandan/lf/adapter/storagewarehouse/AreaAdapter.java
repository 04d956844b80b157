/*
 * Lists goods areas, with layout position 0 reserved for an add-area entry. That row shows the add
 * icon and an accent-coloured "新增货区" caption, and hides the detail, delete and stop-using views.
 * Every later row shows the area's shop name and code, plus a delete view when the bean allows it.
 * The delete view is a child click target handled by the host.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;

/**
 * Raw adapter type; each item is cast to AddAreaObject, though the position-0 item's fields are
 * not displayed.
 */
public class AreaAdapter extends BaseQuickAdapter {
    Context context;
    private String type;

    public AreaAdapter(Context context) {
        super(R.layout.item_storage_warehouse_area_manager);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        int layoutPosition = helper.getLayoutPosition();
        AddAreaObject bean = (AddAreaObject) o;

        TextView txtAreaName = helper.getView(R.id.txt_name);
        ImageView imgAdd = helper.getView(R.id.img_add);
        LinearLayout llDetails = helper.getView(R.id.ll_details);
        TextView txtDetailsGoodsArea = helper.getView(R.id.txt_details_goods_area);
        TextView txtDetailsStore = helper.getView(R.id.txt_details_store);
        LinearLayout llDel = helper.getView(R.id.ll_del);
        LinearLayout llList = helper.getView(R.id.ll_list);
        LinearLayout llStopUsing = helper.getView(R.id.ll_stop_using);
        helper.addOnClickListener(R.id.ll_del);
        // The caption's original colour list is stored in a tag the first time the view is bound.
        // A recycled view that was drawn as the accent-coloured add row can then get its normal
        // colour back in the else branch.
        if (txtAreaName.getTag(R.id.txt_name) == null) {
            txtAreaName.setTag(R.id.txt_name, txtAreaName.getTextColors());
        }

        // The add entry is chosen by layout position, so whatever sits first in the data is drawn
        // as it. Every visibility is set explicitly in both branches because row views are reused.
        if (layoutPosition == 0) {
            llList.setVisibility(View.VISIBLE);
            llDel.setVisibility(View.GONE);
            llStopUsing.setVisibility(View.GONE);
            llDetails.setVisibility(View.GONE);
            txtDetailsStore.setVisibility(View.GONE);
            txtAreaName.setText("新增货区");
            txtAreaName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            imgAdd.setVisibility(View.VISIBLE);
        } else {
            txtAreaName.setText(bean.getShopName());
            txtAreaName.setTextColor((ColorStateList) txtAreaName.getTag(R.id.txt_name));
            imgAdd.setVisibility(View.GONE);
            txtDetailsGoodsArea.setText(bean.getCode());
            llStopUsing.setVisibility(View.GONE);
            llList.setVisibility(View.GONE);
            // Each area decides for itself whether its delete view appears.
            if (bean.isCanDel()) {
                llDel.setVisibility(View.VISIBLE);
            } else {
                llDel.setVisibility(View.GONE);
            }
            llDetails.setVisibility(View.VISIBLE);
            txtDetailsStore.setVisibility(View.VISIBLE);
            txtDetailsStore.setText(bean.getShopName());
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
