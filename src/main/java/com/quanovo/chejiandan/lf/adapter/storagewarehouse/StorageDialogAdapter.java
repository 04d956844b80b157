/*
 * Lists warehouse names from StorageListObject in a bottom popup. It uses the item layout shared
 * with the shop popup list, with that layout's delete area hidden.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;

/**
 * 仓库底部弹窗仓库列表适配器
 */
public class StorageDialogAdapter extends BaseQuickAdapter<StorageListObject,BaseViewHolder> {
    public StorageDialogAdapter() {
        super(R.layout.item_popup_warehouse_bottom_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageListObject item) {
        TextView txt_details_store = helper.getView(R.id.txt_details_store);
        txt_details_store.setText(item.getStorageName());
        // The shared layout includes a delete area not needed here, so it is hidden on every bind.
        helper.getView(R.id.ll_bottom_del).setVisibility(View.GONE);
    }
}
