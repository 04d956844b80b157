/*
 * Shows one customer's stored profile read-only. The customer id arrives as an intent extra, and
 * each time the screen resumes, a Retrofit and RxJava request fetches the details and writes them
 * into text views and an image grid. The title bar's left button closes the screen, and its right
 * button opens the edit screen for the same customer when the permission check passes. A toggle
 * row expands or collapses an extra block of fields. The request relies on getExtras having stored
 * mCustomerId before the screen first resumes.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateCustomerDetailsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.LoadImgGridAdapter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 经营管理--资料库客户资料界面
 */
public class OperateCustomerInfoActivity extends BaseActivity {
    MyTitleBar titleBar;

    /**
     * These view fields are non-private, matching how ButterKnife bindings assign fields directly,
     * as the details screen's binder does.
     */
    TextView tvMobilePhone;
    TextView tvCustomerName;
    TextView tvManagerName;
    TextView tvCreditMoney;
    TextView tvStayInTime;
    TextView tvLevelID;
    TextView tvCustomerSource;
    TextView tvCustomerType;
    TextView tvUnitName;
    TextView tvBirthday;
    TextView tvCustomerComment;
    TextView tvAddCustomerShiftShow;
    ImageView imgAddCustomerShiftShow;
    /**
     * Read once from the customerId extra and null when that extra is absent. It is sent unchanged
     * as the request's id and as the edit screen's id extra.
     */
    private String mCustomerId;
    /**
     * Replaced with a new observer on every resume, so it only ever holds the most recent
     * request's observer.
     */
    private BaseObserver<OperateCustomerDetailsBean> mCustomerDetailsObserver;
    /**
     * Holds the launching intent at first, then is overwritten by the edit-screen intent on each
     * permitted edit click. getExtras has already read what it needs by then.
     */
    private Intent mIntent;
    TextView certificateTxt;
    TextView certificateNumTxt;
    TextView areaTxt;
    TextView addressTxt;

    MyGridView carimgsView;

    RelativeLayout layoutIsClick;
    /**
     * The extra block that the more/less toggle hides or shows.
     */
    LinearLayout layoutMore;

    NestedScrollView scrollView;

    TextView staffTxt;
    TextView customerTxt;
    TextView customerStoreTxt;
    TextView lableTxt;

    LinearLayout layoutAddCustomerShiftShow;

    private LoadImgGridAdapter adapter;   // 查看图片adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_customer_info);
        // bind has to follow setContentView, because views are looked up in the window's
        // already-inflated hierarchy.
        ButterKnife.bind(this);
        // super.onCreate runs last, after the content and bindings exist, so base-class setup that
        // touches the view fields finds them assigned.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // getStringExtra returns null when the launcher did not supply customerId.
        mCustomerId = mIntent.getStringExtra("customerId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, rather than once in initData, means that returning from the
        // edit screen shows the saved changes.
        customerDetailsData();
    }

    /**
     * 获取资料库客户资料数据
     */
    private void customerDetailsData() {
        // The request body is a single entry holding the customer id under the key id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCustomerId);
        mCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean operateCustomerDetailsBean) {
                // Each of these falls back to the placeholder 暂无 whenever StringUtils.isEmpty is
                // true for the value. For example, a blank phone number shows 暂无.
                tvMobilePhone.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getMobilePhone()) ? "暂无" : operateCustomerDetailsBean.getMobilePhone());
                tvCustomerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCustomerName()) ? "暂无" : operateCustomerDetailsBean.getCustomerName());
                tvManagerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUserName()) ? "暂无" : operateCustomerDetailsBean.getUserName());
                tvCreditMoney.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCreditMoney()) ? "暂无" : operateCustomerDetailsBean.getCreditMoney());
                tvStayInTime.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getStayInTime()) ? "暂无" : operateCustomerDetailsBean.getStayInTime());
                // Unlike the fields above, the id type, id number and address are shown exactly as
                // returned, without the placeholder.
                certificateTxt.setText(operateCustomerDetailsBean.getIdType());   // 证件
                certificateNumTxt.setText(operateCustomerDetailsBean.getIdCode());
                // Province, city and area are joined with single spaces, so values A, B and C
                // display as "A B C".
                areaTxt.setText(operateCustomerDetailsBean.getProvinceName()+" " + operateCustomerDetailsBean.getCityName() + " "+ operateCustomerDetailsBean.getAreaName());  // 地区
                addressTxt.setText(operateCustomerDetailsBean.getAddress());   // 地址
                tvLevelID.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getLevelName()) ? "暂无" : operateCustomerDetailsBean.getLevelName());
                tvCustomerSource.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getName()) ? "暂无" : operateCustomerDetailsBean.getName());
                // The staff and customer names here are also set as returned, with no placeholder.
                staffTxt.setText(operateCustomerDetailsBean.getProUserName());
                customerTxt.setText(operateCustomerDetailsBean.getProCustomerName());
                // Only type 1 is shown as 个人. Every other value, such as 0 or 2, falls through to
                // 单位.
                tvCustomerType.setText(operateCustomerDetailsBean.getCusromerType() == 1 ? "个人" : "单位");
                tvUnitName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUnitName()) ? "暂无" : operateCustomerDetailsBean.getUnitName());
                tvBirthday.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getBirthday()) ? "暂无" : operateCustomerDetailsBean.getBirthday());
                tvCustomerComment.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getComment()) ? "暂无" : operateCustomerDetailsBean.getComment());
                customerStoreTxt.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getShopName()) ? "暂无" : operateCustomerDetailsBean.getShopName());
                lableTxt.setText(operateCustomerDetailsBean.getLabelName());

                // The image string is split on commas into a list, and a fresh adapter replaces
                // the grid's previous one on each load, so images from an earlier response are not
                // kept.
                ArrayList<String> pictureList = CommonUtils.stringToList(operateCustomerDetailsBean.getImgs(), ",");
                adapter = new LoadImgGridAdapter(pictureList);
                carimgsView.setAdapter(adapter);
            }
        };
        // The request is subscribed and unsubscribed on the IO scheduler, while results are
        // delivered on the main thread, which is what allows onSuccess to set views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerDetailsObserver);
    }

    @Override
    protected void setListener() {
        // 返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 编辑客户
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing requires the B003 operation permission. Without it, only a short toast
                // appears and nothing opens.
                if (CheckPermission.getOperatePermission("B003")) {
                    mIntent = new Intent(OperateCustomerInfoActivity.this, OperateUpdateCustomerActivity.class);
                    // The edit screen receives the customer id under the key id, not customerId.
                    mIntent.putExtra("id", mCustomerId);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showShort("权限不足");
                }
            }
        });

        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label text holds the toggle state. 收起 means the block is open, so this
                // branch collapses it, while any other text, including the initial label, leads to
                // expanding.
                if (tvAddCustomerShiftShow.getText().equals("收起")) {
                    tvAddCustomerShiftShow.setText("查看更多");
                    // The arrow is turned 180 degrees while collapsed and set back to 0 when
                    // expanded.
                    imgAddCustomerShiftShow.setRotation(180);
                    layoutMore.setVisibility(View.GONE);
                } else {
                    tvAddCustomerShiftShow.setText("收起");
                    imgAddCustomerShiftShow.setRotation(0);
                    layoutMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
