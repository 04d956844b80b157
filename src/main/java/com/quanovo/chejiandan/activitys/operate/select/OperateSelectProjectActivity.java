/*
 * Fills the generic pick list with repair items under the key "project_data" and result code 200.
 * Each row shows the item name, then its work hours and unit price. No onChosen override is
 * present, so chosen items are returned as loaded.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 选择维修项目：列出店里的项目（按车型、会员等级），勾选后确定，以结果码 200 回传 "project_data"
 */
public class OperateSelectProjectActivity extends OperateSelectListActivity<OperateProjectListBean.ItemsBean> {

    @Override
    protected String title() {
        return "选择项目";
    }

    @Override
    protected String rowName(OperateProjectListBean.ItemsBean item) {
        return item.getItemName();
    }

    @Override
    protected String rowInfo(OperateProjectListBean.ItemsBean item) {
        // For example, work hours "2" and price "80" show as "工时 2 × ¥80"; the product is not
        // computed here.
        return "工时 " + StringUtils.getNullOrString(item.getWorkHours()) + " × ¥" + StringUtils.getNullOrString(item.getUnitPrice());
    }

    @Override
    protected Observable<List<OperateProjectListBean.ItemsBean>> query(Map<String, Object> map) {
        return RetrofitUtil.getInstance().getApiService().queryOperateSelectProjectList(map);
    }

    @Override
    protected String emptyMessage() {
        return "请选择项目";
    }

    @Override
    protected String resultKey() {
        return "project_data";
    }

    @Override
    protected int resultCode() {
        return 200;
    }
}
