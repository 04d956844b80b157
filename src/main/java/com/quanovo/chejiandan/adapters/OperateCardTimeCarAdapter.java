/*
 * Lists the customer's cars by plate number with a check box each, checked when the check map
 * holds true for the car's id.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCustomerCarListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's cars a card is bound to; the check map (car id -> chosen) marks the chosen ones.
 */
public class OperateCardTimeCarAdapter extends BaseQuickAdapter<OperateCustomerCarListBean, BaseViewHolder> {

    private Map<String, Boolean> mCheckMap = new HashMap<>();

    public OperateCardTimeCarAdapter(int layoutResId, List<OperateCustomerCarListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Does not redraw, so the caller must refresh the list to show the new marks; the map must not
     * be null, because convert reads from it.
     */
    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCustomerCarListBean item) {
        helper.setText(R.id.tv_plate_number, StringUtils.getNullOrString(item.getPlateNumber()));
        // Boolean.TRUE.equals treats a missing id (null) and false alike as unchecked.
        helper.setChecked(R.id.cb_car_check, Boolean.TRUE.equals(mCheckMap.get(item.getId())));
    }
}
