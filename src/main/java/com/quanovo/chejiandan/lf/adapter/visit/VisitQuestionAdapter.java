/*
 * Typed adapter that shows each question's title in one text view per row, using the layout and
 * initial data the caller passes in.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;

import java.util.List;

public class VisitQuestionAdapter extends BaseQuickAdapter<VisitQuestionBean, BaseViewHolder> {

    /**
     * The given layout must contain the text view id used in convert.
     */
    public VisitQuestionAdapter(int layoutResId, List<VisitQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitQuestionBean item) {
        helper.setText(R.id.item_tv_operate_select_supplier, item.getTitle());
    }
}
