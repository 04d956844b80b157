/*
 * Lists shop names from StorageShopListObject in a warehouse bottom popup. It uses the item layout
 * shared with the storage popup list, with that layout's delete area hidden.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageShopListObject;

/**
 * 仓库底部弹窗店铺列表适配器
 */
public class ShopDialogAdapter extends BaseQuickAdapter<StorageShopListObject,BaseViewHolder> {
    public ShopDialogAdapter() {
        super(R.layout.item_popup_warehouse_bottom_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageShopListObject item) {
        TextView txt_details_store = helper.getView(R.id.txt_details_store);
        txt_details_store.setText(item.getShopName());
        // The shared layout contains a delete area that this list never uses, so it is hidden on
        // every bind.
        helper.getView(R.id.ll_bottom_del).setVisibility(View.GONE);
    }
}
