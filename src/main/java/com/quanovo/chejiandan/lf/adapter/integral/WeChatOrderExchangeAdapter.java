/*
 * Binds WeChat order exchange items with name, price and quantity, and an empty name shows 暂无. An
 * empty price shows "¥ 0" with a space, while a price of "12.5" becomes "¥12.5". An empty quantity
 * shows "x0", and "3" becomes "x3".
 */
package com.quanovo.chejiandan.lf.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.JiKeExchangeBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class WeChatOrderExchangeAdapter extends BaseQuickAdapter<JiKeExchangeBean.WeChatList, BaseViewHolder> {

    public WeChatOrderExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiKeExchangeBean.WeChatList item) {
        helper.setText(R.id.txt_goods_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.txt_amount, StringUtils.isEmpty(item.getSalePrice()) ? "¥ 0" : "¥" + item.getSalePrice());
        helper.setText(R.id.txt_num, StringUtils.isEmpty(item.getItemQty()) ? "x0" : "x" + item.getItemQty());
    }
}
