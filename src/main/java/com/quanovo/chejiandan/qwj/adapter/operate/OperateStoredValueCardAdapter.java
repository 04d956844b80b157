/*
 * Binds each OperateCardMoneyBean stored-value card row. It writes the pack name, the balance, the
 * charge and gift amounts, the expiry, the purchase time and the purchase shop, then sets an
 * availability badge. The adapter is typed, so convert receives the bean without a cast.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;

public class OperateStoredValueCardAdapter extends BaseQuickAdapter<OperateCardMoneyBean,BaseViewHolder> {

    public OperateStoredValueCardAdapter() {
        super(R.layout.item_operate_stored_value_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean bean) {


        // Only the shop name passes through getNullOrString. Every other value is concatenated as
        // it is.
        helper.setText(R.id.txt_title,bean.getPackName())
                .setText(R.id.txt_price,"余额："+bean.getMoney())
                .setText(R.id.txt_price1,"（充 "+bean.getChargeMoney1()+" 赠 "+bean.getGiftMoney1()+"）")
                .setText(R.id.txt_time,bean.getExpireDate1())
                .setText(R.id.txt_create_time,"办理日期："+bean.getBuyTime())
                .setText(R.id.txt_shop,"办理门店："+ StringUtils.getNullOrString(bean.getBuyShopName()));

        BorderTextView txt_used = helper.getView(R.id.txt_used);
        // State "0" shows "不可用" with black999 stroke and text. Any other state shows "可用" in
        // color_FF4F00. getState must not be null, because equals is called on it.
        if(bean.getState().equals("0")){
            txt_used.setText("不可用");
            txt_used.setStrokeColor(R.color.black999);
            txt_used.setTextColor(mContext.getResources().getColor(R.color.black999));
        }else{
            txt_used.setText("可用");
            txt_used.setStrokeColor(R.color.color_FF4F00);
            txt_used.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        }

    }


}
