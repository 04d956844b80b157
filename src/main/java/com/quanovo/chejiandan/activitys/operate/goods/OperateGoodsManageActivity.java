/*
 * Shows a filterable, paged list of goods and keeps it in step with the add, details and
 * barcode-scan screens. Every filter change (type and enable popups, stock dialog, sift dialog,
 * search button, pull-to-refresh) resets mPage to 1 and calls setGoodsListData. That method
 * rebuilds the request map from all current filter fields and text boxes, then replaces or appends
 * adapter data; the adapter's load-more listener calls it again without resetting the page.
 * Business types are fetched once in initData and read only when the type popup opens. On return
 * to this screen, onRestart reloads the list, refetches the row opened in details, or does nothing
 * after a scan, depending on clickPostion and isScanGoods.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.OperateBusinessTypeAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsManageAdapter;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.OperateGoodsListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.SelectPopupTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.GoodsSiftDialog;
import com.quanovo.chejiandan.qwj.dialog.PullDownSingleChooseDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理Activity
 */
public class OperateGoodsManageActivity extends BaseActivity {

    LinearLayout layoutCustomerManageBack;

    TextView searchTxt;

    LinearLayout layoutCustomerManageAdd;

    RecyclerView recyclerView;

    SpringView springView;

    LinearLayout layoutOperateGoodsType;

    TextView tvOperateGoodsType;

    ImageView imgOperateGoodsType;

    LinearLayout layoutOperateGoodsEnable;

    TextView tvOperateGoodsEnable;

    ImageView imgOperateGoodsEnable;

    LinearLayout layoutCustomerManageScan;

    LinearLayout layoutCustomerManageSift;

    /**
     * Its text is sent as goodsName on every list request.
     */
    EditText nameEdt;

    /**
     * Its text is sent as goodsCode on every list request.
     */
    EditText code1Edt;

    /**
     * Its text is sent as spec on every list request.
     */
    EditText code2Edt;

    /**
     * Its text is sent as factoryCode on every list request.
     */
    EditText factoryEdt;

    /**
     * Turned 180 degrees while the stock dialog is open and reset to 0 when a choice is confirmed.
     */
    ImageView stockEnableImg;

    TextView stockTxt;

    LinearLayout stockLayout;

    /**
     * Sent as bizTagID; an empty string is the id of the "全部" entry in the type popup, so it means
     * no type filter.
     */
    private String mBizTagId = "";  ///类型Id

    /**
     * Holds one of the enable popup ids: "" for all, "0" or "1"; the popup pre-checks the entry
     * whose id equals this value.
     */
    private String isEnableId = "0";  ///默认为启用（0 启用，1 禁用）

    private Intent intent;

    /**
     * Page number the next list request will ask for. It is set to 1 for a fresh search and
     * incremented only after a non-empty page arrives, so load-more asks for the page after the
     * last filled one: page 1 with 10 items leaves it at 2.
     */
    private int mPage = 1;

    private OperateGoodsManageAdapter mOperateGoodsManageAdapter;

    /**
     * Shared by the filtered list request and the single-row refetch in onRestart; whichever runs
     * destroys the previous observer before replacing it.
     */
    private BaseObserver<OperateGoodsListBean> mOperateSupplierListObserver;

    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;

    /**
     * Stays null until the type request succeeds; until then the type popup offers only "全部".
     */
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;

    /**
     * Rebuilt from scratch before each request, so keys from one request never leak into the next;
     * setGoodsListData, onRestart and scanGoods each overwrite it.
     */
    private Map<String, Object> map;

    /**
     * Passed as the second BaseObserver argument. It is set true by initData, the type and enable
     * popups and the search button, then set false as soon as a list request is sent, so later
     * pages of the same search pass false.
     */
    private boolean isFirst = true;

    /**
     * -1 means no row is open in the details screen, and onRestart then reloads page 1. Otherwise it holds
     * the adapter position opened in the details screen, so only that row is refetched on return.
     */
    private int clickPostion = -1;

    /**
     * Labels for the stock dialog, indexed by stockPos: 0 all, 1 in stock, 2 out of stock.
     */
    private ArrayList<String> stockData = new ArrayList<>();

    /**
     * Sent as isExitQty: "" for all, "1" for in stock, "0" for out of stock, derived from stockPos
     * in showPullDialog.
     */
    private String isExitQty = "";

    /**
     * Index into stockData of the current stock choice, handed to the dialog so it opens on that
     * entry.
     */
    private int stockPos = 0;

    /**
     * Set when a scan result is handled; the next onRestart clears it and returns without
     * reloading, so the scan results stay on screen.
     */
    private boolean isScanGoods = false;

    /**
     * Extra filter fields edited in the sift dialog; the whole object is replaced when that dialog
     * is confirmed.
     */
    private GoodsSiftObject siftObject = new GoodsSiftObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_goods_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
    }

    @Override
    protected void initData() {
        //设置RecyclerView管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        mOperateGoodsManageAdapter = new OperateGoodsManageAdapter(R.layout.item_operate_goods_manage, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);

        springView.setHeader(new DefaultHeader(this));
        // With the footer off, SpringView only handles pull-down refresh; paging comes from the
        // adapter's load-more listener set in setListener.
        springView.setEnableFooter(false);  //不允许上拉加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but leaves isFirst false.
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        // The first list load and the business-type request are sent one after another without
        // waiting, so the type popup may open before types arrive.
        mPage = 1;
        isFirst = true;
        setGoodsListData();

        setBusinessTypeData();

        stockData.add("全部");
        stockData.add("有库存");
        stockData.add("无库存");
    }

    /**
     * 设置商品列表数据
     */
    private void setGoodsListData() {
        // Every filter is read fresh at call time, so text typed in the edit boxes takes effect on
        // the next request even without pressing search.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // 商品类型
        map.put("bizTagID", mBizTagId);
        // 是否停用（0 启用，1 禁用）
        map.put("isEnable", isEnableId);
        //是否有库存 1 为有库存
        map.put("isExitQty", isExitQty);

        // 商品编号
        map.put("goodsCode", StringUtils.getNullOrString(code1Edt.getText().toString()));
        // 商品名称
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        // 品牌名
        map.put("brand", siftObject.getBrand());
        // 规格编号
        map.put("spec", StringUtils.getNullOrString(code2Edt.getText().toString()));
        // 厂家名称
        map.put("factoryCode", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        // 商品条码
        map.put("scanCode", siftObject.getScanCode());
        // OEM号码
        map.put("OEMCode", siftObject.getOEMCode());
        // 配用车型
        map.put("MatchCarModel", siftObject.getMatchCarModel());
        // 配用车牌号
        map.put("MatchPlateNumber", siftObject.getMatchPlateNumber());
        // 供应商
        map.put("supplierName", siftObject.getSupplierName());

        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        // Each new list request gets its own observer; only the latest is kept in the field.
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean stringBaseResponse) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty page 1 replaces the list; later pages are appended and compared with
                // the server total. With totalSize 25, page 3 adding 5 rows to 20 gives 25, so
                // loadMoreEnd stops further load-more requests; otherwise loadMoreComplete allows
                // the next.
                if (stringBaseResponse.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(stringBaseResponse.getItems());
                    } else {
                        mOperateGoodsManageAdapter.addData(stringBaseResponse.getItems());
                        if (stringBaseResponse.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                            mOperateGoodsManageAdapter.loadMoreEnd();
                        } else {
                            mOperateGoodsManageAdapter.loadMoreComplete();
                        }
                    }
                    // Only a page that returned items advances the counter, so an empty later page
                    // is asked for again on the next load-more.
                    mPage++;
                } else {
                    // An empty first page clears the list and installs the empty view; returning
                    // here skips the load-more state calls.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(stringBaseResponse.getItems());
                        setEmptyLayout();
                        return;
                    }
                    // An empty later page leaves mPage unchanged and only updates the load-more
                    // state.
                    if (stringBaseResponse.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                        mOperateGoodsManageAdapter.loadMoreEnd();
                    } else {
                        mOperateGoodsManageAdapter.loadMoreComplete();
                    }
                }
            }

            // Failure and error are handled alike: the refresh animation stops, load-more is
            // marked failed and the empty view is set.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
        // Cleared right after sending, so load-more and refresh requests in the same search pass
        // false to BaseObserver.
        isFirst = false;
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 设置类型列表数据
     */
    private void setBusinessTypeData() {
        // 初始化订阅者
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 设置类型PopupWindow
     */
    private void setBusinessTypePopupWindow() {
        // The arrow is flipped while the popup is open and restored in the dismiss listener.
        imgOperateGoodsType.setRotation(180);

        // Options are "全部" with id "" followed by each fetched type in server order; the check map
        // is keyed by the same ids, so two types sharing an id share one check state.
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
        typeBean.setId("");
        typeBean.setName("全部");
        typeBeanList.add(typeBean);

        Map<String, Boolean> mCheckMap = new HashMap<>(); // 存放已选中数据
        mCheckMap.put(typeBean.getId(), false);

        if (mBusinessTypeList != null && mBusinessTypeList.size() > 0) {
            for (int i = 0; i < mBusinessTypeList.size(); i++) {
                mCheckMap.put(mBusinessTypeList.get(i).getId(), false);

                SelectPopupTypeBean bean = new SelectPopupTypeBean();
                bean.setId(mBusinessTypeList.get(i).getId());
                bean.setName(mBusinessTypeList.get(i).getName());
                typeBeanList.add(bean);
            }
        }
        // 默认选中数据
        for (int i = 0; i < typeBeanList.size(); i++) {
            if (typeBeanList.get(i).getId().equals(mBizTagId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        // The popup fills the screen below the anchor; the view_popup_bg area inside it closes the
        // popup when tapped.
        SupportPopupWindow mPopupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(layoutOperateGoodsType, Gravity.BOTTOM, 0);

        View backgroundView = view.findViewById(R.id.view_popup_bg);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //设置RecyclerView管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        mRecyclerView.setAdapter(mOperateBusinessTypeAdapter);

        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The check state of the tapped entry is flipped and the list redrawn, but the
                // tapped entry becomes the filter whatever its previous state.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // Selecting an entry sets the type filter and label, then reloads from page 1 with
                // isFirst true before closing the popup.
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                mPopupWindow.dismiss();
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsType.setRotation(0);
            }
        });
    }

    /**
     * 设置是否停用PopupWindow
     */
    private void setStockPopupWindow() {
        // Same layout and flow as the type popup, but for the enable status with three fixed
        // options.
        imgOperateGoodsEnable.setRotation(180);

        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
        typeBean.setId("");
        typeBean.setName("全部");
        typeBeanList.add(typeBean);

        SelectPopupTypeBean enabledType = new SelectPopupTypeBean();
        enabledType.setId("0");
        enabledType.setName("启用");
        typeBeanList.add(enabledType);

        SelectPopupTypeBean disabledType = new SelectPopupTypeBean();
        disabledType.setId("1");
        disabledType.setName("禁用");
        typeBeanList.add(disabledType);

        // Each id is put as false, and the one equal to isEnableId is then set true in the same
        // pass; with the default "0" the "启用" entry starts checked.
        Map<String, Boolean> mCheckMap = new HashMap<>(); // 存放已选中数据
        for (int i = 0; i < typeBeanList.size(); i++) {
            mCheckMap.put(typeBeanList.get(i).getId(), false);
            if (typeBeanList.get(i).getId().equals(isEnableId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow mPopupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(layoutOperateGoodsEnable, Gravity.BOTTOM, 0);

        View backgroundView = view.findViewById(R.id.view_popup_bg);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //设置RecyclerView管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        mRecyclerView.setAdapter(mOperateBusinessTypeAdapter);

        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // As in the type popup, the tapped entry's check state flips and the entry then
                // becomes the enable filter.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // The chosen id, "" for all, "0" or "1", is sent as isEnable by the page-1 reload
                // below.
                isEnableId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsEnable.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                mPopupWindow.dismiss();
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsEnable.setRotation(0);
            }
        });
    }

    @Override
    protected void setListener() {
        // 返回按钮监听
        layoutCustomerManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        layoutCustomerManageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Adding goods needs operate permission "F002"; without it a toast is shown and
                // nothing opens.
                if (!CheckPermission.getOperatePermission("F002")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Reset to -1 so that returning from the add screen makes onRestart reload the
                // whole list.
                clickPostion = -1;
                intent = new Intent(OperateGoodsManageActivity.this, OperateAddGoodsActivity.class);
                startActivity(intent);
            }
        });
        layoutCustomerManageSift.setOnClickListener(v -> showSiftDialog());
        // 扫码请求码 26
        layoutCustomerManageScan.setOnClickListener(view -> new PermissionsMangerUtils(context, "scan", () -> {
            Intent intent = new Intent(context, CaptureActivity.class);
            startActivityForResult(intent, 26);
        }));

        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onRestart can refetch only this row when the details screen
                // closes.
                clickPostion = position;
                intent = new Intent(OperateGoodsManageActivity.this, OperateGoodsManageDetailsActivity.class);
                // The details screen receives the goods ID under the key "id"; onRestart uses the
                // same ID to refetch the row.
                intent.putExtra("id", mOperateGoodsManageAdapter.getItem(position).getID());
                startActivity(intent);
            }
        });

        // Search restarts at page 1 with isFirst true so the new filters replace the list.
        searchTxt.setOnClickListener(v -> {
            mPage = 1;
            isFirst = true;
            setGoodsListData();
        });

        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypePopupWindow();
            }
        });

        layoutOperateGoodsEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setStockPopupWindow();
            }
        });

        mOperateGoodsManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does not reset mPage, so it asks for the page after the last non-empty
                // one with the current filters.
                setGoodsListData();
            }
        }, recyclerView);

        stockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPullDialog();
            }
        });
    }

    /**
     * The dialog edits the current siftObject; on confirm the returned object replaces it and the
     * list reloads from page 1 without setting isFirst.
     */
    private void showSiftDialog() {
        GoodsSiftDialog dialog = new GoodsSiftDialog(this, OperateGoodsManageActivity.this, siftObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String value) {
                siftObject = (GoodsSiftObject) object;
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    /**
     * Dialog positions map to isExitQty as 0 to "", 1 to "1", 2 to "0"; choosing "无库存" (position
     * 2) sends isExitQty "0".
     */
    private void showPullDialog() {
        stockEnableImg.setRotation(180);
        PullDownSingleChooseDialog pullDownSingleChooseDialog = new PullDownSingleChooseDialog(this, stockLayout, stockData, stockPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String name) {
                stockEnableImg.setRotation(0);
                stockPos = (int) object;
                if (stockPos == 0) {
                    isExitQty = "";
                } else if (stockPos == 1) {
                    isExitQty = "1";
                } else {
                    isExitQty = "0";
                }

                // The label comes from stockData at the same index, so stockData order must match
                // the mapping above.
                stockTxt.setText(stockData.get(stockPos));
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a scan the scan results stay on screen, and the flag is cleared so the next return
        // behaves normally.
        if (isScanGoods) {
            isScanGoods = false;
            return;
        }
        // No row is open in the details screen, so the whole list is reloaded from page 1.
        if (clickPostion == -1) {
            mPage = 1;
            setGoodsListData();
            return;
        }
        // The refetch is skipped when the stored position no longer has an item in the adapter.
        if (mOperateGoodsManageAdapter.getItem(clickPostion) == null) {
            return;
        }
        // Only the row's id is sent, with limit 1 and page 1, so no filter fields apply to this
        // request.
        map = new HashMap<>();
        map.put("limit", 1);
        map.put("page", 1);
        map.put("id", mOperateGoodsManageAdapter.getItem(clickPostion).getID());
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        // Replaces the shared list observer, destroying any pending list request's observer first.
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean stringBaseResponse) {
                List<OperateGoodsListBean.ItemsBean> list = stringBaseResponse.getItems();
                if (list == null || list.size() == 0) {
                    return;
                }
                // The first returned item overwrites the row at the remembered position.
                // clickPostion is not reset afterwards, so every later return refetches this row
                // until the add button sets it to -1.
                mOperateGoodsManageAdapter.setData(clickPostion, list.get(0));
                mOperateGoodsManageAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 26, the scanner launched in setListener, is handled here.
        if (requestCode == 26) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        // A RESULT_OK without data does nothing; with data the decoded text under
                        // "codedContent" starts the lookup.
                        isScanGoods = true;
                        scanGoods(data.getStringExtra("codedContent"));
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        }
    }


    /**
     * 扫描商品条码
     */
    private void scanGoods(String scanCode) {
        // Only scanCode is sent; the current type, enable, stock and sift filters do not apply to
        // a scan lookup.
        map = new HashMap<>();
        map.put("scanCode", scanCode);

        //初始化订阅者
        BaseObserver<List<OperateGoodsListBean.ItemsBean>> repairOrderDetailsObserver = new BaseObserver<List<OperateGoodsListBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsListBean.ItemsBean> bean) {
                // No match shows a toast and leaves the current list as it was.
                if (bean == null || bean.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                for (OperateGoodsListBean.ItemsBean scanRepairOrderBean : bean) {
                    // Each result's inventory is set from its qty before display.
                    scanRepairOrderBean.setInventory(scanRepairOrderBean.getQty());
                }
                // Scan results replace the whole list, and loadMoreEnd stops load-more from
                // appending filtered pages to them.
                mOperateGoodsManageAdapter.setNewData(bean);
                mOperateGoodsManageAdapter.loadMoreEnd();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsScan(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(repairOrderDetailsObserver);
    }
}
