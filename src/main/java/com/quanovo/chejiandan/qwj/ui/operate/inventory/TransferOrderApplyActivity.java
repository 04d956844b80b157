/*
 * Builds and edits a transfer application that asks for goods from a chosen outgoing store into
 * the current shop, then saves or submits it through OperatePresenter. With no orderId the form
 * starts blank with the current time, user and shop; with an orderId the presenter loads the
 * sheet. Every server reply comes back through loadData, keyed by a flag string. Choosing a store
 * fetches that store's transfer settings, whose type and rate set each good's outCostPrice when
 * goods arrive from the picker (an RxBus notice) or from a barcode scan. storeId gates scanning,
 * adding goods and saving, and each row's total is kept as outCostPrice times totalCount.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.TranferApplySheetObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.bean.operate.TranferSettingObject;
import com.quanovo.chejiandan.lf.dialog.SelectTransferShopDialog;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferApplyGoodsAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class TransferOrderApplyActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.txt_handler)
    TextView handlerTxt;
    @BindView(R.id.txt_store)
    TextView storeTxt;
    @BindView(R.id.txt_instore)
    TextView instoreTxt;
    @BindView(R.id.remarks_edt)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_submit)
    TextView submitTxt;

    /**
     * Holds the goods rows; its data list is what submit serialises as detailList and what the
     * picker receives as already chosen goods.
     */
    private TransferApplyGoodsAdapter adapter = new TransferApplyGoodsAdapter();
    /**
     * Read only in setSaveDialog: when it is null, the success dialog's detail button opens the
     * saved sheet before this screen closes.
     */
    private InventoryDetailObject detailObject;
    /**
     * A non-empty orderId makes initData load an existing sheet, and it is sent back as sheetID on
     * save unless intentType is set.
     */
    private String orderId;
    /**
     * Id of the chosen outgoing store; it is set by the store dialog or by a loaded sheet and is
     * required before scanning, adding goods or saving.
     */
    private String storeId;
    /**
     * When non-empty, a loaded sheet shows the current time instead of its own, and submit leaves
     * out sheetID.
     */
    private String intentType;
    /**
     * "1" for save and "2" for submit; it is set just before submit() and read again when the
     * success dialog picks its message.
     */
    private String isSubmit;
    /**
     * Replaced by each "setting" reply; its type and transferPriceRate drive the outCostPrice of
     * every good added later.
     */
    private TranferSettingObject tranferSettingObject = new TranferSettingObject();
    private boolean isPopupDialog = false;
    private TextWatcher PurchaseCountTextWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_apply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each key is optional, so a missing extra leaves the matching field null.
        super.getBundleExtras(extras);
        if (extras.containsKey("data"))
            detailObject = (InventoryDetailObject) extras.getSerializable("data");
        if (extras.containsKey("orderId"))
            orderId = extras.getString("orderId");
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is made transparent and not fitted, so the title bar is pushed down by
        // the status bar height to stay visible.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The submit button is shown only when CheckPermission grants "D081"; saving stays
        // available either way.
        submitTxt.setVisibility(CheckPermission.getOperatePermission("D081") ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(orderId)) {
            timeTxt.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            handlerTxt.setText(ShareUtils.getUserName());
            instoreTxt.setText(ShareUtils.getShopName());
            setEmptyLayout();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("sheetID", orderId);
            mvpPresenter.unionTranferApplyDetail(map, true);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object item) {
                InventoryGoodObject goodObject = (InventoryGoodObject) adapter.getItem(position);
                // Recomputes a row's total after the adapter reports a change, using BigDecimal
                // and rounding half-up to 2 places, with the count read through
                // StringUtils.getNullOrStringNum.
                goodObject.setTotal(new BigDecimal(goodObject.getOutCostPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(goodObject.getTotalCount()))).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(int position) {
                // When a click leaves the adapter with no rows, the empty placeholder with its add
                // link is put back.
                if (adapter.getItemCount() == 0) {
                    setEmptyLayout();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's child view opens the bottom sheet for editing that good's count.
                InventoryGoodObject goodObject = (InventoryGoodObject) adapter.getItem(position);
                setGoodsDetails(goodObject, position);
            }
        });
    }

    //查看商品详情,商品数量
    private void setGoodsDetails(InventoryGoodObject goodObject, int position) {
        isPopupDialog = true;
        // The window behind is dimmed to half opacity while the popup is open; the dismiss
        // listener sets it back to 1.
        CommonUtils.bgAlpha(TransferOrderApplyActivity.this, 0.5f);
        //创建视图容器
        View contentView = View.inflate(this, R.layout.popup_tranfer_apply_goods, null);

        ((TextView) contentView.findViewById(R.id.tv_popup_details_code)).setText(StringUtils.getNullOrString(goodObject.getGoodsCode()));
        ((TextView) contentView.findViewById(R.id.tv_popup_details_name)).setText(StringUtils.getNullOrString(goodObject.getGoodsName()));
        ((TextView) contentView.findViewById(R.id.txt_unit)).setText(goodObject.getUnit());
        ((TextView) contentView.findViewById(R.id.txt_tranferprice)).setText("¥" + CommonUtils.getNumber(goodObject.getTransferPrice()));
        ((TextView) contentView.findViewById(R.id.txt_outqty)).setText(CommonUtils.getNumber(goodObject.getQty()));
        ((TextView) contentView.findViewById(R.id.txt_inqty)).setText(CommonUtils.getNumber(goodObject.getInQty()));
        final EditText countEdt = contentView.findViewById(R.id.et_popup_details_count);
        // MoneyValueFilter with 2 digits keeps the count to at most two decimal places.
        countEdt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        countEdt.setText(StringUtils.getNullOrString(goodObject.getTotalCount()));
        //创建PopupWindow
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //允许点击外部消失
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(TransferOrderApplyActivity.this, 1f);
            }
        });
        TextView cancelTxt = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView okTxt = contentView.findViewById(R.id.tv_popup_details_ok);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                isPopupDialog = false;
                mPopupWindow.dismiss();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // An empty count is read as 0, and MoneyValueFilter limits input to 2 decimals.
                // The total uses BigDecimal math rounded half-up to 2 places. For example, 8.5 × 3
                // gives "25.50". The count is stored in double form, such as "3.0".
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0.00" : countEdt.getText().toString());
                // The count is multiplied as BigDecimal.valueOf(count), so the double's decimal
                // string form is used rather than its binary value.
                String total = new BigDecimal(goodObject.getOutCostPrice()).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                goodObject.setTotal(total);
                goodObject.setTotalCount(count + "");
                adapter.notifyItemChanged(position);
                isPopupDialog = false;
                mPopupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.txt_add_goods, R.id.txt_save, R.id.txt_submit, R.id.layout_store, R.id.layout_scan_goods})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.layout_scan_goods:
                // Scanning needs a store, because the scan lookup sends storeId as shopID; the
                // toast asks the user to pick the outgoing store first.
                if (StringUtils.isEmpty(storeId)) {
                    Toast.makeText(context, "请先选择调出门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The scanner is launched only through PermissionsMangerUtils' callback, with the
                // flashlight shown, the gallery hidden and a ring on success.
                new PermissionsMangerUtils(this, "scan", () -> {
                    ZBarCaptureActivity.launch(TransferOrderApplyActivity.this,
                            new ScanConfig()
                                    .setShowFlashlight(true)
                                    .setShowGalary(false)
                                    .setNeedRing(true));
                });
                break;
            case R.id.layout_store:
                // Switching stores while goods are listed first asks for confirmation, because the
                // goods were priced for the current store.
                if (!StringUtils.isEmpty(storeId) & adapter.getData().size() > 0) {
                    showDialog();
                } else {
                    mvpPresenter.unionTranferStoreList();
                }
                break;
            case R.id.txt_add_goods:
                if (StringUtils.isEmpty(storeId)) {
                    Toast.makeText(context, "请先选择调出门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current rows go to the picker as "data" along with the store's shopID, and
                // its chosen goods come back through dealRxbus.
                List<InventoryGoodObject> pickedGoods = (ArrayList<InventoryGoodObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("shopID", storeId);
                bundle.putSerializable("data", (ArrayList<InventoryGoodObject>) pickedGoods);
                bundle.putString("type", "transferApply");
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.txt_save:
                // Save and submit share submit(); only the isSubmit flag differs.
                isSubmit = "1";
                submit();
                break;
            case R.id.txt_submit:
                isSubmit = "2";
                submit();
                break;
        }
    }

    private void showDialog() {
        new ConfirmDialog(this, "温馨提示", "切换门店后，会清空该页面商品").setAffrim("继续").setCancel("取消").setOnClickListener(new IDialogInterface() {
            @Override
            public void onConfirm(Object item, String pos) {
                // Confirming clears every row, puts the empty placeholder back and reloads the
                // store list, so goods from two stores never share one sheet.
                adapter.setNewData(new ArrayList<>());
                setEmptyLayout();
                mvpPresenter.unionTranferStoreList();
            }
        });
    }

    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "store":
                List<OperateSelectStorageBean> list = (List<OperateSelectStorageBean>) object;
                // A null or empty store list shows a toast and opens no dialog.
                if (list == null || list.size() == 0) {
                    Toast.makeText(this, "门店列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectTransferShopDialog refTransferDialog = new SelectTransferShopDialog(context, this, "调出门店", list, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object item, String pos) {
                        // Only a pos of "0" is taken as a selection; the chosen store replaces
                        // storeId and its transfer settings are requested.
                        if (pos.equals("0")) {
                            OperateSelectStorageBean storeBean = (OperateSelectStorageBean) item;
                            storeId = storeBean.getId();
                            storeTxt.setText(storeBean.getShopName());
                            Map<String, String> map = new HashMap<>();
                            map.put("shopID", storeId);
                            mvpPresenter.getShopSetting(map);
                        }
                    }
                });
                break;
            case "detail":
                TranferOrderObject orderObject = (TranferOrderObject) object;
                TranferApplySheetObject sheetObject = orderObject.getSheet();
                // With no intentType the sheet keeps its own time; otherwise the form shows the
                // current time.
                if (StringUtils.isEmpty(intentType))
                    timeTxt.setText(sheetObject.getSheetTime());
                else {
                    timeTxt.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                }
                storeTxt.setText(sheetObject.getOutShopName());
                storeId = sheetObject.getOutShopID();
                Map<String, String> settingMap = new HashMap<>();
                settingMap.put("shopID", storeId);
                // The store's settings are fetched again so that goods added to a loaded sheet are
                // priced by the same rules.
                mvpPresenter.getShopSetting(settingMap);
                instoreTxt.setText(sheetObject.getInShopName());
                // An empty comment leaves the editable field empty.
                remarksEdt.setText(StringUtils.isEmpty(sheetObject.getComment()) ? "" : sheetObject.getComment());
                // Loaded rows replace the adapter data as they are, without the repricing that
                // added goods get.
                adapter.setNewData(orderObject.getUnionTransferSheetDetail());
                break;
            case "save":
                // The reply's id is passed on so the success dialog can open the saved sheet.
                setSaveDialog(((TranferOrderSheetObject) object).getId());
                break;
            case "good":
                ArrayList<InventoryGoodObject> scanned = (ArrayList<InventoryGoodObject>) object;
                // A null or empty scan result shows a "no matching goods" toast.
                if (scanned == null || scanned.size() == 0) {
                    Toast.makeText(this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<InventoryGoodObject> listed = adapter.getData();
                boolean alreadyListed = false;
                if (listed.size() > 0) {
                    for (InventoryGoodObject goodObject : listed) {
                        // Only the first scanned result's ID is compared against each listed row's
                        // getID; a match shows a duplicate toast and adds nothing.
                        if (goodObject.getID().equals(scanned.get(0).getID())) {
                            alreadyListed = true;
                            break;
                        }
                    }
                    if (alreadyListed) {
                        Toast.makeText(this, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                    } else {
                        // New scanned goods are priced and inserted with a count of 1.
                        addNewData(scanned, "scan");

                    }
                } else {
                    addNewData(scanned, "scan");

                }

                break;
            case "setting":
                // Goods already in the list keep their prices; only goods added after this reply
                // use the new settings.
                tranferSettingObject = (TranferSettingObject) object;
                break;
        }
    }

    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage(isSubmit.equals("1") ? "保存成功" : "提交成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // With no detailObject the saved sheet is opened as type "1"; either way this
                // screen then closes.
                if (detailObject == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "1");
                    readyGo(TransferApplyDetailActivity.class, bundle);
                }
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Closes this screen along with the others, leaving the module and operate main
                // screens in place.
                readyGoMain();
            }
        });
        myMessageDialog.show();
    }

    public static void readyGoMain() {
        // Each activity in ActivityUtils' list is finished unless its local class name contains
        // ChangeModuleActivity or OperateMainActivity.
        List<Activity> list = ActivityUtils.getActivityList();
        for (Activity activity : list) {
            if (activity.getLocalClassName().contains("ChangeModuleActivity") || activity.getLocalClassName().contains("OperateMainActivity")) {
            } else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    //商品列表默认添加布局
    private void setEmptyLayout() {
        View orderView;
        orderView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView orderEmptyText = orderView.findViewById(R.id.tv_empty_repair_order_text);
        TextView orderEmptyAdd = orderView.findViewById(R.id.tv_empty_repair_order_add);
        // The placeholder is set only while there are no rows; the add link repeats the
        // txt_add_goods flow.
        if (adapter.getData().size() == 0) {
            orderEmptyText.setText("暂未添加商品");
            adapter.setEmptyView(orderView);
        }
        orderEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (StringUtils.isEmpty(storeId)) {
                    Toast.makeText(context, "请先选择调出门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<InventoryGoodObject> pickedGoods = (ArrayList<InventoryGoodObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("shopID", storeId);
                bundle.putSerializable("data", (ArrayList<InventoryGoodObject>) pickedGoods);
                bundle.putString("type", "transferApply");
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
            }
        });
    }

    private void submit() {
        // The checks run in order, so with no store and no goods only the store toast shows.
        if (StringUtils.isEmpty(storeId)) {
            Toast.makeText(context, "请选择调出门店", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData().size() == 0) {
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        List<InventoryGoodObject> goods = adapter.getData();
        Map<String, String> submitMap = new HashMap();
        // sheetID is sent only when editing an existing sheet without intentType; without it the
        // save is sent with no sheetID.
        if (StringUtils.isEmpty(intentType) && !StringUtils.isEmpty(orderId))
            submitMap.put("sheetID", orderId);
        submitMap.put("outShopID", storeId);
        submitMap.put("outShopName", storeTxt.getText().toString());
        // A blank remark is sent as an empty string rather than left out.
        submitMap.put("comment", StringUtils.isEmpty(remarksEdt.getText().toString()) ? "" : remarksEdt.getText().toString());
        // The whole row list goes as one JSON string, carrying each good's outCostPrice,
        // totalCount and total as they stand.
        submitMap.put("detailList", new Gson().toJson(goods));
        submitMap.put("isSubmit", isSubmit);
        mvpPresenter.unionTranferApplySave(submitMap);
    }

    @Override
    public void loadFail(String msg, String flag) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 8721 and RESULT_OK is handled as a scan: the
        // "extra_string" extra is looked up as scanCode in the chosen store, and the reply arrives
        // under "good".
        if (requestCode == 8721 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getExtras().getString("extra_string");
                Map<String, String> map = new HashMap<>();
                map.put("scanCode", content);
                map.put("shopID", storeId);
                mvpPresenter.queryGoodsByScanCode(map);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true so this screen receives RxBus notices in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice rxBusInfo) {
        super.dealRxbus(rxBusInfo);
        // Notices of type 22 carry the picker's chosen goods.
        if (rxBusInfo.type == 22) {
            ArrayList<InventoryGoodObject> chooseGoods = (ArrayList<InventoryGoodObject>) rxBusInfo.content;
            String type = tranferSettingObject.getType();
            BigDecimal percent = new BigDecimal(tranferSettingObject.getTransferPriceRate());
            for (InventoryGoodObject goodObject : chooseGoods) {
                // Picker goods take qty from outQty and totalCount from count, and outCostPrice
                // starts at transferPrice.
                goodObject.setQty(goodObject.getOutQty());
                goodObject.setOutCostPrice(goodObject.getTransferPrice());
                goodObject.setTotalCount(goodObject.getCount());
                // Only setting type "0" scales the price by the rate; for example, a transferPrice
                // of 12.35 at a rate of 0.85 gives 10.4975, which rounds to 10.50. Any other type
                // keeps transferPrice as it is.
                switch (type) {
                    case "0":
                        goodObject.setOutCostPrice(new BigDecimal(goodObject.getOutCostPrice()).multiply(percent).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                        break;
                }
                // With that price of 10.50 and a count of 2 the total is "21.00".
                goodObject.setTotal(new BigDecimal(goodObject.getOutCostPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(goodObject.getTotalCount()))).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            // New goods are inserted at the top of the list, above the existing rows.
            adapter.addData(0, chooseGoods);
        }
    }

    /**
     * Prices scanned goods the same way as dealRxbus; addType "scan" also forces each count to "1"
     * before the total is worked out.
     */
    private void addNewData(ArrayList<InventoryGoodObject> chooseGoods, String addType) {
        String type = tranferSettingObject.getType();
        BigDecimal percent = new BigDecimal(tranferSettingObject.getTransferPriceRate());
        for (InventoryGoodObject goodObject : chooseGoods) {
            if ("scan".equals(addType)) {
                goodObject.setTotalCount("1");
            }
            // goodsID is copied from ID here; picker goods in dealRxbus do not get this step.
            goodObject.setGoodsID(goodObject.getID());
            goodObject.setOutCostPrice(goodObject.getTransferPrice());
            switch (type) {
                case "0":
                    goodObject.setOutCostPrice(new BigDecimal(goodObject.getOutCostPrice()).multiply(percent).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    break;
            }
            // For example, an outCostPrice of 8.00 with the forced count of 1 gives a total of
            // "8.00".
            goodObject.setTotal(new BigDecimal(goodObject.getOutCostPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(goodObject.getTotalCount()))).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }
        adapter.addData(0, chooseGoods);
    }
}
