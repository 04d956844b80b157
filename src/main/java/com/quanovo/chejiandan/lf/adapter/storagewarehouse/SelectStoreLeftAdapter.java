/*
 * Lists regions by name and shows each item whose selected flag is set as checked, with its text
 * in the app color. A tap on the row is reported as an item-child click.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopProvinceObject;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

public class SelectStoreLeftAdapter extends BaseQuickAdapter<ShopProvinceObject, BaseViewHolder> {
    Context context;
    private String type;

    public SelectStoreLeftAdapter(Context context) {
        super(R.layout.item_select_store_left);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProvinceObject item) {
        CheckableLinearLayout layout_item_popup_time_left = helper.getView(R.id.layout_item_popup_time_left);
        TextView txt_name = helper.getView(R.id.txt_name);
        txt_name.setText(item.getRegion_name());
        // Both branches set the checked state and the text color, so a recycled row never keeps a
        // previous item's highlight.
        if (item.isSelected()) {
            layout_item_popup_time_left.setChecked(true);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.app));
        } else {
            layout_item_popup_time_left.setChecked(false);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        // The tap is routed through the checkable layout's id to the host's item-child listener;
        // this adapter never changes isSelected itself.
        helper.addOnClickListener(R.id.layout_item_popup_time_left);
    }
}
