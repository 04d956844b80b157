/*
 * Renders a checkable list of MallStaffUserWorkAndRoleListObject entries, with each row showing a
 * check icon and the entry's value.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffUserWorkAndRoleListObject;

public class StaffLimitCheckAdapter extends BaseQuickAdapter<MallStaffUserWorkAndRoleListObject, BaseViewHolder> {
    public StaffLimitCheckAdapter() {
        super(R.layout.item_staff_limit_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallStaffUserWorkAndRoleListObject item) {
        ImageView chShow = helper.getView(R.id.ch_show);
        // The icon reflects the public isSelect flag only at bind time. A changed flag shows only
        // after the row is rebound, for example after the adapter is notified.
        if (item.isSelect){
            chShow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chec));
        }else {
            chShow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unchec));
        }
        TextView txtTitle = helper.getView(R.id.txt_title);
        // The title comes straight from getValue with no empty-value fallback.
        txtTitle.setText(item.getValue());
    }
}
