/*
 * Shows one income or expense fee sheet, fetched by the order id from the launch extras, and
 * offers edit, void, audit and revoke-audit actions. The three request helpers each send
 * IncomeExpensePresenter a map keyed by "id" (audit adds "type"), and loadData handles results
 * tagged "detail", "check" or "del". A "detail" result is stored in detailObject and drives both
 * the text fields and which bottom buttons are visible. A "check" or "del" result starts a fresh
 * detail fetch, and onResume fetches again, so the screen reloads after every action and on return
 * from the edit screen.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.quanovo.chejiandan.lf.persenter.IncomeExpensePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.purchase.OperatePurchaseReturnOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class IncomeExpensesDetailsActivity extends BaseMvpActivity<IncomeExpensePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.img_order_state)
    ImageView orderStateImg;
    @BindView(R.id.txt_order_state)
    TextView txtOrderState;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_purchase_code)
    TextView tvPurchaseCode;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_biz_object)
    TextView tvBizObject;
    @BindView(R.id.tv_sheet_type)
    TextView tvSheetType;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_revoke_check)
    TextView tvRevokeCheck;

    /**
     * Fee sheet id sent as "id" in every request; stays null if the launch extras had no
     * "orderId".
     */
    private String orderId;
    private IncomeExpensesItemObject itemObject;
    /**
     * Latest detail from a "detail" result; null until the first one arrives, and the click
     * handlers read it.
     */
    private IncomeExpensesDetailObject detailObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.income_expenses_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IncomeExpensePresenter createPresenter() {
        return new IncomeExpensePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are optional; a missing key leaves the field unchanged rather than
        // overwriting it with null.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }

        if (extras.containsKey("item")) {
            itemObject = (IncomeExpensesItemObject) extras.getSerializable("item");
        }
    }

    @Override
    protected void initData() {
        // With a transparent status bar and fitsSystemWindows(false), content draws under the
        // status bar.
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The title bar is pushed down by the status bar height so it is not covered. The cast
        // requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp);

        // Only pull-down refresh is used; with the footer disabled, onLoadmore below is left
        // empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        //关闭上拉加载
        refreshLayout.setEnableFooter(false);
    }

    /**
     * isShowLoading is false for pull-to-refresh, where the spring header already shows progress,
     * and true elsewhere.
     */
    private void getFeeSheetDetail(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.getFeeSheetDetail(map, isShowLoading);
    }

    /**
     * type is "1" to audit and "2" to revoke an audit, as passed by the two confirm buttons.
     */
    private void checkIncomeExpenses(boolean isShowLoading,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("type", type);
        mvpPresenter.checkIncomeExpenses(map, isShowLoading);
    }

    private void delFeeSheet(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.delFeeSheet(map, isShowLoading);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refetches without a loading dialog; loadData or loadFail then closes the refresh
                // header.
                getFeeSheetDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with this sheet's id. When the user comes back, onResume
                // reloads the detail, so any edits show up.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                readyGo(IncomeExpensesAddActivity.class, bundle);
            }
        });

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAudit("确定要审核吗？", "1");
            }
        });

        tvRevokeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAudit("确定要撤销审核吗？", "2");
            }
        });

        tvInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no source document code, voiding only needs a plain confirmation. With a
                // source code, the warning about updating the linked document's freight and
                // packaging amounts appears only when the record's shop matches the current shop;
                // otherwise the tap does nothing.
                if (StringUtils.isEmpty(detailObject.getPurchaseCode())){
                    deleteOrder("确定要作废吗？");
                } else {
                    if (!StringUtils.isEmpty(detailObject.getShopID())&&detailObject.getShopID().equals(ShareUtils.getShopId())) {
                        deleteOrder("该记录有关联的来源单号，作废后将同步更新关联单据上的运费/包装费金额，是否确认作废？");
                    }
                }
            }
        });

        tvPurchaseCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no source document id there is nowhere to go. Otherwise purchaseType picks
                // the screen, and each screen expects a different extra key.
                if (StringUtils.isEmpty(detailObject.getPurchaseID())){
                    return;
                }
                // "1" opens the purchase order with "orderId", "2" opens the purchase return with
                // "sheetId", and any other value opens the transfer order with "id" plus type "0".
                if (detailObject.getPurchaseType().equals("1")){
                    //采购单
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", detailObject.getPurchaseID());
                    readyGo(OperateProcureAddOrderDetailsActivity.class, bundle);
                } else if (detailObject.getPurchaseType().equals("2")){
                    //退货单
                    Bundle bundle = new Bundle();
                    bundle.putString("sheetId", detailObject.getPurchaseID());
                    readyGo(OperatePurchaseReturnOrderDetailsActivity.class, bundle);
                } else {
                    //调拨单
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailObject.getPurchaseID());
                    bundle.putString("type", "0");
                    readyGo(TransferOrderDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * A new dialog is built on each tap. Confirming dismisses it and then sends the audit request;
     * cancelling only dismisses.
     */
    private void confirmAudit(String message, String type) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(message);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                checkIncomeExpenses(true, type);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Same dialog pattern as confirmAudit, but confirming sends the delete request for orderId.
     */
    private void deleteOrder(String message) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(message);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                delFeeSheet(true);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void loadData(Object data, String title) {
        // The refresh header is closed first for every result title. This ends a pull-to-refresh
        // even when the title is one the switch ignores.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (title) {
            case "detail":
                detailObject = (IncomeExpensesDetailObject) data;
                // Action buttons are only adjusted when the sheet belongs to the current shop; for
                // other shops, their visibility is left as it was.
                if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(detailObject.getShopID()))){
                    // State "2": revoke is shown with permission E071, and edit, void and audit
                    // are hidden. For example, a user holding E071 sees the bottom bar with only
                    // the revoke button.
                    if (detailObject.getSheetState().equals("2")){
                        if (CheckPermission.getOperatePermission("E071")) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            tvRevokeCheck.setVisibility(View.VISIBLE);
                        }
                        tvEdit.setVisibility(View.GONE);
                        tvInvalid.setVisibility(View.GONE);
                        tvCheck.setVisibility(View.GONE);
                    } else if (detailObject.getSheetState().equals("1")){
                        tvRevokeCheck.setVisibility(View.GONE);
                        // State "1" without a source code: edit needs E007 and void needs E008,
                        // and each one independently makes the bottom bar visible.
                        if (StringUtils.isEmpty(detailObject.getPurchaseCode())) {
                            if (CheckPermission.getOperatePermission("E007")) {
                                layoutBottom.setVisibility(View.VISIBLE);
                                tvEdit.setVisibility(View.VISIBLE);
                            }
                            if (CheckPermission.getOperatePermission("E008")) {
                                layoutBottom.setVisibility(View.VISIBLE);
                                tvInvalid.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (CheckPermission.getOperatePermission("E008")) {
                                // State "1" with a source code: the sheet can only be voided,
                                // never edited, and only with E008 when its shop id is non-empty
                                // and matches the current shop.
                                if (!StringUtils.isEmpty(detailObject.getShopID())&&detailObject.getShopID().equals(ShareUtils.getShopId())) {
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    tvInvalid.setVisibility(View.VISIBLE);
                                    tvEdit.setVisibility(View.GONE);
                                } else {
                                    tvEdit.setVisibility(View.GONE);
                                    tvInvalid.setVisibility(View.GONE);
                                }
                            } else {
                                tvEdit.setVisibility(View.GONE);
                                tvInvalid.setVisibility(View.GONE);
                            }
                        }
                        // The audit button depends only on E070, whatever branch ran above.
                        if (CheckPermission.getOperatePermission("E070")) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            tvCheck.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any state other than "1" or "2" hides the whole action bar.
                        layoutBottom.setVisibility(View.GONE);
                    }
                }
                // "2" shows as audited, "1" as unaudited, and any other value as voided, matching
                // the button rules above.
                txtOrderState.setText(detailObject.getSheetState().equals("2") ? "已审核" : detailObject.getSheetState().equals("1") ? "未审核" : "已作废");
                tvSn.setText(detailObject.getCode());
                tvPurchaseCode.setText(detailObject.getPurchaseCode());
                tvOperatorName.setText(detailObject.getBroker());
                tvPayType.setText(detailObject.getPayType());
                tvPayDate.setText(StringUtils.getNullOrString(detailObject.getPayDate()));
                tvCreateTime.setText(StringUtils.getNullOrString(detailObject.getCreateTime()));
                // Audit time and auditor name are joined with two spaces; getNullOrString is
                // applied to each part before joining.
                tvAuditTime.setText(StringUtils.getNullOrString(detailObject.getAuditTime()) + "  " + StringUtils.getNullOrString(detailObject.getAuditName()));
                tvComment.setText(detailObject.getComment());
                tvShopName.setText(StringUtils.getNullOrString(detailObject.getShopName()));
                tvSubject.setText(detailObject.getSubject());
                tvMoney.setText(detailObject.getMoney());
                tvBizObject.setText(detailObject.getBizObject());
                // Sheet type "1" shows as other income; any other value shows as other expense.
                tvSheetType.setText(detailObject.getSheetType().equals("1")?"其他收入":"其他支出");
                break;
            case "check":
            // After a successful audit, revoke or void, the detail is reloaded with a loading
            // dialog so the state and buttons match the server.
            case "del":
                getFeeSheetDetail(true);
                break;
        }

    }

    @Override
    public void loadFail(String msg, String title) {
        // On failure only the refresh header is closed; detailObject and the displayed values keep
        // their last loaded state.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to this screen, so the detail is always
        // refetched with a loading dialog.
        getFeeSheetDetail(true);
    }
}
