/*
 * Binds income and expense sheet records into list rows showing code, subject, amount, business
 * object, creation time and shop. The status and type labels are mapped from code strings. The
 * remarks line is visible only when the comment is non-empty.
 */
package com.quanovo.chejiandan.lf.adapter.incomeExpenses;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class IncomeExpensesManageAdapter extends BaseQuickAdapter<IncomeExpensesItemObject, BaseViewHolder> {

    public IncomeExpensesManageAdapter() {
        super(R.layout.item_income_expenses_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpensesItemObject item) {
        helper.setGone(R.id.txt_remarks, !StringUtils.isEmpty(item.getComment()));
        // Status "2" shows 已审核 and "1" shows 未审核; any other value falls through to 已作废. Type "1"
        // shows 其他收入 and anything else shows 其他支出. Both codes are read with equals on the returned
        // value, so they must be non-null.
        helper.setText(R.id.txt_sn, item.getCode())
                .setText(R.id.txt_status, item.getSheetState().equals("2") ? "已审核" : (item.getSheetState().equals("1") ? "未审核" : "已作废"))
                .setText(R.id.txt_subject, item.getSubject())
                .setText(R.id.txt_amount, item.getMoney())
                .setText(R.id.txt_name, "业务对象：" + item.getBizObject())
                .setText(R.id.txt_type, item.getSheetType().equals("1") ? "其他收入" : "其他支出")
                .setText(R.id.txt_time, "创建时间：" + item.getCreateTime())
                .setText(R.id.txt_shop, "创建门店：" + item.getShopName())
                .setText(R.id.txt_remarks, "备注：" + item.getComment());

    }
}
