/*
 * Renders a member's order history list: each MemberListItemBean becomes one row from
 * item_member_history showing its code, time, customer, level, phone, amount, salesperson, shop,
 * remark and sheet state. The remark row is hidden when the comment is empty. The state text and
 * its colour both follow the same split between "0", "1" and any other value.
 */
package com.quanovo.chejiandan.lf.adapter.member;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.member.MemberListItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class MemberHistoryAdapter extends BaseQuickAdapter<MemberListItemBean, BaseViewHolder> {

    Context context;

    public MemberHistoryAdapter(Context context) {
        super(R.layout.item_member_history);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListItemBean item) {
        //备注信息显示
        helper.setGone(R.id.txt_remarks, !StringUtils.isEmpty(item.getComment()));
        // Rows are recycled. The first bind stores the layout's default ColorStateList in the
        // view's tag, and later binds for other states restore it from there instead of keeping a
        // colour left by an earlier row.
        TextView txt_state = helper.getView(R.id.txt_state);
        if (txt_state.getTag() == null) {
            txt_state.setTag(txt_state.getTextColors());
        }
        // States "0" and "1" set their own colour. Any other state gets the layout's original
        // colour back.
        if(item.getSheetState().equals("0")){
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        }else if(item.getSheetState().equals("1")){
            txt_state.setTextColor(mContext.getResources().getColor(R.color.green));
        }else{
            txt_state.setTextColor((ColorStateList) txt_state.getTag());
        }
        // The state label maps "0" to unsettled (未结算), "1" to settled (已结算), and every other value
        // to voided (已作废).
        helper.setText(R.id.txt_sn, item.getCode())
                .setText(R.id.txt_time, item.getCreateTime())
                .setText(R.id.txt_name, item.getCustomerName())//姓名
                .setText(R.id.txt_by, item.getLevelName())//等级
                .setText(R.id.txt_phone, item.getMobilePhone())//电话
                .setText(R.id.txt_amount, item.getCheckoutMoney())//订单金额
                .setText(R.id.txt_sale_name, item.getSalesName())//业务员
                .setText(R.id.txt_state, item.getSheetState().equals("0") ? "未结算" : item.getSheetState().equals("1") ? "已结算" : "已作废")//单据状态
                .setText(R.id.txt_remarks, item.getComment())//备注
                .setText(R.id.txt_shop_name, item.getSalesShopName())
        ;

    }
}
