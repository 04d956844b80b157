package com.quanovo.chejiandan.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SelectPopupTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of a drop-down type popup: the name, and the check mark of the entries whose id is true in
 * the check map.
 */
public class OperateBusinessTypeAdapter extends BaseQuickAdapter<SelectPopupTypeBean, BaseViewHolder> {

    private Map<String, Boolean> checkMap = new HashMap<>();

    public OperateBusinessTypeAdapter(int layoutResId, List<SelectPopupTypeBean> data) {
        super(layoutResId, data);
    }

    public Map<String, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPopupTypeBean item) {
        helper.setText(R.id.tv_popup_name, item.getName());
        Boolean check = checkMap.get(item.getId());
        helper.getView(R.id.img_popup_check).setVisibility(check != null && check ? View.VISIBLE : View.INVISIBLE);
    }
}
