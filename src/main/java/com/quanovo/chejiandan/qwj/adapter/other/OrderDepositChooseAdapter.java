package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;

/**
 * One customer deposit (定金) that a maintenance order can deduct; canUse "1" marks a usable one; a row already chosen (check) shows 已选, and 选择 is the click target the screen
 * listens to.
 */
public class OrderDepositChooseAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    public OrderDepositChooseAdapter() {
        super(R.layout.item_deposit_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateDepositListObject item) {
        boolean usable = !item.isCheck() && "1".equals(item.getCanUse());
        helper.setText(R.id.txt_money, item.getMoney())
                .setText(R.id.txt_choose, item.isCheck() ? "已选" : usable ? "选择" : "不可用")
                .addOnClickListener(R.id.txt_choose);
    }
}
