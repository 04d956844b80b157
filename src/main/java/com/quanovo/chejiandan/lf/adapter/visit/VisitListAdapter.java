/*
 * Binds visit-list entries into list rows. The numeric visit state and business type are turned
 * into display labels. Customer, shop, visitor, next-visit and vehicle fields are filled in, with
 * fallbacks where a value is empty.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitListItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class VisitListAdapter extends BaseQuickAdapter {

    private String status;

    public VisitListAdapter() {
        super(R.layout.item_visit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VisitListItemBean bean = (VisitListItemBean)item;
        String visitState = "";
        int visitStateInt = bean.getVisitState();

        // Only codes 0, 1 and 2 have labels; any other state, such as 3, leaves the state text
        // empty.
        if (visitStateInt == 0){
            visitState = "未回访";
        }else if (visitStateInt == 1){
            visitState = "回访中";
        }else if (visitStateInt == 2){
            visitState = "回访完成";
        }

        String type = "";
        int typeInt = bean.getBizType();
        // Type codes 1 to 5 map to labels; any other code, such as 0 or 6, leaves the type text
        // empty.
        if (typeInt == 1){
            type = "维修单";
        }else if (typeInt == 2){
            type = "销售单";
        }else if (typeInt == 3){
            type = "洗车单";
        }else if (typeInt == 4){
            type = "客户";
        }else if (typeInt == 5){
            type = "客户流失";
        }

        // Code, customer name and level name are shown without a fallback. An empty next visit day
        // shows the last visit day under the next-visit label instead. The plate number falls back
        // to a single dash, while the visitor and car model fall back to a double dash.
        helper.setText(R.id.txt_order_num, bean.getCode())
                .setText(R.id.txt_order_type, type)
                .setText(R.id.txt_visit_state, visitState)
                .setText(R.id.txt_name, bean.getBizCustomerName())
                .setText(R.id.txt_level_name, bean.getLevelName())
                .setText(R.id.txt_shop, "回访门店：" +
                        StringUtils.getNullOrString(bean.getVisitShopName()))
                .setText(R.id.txt_visit_people_name, "回访人：" + (TextUtils.isEmpty(bean.getVisitPeople()) ?
                        "--" :  bean.getVisitPeople()))
                .setText(R.id.txt_last_visit_day, "下次回访：" + (TextUtils.isEmpty(bean.getNextVisitDay()) ?
                        bean.getLastVisitDay() : bean.getNextVisitDay()))
                .setText(R.id.txt_car_number, "车牌号：" + (TextUtils.isEmpty(bean.getBizPlateNumber()) ?
                        "-" : bean.getBizPlateNumber()))
                .setText(R.id.txt_car_model, "车型：" + (TextUtils.isEmpty(bean.getBizCarModel()) ?
                        "--" : bean.getBizCarModel()));
    }

    public void setType(String status) {
        this.status = status;
    }
}
