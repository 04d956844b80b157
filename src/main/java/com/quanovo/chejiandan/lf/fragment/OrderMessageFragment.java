/*
 * Shows the order section of a visit record as one page of a CustomViewPager: customer and
 * delivery text fields plus two lists, parts and items, each in its own RecyclerView. Like the
 * customer page, it inflates its own layout, registers with EventBus on first visibility and fills
 * itself from a sticky Notice of type 40 that carries a VisitDetailsBean; a type 35 Notice only
 * sets status. The two adapters are created with the fragment, attached in initView, and given the
 * Notice's lists. onDestroy removes the sticky Notice and unregisters.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.visit.VisitItemAdapter;
import com.quanovo.chejiandan.lf.adapter.visit.VisitOrderAdapter;
import com.quanovo.chejiandan.lf.bean.visit.ItemDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.PartDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    CustomViewPager customViewPager;
    @BindView(R.id.txt_customer_name)
    TextView txt_customer_name;
    @BindView(R.id.txt_mobile_phone)
    TextView txt_mobile_phone;
    @BindView(R.id.txt_plate_number)
    TextView txt_plate_number;
    @BindView(R.id.txt_biz_car_model)
    TextView txt_biz_car_model;
    @BindView(R.id.txt_pick_name)
    TextView txt_pick_name;
    @BindView(R.id.txt_code)
    TextView txt_code;
    @BindView(R.id.txt_bill_date)
    TextView txt_bill_date;
    @BindView(R.id.txt_song_car_ren)
    TextView txt_song_car_ren;
    @BindView(R.id.txt_song_car_ren_phone)
    TextView txt_song_car_ren_phone;
    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;
    @BindView(R.id.fragment_visit_order_list)
    RecyclerView fragment_visit_order_list;
    @BindView(R.id.fragment_visit_item_list)
    RecyclerView fragment_visit_item_list;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    /**
     * Created with the fragment, so they exist before initView attaches them and before any Notice
     * delivers data.
     */
    private VisitOrderAdapter adapter = new VisitOrderAdapter();
    private VisitItemAdapter adapter_item = new VisitItemAdapter();
    /**
     * Replaced by the lists from the Notice; the empty initial lists are never given to the
     * adapters.
     */
    ArrayList<PartDetailsBean> partDetails = new ArrayList<>();
    ArrayList<ItemDetailsBean> itemDetails = new ArrayList<>();
    /**
     * Set to "1" when a type 35 Notice arrives.
     */
    private String status = "";
    private int clickPos = -1;

    public OrderMessageFragment() {
    }

    public OrderMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return 0;
    }

    @Override
    public void loadData(Object datas, String method) {

    }

    @Override
    public void loadFail(String code, String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_order_details, null);
        // Requires arguments to have been set; unlike the customer page, a missing position key
        // defaults to page 1.
        int position = getArguments().getInt("position", 1);
        if (customViewPager != null) {
            customViewPager.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Each list gets its own vertical linear layout manager, because a RecyclerView lays out
        // nothing without one.
        fragment_visit_order_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragment_visit_order_list.setAdapter(adapter);
        fragment_visit_item_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragment_visit_item_list.setAdapter(adapter_item);
    }

    /**
     * 为了rxBus能定位，在基类加方法，在哪个类调用就定位哪个类
     *
     * @return
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 第一次对用户可见时调用该方法
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        EventBus.getDefault().register(this);
    }

    /**
     * 该Fragment对用户可见时调用该方法
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Notice notice) {
        // The cast comes before the switch, so type 35 Notices must also carry a VisitDetailsBean
        // or null, even though that case does not use the value.
        VisitDetailsBean details = (VisitDetailsBean) notice.content;
        switch (notice.type) {
            case 35:
                status = "1";
                break;
            // 回访详情
            case 40:
                VisitDetailBean visitDetail = details.getVisitDetail();
                // Values are shown as received, without the Biz fallbacks or birthday trimming
                // used on the customer page.
                txt_customer_name.setText(visitDetail.getCustomerName());
                txt_mobile_phone.setText(visitDetail.getBizMobilePhone());
                txt_plate_number.setText(visitDetail.getPlateNumber());
                txt_biz_car_model.setText(visitDetail.getCarModel());
                txt_pick_name.setText(visitDetail.getBizPickName());
                txt_code.setText(visitDetail.getCode());
                txt_bill_date.setText(visitDetail.getBillDate());
                txt_song_car_ren.setText(visitDetail.getSongCarRen());
                txt_song_car_ren_phone.setText(visitDetail.getSongCarRenPhone());
                txt_shop_name.setText(visitDetail.getShopName());
                partDetails = details.getPartDetails();
                itemDetails = details.getItemDetails();
                // A null or empty list hides its whole section. Nothing here makes the section
                // visible again, so a later Notice with data would fill a list that stays hidden.
                if (partDetails != null && partDetails.size() > 0) {
                    Log.i("json", partDetails.size() + "");
                    adapter.setNewData(partDetails);
                } else {
                    ll_order.setVisibility(View.GONE);
                }
                if (itemDetails != null && itemDetails.size() > 0) {
                    Log.i("json", itemDetails.size() + "");
                    adapter_item.setNewData(itemDetails);
                } else {
                    ll_item.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The sticky Notice is shared with the customer page, so destroying either page clears it
        // for both.
        super.onDestroy();
        //清除指定内容的所有的EVENT
        EventBus.getDefault().removeStickyEvent(Notice.class);
        //移除已经注册的订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            // Only reached for a registered page; a page destroyed before it was ever visible
            // never registered.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void dealRxbus(Notice rxbusInfo) {
        super.dealRxbus(rxbusInfo);
    }
}
