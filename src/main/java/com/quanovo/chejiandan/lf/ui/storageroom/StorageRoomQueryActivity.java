/*
 * Shows a paged, filterable list of goods stock levels for a chosen warehouse. Each search trigger
 * (the keyboard search key, the search button, the warehouse, goods-state and stock popups, the
 * sift dialog and a barcode scan) updates activity fields, resets pageNo to 1 and calls
 * getListSubStorageRoomQtyAppPage. That method packs all current filters into one parameter map
 * for the presenter. The presenter answers through loadData, tagged "list" for a result page or
 * "warehouse" for the warehouse list, while loadFail only ends the pull-to-refresh animation. On
 * start, initData requests warehouses and a first page together, and the warehouse reply selects
 * the first warehouse and queries again.
 */
package com.quanovo.chejiandan.lf.ui.storageroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.SelectPopupTypeBean;
import com.quanovo.chejiandan.lf.adapter.storageroom.StorageRoomQueryListAdapter;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomBean;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomItemBean;
import com.quanovo.chejiandan.lf.dialog.goods.GoodsDownPopupWindow;
import com.quanovo.chejiandan.lf.dialog.storageroom.StorageRoomDialog;
import com.quanovo.chejiandan.lf.persenter.StorageRoomQueryPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.PullDownMultipleChooseDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存查询
 */
public class StorageRoomQueryActivity extends BaseMvpActivity<StorageRoomQueryPresenter> implements ILoadView {
    EditText inputEdt;
    TextView showTxt;
    LinearLayout searchLayout;
    EditText nameEdt;
    EditText codeEdt;
    EditText factoryEdt;
    EditText brandEdt;
    TextView searchTxt;
    RecyclerView recyclerView;
    SpringView springView;
    TextView tv_storage;//仓库名称
    ImageView img_storage;//仓库图标
    LinearLayout layout_storage;//仓库布局
    TextView tv_enable;//可用商品
    LinearLayout layout_enable;//可用布局
    TextView tv_inventory;//库存
    ImageView img_inventory;//库存图标
    LinearLayout layout_inventory;//库存布局
    LinearLayout ll_storage_pop;
    RelativeLayout rl_storage;
    View view_popup_goods_bg;
    /**
     * Warehouse choices for the storage popup, filled from the "warehouse" reply; each id is a
     * warehouse id that can become storageID.
     */
    private List<SelectPopupTypeBean> storageBeanList = new ArrayList<>();
    /**
     * 1-based page requested next; reset to 1 by every new search and advanced by the adapter's
     * load-more callback.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Empty until the warehouse reply arrives, so the first page request from initData goes out
     * with no warehouse chosen.
     */
    private String storageID = "";
    /**
     * Value sent to the server under the "kc" key; chosen in the inventory popup.
     */
    private String stockFilter = "";
    private String scanCode="";
    private GoodsSiftObject goodsSiftObject = new GoodsSiftObject();
    /**
     * Comma-separated indices into states that the query sends; the default "0,2,3" leaves only 停用
     * (index 1) unchecked.
     */
    private String goodsState = "0,2,3";
    /**
     * The position of each label is its id in goodsState and in the state popup beans.
     */
    private String[] states = {"正常采销", "停用", "售完即止", "停止销售"};
    private List<SelectPopupTypeBean> stateData = new ArrayList<>();
    private StorageRoomQueryListAdapter adapter = new StorageRoomQueryListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_storage_room_query);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initData() {
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");
        codeEdt.setHint("商品编码");
        factoryEdt.setHint("规格型号");
        brandEdt.setHint("出厂编码");
        // A state starts checked when its index digit occurs in goodsState; with "0,2,3", indices
        // 0, 2 and 3 start checked. This substring test holds only while ids stay single digits.
        for (int i = 0; i < states.length; i++) {
            SelectPopupTypeBean bean = new SelectPopupTypeBean();
            bean.setCheck(goodsState.contains(i + ""));
            bean.setId(i + "");
            bean.setName(states[i]);
            stateData.add(bean);
        }
        // The label matches the three states checked by the default goodsState.
        tv_enable.setText("正常采销, 售完即止, 停止销售");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_popup_goods_bg.getLayoutParams();
        // The background view's height is the status bar height plus 30 pixels.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this) + 30;
        view_popup_goods_bg.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));
        // Paging comes from the adapter's load-more, not the SpringView footer, so the footer is
        // off and onLoadmore below does nothing.
        springView.setEnableFooter(false);
        // Both requests start at once. The first list page is fetched with an empty storageID, and
        // the warehouse reply in loadData then queries again with the first warehouse.
        mvpPresenter.queryGoodsWarehouse();
        getListSubStorageRoomQtyAppPage(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and passes false for show, unlike the button
                // and keyboard searches.
                pageNo = 1;
                getListSubStorageRoomQtyAppPage(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so the presenter receives the next page
                // number.
                pageNo++;
                getListSubStorageRoomQtyAppPage(false);
            }
        }, recyclerView);
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action runs a fresh query from page 1 with the current text
                // in the box.
                pageNo = 1;
                getListSubStorageRoomQtyAppPage(true);
            }
        });
    }

    /**
     * Reads every filter from the views and fields into the request map and hands it, with pageNo
     * and the show flag, to the presenter. Values go by key, not by field name: factoryEdt (hint
     * 规格型号) feeds "spec", brandEdt (hint 出厂编码) feeds "factoryCode", stockFilter feeds "kc", and
     * the scan code comes from goodsSiftObject.
     */
    public void getListSubStorageRoomQtyAppPage(boolean show) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("appParams", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString().trim()));
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString().trim()));
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString().trim()));
        map.put("factoryCode", StringUtils.getNullOrString(brandEdt.getText().toString().trim()));
        map.put("location", StringUtils.getNullOrString(goodsSiftObject.getLocation()));
        map.put("brand", StringUtils.getNullOrString(goodsSiftObject.getBrand()));
        map.put("storageID", StringUtils.getNullOrString(storageID));
        map.put("goodsState", StringUtils.getNullOrString(goodsState));
        map.put("kc", StringUtils.getNullOrString(stockFilter));
        map.put("scanCode", StringUtils.getNullOrString(goodsSiftObject.getScanCode()));
        mvpPresenter.getListSubStorageRoomQtyAppPage(pageNo, map, show);
    }

    @Override
    protected StorageRoomQueryPresenter createPresenter() {
        return new StorageRoomQueryPresenter(this, this);
    }

    /**
     * Ends any refresh animation first, then branches on the type tag the presenter sends.
     */
    @Override
    public void loadData(Object object, String type) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                StorageRoomBean bean = (StorageRoomBean) object;
                ArrayList<StorageRoomItemBean> list = bean.getItems();
                // The result replaces the adapter data; an empty or null list also installs the
                // empty view.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends once the returned list size equals totalSize. For example, 25 of
                // 25 items ends it, while 20 of 25 leaves load-more open for the next page. A null
                // list also ends it.
                if (list == null || list.size() == bean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "warehouse":
                List<OperateProcureWarehouseBean> beanList = (List<OperateProcureWarehouseBean>) object;
                if (beanList != null && beanList.size() > 0) {
                    // The first warehouse becomes the default selection and label; the others are
                    // only offered in the storage popup.
                    storageID = beanList.get(0).getId();
                    tv_storage.setText(beanList.get(0).getStorageName());
                    for (OperateProcureWarehouseBean warehouse : beanList) {
                        SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
                        typeBean.setId(warehouse.getId());
                        typeBean.setName(warehouse.getStorageName());
                        storageBeanList.add(typeBean);
                    }
                    // Queries again now that a warehouse is set, passing false for show.
                    getListSubStorageRoomQtyAppPage(false);
                }
                break;
        }

    }

    @Override
    public void loadFail(String code, String msg) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
    }


    public void onClick(View view) {
        // Clicks repeated too quickly on the same view id are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_storage_room_query_back:
                finish();
                break;
            case R.id.layout_storage_room_query_name:
                setStoragePopupWindow();
                break;
            case R.id.layout_storage_room_query_enable:
                setStorageGoodsStatePopupWindow();
                break;
            case R.id.tv_storage_room_query_inventory:
                setStorageInventoryStatePopupWindow();
                break;
            case R.id.txt_show:
                // Toggles the advanced field panel and flips the label between 展开 and 收起.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_search:
                pageNo = 1;
                getListSubStorageRoomQtyAppPage(true);
                break;
            case R.id.layout_storage_room_query_select:
                // On confirm, the object the dialog returns replaces goodsSiftObject, so location,
                // brand and scan code in later queries all come from it.
                new StorageRoomDialog(this, this, goodsSiftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object Data, String Msg) {
                        goodsSiftObject = (GoodsSiftObject) Data;
                        pageNo = 1;
                        getListSubStorageRoomQtyAppPage(true);
                    }
                });
                break;
            case R.id.layout_storage_room_query_scan:
                // The scanner launch is handed to PermissionsMangerUtils under the "scan" key; its
                // result comes back in onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    //启动扫码页面
                    ZBarCaptureActivity.launch(this, new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true)
                    );
                });
                break;
        }
    }

    // 设置可用商品列表弹层效果
    private void setStorageGoodsStatePopupWindow() {
        // The same stateData list is passed on every open. On confirm, Data's text becomes
        // goodsState and Msg becomes the label, then a page-1 query runs.
        new PullDownMultipleChooseDialog(this, ll_storage_pop, stateData, new IDialogInterface() {
            @Override
            public void onConfirm(Object Data, String Msg) {
                goodsState = Data.toString();
                tv_enable.setText(Msg);
                pageNo = 1;
                getListSubStorageRoomQtyAppPage(true);
            }
        });
    }

    // 设置仓库库存列表弹层效果
    private void setStorageInventoryStatePopupWindow() {
        // The choice list is rebuilt on every open, and the current stockFilter is passed in
        // alongside it.
        List<SelectPopupTypeBean> stockList = new ArrayList<>();
        SelectPopupTypeBean allStockBean = new SelectPopupTypeBean();
        // An empty stockFilter means no stock filter, "1" means in stock only and "0" means out of
        // stock only.
        allStockBean.setId("");
        allStockBean.setName("全部");
        stockList.add(allStockBean);
        SelectPopupTypeBean inStockBean = new SelectPopupTypeBean();
        inStockBean.setId("1");
        inStockBean.setName("有库存");
        stockList.add(inStockBean);
        SelectPopupTypeBean noStockBean = new SelectPopupTypeBean();
        noStockBean.setId("0");
        noStockBean.setName("无库存");
        stockList.add(noStockBean);
        new GoodsDownPopupWindow(this, this, ll_storage_pop, img_inventory, tv_inventory, stockFilter,
                "inventory", stockList, view_popup_goods_bg, new IDialogInterface() {
            @Override
            public void onConfirm(Object Data, String Msg) {
                // The dimmed background is hidden on both confirm and cancel; only a Msg other
                // than "cancel" applies Data as the new stockFilter.
                view_popup_goods_bg.setVisibility(View.GONE);
                if (!TextUtils.equals(Msg, "cancel")) {
                    stockFilter = (String) Data;
                    pageNo = 1;
                    getListSubStorageRoomQtyAppPage(true);
                }
            }
        });
    }

    // 设置仓库列表弹层效果
    private void setStoragePopupWindow() {
        // Works like the inventory popup, but the choices are storageBeanList and the chosen id
        // becomes storageID.
        new GoodsDownPopupWindow(this, this, ll_storage_pop, img_storage, tv_storage, storageID,
                "storage", storageBeanList, view_popup_goods_bg, new IDialogInterface() {
            @Override
            public void onConfirm(Object Data, String Msg) {
                view_popup_goods_bg.setVisibility(View.GONE);
                if (!TextUtils.equals(Msg, "cancel")) {
                    storageID = (String) Data;
                    pageNo = 1;
                    getListSubStorageRoomQtyAppPage(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择扫码
            case 8721:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            // The scanned text is stored on goodsSiftObject, so it stays in every
                            // later query until the sift dialog replaces that object.
                            String content = data.getExtras().getString("extra_string");
                            goodsSiftObject.setScanCode(content);
                            pageNo = 1;
                            getListSubStorageRoomQtyAppPage(true);
                        }
                        break;
                    // Cancel and any other result code only show a toast and leave the filters
                    // unchanged.
                    case RESULT_CANCELED:
                        Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }
}
