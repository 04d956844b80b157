package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 可抵扣的定金；“选择”为子项点击
 */
public class OrderDepositChooseAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    public OrderDepositChooseAdapter() {
        super(R.layout.item_order_deposit_choose, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateDepositListObject item) {
        helper.setText(R.id.txt_money, "余额：" + StringUtils.getNullOrString(item.getMoney()))
                .setText(R.id.txt_choose, item.isCheck() ? "已选" : "1".equals(item.getCanUse()) ? "选择" : "不可用");
        helper.addOnClickListener(R.id.txt_choose);
    }
}
