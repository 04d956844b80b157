/*
 * Binds customer rows with name, phone, level and advisor, each showing 暂无 when empty. There are
 * two WeChat icons, one per channel, and each appears only when its global switch in ShareUtils is
 * on. An icon is coloured when the customer has the matching open ID and grey when the ID is
 * empty. Each shown icon is also registered as a child click target, so taps reach the adapter's
 * item-child click listener.
 */
package com.quanovo.chejiandan.lf.adapter.integral;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

public class IntegralCustomerAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {

    public IntegralCustomerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
        helper.setText(R.id.item_tv_customer_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_customer_list_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());
        helper.setText(R.id.item_tv_customer_list_rank, StringUtils.isEmpty(item.getLevelName()) ? "暂无" : item.getLevelName());
        helper.setText(R.id.item_tv_customer_list_advisor, StringUtils.isEmpty(item.getName()) ? "暂无" : item.getName());

        ImageView iv_wxIconGray = helper.getView(R.id.img_wechat);//微信公众号
        // Resetting both icons to GONE on each bind makes them follow the switches' current values
        // rather than whatever the recycled view last showed.
        iv_wxIconGray.setVisibility(View.GONE);
        ImageView iv_wxIconGray2 = helper.getView(R.id.img_wechat2);//微信小程序
        iv_wxIconGray2.setVisibility(View.GONE);

        if (ShareUtils.getWeixinDisabled()) {
            iv_wxIconGray.setVisibility(View.VISIBLE);
            iv_wxIconGray.setImageResource(StringUtils.isEmpty(item.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            helper.addOnClickListener(R.id.img_wechat);
        }
        if (ShareUtils.getWxMinV2()) {
            iv_wxIconGray2.setVisibility(View.VISIBLE);
            iv_wxIconGray2.setImageResource(StringUtils.isEmpty(item.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
            helper.addOnClickListener(R.id.img_wechat2);
        }
    }
}
