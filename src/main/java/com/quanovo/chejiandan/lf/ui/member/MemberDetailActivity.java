/*
 * Shows one paid-membership sheet named by the "id" extra, loading it through MemberPresenter on
 * each resume and on pull-to-refresh. The presenter answers through loadData with a tag. "detail"
 * stores the sheet, fills every view and picks which action buttons appear. "del" closes the
 * screen after a delete. "isPay" opens the settlement screen. detailBean is the state shared
 * between the response handler and the click handlers, so the edit and print actions depend on a
 * detail response having arrived first.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.bean.member.MemberDetailBean;
import com.quanovo.chejiandan.lf.bean.member.MemberDetailItemBean;
import com.quanovo.chejiandan.lf.persenter.MemberPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.AppOrderPrintUtils;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员详情
 */
public class MemberDetailActivity extends BaseMvpActivity<MemberPresenter> implements ILoadView {

    /**
     * View fields are filled by MemberDetailActivity_ViewBinding when ButterKnife.bind runs, and
     * are cleared again by its unbind, so they are null outside that window.
     */
    MyTitleBar titleBar;
    TextView stateTxt;
    SpringView refreshLayout;
    TextView tvCustomerName;
    TextView tvMobilePhone;
    TextView tvSalesShop;
    TextView tvDengJi;
    TextView tvTime;
    TextView tvBillCode;
    TextView tvSalesTime;
    TextView tvDengJiName;
    TextView tvCardTimePrice;
    TextView dateTxt;
    TextView tvSaleName;
    TextView tvPracticalMoney;
    TextView tvDiscountMoney;
    TextView tvReceivedMoney;
    TextView tvPayeeName;
    TextView tvSettlementTime;
    TextView tvPayMethod;
    TextView tvComment;
    TextView click1Txt;
    TextView click2Txt;
    TextView click3Txt;
    LinearLayout layoutBottom;

    /**
     * Taken from the "id" extra and sent as "sheetID" in every request made here; it stays null if
     * the extra was absent.
     */
    private String sheetId;

    /**
     * Set only by a "detail" response. The print click checks it for null, but the edit click
     * reads it directly.
     */
    private MemberDetailBean detailBean;
    /**
     * printTitles and printTypes are parallel lists paired by index: "打印" goes with "76" and
     * "打印小票" goes with "77". Both are handed together to the print dialog.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so the bound
        // fields are already filled when the superclass code executes.
        setContentView(R.layout.activity_member_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        //标题栏下移状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is made transparent and fitsSystemWindows is false, so content draws
        // under it. Pushing the title bar down by the status-bar height keeps it visible.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // The second right-hand icon, which opens the print dialog, shows only when
        // ShareUtils.getAppPrintType() returns true.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        printTitles.add("打印");
        printTitles.add("打印小票");
        printTypes.add("76");
        printTypes.add("77");
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Without the key, sheetId stays null.
        if (bundle.containsKey("id")) {
            sheetId = bundle.getString("id");
        }
    }

    @Override
    protected void initData() {
        //添加header
        refreshLayout.setHeader(new DefaultHeader(this));
        //关闭上拉加载
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sheet is reloaded on every resume, so returning from the edit or settlement screen
        // shows the current state.
        levelSheetDetail(true);
    }

    /**
     * isShow is passed through to the presenter: true from onResume, false from pull-to-refresh.
     */
    private void levelSheetDetail(boolean isShow) {
        Map<String, String> params = new HashMap<>();
        params.put("sheetID", sheetId);
        mvpPresenter.levelSheetDetail(params, isShow);
    }

    /**
     * Used by the settle button. A response tagged "isPay" in loadData then opens
     * MemberSettleActivity.
     */
    private void queryCustomerLevelSheet() {
        Map<String, String> params = new HashMap<>();
        params.put("sheetID", sheetId);
        mvpPresenter.queryCustomerLevelSheet(params, true);
    }

    /**
     * Every button and the bottom bar are hidden first, so a reload never leaves a stale button
     * showing. They reappear only for an unsettled sheet ("0") sold by the current shop. Each
     * permission code reveals its own button plus the bar. For example, state "1" leaves
     * everything hidden, and state "0" with only B082 shows just the delete button.
     */
    private void loadState(String state, String shopId) {
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        click3Txt.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        if ("0".equals(state) && shopId.equals(ShareUtils.getShopId())) {
            if (CheckPermission.getOperatePermission("B081")) {//编辑
                click1Txt.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
            }
            if (CheckPermission.getOperatePermission("B082")) {//删除
                click3Txt.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);

            }
            if (CheckPermission.getOperatePermission("B083")) {//结算
                click2Txt.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bound by the ViewBinding to the three bottom buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_click1:
                // Edit passes the sheet id, an empty "id", the customer id and a bean carrying
                // only the level name to CreateMemberActivity.
                OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                bean.setLevelName(detailBean.getLevelName());
                Bundle bundle = new Bundle();
                bundle.putString("sheetID", sheetId);
                bundle.putString("id", "");
                bundle.putString("customer_id", detailBean.getCustomerID());
                bundle.putSerializable("bean", bean);
                readyGo(CreateMemberActivity.class, bundle);
                break;
            case R.id.txt_click2://会员结算
                queryCustomerLevelSheet();
                break;
            case R.id.txt_click3://删除
                // The delete request is sent only after the user confirms the dialog.
                HintDialogUtils.showHintDialog(this, "是否删除该付费会员单？", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        delCustomerLevelSheetById();
                    }
                });
                break;
        }
    }

    private void delCustomerLevelSheetById() {
        Map<String, String> params = new HashMap<>();
        params.put("sheetID", sheetId);
        mvpPresenter.delCustomerLevelSheetById(params, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every activity is finished before OperateMainActivity starts, so the back stack
                // holds only the main screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(MemberDetailActivity.this, OperateMainActivity.class));
            }
        });

        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view are ignored by NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (detailBean != null)
                    AppOrderPrintUtils.showPrintDialog(MemberDetailActivity.this, printTitles, printTypes, sheetId, detailBean.getCode());
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with isShow false. onLoadmore stays empty because
                // initData disables the footer.
                levelSheetDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this, this);
    }

    @Override
    public void loadData(Object object, String tag) {
        // The refresh animation is stopped for every tag; loadFail does the same.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "detail":
                detailBean = (MemberDetailBean) object;
                ArrayList<MemberDetailItemBean> payMethodList = detailBean.getPayMethodList();
                loadState(detailBean.getSheetState(), detailBean.getSalesShopID());

                // "0" maps to unsettled, "1" to settled, and any other value to voided.
                stateTxt.setText(detailBean.getSheetState().equals("0") ? "未结算" : detailBean.getSheetState().equals("1") ? "已结算" : "已作废");
                tvCustomerName.setText(detailBean.getCustomerName());
                tvMobilePhone.setText(detailBean.getMobilePhone());
                tvBillCode.setText(detailBean.getCode());
                tvSalesTime.setText(detailBean.getCreateTime());
                tvSalesShop.setText(detailBean.getSalesShopName());
                tvDengJi.setText(detailBean.getBeforeLevelName());
                tvTime.setText(detailBean.getBeforeLevelTime());
                tvDengJiName.setText(detailBean.getLevelName());
                tvCardTimePrice.setText("¥ " + detailBean.getLevelMoney());
                dateTxt.setText("有效期：" + detailBean.getLevelTime());
                tvSaleName.setText(detailBean.getSalesName());
                tvPracticalMoney.setText(detailBean.getAmountMoney());
                tvDiscountMoney.setText(detailBean.getDiscountMoney());
                tvReceivedMoney.setText(detailBean.getCheckoutMoney());
                tvPayeeName.setText(detailBean.getLastPayeeName());
                tvSettlementTime.setText(detailBean.getLastPayDate());

                //支付方式
                if (payMethodList.size() > 0) {
                    String payMethod = "";
                    for (MemberDetailItemBean bean : payMethodList) {
                        payMethod += bean.getPayMethod() + " " + bean.getPayMoney() + " + ";
                    }
                    if (payMethod.length() > 2) {
                        tvPayMethod.setText(payMethod.substring(0, payMethod.length() - 2));
                    }
                }
                tvComment.setText(detailBean.getComment());
                break;
            case "del":
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // The screen closes because the sheet it shows no longer exists.
                finish();
                break;
            case "isPay":
                Intent intent = new Intent(this, MemberSettleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sheetID", sheetId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // On failure only the refresh animation stops; the views keep their earlier data.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

}
