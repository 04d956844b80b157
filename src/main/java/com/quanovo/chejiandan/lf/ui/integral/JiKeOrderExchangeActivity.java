/*
 * Shows one customer-acquisition order that arrives in the extras and lets the user confirm
 * write-off of its QR code. getBundleExtras fills itemBean and code first; initData then fills the
 * text views from them and shows the bottom bar only while the order is not fully written off.
 * Tapping the order number opens a web detail page chosen by sheet type. The commit button sends
 * the code through the presenter, and a "verification" result opens a dialog that either closes
 * this screen or clears most of the activity stack.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.bean.integral.JiKeExchangeBean;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionWebActivity;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiKeOrderExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView txtTitle;
    TextView txtOrder;
    TextView txtTime;
    TextView txtName;
    TextView txtPhone;
    TextView txtCarNum;
    TextView txtUnit;
    TextView txtShopName;
    TextView txtOrderState;
    TextView txtCode;
    TextView txtState;
    LinearLayout layoutBottom;
    TextView txtGoodsName;
    TextView txtAmount;
    TextView txtRealMoney;
    /**
     * Set only from the "item" extra. initData and the order-link click read it without a null
     * check, so callers must pass "item".
     */
    private JiKeExchangeBean itemBean;
    private int type = 0;
    /**
     * Defaults to an empty string when no "code" extra is given; it is both displayed and sent as
     * the qrCode.
     */
    private String code = "";
    private ArrayList<IntegralGoodsBean> list;
    private IntegralGoodsBean goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jike_order_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // With a transparent status bar and fitsSystemWindows off, the content starts under the
        // status bar. Pushing the title bar's top margin down by the status-bar height keeps it
        // visible. The cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        txtTitle.setText("集客订单");
        txtOrder.setText(itemBean.getCode());
        txtTime.setText(itemBean.getCreateTime());
        txtName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilePhone());
        txtCarNum.setText(itemBean.getPlateNumber());
        txtUnit.setText(itemBean.getUnit());
        txtShopName.setText(itemBean.getShopName());

        // Sheet states "1" to "4" each get their own label; any other value, including an
        // unexpected string, falls through to the last label.
        txtOrderState.setText(itemBean.getSheetState().equals("1") ? "待付款" :
                itemBean.getSheetState().equals("2") ? "待服务" :
                itemBean.getSheetState().equals("3") ? "已完成" :
                        itemBean.getSheetState().equals("4") ? "已取消" : "拼团中");

        txtCode.setText(code);
        String state = itemBean.getWriteoffState();
        // Hidden first, then shown only for write-off states "1" and "2", so an already
        // written-off order offers no commit action.
        layoutBottom.setVisibility(View.GONE);
        if (state.equals("1") || state.equals("2")) {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        // States "1" and "2" get their own labels; every other value shows the third label.
        txtState.setText(state.equals("1") ? "未核销" : state.equals("2") ? "部分核销" : "已核销");
        txtGoodsName.setText(itemBean.getSheetContent());
        // The money values are joined to the currency sign as they come, with no number
        // formatting.
        txtAmount.setText("¥ " + itemBean.getTotalMoney());
        txtRealMoney.setText("¥ " + itemBean.getRealMoney());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only keys that are present overwrite the defaults, so a missing "type" leaves 0 and a
        // missing "code" leaves an empty string.
        if (extras.containsKey("item")) {
            itemBean = (JiKeExchangeBean) extras.getSerializable("item");
        }
        if (extras.containsKey("type")) {
            type = extras.getInt("type");
        }
        if (extras.containsKey("code")) {
            code = extras.getString("code");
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
            public void onClick(View view) {
                finish();
            }
        });
        txtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击超链接跳转
                Intent intent = new Intent(context, SalesPromotionWebActivity.class);
                String url = RetrofitUtil.guestWEbBaseUrl;
                String sheetType = itemBean.getSheetType();
                // Sheet types "1" to "3" share one page path, and "4", "5" and "6" each have their
                // own. Any other type adds no path, leaving only the base URL before the query
                // string.
                switch (sheetType) {
                    case "1":
                    case "2":
                    case "3":
                        url += "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "4":
                        url += "pages/rescue/rescueOrderDetail?token=";
                        break;
                    case "5":
                        url += "pages/myOrder/paintOrderDetail?token=";
                        break;
                    case "6":
                        url += "pages/myOrder/activityOrderDetail?token=";
                        break;
                }
                // For example, sheet type "4" yields the base URL, then
                // "pages/rescue/rescueOrderDetail?token=", the token, "&uid=", the user id,
                // "&quanxian=1&id=", the order id and "&SheetType=4".
                intent.putExtra("webUrl", url + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1&id=" + itemBean.getId() + "&SheetType=" + sheetType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "verification":
                SaveFinishDialog dialog = new SaveFinishDialog(this);
                dialog.setMessage("核销成功");
                // Finishing only this screen returns to the previous one, so the user can scan or
                // pick another order.
                dialog.setOnTypeOneClickListener("继续核销", () -> {
                    finish();
                });
                dialog.setOnTypeTwoClickListener("返回首页", () -> {
                    // Finishes every open activity whose local class name contains neither of the
                    // two names, so those two screens remain.
                    for (Activity activity : ActivityUtils.getActivityList()) {
                        if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                            ActivityUtils.finishActivity(activity);
                        }
                    }
                });
                // The third button gets an empty label and a no-op handler.
                dialog.setOnTypeThreeClickListener("", () -> {
                });
                break;
        }
    }

    @Override
    public void loadFail(String tag, String answerContent) {

    }

    /**
     * Called from the binding's debounced listener. The extra per-id double-click check also
     * blocks repeat taps that arrive after the debounce has reset.
     */
    public void onClick(View v) {
        //防止多次点击
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.txt_commit:
                verification();
                break;
        }
    }

    /*
     * 核销
     * */
    public void verification() {
        // The request carries only the code taken from the extras; a missing extra sends an empty
        // qrCode.
        Map<String, String> map = new HashMap<>();
        map.put("qrCode", code);
        mvpPresenter.writeOffState(map, true);
    }

}
