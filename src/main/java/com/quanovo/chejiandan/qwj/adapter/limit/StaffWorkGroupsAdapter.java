/*
 * Lists MallStaffUserWorkGroupsObject entries as one-line text rows, using the layout and list the
 * caller supplies.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffUserWorkGroupsObject;

import java.util.List;

public class StaffWorkGroupsAdapter extends BaseQuickAdapter<MallStaffUserWorkGroupsObject, BaseViewHolder> {
    private boolean isLocation;

    public StaffWorkGroupsAdapter(int layoutResId, List<MallStaffUserWorkGroupsObject> data) {
        super(layoutResId, data);
    }

    /**
     * Same as the two-argument form, but it also records the location flag in isLocation.
     */
    public StaffWorkGroupsAdapter(int layoutResId, List<MallStaffUserWorkGroupsObject> data, boolean location) {
        super(layoutResId, data);
        isLocation = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallStaffUserWorkGroupsObject item) {
        // Only the group's name goes into item_tv_operate_select_brand, so the supplied layout
        // must include that view id.
        helper.setText(R.id.item_tv_operate_select_brand, item.getName());
    }
}
