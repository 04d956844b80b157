/*
 * Binds each collector sign-up record to a row showing the activity name, sign-up time,
 * verification time and store, plus two bordered badges for verification state and store-arrival
 * state. Only taps on the collect button leave the adapter, through the item-child click listener
 * that the hosting screen registers.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.CollectorItemObject;
import com.quanovo.chejiandan.views.BorderTextView;

public class CollectorResultAdapter extends BaseQuickAdapter {

    public CollectorResultAdapter() {
        super(R.layout.item_collector_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CollectorItemObject object = (CollectorItemObject) item;
        helper.setText(R.id.txt_title,object.getActivityName());
        helper.setText(R.id.txt_time1,"报名时间："+object.getCreateTime());
        helper.setText(R.id.txt_time2,"核销时间："+object.getAuditTime());
        helper.setText(R.id.txt_store_name,"核销门店："+object.getAuditName());
        // Both badges are reset on every bind (text, stroke and text color), so a recycled row
        // never keeps the previous item's look.
        BorderTextView txtCollector = helper.getView(R.id.txt_collector);
        BorderTextView txtStore = helper.getView(R.id.txt_store);
        // An audit state of exactly "1" selects the verified look. Any other value, including an
        // empty string, falls to the unverified branch, and a null state throws here.
        if (object.getAuditState().equals("1")){
            helper.setGone(R.id.txt_time2,true);
            helper.setGone(R.id.txt_store_name,true);
            // setVisible hides with INVISIBLE, so the collect button keeps its space. The two text
            // rows above are toggled with setGone, and the else branch mirrors all three.
            helper.setVisible(R.id.txt_collect,false);
            txtCollector.setText("已核销");
            txtCollector.setStrokeColor(R.color.color_DDDDDD);
            txtCollector.setTextColor(mContext.getResources().getColor(R.color.color_DDDDDD));
        }else {
            helper.setGone(R.id.txt_time2,false);
            helper.setGone(R.id.txt_store_name,false);
            helper.setVisible(R.id.txt_collect,true);
            txtCollector.setText("未核销");
            txtCollector.setStrokeColor(R.color.color_F19D01);
            txtCollector.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        }

        if (object.getSignInState().equals("1")){
            txtStore.setText("已到店");
            txtStore.setStrokeColor(R.color.color_DDDDDD);
            txtStore.setTextColor(mContext.getResources().getColor(R.color.color_DDDDDD));
        }else {
            txtStore.setText("未到店");
            txtStore.setStrokeColor(R.color.color_F19D01);
            txtStore.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        }
        helper.addOnClickListener(R.id.txt_collect);
    }
}
