package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
<<<<<<< HEAD
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 可抵扣的定金；“选择”为子项点击
=======

/**
 * One customer deposit (定金) that a maintenance order can deduct; canUse "1" marks a usable one; a row already chosen (check) shows 已选, and 选择 is the click target the screen
 * listens to.
>>>>>>> main
 */
public class OrderDepositChooseAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    public OrderDepositChooseAdapter() {
<<<<<<< HEAD
        super(R.layout.item_order_deposit_choose, new ArrayList<>());
=======
        super(R.layout.item_deposit_choose);
>>>>>>> main
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateDepositListObject item) {
<<<<<<< HEAD
        helper.setText(R.id.txt_money, "余额：" + StringUtils.getNullOrString(item.getMoney()))
                .setText(R.id.txt_choose, item.isCheck() ? "已选" : "1".equals(item.getCanUse()) ? "选择" : "不可用");
        helper.addOnClickListener(R.id.txt_choose);
=======
        boolean usable = !item.isCheck() && "1".equals(item.getCanUse());
        helper.setText(R.id.txt_money, item.getMoney())
                .setText(R.id.txt_choose, item.isCheck() ? "已选" : usable ? "选择" : "不可用")
                .addOnClickListener(R.id.txt_choose);
>>>>>>> main
    }
}
