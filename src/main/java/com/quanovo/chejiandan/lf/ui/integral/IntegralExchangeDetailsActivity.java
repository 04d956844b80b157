/*
 * Shows one points-exchange record passed in the launch bundle under "item" and lets the operator
 * cancel it or open scan verification. initData fills the fields from that record and shows the
 * bottom action bar only when the state is "1". The cancel button asks for confirmation and sends
 * the record id to the presenter. Its "update" reply marks the record cancelled and hides the bar.
 * The verify button opens IntegralScanVerificationActivity with the record id.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeDetailsActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView txtGoodsName;//商品名称
    TextView txtGoodsNum;//商品数量
    TextView txtGoodsIntegral;
    TextView txtIntegral;
    TextView txtCustomerName;
    TextView txtPhone;
    TextView txtOperatorName;
    TextView txtTime;
    LinearLayout layoutBottom;
    TextView txtComment;
    TextView txtOrderNum;
    TextView txtSource;//来源 1 门店 2 小程序
    TextView txtOrderState;
    TextView txtHTime;//兑换时间
    TextView txtShopName;//门店名称
    /**
     * Record from the "item" extra, set only in getBundleExtras. initData and both buttons read
     * it.
     */
    private IntegralExchangeHistoryListItemBean itemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_exchange_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Moves the title bar down by the status bar height, because the status bar is transparent
        // and the window does not fit system windows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        txtOrderNum.setText(itemBean.getCode());
        txtCustomerName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilephone());
        txtOperatorName.setText(itemBean.getOperatorName());
        txtTime.setText(itemBean.getCreatetime());
        // Any source type other than 1 shows "小程序".
        txtSource.setText(itemBean.getSourceType() == 1 ? "门店" : "小程序");
        txtComment.setText(StringUtils.isEmpty(itemBean.getComment()) ? "-" : itemBean.getComment());
        txtGoodsName.setText(itemBean.getGoodsName());
        txtGoodsIntegral.setText(itemBean.getGoodsIntegral() + "");
        // Shows the quantity with an "x" prefix, so a quantity of 2 shows "x2".
        txtGoodsNum.setText("x" + StringUtils.getNullOrStringNum(itemBean.getQty() + ""));
        txtIntegral.setText(itemBean.getIntegral() + "");
        txtHTime.setText(itemBean.getHTime());
        txtShopName.setText(itemBean.getShopName());//门店名称
        String hState = itemBean.getHState();
        //0已取消;1未兑换;2已兑换
        if (!StringUtils.isEmpty(hState)) {
            String state = "已兑换";
            if (hState.equals("0")) {
                state = "已取消";
            } else if (hState.equals("1")) {
                state = "未兑换";
            }
            txtOrderState.setText(state);
            // Only state "1" gets the cancel and verify actions.
            if (hState.equals("1")) {
                layoutBottom.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("item")) {
            itemBean = (IntegralExchangeHistoryListItemBean) extras.getSerializable("item");
        }
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            // Reply to integralUpdateHState. The label is set here without reloading the record,
            // and hiding the bar means cancel cannot be sent again.
            case "update":
                txtOrderState.setText("已取消");
                layoutBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {

    }

    /**
     * The view binding calls this for the cancel and verify views. A repeat tap on the same id
     * that NoDoubleClickUtils flags is dropped.
     */
    public void onClick(View view) {
        // 快速点击
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                myMessageDialog.setMessage("是否取消积分兑换");
                myMessageDialog.setTitle("提示");

                // The cancel request is sent only on confirm, and the dialog is dismissed first.
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        // The record id is sent under the key "ids".
                        params.put("ids", itemBean.getID());
                        mvpPresenter.integralUpdateHState(params, true);
                    }
                });

                // Declining just closes the dialog without sending anything.
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
                break;
            case R.id.txt_commit:
                // The verification screen receives the record id under "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", itemBean.getID());
                readyGo(IntegralScanVerificationActivity.class, bundle);
                break;
        }
    }
}
