/*
 * Shows the customer section of a visit record as one page of a CustomViewPager. The fragment
 * inflates its own layout, hands the view and its argument position to the pager, and fills its
 * bound text views only from a sticky EventBus Notice of type 40 that carries a VisitDetailsBean.
 * Registration waits until the page is first visible, and because the subscriber is sticky, the
 * latest Notice already posted is delivered at that moment. onDestroy removes the sticky Notice
 * and unregisters.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    /**
     * Null when the no-argument constructor is used; in that case the view is not registered with
     * a pager.
     */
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
    @BindView(R.id.txt_level_name)
    TextView txt_level_name;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_label_name)
    TextView txt_label_name;
    @BindView(R.id.txt_birthday)
    TextView txt_birthday;
    @BindView(R.id.txt_comment)
    TextView txt_comment;
    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;

    public CustomerMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    public CustomerMessageFragment() {
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout is inflated in onCreateView rather than supplied through this value.
        return 0;
    }

    @Override
    public void loadData(Object datas, String method) {

    }

    @Override
    public void loadFail(String code, String msg) {

    }

    /**
     * 判断是否是第一次加载
     */
    @Override
    protected boolean isFirstVisible() {
        return super.isFirstVisible();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_customer, null);
        // Requires arguments to have been set on the fragment; a missing position key defaults to
        // page 0.
        int position = getArguments().getInt("position", 0);
        if (customViewPager != null) {
            customViewPager.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    protected void setListener() {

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
        // Registering here rather than at creation means the sticky detail Notice is applied only
        // once the page has been shown.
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
        // The content is cast before the type is checked, so any Notice reaching this subscriber
        // must carry a VisitDetailsBean or null.
        VisitDetailsBean details = (VisitDetailsBean) notice.content;
        switch (notice.type) {
            // 回访详情
            case 40:
                VisitDetailBean visitDetail = details.getVisitDetail();
                String birthday = visitDetail.getBirthday();
                /**
                 * 出生日期只显示年月日
                 */
                if (!TextUtils.isEmpty(visitDetail.getBirthday())) {
                    // Keeps only the first ten characters; e.g. a 19-character value is cut to 10,
                    // while values of 10 or fewer characters pass unchanged.
                    if (visitDetail.getBirthday().length() > 10) {
                        birthday = birthday.substring(0, 10);
                    }
                }
                // Name, plate and car model prefer the visit's own value and fall back to the
                // Biz-prefixed value when it is empty.
                txt_customer_name.setText(StringUtils.isEmpty(visitDetail.getCustomerName()) ? visitDetail.getBizCustomerName() : visitDetail.getCustomerName());
                txt_mobile_phone.setText(StringUtils.getNullOrString(visitDetail.getBizMobilePhone()));
                txt_plate_number.setText(StringUtils.isEmpty(visitDetail.getPlateNumber()) ? visitDetail.getBizPlateNumber() : visitDetail.getPlateNumber());
                txt_biz_car_model.setText(StringUtils.isEmpty(visitDetail.getCarModel()) ? visitDetail.getBizCarModel() : visitDetail.getCarModel());
                // TextUtils.isEmpty treats null as empty, so a null user name or birthday shows as
                // blank text.
                txt_pick_name.setText(TextUtils.isEmpty(visitDetail.getUserName()) ? "" : visitDetail.getUserName());
                txt_level_name.setText(StringUtils.getNullOrString(visitDetail.getLevelName()));
                txt_name.setText(StringUtils.getNullOrString(visitDetail.getName()));
                txt_label_name.setText(StringUtils.getNullOrString(visitDetail.getLabelName()));
                txt_birthday.setText(TextUtils.isEmpty(birthday) ? "" : birthday);
                txt_comment.setText(StringUtils.getNullOrString(visitDetail.getComment()));
                txt_shop_name.setText(StringUtils.getNullOrString(visitDetail.getShopName()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Notice is the shared sticky event class, so destroying this page also drops the detail
        // event for any other subscriber, such as the order page, that registers later.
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
