/*
 * Lists MallStaffUserPostObject entries as one-line rows, showing each post name in the caller's
 * layout.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffUserPostObject;

import java.util.List;

public class StaffPostAdapter extends BaseQuickAdapter<MallStaffUserPostObject, BaseViewHolder> {
    private boolean isLocation;

    public StaffPostAdapter(int layoutResId, List<MallStaffUserPostObject> data) {
        super(layoutResId, data);
    }

    /**
     * Same as the two-argument constructor, but it also records the location flag in isLocation.
     */
    public StaffPostAdapter(int layoutResId, List<MallStaffUserPostObject> data, boolean location) {
        super(layoutResId, data);
        isLocation = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallStaffUserPostObject item) {
        // Writes the post name into item_tv_operate_select_brand, the same view id the other
        // selection adapters use, so the layout passed in must contain it.
        helper.setText(R.id.item_tv_operate_select_brand, item.getPostName());
    }
}
