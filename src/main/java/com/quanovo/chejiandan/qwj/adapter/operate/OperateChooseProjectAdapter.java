/*
 * Lists cloud projects by name, one row each, with no click handling here.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.ProjectManageDetailObject;

/**
 * Rows of the cloud project chooser: each project's name.
 */
public class OperateChooseProjectAdapter extends BaseQuickAdapter<ProjectManageDetailObject, BaseViewHolder> {

    public OperateChooseProjectAdapter() {
        super(R.layout.item_operate_choose_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageDetailObject item) {
        // The name is set as returned, without null mapping.
        helper.setText(R.id.txt_name, item.getName());
    }
}
