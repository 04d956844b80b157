/*
 * Shows one mini-program or customer-acquisition order passed in the "item" extra and lets staff
 * write it off by its scanned code. getBundleExtras fills itemBean, type and code. initData then
 * maps the sheet type, sheet state and write-off state codes to labels and lists the order's lines
 * through WeChatOrderExchangeAdapter. Tapping the order number opens the matching order page in
 * SalesPromotionWebActivity, and the commit view sends only the code to the presenter's
 * writeOffState. loadData handles the "verification" flag with the same success dialog as
 * OrderExchangeActivity.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.integral.WeChatOrderExchangeAdapter;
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
import java.util.List;
import java.util.Map;

public class WeChatOrderExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView txtTitle;
    TextView txtOrder;
    TextView txtName;
    TextView txtPhone;
    TextView txtOrderState;
    TextView txtRealMoney;
    TextView txtCode;
    TextView txtState;
    LinearLayout layoutBottom;
    RecyclerView recycler;

    private ArrayList<IntegralGoodsBean> list;
    private WeChatOrderExchangeAdapter adapter;
    private IntegralGoodsBean goodsBean;
    private JiKeExchangeBean itemBean;
    private int type =0;
    /**
     * Holds the "code" extra, which is shown in txtCode and sent as qrCode; it stays an empty
     * string when the extra is missing.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat_order_exchange);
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
        // Offsets the title bar below the transparent status bar; its parent must be a
        // LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        adapter = new WeChatOrderExchangeAdapter(R.layout.item_wechat_order_exchange);

        // Sheet types "1" to "5" map to goods, project, package, rescue and paint orders. Any
        // other value, such as "6", falls through to the customer-acquisition label.
        String title = itemBean.getSheetType().equals("1") ? "商品订单" :
                (itemBean.getSheetType().equals("2") ? "项目订单" :
                        (itemBean.getSheetType().equals("3") ? "套餐订单" :
                                (itemBean.getSheetType().equals("4") ? "救援订单" :
                                        (itemBean.getSheetType().equals("5") ? "钣喷订单" : "集客订单"))));
        txtTitle.setText(title);
        txtOrder.setText(itemBean.getCode());
        txtName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilePhone());

        txtRealMoney.setText("¥ "+itemBean.getRealMoney());

        // Sheet state "1" reads pending payment, "2" pending service, "3" completed and "4"
        // cancelled. Anything else reads group purchase in progress.
        String orderState = itemBean.getSheetState().equals("1")?"待付款":
                (itemBean.getSheetState().equals("2")?"待服务":
                        (itemBean.getSheetState().equals("3")?"已完成":
                                (itemBean.getSheetState().equals("4")?"已取消":
                                        "拼团中")));
        txtOrderState.setText(orderState);
        txtCode.setText(code);
        String state = itemBean.getWriteoffState();
        // The bar is hidden first and shown again only for "1" (not written off) or "2" (partly
        // written off). For example, state "3" keeps it hidden and reads written off, so a
        // finished order offers no commit view.
        layoutBottom.setVisibility(View.GONE);
        if (state.equals("1") || state.equals("2"))
            layoutBottom.setVisibility(View.VISIBLE);
        txtState.setText(state.equals("1")?"未核销":
                (state.equals("2")?"部分核销":"已核销"));

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // The order's line list from itemBean becomes the adapter's data.
        List<JiKeExchangeBean.WeChatList> list = itemBean.getList();
        adapter.setNewData(list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("item")){
            itemBean = (JiKeExchangeBean) extras.getSerializable("item");
        }
        if (extras.containsKey("type")){
            type = extras.getInt("type");
        }
        if (extras.containsKey("code")){
            code = extras.getString("code");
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
        txtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SalesPromotionWebActivity.class);
                // The page address is the guest web base URL, then a path chosen by sheet type,
                // then the token, user id, quanxian=1, order id and sheet type as query
                // parameters.
                String host = RetrofitUtil.guestWEbBaseUrl;
                String sheetType = itemBean.getSheetType();
                String typeUrl = "";
                // Types "1", "2" and "3" share the mall order page, "4" opens the rescue page, "5"
                // the paint page and "6" the activity page. Any other type leaves typeUrl empty,
                // so the query text is appended straight to the host.
                switch (sheetType) {
                    case "1":
                        typeUrl = "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "2":
                        typeUrl = "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "3":
                        typeUrl = "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "4":
                        typeUrl = "pages/rescue/rescueOrderDetail?token=";
                        break;
                    case "5":
                        typeUrl = "pages/myOrder/paintOrderDetail?token=";
                        break;
                    case "6":
                        typeUrl = "pages/myOrder/activityOrderDetail?token=";
                        break;
                }
                intent.putExtra("webUrl", host + typeUrl + ShareUtils.getToken()
                        + "&uid=" + ShareUtils.getUserId()
                        + "&quanxian=1&id=" + itemBean.getId() + "&SheetType=" + sheetType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "verification":
                // "Continue verifying" closes only this screen. "Back to home" finishes every
                // listed activity except those whose class name contains ChangeModuleActivity or
                // PartsMallMainActivity.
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
     * Handles taps on the commit view; NoDoubleClickUtils drops a repeat tap on the same view id
     * before the write-off request goes out.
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
     * Unlike OrderExchangeActivity, the request carries only qrCode, taken from the "code" extra
     * rather than from the order, and it goes to writeOffState.
     */
    public void verification(){
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("qrCode",code);
        mvpPresenter.writeOffState(requestBodyMap, true);

    }
}
