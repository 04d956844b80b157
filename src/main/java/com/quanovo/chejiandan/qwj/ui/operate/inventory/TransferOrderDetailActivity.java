/*
 * Shows one transfer order's detail, fetched by the id passed in the extras, and offers actions
 * that depend on direction and status. The "type" extra picks the outbound ("0") or inbound view.
 * loadStatus combines it with the sheet's audit, inventory and void flags to decide which buttons
 * appear, and most buttons are also gated by a permission code. Detail is requested in onResume
 * and on pull-to-refresh, and the presenter reports back through loadData by tag. An action result
 * triggers a quiet refresh that returns to loadData as "detail", and action buttons first pass
 * through a confirmation dialog whose type number selects the presenter call.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.quanovo.chejiandan.bean.OperateRepairOrderDetailsInfoBean;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferDetailGoodAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.TransferInUnionDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * describe: 联调管理-联调明细
 */
public class TransferOrderDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.img_state)
    ImageView stateImg;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.layout_info)
    LinearLayout infoLayout;
    @BindView(R.id.txt_details_sn)
    TextView detailsSnTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_state1)
    TextView state1Txt;
    @BindView(R.id.txt_remarks)
    TextView remarksTxt;
    @BindView(R.id.img_show)
    ImageView showImg;
    @BindView(R.id.img_info_show)
    ImageView infoShowImg;
    @BindView(R.id.layout_info_bottom)
    LinearLayout infoShowLayout;
    @BindView(R.id.list_info)
    RecyclerView infoList;
    @BindView(R.id.img_goods_show)
    ImageView goodsShowImg;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.txt_click1)
    TextView click1Txt;
    @BindView(R.id.txt_click2)
    TextView click2Txt;
    @BindView(R.id.txt_click3)
    TextView click3Txt;
    @BindView(R.id.txt_click4)
    TextView click4Txt;
    @BindView(R.id.txt_click5)
    TextView click5Txt;

    /**
     * Created once and attached in initData; each detail load replaces its data, not the adapter
     * itself.
     */
    private TransferDetailGoodAdapter adapter = new TransferDetailGoodAdapter();
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;

    private String id;
    /**
     * Only compared with "0", so null or any other value selects the inbound view.
     */
    private String intentType;//0-出库 其他-入库
    /**
     * Stays null until the first "detail" result arrives, which is why onDestroy checks it before
     * posting.
     */
    private TranferOrderObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_tranfer_order_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present, so a missing "id" leaves id null and every request
        // then sends a null id.
        if (extras.containsKey("id"))
            id = extras.getString("id");
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected void initData() {
        //修改状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The cast assumes the title bar's parent is a LinearLayout. A top margin equal to the
        // status bar height keeps the bar below the transparent status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        //刷新布局
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used, because the detail has no further pages to load.
        refreshLayout.setEnableFooter(false);
        //明细
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        //信息
        infoList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * needDialog is true for the onResume load and false for pull-to-refresh, where the refresh
     * header already shows progress.
     */
    private void unionTranferOrderDetail(boolean needDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mvpPresenter.unionTranferOrderDetail(params, needDialog);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        //下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Also reached through callFresh in loadData, so action results reload without a
                // progress dialog.
                unionTranferOrderDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object bean, String tag) {
        // Ends the refresh animation for every tag. The null check covers a result that arrives
        // after unbind has cleared the view fields.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // "detail" fills the screen and "delete" closes it. Any other tag is the result of an
        // action (out, in, void), so the screen pulls fresh detail to show the new state.
        switch (tag) {
            case "detail":
                this.detailObject = (TranferOrderObject) bean;
                // The sheet holds the header fields and status flags, while the goods lines come
                // separately from getUnionTransferSheetDetail.
                TranferOrderSheetObject sheet = detailObject.getUnionTransferSheet();
                loadStatus(sheet);
                detailsSnTxt.setText(sheet.getCode());
                dateTxt.setText(sheet.getSheetTime());
                // An empty void comment shows "暂无" instead of a blank field.
                remarksTxt.setText(StringUtils.isEmpty(sheet.getOutVoidComment()) ? "暂无" : sheet.getOutVoidComment());
                state1Txt.setText(sheet.getOutIsVoid() ? "已作废" : "");
                countTxt.setText(CommonUtils.getNumber(sheet.getTotalCount()));
                priceTxt.setText("¥" + CommonUtils.getNumber(sheet.getTotalSalePrice()));
                loadBasicInfo(sheet);
                adapter.setNewData(detailObject.getUnionTransferSheetDetail());
                break;
            case "delete":
                finish();
                break;
            default:
                //刷新列表
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Builds eight label/value rows by pairing keys[i] with values[i], so both arrays must keep
     * the same length and order. A new adapter is built and attached on every detail load.
     */
    private void loadBasicInfo(TranferOrderSheetObject sheet) {
        List<OperateRepairOrderDetailsInfoBean> infoData = new ArrayList<>();
        String[] keys = new String[]{"调出门店", "调出仓库", "出库时间", "调出经手人", "调入门店", "调入仓库", "入库时间", "调入经手人"};
        String[] values = new String[]{sheet.getOutShopName(), sheet.getOutStorageName(), sheet.getAuditTime(), sheet.getOutHandlerName(),
                sheet.getInShopName(), sheet.getInStorageName(), sheet.getInventoryTime(), sheet.getInHandlerName()};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(keys[i]);
            bean.setValue(values[i]);
            infoData.add(bean);
        }
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, infoData);
        infoList.setAdapter(infoAdapter);
    }

    private void loadStatus(TranferOrderSheetObject sheet) {
        boolean isAudit = sheet.getIsAudit();//是否已出库
        boolean isInventory = sheet.getIsInventory();//是否已入库
        //状态
        stateTxt.setText("0".equals(intentType) ? (isAudit ? "已出库" : "未出库") : (isInventory ? "已入库" : "未入库"));
        // All five buttons are hidden first, so a reload never keeps a button left over from an
        // earlier state.
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        click3Txt.setVisibility(View.GONE);
        click4Txt.setVisibility(View.GONE);
        click5Txt.setVisibility(View.GONE);
        //作废
        if (sheet.getOutIsVoid()) {
            // A voided sheet shows no action buttons at all, not even the repeat-order one.
            return;
        }
        //根据类型和状态
        if ("0".equals(intentType)) {//出库
            //再来一单
            click5Txt.setVisibility(View.VISIBLE);
            // Example: outbound with neither flag set shows edit, delete and outbound, each only
            // with its permission. Audited but not inventoried shows only void. Both flags set
            // leaves only the repeat-order button.
            if (!isAudit && !isInventory) {//未出库
                //编辑
                click1Txt.setVisibility(CheckPermission.getOperatePermission("D028") ? View.VISIBLE : View.GONE);
                //删除
                click2Txt.setVisibility(CheckPermission.getOperatePermission("D029") ? View.VISIBLE : View.GONE);
                //出库
                click3Txt.setVisibility(CheckPermission.getOperatePermission("D030") ? View.VISIBLE : View.GONE);
            } else if (isAudit && !isInventory) {//已出库 未入库
                //作废
                click4Txt.setVisibility(CheckPermission.getOperatePermission("D031") ? View.VISIBLE : View.GONE);
            }
        } else {//入库
            // The inbound view offers one action, and only once the outbound step is done and
            // inbound is not. It reuses click3 and relabels it.
            if (isAudit && !isInventory) {
                click3Txt.setVisibility(CheckPermission.getOperatePermission("D032") ? View.VISIBLE : View.GONE);
                click3Txt.setText("入库");
            }
        }
    }

    public void onClick(View view) {
        // Drops rapid repeat taps before any action runs.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Bundle bundle = new Bundle();
        // "orderId" is passed to every screen opened from here, and the repeat-order button adds
        // "type" = "again" to the same bundle.
        bundle.putString("orderId", id);
        switch (view.getId()) {
            case R.id.img_show:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    // The arrow turns 180 when a section collapses and back to 0 when it expands.
                    // The next two cases follow the same pattern.
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_info_show:
                if (infoShowLayout.getVisibility() == View.VISIBLE) {
                    infoShowImg.setRotation(180);
                    infoShowLayout.setVisibility(View.GONE);
                } else {
                    infoShowImg.setRotation(0);
                    infoShowLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods_show:
                if (list.getVisibility() == View.VISIBLE) {
                    goodsShowImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    goodsShowImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_click1:
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
            case R.id.txt_click2:
                showHintDialog("是否删除该调拨单？", 2);
                break;
            case R.id.txt_click3:
                // The same button means outbound or inbound depending on intentType. The dialog
                // type (1 or 3) carries that choice into onConfirm.
                if ("0".equals(intentType)) {
                    showHintDialog("出库后，本单将无法修改，此操作不可撤销，是否继续？", 1);
                } else {
                    showHintDialog("入库后，本单将无法修改，此操作不可撤销，是否继续？", 3);
                }
                break;
            case R.id.txt_click4:
                showHintDialog("是否作废该调拨单？", 4);
                break;
            case R.id.txt_click5:
                bundle.putString("type", "again");
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
        }
    }

    /**
     * After confirmation, type selects the action: 1 is outbound, 2 is delete, 3 opens the inbound
     * dialog and 4 is the void button's request. Types 1, 2 and 4 send only the order id, and
     * their results come back through loadData.
     */
    public void showHintDialog(String message, int type) {
        HintDialogUtils.showHintDialog(this, message, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String code) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                switch (type) {
                    case 1:
                        mvpPresenter.unionTranferOrderoutUnion(params);
                        break;
                    case 2:
                        mvpPresenter.unionTranferOrderDelete(params);
                        break;
                    case 3:
                        // Inbound needs extra input, so confirming opens a second dialog instead
                        // of calling the presenter directly.
                        showInDialog();
                        break;
                    case 4:
                        mvpPresenter.unionTranferOrderOut(params);
                        break;
                }
            }
        });
    }

    private void showInDialog() {
        new TransferInUnionDialog(this, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String code) {
                // Unchecked cast: the dialog's value must be a mutable Map. The order id is added
                // to whatever fields the dialog collected.
                Map<String, Object> params = (Map<String, Object>) value;
                params.put("id", id);
                mvpPresenter.unionTranferOrderInUnion(params);
            }
        });
    }

    @Override
    public void loadFail(String msg, String tag) {
        // A failed request only ends the refresh animation, and the screen keeps its last loaded
        // content.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null, so the reload below cannot throw.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Reloads on every resume, so returning from the edit screen shows current data.
        unionTranferOrderDetail(true);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a Notice with code 36 and the sheet's void flag. Nothing is posted if no detail
        // ever loaded.
        if (detailObject != null)
            post(new Notice(36, detailObject.getUnionTransferSheet().getOutIsVoid()));
    }
}
