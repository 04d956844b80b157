/*
 * Shows mileage text lines in a popup list, reusing the warehouse popup row layout with its delete
 * area hidden. Colouring depends only on the row's position: rows 0 and 1 get a grey lead and an
 * orange value, row 2 gets a red value, and row 3 is plain black.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

public class MileageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public MileageListAdapter(Context context) {
        super(R.layout.item_popup_warehouse_bottom_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView txt_details_store = (TextView) helper.getView(R.id.txt_details_store);
        SpannableStringBuilder style = new SpannableStringBuilder(item);
        View linearLayout = helper.getView(R.id.ll_bottom_del);
        linearLayout.setVisibility(View.GONE);
        // The position, not the item content, chooses the styling, so the caller must supply the
        // lines in this fixed order; positions past 3 get no text set.
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition) {
            case 0:
            case 1:
            // Characters 0 to 3 are grey and characters from index 5 are coloured, leaving index 4
            // unstyled. An item shorter than 5 characters makes setSpan throw, because the span
            // end must not pass the text length.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black999)),0,
                    4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8113)),5,
                    item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_details_store.setText(style);
            break;
            case 2:
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black999)),0,
                    4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_F73F3F)),5,
                    item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_details_store.setText(style);
            break;
            case 3:
                // Row 3 uses a plain text colour with no spans.
                txt_details_store.setText(item);
                txt_details_store.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }

    }
}
