/*
 * Renders stores as checkable rows, checking a row when the current id list contains its ID.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.StoreBean;

import java.util.List;

/**
 * 多选门店列表：ids 中含有该行 ID 的门店为选中
 */
public class MyChosePersonnelStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    private List<String> ids;

    public MyChosePersonnelStoreAdapter(int layoutResId, List<StoreBean> data, List<String> ids) {
        super(layoutResId, data);
        this.ids = ids;
    }

    /**
     * Replaces the selected id list and redraws the rows so the check marks follow it.
     */
    public void setChecked(List<String> ids) {
        this.ids = ids;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        CheckedTextView name = helper.getView(R.id.txt_store_name);
        name.setText(item.getShopName());
        // A null list leaves each row unchecked; matching uses equals on the ID strings.
        name.setChecked(ids != null && ids.contains(item.getID()));
    }
}
