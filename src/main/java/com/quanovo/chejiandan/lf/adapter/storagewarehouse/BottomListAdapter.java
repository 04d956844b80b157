/*
 * Lists shops in a popup, one row per ShopListObject, showing its key. When built with isDel true
 * it also shows each row's delete view, whose taps reach the host as child clicks.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;

public class BottomListAdapter extends BaseQuickAdapter<ShopListObject, BaseViewHolder> {

    private boolean isDel;

    public BottomListAdapter(boolean isDel) {
        super(R.layout.item_popup_shop_select_adapter);
        this.isDel = isDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListObject item) {
        TextView txtDetailsStore = helper.getView(R.id.txt_details_store);
        txtDetailsStore.setText(item.getKey());
        // isDel is fixed at construction, so every row of one adapter follows the same choice.
        if (isDel){
            helper.getView(R.id.ll_bottom_del).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ll_bottom_del);
    }
}
