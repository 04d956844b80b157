/*
 * Binds one row of a verification history list, casting each raw item to
 * ThirdPartyVerificationListItemBean. convert turns the status code into a label and a colour,
 * decides whether the cancel control appears, and fills the amount, order, code, shop and time
 * fields. The state field, set through setState, chooses which bean getters supply the amount and
 * title and which icon mapping the order type uses. Taps on the cancel text are passed to the base
 * adapter's child-click listener rather than handled here.
 */
package com.quanovo.chejiandan.lf.adapter.verification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListItemBean;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.utils.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ThirdPartyVerificationHistoryListAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Defaults to 0; only the value 1 selects the alternate getters and icon mapping, and any
     * other value takes the default branch.
     */
    private int state = 0;

    public ThirdPartyVerificationHistoryListAdapter(Context context) {
        super(R.layout.item_third_party_verification_history_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThirdPartyVerificationListItemBean bean = (ThirdPartyVerificationListItemBean) item;
        String status = bean.getStatus();
        String statusStr = "";
        // Codes other than 1 to 4 get an empty label; status must not be null, or equals throws.
        if (status.equals("1")) {
            statusStr = "已核销";
        } else if (status.equals("2")) {
            statusStr = "已撤销核销";
        } else if (status.equals("3")) {
            statusStr = "申请退款中";
        } else if (status.equals("4")) {
            statusStr = "已退款";
        } else {
            statusStr = "";
        }

        TextView txt_state = helper.getView(R.id.txt_integral_exchange_his_state);
        LinearLayout layout_cancel = helper.getView(R.id.layout_cancel);
        // The verify time is reformatted to the same pattern setTime parses; cancel appears only
        // for status 1 rows still inside setTime's window.
        if (setTime(DateUtil.getTimeFormatted(bean.getVerifyTime(), "yyyy-MM-dd HH:mm:ss")) && status.equals("1")) {
            layout_cancel.setVisibility(View.VISIBLE);
        } else {
            layout_cancel.setVisibility(View.GONE);
        }

        txt_state.setText(statusStr);
        // The coupon-code line is hidden only for status 2.
        helper.setGone(R.id.txt_order_origin_code, !status.equals("2"));

        if (status.equals("1")) {
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_FF009E41));
        } else if (status.equals("2")) {
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_FF999999));
        } else {
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        }
        // 金额除以100，保留两位小数
        BigDecimal amount = new BigDecimal(StringUtils.getNullOrStringNum(state == 1 ? bean.getOriginalAmount() : bean.getOriginAmount())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);

        ImageView img_type = helper.getView(R.id.img_type);
        // The same order type maps to different icons per state: 21 shows table_ck when state is 1
        // but table_tg otherwise.
        if (state == 1) {
            if (bean.getOrderType().equals("1")) {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_tg));
            } else if (bean.getOrderType().equals("21")) {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_ck));
            } else {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_dj));
            }
        } else {
            if (bean.getOrderType().equals("21")) {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_tg));
            } else if (bean.getOrderType().equals("31")) {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_ys));
            } else {
                img_type.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_ck));
            }
        }

        helper.setText(R.id.txt_goods_name, state == 1 ? bean.getItemTitle() : bean.getSkuName())
                .setText(R.id.txt_amount, "¥ " + amount)
                .setText(R.id.txt_order_no, "订单编号：" + bean.getOrderId())
                .setText(R.id.txt_order_origin_code, "券码：" + bean.getOriginCode())
                .setText(R.id.txt_shop_name, bean.getShopName())
                .setText(R.id.txt_time, "核销时间： " + bean.getOperator() + "  " + DateUtil.getTimeFormatted(bean.getVerifyTime(), "yyyy-MM-dd HH:mm"));
        // Registers txt_cancel as a child view so its taps reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.txt_cancel);
    }

    /**
     * Returns true when the given time is at most one whole hour ago after truncation. The
     * millisecond gap divided by 3,600,000 drops the remainder, so 1h59m gives 1 and passes while
     * 2h gives 2 and fails; a time in the future gives a negative value and passes.
     */
    public boolean setTime(String time) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse;
        try {
            parse = sdf.parse(time);
        } catch (ParseException e) {
            // An unparseable time is rethrown unchecked, so it escapes convert during binding.
            throw new RuntimeException(e);
        }
        long i = (date.getTime() - parse.getTime()) / 3600000L;
        return i <= 1;
    }

    /**
     * Rows already bound keep what the previous state chose until they are bound again.
     */
    public void setState(int state) {
        this.state = state;
    }
}
