/*
 * Shows the details of one redeemable order passed in through the "item" extra and lets staff
 * verify it. getBundleExtras fills itemBean and type, and initData then sets up the status bar and
 * copies itemBean's fields into the views. The commit view, routed to onClick, sends the order's
 * id and QR code to the presenter. loadData reacts to the "verification" flag by building a
 * success dialog whose options either close this screen or finish every open activity except two
 * named ones. Tapping the order row copies itemBean into an IntegralExchangeHistoryListItemBean
 * and opens IntegralExchangeDetailsActivity with it.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.bean.integral.QueryIntegralBean;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView{

    MyTitleBar titleView;
    TextView txtTitle;
    TextView txtOrder;
    TextView txtTime;
    TextView txtName;
    TextView txtPhone;
    TextView txtCode;
    TextView txtState;
    LinearLayout layoutBottom;
    LinearLayout layoutOrder;
    TextView txtGoodsName;
    TextView txtGoodsIntegral;
    TextView txtGoodsNum;
    TextView txtIntegral;

    private ArrayList<IntegralGoodsBean> list;
    private IntegralGoodsBean goodsBean;
    private QueryIntegralBean itemBean;
    /**
     * Picks the title text in initData: 0 and 1 each have their own label and any other value gets
     * the goods/project label. It stays 0 when the "type" extra is absent.
     */
    private int type =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar() //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window does not fit system windows, so the title
        // bar is pushed down by the status bar height. The cast requires the title bar's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);


        // For example, type 1 shows the customer-acquisition order title and type 2 shows the
        // goods/project order title.
        txtTitle.setText(type == 0 ? "积分订单" : (type == 1 ? "集客订单" : "商品订单/项目订单"));

        // itemBean must already be set from the "item" extra when this runs, because every field
        // below is read from it.
        txtOrder.setText(itemBean.getCode());
        txtTime.setText(itemBean.getCreatetime());
        txtName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilephone());
        txtCode.setText(itemBean.getQrCode());
        // The state must be non-null. Only "1" (not yet redeemed) reveals the bottom bar with the
        // commit view. "0" reads cancelled and any other value, such as "2", reads redeemed with
        // the bar left untouched.
        String state = itemBean.gethState() ;
        if (state.equals("1"))
            layoutBottom.setVisibility(View.VISIBLE);
        txtState.setText(state.equals("0")?"已取消":(state.equals("1")?"未兑换":"已兑换"));
        txtGoodsName.setText(itemBean.getGoodsName()+" "+itemBean.getGoodsCode());
        txtGoodsIntegral.setText(""+itemBean.getGoodsIntegral());
        txtGoodsNum.setText("x"+ StringUtils.getNullOrStringNum(""+itemBean.getQty()));
        txtIntegral.setText(""+itemBean.getIntegral());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("item")){
            itemBean = (QueryIntegralBean) extras.getSerializable("item");
        }
        if (extras.containsKey("type")){
            type = extras.getInt("type");
        }
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this,this);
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

        layoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-packs the order into the bean type that the details screen reads from its
                // "item" extra; the shop name is filled with the goods name.
                IntegralExchangeHistoryListItemBean listItemBean = new IntegralExchangeHistoryListItemBean();
                listItemBean.setCode(itemBean.getCode());
                listItemBean.setCustomerName(itemBean.getCustomerName());
                listItemBean.setMobilephone(itemBean.getMobilephone());
                listItemBean.setOperatorName(itemBean.getOperatorName());
                listItemBean.setCreatetime(itemBean.getCreatetime());
                listItemBean.setSourceType(itemBean.getSourceType());
                listItemBean.setComment(itemBean.getComment());
                listItemBean.setGoodsName(itemBean.getGoodsName());
                listItemBean.setGoodsIntegral(itemBean.getGoodsIntegral());
                listItemBean.setQty(itemBean.getQty());
                // getIntegral's string must parse as an int here, otherwise Integer.parseInt
                // throws NumberFormatException and the tap fails.
                listItemBean.setIntegral(Integer.parseInt(itemBean.getIntegral()));
                listItemBean.setHTime(itemBean.gethTime());
                listItemBean.setShopName(itemBean.getGoodsName());
                listItemBean.setID(itemBean.getId());
                listItemBean.setHState(itemBean.gethState());

                Bundle bundle = new Bundle();
                bundle.putSerializable("item",listItemBean);
                readyGo(IntegralExchangeDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "verification":
                SaveFinishDialog dialog = new SaveFinishDialog(this);
                dialog.setMessage("核销成功");
                dialog.setOnTypeOneClickListener("继续核销", new SaveFinishDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {
                        finish();
                    }
                });
                dialog.setOnTypeTwoClickListener("返回首页", new SaveFinishDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {
                        // Finishes every activity in ActivityUtils' list, this one included,
                        // except those whose local class name contains ChangeModuleActivity or
                        // PartsMallMainActivity.
                        for (Activity activity:ActivityUtils.getActivityList()){
                            if (activity.getLocalClassName().contains("ChangeModuleActivity") ||
                                    activity.getLocalClassName().contains("PartsMallMainActivity"))
                                continue;
                            ActivityUtils.finishActivity(activity);
                        }

                    }
                });
                // The third option gets an empty label and a listener that does nothing.
                dialog.setOnTypeThreeClickListener("", new SaveFinishDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {

                    }
                });
                break;
        }
    }

    @Override
    public void loadFail(String flag, String error) {

    }

    /**
     * Reached from the commit view through the binding's debouncing listener. NoDoubleClickUtils
     * adds a second repeat-tap check, keyed by view id, before verification runs.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.txt_commit:
                verification();
                break;
        }
    }

    /**
     * The request body carries the order id together with its QR code, both read from itemBean.
     */
    public void verification(){
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("id", itemBean.getId());
        requestBodyMap.put("qrCode",itemBean.getQrCode());
        mvpPresenter.verification(requestBodyMap, true);

    }
}
