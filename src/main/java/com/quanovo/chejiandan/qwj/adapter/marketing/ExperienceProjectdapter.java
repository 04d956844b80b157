/*
 * Lists an experience card's projects read-only as numbered lines, each with a use count and a
 * price.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.ExperienceCardProjectObject;

public class ExperienceProjectdapter extends BaseQuickAdapter {

    public ExperienceProjectdapter() {
        super(R.layout.item_experience_detail_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ExperienceCardProjectObject object = (ExperienceCardProjectObject) item;
        // The number is the layout position plus one, so position 0 with name Wash and count 3
        // reads "1、Wash（3次）". The price is shown as given.
        helper.setText(R.id.txt_title,(helper.getLayoutPosition()+1)+"、"+object.getName() + "（" + object.getCount() + "次）")
                .setText(R.id.txt_price,object.getPrice());
    }
}
