/*
 * Gives BaseFragment the fragment_parts_mall_message_marketing layout. Both hooks are empty, so
 * the counts, times and messages keep whatever the layout itself sets.
 */
package com.quanovo.chejiandan.fragments.parts_mall.message;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.fragments.BaseFragment;

/**
 * 营销消息：门店、订单、预约、服务、营收五类消息的入口行（由 PartMallMessageMarketingFragment_ViewBinding 绑定）
 */
public class PartMallMessageMarketingFragment extends BaseFragment {

    /**
     * Each of the five rows has the same trio of count, time and message views, plus the
     * RelativeLayout that holds them.
     */
    TextView tvStoreMsgCount, tvStoreTime, tvStoreMsg;
    RelativeLayout layoutStore;
    TextView tvOrderMsgCount, tvOrderTime, tvOrderMsg;
    RelativeLayout layoutOrder;
    TextView tvAppointmentMsgCount, tvAppointmentTime, tvAppointmentMsg;
    RelativeLayout layoutAppointment;
    TextView tvServiceMsgCount, tvServiceTime, tvServiceMsg;
    RelativeLayout layoutService;
    TextView tvRevenueMsgCount, tvRevenueTime, tvRevenueMsg;
    RelativeLayout layoutRevenue;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_marketing;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
