/*
 * Shows a customer's name, mobile phone and plate number in each row, next to a fixed WeChat
 * delete icon.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;

public class AddCardAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {

    Context context;
    public AddCardAdapter(Context context) {
        super(R.layout.item_add_card);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
        ((ImageView) helper.getView(R.id.img_wechat2)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_card_wechat_del));
        // The values are passed without empty checks; a null value reaches TextView.setText, which
        // shows it as empty text.
        helper.setText(R.id.txt_name, item.getCustomerName()).setText(R.id.txt_phone,item.getMobilePhone()).setText(R.id.txt_car_num,item.getPlateNumber());

    }
}
