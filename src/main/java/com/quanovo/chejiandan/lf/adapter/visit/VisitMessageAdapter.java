/*
 * Binds visit message entries into rows showing the issue text and its score. The info icon is
 * hidden when the state set through setVisitState equals 2.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitSheetMsgListBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class VisitMessageAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 1; only the value 2 changes how rows are drawn.
     */
    private int visitState = 1;

    public VisitMessageAdapter() {
        super(R.layout.item_visit_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VisitSheetMsgListBean bean = (VisitSheetMsgListBean) item;
        ImageView imgInfo = helper.getView(R.id.img_info);
        // Only the state 2 branch touches the icon's visibility; other states leave it as it
        // already is.
        if (visitState == 2){
            imgInfo.setVisibility(View.GONE);
        }

        String score = "";
        int scoreInt = bean.getScore();
        // Appending "" to an int always gives a non-empty string, so only a score of 0 picks the
        // no-score label; e.g. 5 shows "5" and 0 shows the no-score text.
        if (!StringUtils.isEmpty(scoreInt + "") && scoreInt != 0){
            score = scoreInt + "";
        }else {
            score = "不评分";
        }

        helper.setText(R.id.txt_goods_name,
                StringUtils.isEmpty(bean.getVisitIssue()) ?
                        "" : bean.getVisitIssue())
                .setText(R.id.txt_score, score);
    }

    public void setVisitState(int state){
        this.visitState = state;
    }
}
