package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.TranferApplySheetObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferApplyDetailGoodAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.OperateProcureAddDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 调拨申请单详情
 */
public class TransferApplyDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    RecyclerView list;
    SpringView refreshLayout;
    TextView detailsSnTxt;
    TextView applyUserTxt;
    TextView applyDateTxt;
    TextView stateTxt;
    LinearLayout infoLayout;
    ImageView showImg;
    ImageView goodsShowImg;
    TextView outshopTxt;
    TextView inshopTxt;
    TextView sheetcodeTxt;
    TextView state2Txt;
    TextView remarksTxt;

    LinearLayout inbottomLayout;
    LinearLayout outbottomLayout;

    TextView click1Txt;
    TextView click2Txt;
    TextView click3Txt;
    TextView click4Txt;
    TextView click5Txt;

    TextView countTxt;
    TextView priceTxt;


    private String id;
    private String intentType;

    private TranferOrderObject detailObject;
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;

    private TransferApplyDetailGoodAdapter adapter = new TransferApplyDetailGoodAdapter();
    private TranferApplySheetObject sheetObject;//调拨申请单

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // permitAll turns off StrictMode checks for the whole calling thread, which is the main
        // thread. The change lasts beyond this activity.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_tranfer_apply_detail);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Either key may be missing. The field then stays null, and a null id is sent as sheetID.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        // The cast requires titleBar's parent to be a LinearLayout. The status bar is transparent
        // and fitsSystemWindows is false, so the top margin keeps the title from drawing under it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        // This adapter starts with no data. Only its child-click listener is used in this class.
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, null);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used, and onLoadmore is empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh passes isLoad false and onResume passes true. The flag is passed to the
     * presenter unchanged.
     */
    private void unionTranferOrderDetail(boolean isLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("sheetID", id);

        mvpPresenter.unionTranferApplyDetail(map, isLoad);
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

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                unionTranferOrderDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_add://添加费用
                        // The dialog's result map is reused as the add-fee request. biztype and
                        // sheetType are removed, and bizID is set to this sheet's id.
                        new OperateProcureAddDialog(context, "1", "", new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String str) {
                                // This unchecked cast relies on the dialog passing a Map<String,
                                // String>.
                                Map<String, String> map = (Map<String, String>) object;
                                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                                // Entries are removed through the iterator so the loop does not
                                // fail with ConcurrentModificationException.
                                while (iterator.hasNext()) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    if ("biztype".equals(entry.getKey())) {
                                        iterator.remove();
                                    }
                                    if ("sheetType".equals(entry.getKey())) {
                                        iterator.remove();
                                    }
                                }
                                map.put("bizID", TransferApplyDetailActivity.this.id);
                                addFee(map);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 查看商品详情
     */
    private void setGoodsDetails(InventoryGoodObject good) {

        // The window is dimmed to half alpha while the popup shows, and onDismiss sets it back to
        // 1.
        CommonUtils.bgAlpha(TransferApplyDetailActivity.this, 0.5f);
        View popupView = View.inflate(TransferApplyDetailActivity.this, R.layout.popup_tranfer_goods, null);
        LinearLayout bottomLayout = popupView.findViewById(R.id.layout_bottom);
        LinearLayout dismissLayout = popupView.findViewById(R.id.ll_popup_dismiss);
        dismissLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        TextView codeTxt = popupView.findViewById(R.id.tv_popup_details_code);
        TextView nameTxt = popupView.findViewById(R.id.tv_popup_details_name);

        TextView lastPriceTxt = popupView.findViewById(R.id.txt_last_price);
        TextView stockTxt = popupView.findViewById(R.id.txt_stock);
        TextView totalTxt = popupView.findViewById(R.id.txt_total);

        codeTxt.setText(StringUtils.getNullOrString(good.getGoodsCode()));
        nameTxt.setText((StringUtils.isEmpty(good.getBrandName()) ? "" : good.getBrandName())
                + (StringUtils.isEmpty(good.getGoodsName()) ? "" : good.getGoodsName())
                + (StringUtils.isEmpty(good.getSpec()) ? "" : good.getSpec())
                + (StringUtils.isEmpty(good.getUnit()) ? "" : good.getUnit()));

        lastPriceTxt.setText("¥" + CommonUtils.getNumber(good.getLastTransferPrice()));
        stockTxt.setText(CommonUtils.getNumber(good.getQty()));
        totalTxt.setText(CommonUtils.getNumber(good.getTotal()));

        EditText priceEdt = popupView.findViewById(R.id.et_popup_details_price);
        EditText countEdt = popupView.findViewById(R.id.et_popup_details_count);
        EditText remarkEdt = popupView.findViewById(R.id.et_popup_details_remark);
        // Price, count and remark are display-only here.
        priceEdt.setEnabled(false);
        countEdt.setEnabled(false);
        remarkEdt.setEnabled(false);
        remarkEdt.setText(StringUtils.isEmpty(good.getComment()) ? "-" : good.getComment());
        priceEdt.setText(StringUtils.getNullOrString(good.getOutCostPrice()));
        countEdt.setText(StringUtils.getNullOrString(good.getTotalCount()));
        // The popup is 80% of the screen height; for example, 2000 px gives 1600 px.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable together with setFocusable(true) lets an outside touch or Back
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                CommonUtils.bgAlpha(TransferApplyDetailActivity.this, 1f);
            }
        });
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // onDismiss resets the alpha too, so this reset repeats it.
                CommonUtils.bgAlpha(TransferApplyDetailActivity.this, 1f);
            }
        });
    }

    //添加费用
    public void addFee(Map map) {
        mvpPresenter.addFee(map, true);
    }

    @Override
    public void loadData(Object object, String type) {
        // The refresh indicator is stopped on every result, success or failure.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            // Only "detail" fills the screen. Any other result type, such as invalidate, submit,
            // refuse or add fee, falls to callFresh, which reloads the detail.
            case "detail":
                detailObject = (TranferOrderObject) object;
                sheetObject = detailObject.getSheet();
                loadStatus(sheetObject);

                String unionState = "";
                // The suffix is shown only when a union transfer is linked. Void takes precedence.
                // Audit decides the outbound half and inventory the inbound half; for example,
                // audit true and inventory false gives "(已出库-未入库)".
                if (!StringUtils.isEmpty(sheetObject.getUnionTransferID())) {
                    if (sheetObject.getOutIsVoid()) {
                        unionState = "(已作废)";
                    } else if (sheetObject.getAudit()) {//已审核
                        if (sheetObject.getInventory()) {
                            unionState = "(已出库" + "-" + "已入库" + ")";
                        } else {
                            unionState = "(已出库" + "-" + "未入库" + ")";
                        }
                    } else {
                        if (sheetObject.getInventory()) {
                            unionState = "(未出库" + "-" + "已入库" + ")";
                        } else {
                            unionState = "(未出库" + "-" + "未入库" + ")";
                        }
                    }
                }
                detailsSnTxt.setText(sheetObject.getCode());
                applyUserTxt.setText(sheetObject.getOperatorName());
                applyDateTxt.setText(sheetObject.getSheetTime());
                outshopTxt.setText(sheetObject.getOutShopName());
                inshopTxt.setText(sheetObject.getInShopName());
                sheetcodeTxt.setText(sheetObject.getUnionTransferCode());
                state2Txt.setText(unionState);

                remarksTxt.setText(StringUtils.isEmpty(sheetObject.getComment()) ? "暂无" : sheetObject.getComment());
                countTxt.setText(CommonUtils.getNumber(sheetObject.getTotalApplyQty()));
                priceTxt.setText("¥" + CommonUtils.getNumber(sheetObject.getTotalApplyMoney()));

                adapter.setNewData(detailObject.getUnionTransferSheetDetail());
                break;
            default:
                // Reloading here shows the sheet's new state after an action succeeds.
                refreshLayout.callFresh();
                break;
        }
    }

    private void loadStatus(TranferApplySheetObject sheet) {
        // A state outside "0" to "4" leaves the text as it was.
        switch (sheet.getSheetState()) {
            case "0":
                stateTxt.setText("已作废");
                break;
            case "1":
                stateTxt.setText("待提交");
                break;
            case "2":
                stateTxt.setText("待调出方审核");
                break;
            case "3":
                stateTxt.setText("已完成");
                break;
            case "4":
                stateTxt.setText("审核未通过");
                break;
        }

        // Both bars are hidden first, so at most the bar for the matching role shows. The inbound
        // bar needs type "1", the current shop as the in-shop, and state "1". The outbound bar
        // needs type "2", the current shop as the out-shop, and state "2".
        inbottomLayout.setVisibility(View.GONE);
        outbottomLayout.setVisibility(View.GONE);

        //调入方功能
        if (intentType.equals("1") && ShareUtils.getShopId().equals(sheet.getInShopID()) && sheet.getSheetState().equals("1")) {
            inbottomLayout.setVisibility(View.VISIBLE);
            // Each button is shown only if the user holds its operate permission code.
            click1Txt.setVisibility(CheckPermission.getOperatePermission("D082") ? View.VISIBLE
                    : View.GONE);
            click2Txt.setVisibility(CheckPermission.getOperatePermission("D080") ? View.VISIBLE
                    : View.GONE);
            click3Txt.setVisibility(CheckPermission.getOperatePermission("D081") ? View.VISIBLE
                    : View.GONE);

        }
        //调出方功能
        if (intentType.equals("2") && ShareUtils.getShopId().equals(sheet.getOutShopID()) && sheet.getSheetState().equals("2")) {
            outbottomLayout.setVisibility(View.VISIBLE);
            click4Txt.setVisibility(CheckPermission.getOperatePermission("D084") ? View.VISIBLE
                    : View.GONE);
            click5Txt.setVisibility(CheckPermission.getOperatePermission("D083") ? View.VISIBLE
                    : View.GONE);
        }
    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Every screen opened from here receives this sheet's id as orderId.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        switch (view.getId()) {
            case R.id.txt_sheetcode://关联订单
                // sheetObject is set only after the first detail load.
                bundle.putString("id", sheetObject.getUnionTransferID());
                bundle.putString("type", "0");
                readyGo(TransferOrderDetailActivity.class, bundle);
                break;

            case R.id.txt_click1:
                showHintDialog("是否作废该调拨申请单？", 1);
                break;
            case R.id.txt_click2:
                readyGo(TransferOrderApplyActivity.class, bundle);
                break;
            case R.id.txt_click3:
                showHintDialog("是否提交该调拨申请单？", 2);
                break;
            case R.id.txt_click4:
                //去调拨单申请
                bundle.putString("type", "apply");
                // "apply" tells the add screen to create a transfer order from this application.
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
            case R.id.txt_click5:
                showHintDialog("是否拒绝该调拨申请单？", 3);
                break;

            case R.id.img_show: //基本信息伸缩
                // The arrow is rotated 180 while its section is collapsed and back to 0 when
                // expanded.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.img_goods_show: //商品信息伸缩
                if (list.getVisibility() == View.VISIBLE) {
                    goodsShowImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    goodsShowImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The type codes are 1 for void, 2 for submit and 3 for refuse. Each sends only the sheet id.
     */
    public void showHintDialog(String message, final int type) {
        HintDialogUtils.showHintDialog(this, message, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String str) {

                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                switch (type) {
                    case 1://作废
                        mvpPresenter.unionTranferApplyInvalid(map);
                        break;
                    case 2://提交
                        mvpPresenter.unionTranferApplySubmit(map);
                        break;
                    case 3://拒绝
                        mvpPresenter.unionTranferApplyAuditRefuse(map);
                        break;
                }
            }
        });
    }

    @Override
    public void loadFail(String msg, String type) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is null, because the reload below needs it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // The detail reloads on every resume, so returning from the edit, add or linked-order
        // screens shows current data.
        unionTranferOrderDetail(true);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailObject != null) {
            // Notice 36 is posted only once a detail has loaded. It carries the void flag of
            // getUnionTransferSheet(), not of the sheet shown on screen.
            post(new Notice(36, detailObject.getUnionTransferSheet().getOutIsVoid()));
        }
    }
}
