/*
 * Binds visit-history records into rows of a timeline list. Each row shows the visit time with the
 * visitor and the visit content. The connector lines above and below each row depend on its
 * position, so the line does not run past the first or last entry.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitRecordsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

public class VisitHistoryMessageAdapter extends BaseQuickAdapter {

    /**
     * The list given to the constructor, read only to find the last position; the constructor does
     * not pass it to the base adapter.
     */
    private ArrayList<VisitRecordsBean> records;

    public VisitHistoryMessageAdapter(ArrayList<VisitRecordsBean> list) {
        super(R.layout.item_visit_history_message);
        this.records = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VisitRecordsBean bean = (VisitRecordsBean) item;
        int position = helper.getLayoutPosition();
        TextView endLine = helper.getView(R.id.txt_end_line);
        TextView topLine = helper.getView(R.id.txt_line);
        TextView bottomLine = helper.getView(R.id.txt_next_line);

        // The top connector is hidden on the first row; INVISIBLE keeps its space in the layout.
        if (position == 0){
            topLine.setVisibility(View.INVISIBLE);
        }else {
            topLine.setVisibility(View.VISIBLE);
        }

        // Example: with 3 records, position 2 removes the end line entirely (GONE) and keeps the
        // bottom line's space, while positions 0 and 1 show both; a null or empty list shows both
        // on every row.
        if (records != null && records.size() > 0){
            if (position == (records.size() - 1)){
                endLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.INVISIBLE);

            }else {
                bottomLine.setVisibility(View.VISIBLE);
                endLine.setVisibility(View.VISIBLE);
            }
        }else {
            bottomLine.setVisibility(View.VISIBLE);
            endLine.setVisibility(View.VISIBLE);
        }

        // Time and visitor are joined by a space; content that StringUtils.isEmpty flags is shown
        // as empty text.
        helper.setText(R.id.txt_time, bean.getVisitTime() + " " + bean.getVisitPeople())
                .setText(R.id.txt_comment, StringUtils.isEmpty(bean.getVisitContent()) ?
                        "" : bean.getVisitContent());

    }
}
