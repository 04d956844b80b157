/*
 * Shows each MemberLevelItemBean as one row with only its level name. The row layout comes from
 * the constructor and must contain item_tv_pack_name, the only view written.
 */
package com.quanovo.chejiandan.lf.adapter.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelItemBean;

import java.util.List;

public class MemberLevelAdapter extends BaseQuickAdapter<MemberLevelItemBean, BaseViewHolder> {

    public MemberLevelAdapter(int layoutResId, List<MemberLevelItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelItemBean item) {
        helper.setText(R.id.item_tv_pack_name, item.getLevelName());

    }
}
