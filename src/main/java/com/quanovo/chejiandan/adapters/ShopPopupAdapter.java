package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ShopSettingAddressBean;

import java.util.List;

/**
 * 地址选择弹窗: one row per region (province, city or area) of the current level, showing its name.
 */
public class ShopPopupAdapter extends BaseQuickAdapter<ShopSettingAddressBean, BaseViewHolder> {

    public ShopPopupAdapter(int layoutResId, List<ShopSettingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSettingAddressBean item) {
        helper.setText(R.id.tv_shop_address_name, item.getName());
    }
}
