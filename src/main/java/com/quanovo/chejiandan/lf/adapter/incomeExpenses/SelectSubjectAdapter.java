/*
 * Shows each income or expense subject as a single text row holding its item text. The layout id
 * passed by the caller must contain item_tv_operate_select_brand, because getView looks that view
 * up on every bind.
 */
package com.quanovo.chejiandan.lf.adapter.incomeExpenses;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;

import java.util.List;

public class SelectSubjectAdapter extends BaseQuickAdapter<IncomeExpensesSubjectObject, BaseViewHolder> {
    public SelectSubjectAdapter(int item, List<IncomeExpensesSubjectObject> data) {
        super(item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeExpensesSubjectObject subject) {
        TextView txtView = holder.getView(R.id.item_tv_operate_select_brand);
        txtView.setText(subject.getItemText());
    }
}
