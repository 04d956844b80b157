/*
 * Lets the user pick goods from a paged stock list for one warehouse, set a count for each, and
 * hand the picked goods back before closing. The page number, warehouse id, chosen supplier name
 * and four search fields feed stockGoods, which asks the presenter for one page. loadData puts the
 * returned rows into the adapter and sets the load-more state. Count edits in list rows are kept
 * in saveData under the goods ID, and setBottomCount rebuilds the bottom-bar total from that map.
 * The bottom popup shows the picked goods and writes its edits back into both the list rows and
 * saveData. The save button posts notice 22 with the picked goods and closes the screen.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.quanovo.chejiandan.adapters.OperatePopupGoodsAdapter;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.operate.InventoryGoodListObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.adapter.operate.InventoryBillSelectGoodAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryBillSelectGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    EditText nameEdt;
    EditText codeEdt;
    EditText factoryEdt;
    EditText brandEdt;
    TextView searchTxt;
    TextView tvProcureSupplier;
    RecyclerView recyclerView;
    SpringView springView;
    View viewBottomTop;
    TextView tvCountType;
    TextView tvCountAmount;
    ImageView imgCountImage;
    LinearLayout layoutCountLeft;
    TextView tvCountSave;
    LinearLayout layoutCountRight;
    LinearLayout layoutBottomCount;

    /**
     * Sum of the counts of the saveData entries; setBottomCount resets it to zero and rebuilds it
     * on each call.
     */
    private int mGoodsCount = 0;
    /**
     * Rows first given to the adapter; the "data" extra replaces the empty default when it is
     * present.
     */
    private ArrayList<InventoryGoodObject> checkGoods = new ArrayList<>();
    /**
     * Sent as storageID on every list request; it stays empty unless the "warehouseId" extra is
     * given.
     */
    private String warehouseId = "";
    /**
     * Sent as the supplierName filter; it stays empty until a supplier comes back in
     * onActivityResult.
     */
    private String supplierName = "";
    private String supplierId;
    /**
     * Page to request next: search, refresh and a supplier change reset it to 1, load-more
     * advances it, and loadFail steps it back when a later page fails.
     */
    private int pageNo = 1;

    private InventoryBillSelectGoodAdapter adapter;
    /**
     * Picked goods keyed by goods ID, holding row objects taken from the adapter; an entry whose
     * count becomes "0" (or empty, for list edits) is removed, so the total, the popup and the
     * saved result all read from here.
     */
    private Map<String, InventoryGoodObject> saveData = new HashMap<>();
    /**
     * Passed to the presenter with each list request; when it is non-empty, loadData copies qtyX
     * into qty and unitPrice into salePrice1 on every row.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the view fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            // An absent key keeps the empty default list instead of null.
            checkGoods = (ArrayList<InventoryGoodObject>) extras.getSerializable("data");
        }
        if (extras.containsKey("warehouseId")) {
            warehouseId = extras.getString("warehouseId");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InventoryBillSelectGoodAdapter(checkGoods);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));
        // The pull-up footer is off because further pages come from the adapter's load-more
        // listener instead.
        springView.setEnableFooter(false);

        stockGoods(true);
    }

    /**
     * 商品列表
     *
     * @param isDialog
     */
    public void stockGoods(boolean isDialog) {
        // Builds a request for one page of 20 rows; the four text fields go through
        // StringUtils.getNullOrString, and isDialog is passed on unchanged to the presenter.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", 20);
        params.put("storageID", warehouseId);
        params.put("isApp", "1");
        params.put("supplierName", supplierName);
        params.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        params.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString()));
        params.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        params.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString()));
        mvpPresenter.stockGoodsList(intentType, pageNo, params, isDialog);
    }

    /**
     * 计算数量
     */
    private ArrayList<InventoryGoodObject> setBottomCount() {
        // Walks saveData, collects its entries into a new list and adds up their counts, with an
        // empty count treated as 0. For example, counts "3", "" and "2" give 5 in tvCountAmount. A
        // count that is not a whole number makes Integer.parseInt throw. HashMap order decides the
        // order of the returned list.
        mGoodsCount = 0;
        ArrayList<InventoryGoodObject> goodsBeanList = new ArrayList<>();
        for (String key : saveData.keySet()) {
            InventoryGoodObject inventoryGoodObject = saveData.get(key);
            // This changes the shared row objects, so every returned entry also carries its
            // locationName in location.
            inventoryGoodObject.setLocation(inventoryGoodObject.getLocationName());
            goodsBeanList.add(inventoryGoodObject);
            String count;
            if (StringUtils.isEmpty(inventoryGoodObject.getCount())) {
                count = "0";
            } else {
                count = inventoryGoodObject.getCount();
            }
            mGoodsCount += Integer.parseInt(count);
        }

        tvCountAmount.setText(mGoodsCount + "");
        return goodsBeanList;
    }

    /**
     * 底部弹窗
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> brandGoodsObjectList) {
        bgAlpha(0.5f);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half the screen height; the list inside gets the same minimum height further down.
        int height = ScreenUtils.getScreenHeight() / 2;

        View popupView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        PopupWindow mPopupWindow = new PopupWindow(popupView, width, height);
        // A background together with focusable lets a back press or a tap outside close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // Measuring with zero specs gives the content's unconstrained width, which is used to
        // center the popup over the bottom bar.
        popupView.measure(0, 0);
        int offsetX = popupView.getMeasuredWidth();

        int[] locations = new int[2];
        //获取在整个屏幕内的绝对坐标
        layoutBottomCount.getLocationOnScreen(locations);
        // x is the bar's left plus half its width minus half the measured width. y is the bar's
        // top minus the popup height, so the popup's bottom edge sits on the bar: a bar at y=1800
        // on a 2000-px screen gives height 1000 and y=800.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, locations[0] + layoutBottomCount.getWidth() / 2 - offsetX / 2, locations[1] - mPopupWindow.getHeight());

        TextView tvPopupTitle = popupView.findViewById(R.id.tv_popup_title);
        TextView tvPopupClear = popupView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);

        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);

        OperatePopupGoodsAdapter projectAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, brandGoodsObjectList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);

        tvPopupTitle.setText("已选商品");

        // Clear sets the count of every loaded row to "0", empties saveData, refreshes the list
        // and total, and closes the popup.
        tvPopupClear.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ArrayList<InventoryGoodObject> data = (ArrayList<InventoryGoodObject>) adapter.getData();
            saveData.clear();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCount("0");
            }
            adapter.setNewData(data);
            setBottomCount();
            mPopupWindow.dismiss();
        });

        // A popup edit stores value on the popup row and copies it to every list row and to the
        // saved entry with the same ID. A value of exactly "0" drops the item from saveData and
        // the popup. Both lists and the total are then refreshed, and the popup closes once it is
        // empty.
        projectAdapter.setPopupChangeGoods((position, value) -> {
            ArrayList<InventoryGoodObject> data = (ArrayList<InventoryGoodObject>) adapter.getData();
            //修改弹窗数据
            projectAdapter.getData().get(position).setSaleQty(value);
            //见本界面采购数据同步
            for (int i = 0; i < data.size(); i++) {
                if (projectAdapter.getData().get(position).getID().equals(data.get(i).getID())) {
                    data.get(i).setCount(projectAdapter.getData().get(position).getSaleQty());
                }
            }
            InventoryGoodObject saved = saveData.get(projectAdapter.getData().get(position).getID());
            if (saved != null) {
                saved.setCount(projectAdapter.getData().get(position).getSaleQty());
            }

            if (projectAdapter.getData().get(position).getSaleQty().equals("0")) {
                saveData.remove(projectAdapter.getData().get(position).getID());
                projectAdapter.getData().remove(position);
            }
            projectAdapter.setNewData(projectAdapter.getData());
            adapter.setNewData(data);
            setBottomCount();
            if (projectAdapter.getData().size() == 0) {
                mPopupWindow.dismiss();
            }
        });

        // Undoes the dimming from setBottomPopup however the popup is closed.
        mPopupWindow.setOnDismissListener(() -> bgAlpha(1f));
    }

    /**
     * Changes the alpha of the whole activity window with the dim-behind flag; the popup calls it
     * with 0.5 when it opens and 1 after it is dismissed.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void setListener() {
        // 标题栏
        titleBar.setLeftLayoutClickListener(view -> finish());
        // SpringView
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                stockGoods(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; if it fails, loadFail takes pageNo back so the same page
                // is asked for next time.
                pageNo += 1;
                stockGoods(false);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object value) {
                // The row object is stored under its ID and removed again if the new count is "0"
                // or empty, so clearing a row's count also drops it from the total.
                InventoryGoodObject object = adapter.getData().get(position);
                object.setCount(value.toString());
                saveData.put(object.getID(), object);
                if (object.getCount().equals("0") || StringUtils.isEmpty(object.getCount())) {
                    saveData.remove(object.getID());
                }
                setBottomCount();
            }
        });

        tvCountSave.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The notice goes out only when something is picked, and the screen closes either way;
            // setBottomCount also supplies the list that is sent.
            if (saveData.size() > 0) {
                post(new Notice(22, setBottomCount()));
            }
            finish();
        });

        searchTxt.setOnClickListener(view -> {
            pageNo = 1;
            stockGoods(true);
        });

        layoutCountLeft.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // setBottomCount runs twice here: once for the empty check and once to build the popup
            // rows.
            if (setBottomCount().size() == 0) {
                ToastUtils.showShort("请选择商品");
            } else {
                List<OperateSelectGoodsBean.ItemsBean> brandGoodsObjectList = new ArrayList<>();

                for (InventoryGoodObject object : setBottomCount()) {
                    OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                    bean.setID(object.getID());
                    bean.setBrandName(object.getBrandName());
                    bean.setGoodsName(object.getGoodsName());
                    // The price is shown with two decimals, so "12.5" becomes "12.50" and an empty
                    // price becomes "0.00".
                    bean.setUnitPrice(StringUtils.isEmpty(object.getSalePrice1()) ? "0.00" : new DecimalFormat("0.00").format(Double.parseDouble(object.getSalePrice1())));
                    bean.setSaleQty(object.getCount());
                    brandGoodsObjectList.add(bean);
                }
                setBottomPopup(brandGoodsObjectList);
            }
        });


        // 供应商
        tvProcureSupplier.setOnClickListener(view -> {
            // Opens the supplier picker with request code 0; its result is handled in
            // onActivityResult.
            Intent intent = new Intent(this, OperateProcureSelectSupplierActivity.class);
            intent.putExtra("type", "ProcureGoods");
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen that returns RESULT_OK with supplier extras
        // sets the supplier filter and reloads from page 1.
        switch (resultCode) {
            case RESULT_OK://供应商列表
                supplierId = data.getStringExtra("supplierId");
                supplierName = data.getStringExtra("supplierName");
                tvProcureSupplier.setText(supplierName);
                tvProcureSupplier.postInvalidate();
                pageNo = 1;
                stockGoods(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object data, String type) {
        // Stops any refresh or load animation before the result is handled, whether it succeeds or
        // fails.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list": {
                InventoryGoodListObject object = (InventoryGoodListObject) data;
                ArrayList<InventoryGoodObject> listBeans = object.getItems();
                adapter.setNewData(listBeans);
                if (listBeans == null || listBeans.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // These copies change the same objects already given to the adapter, so they show
                // up in the list.
                for (InventoryGoodObject item : listBeans) {
                    if(!StringUtils.isEmpty(intentType)){
                        item.setQty(item.getQtyX());
                        item.setSalePrice1(item.getUnitPrice());
                    }
                }
                // The presenter hands back every page loaded so far, so paging ends when
                // totalSize equals this list's size; for example, totalSize "40" after two pages
                // of 20 rows ends it.
                if (Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) == listBeans.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Page 1 is never stepped below 1; a failed later page gives back its number so load-more
        // can ask for it again.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        adapter.loadMoreFail();
    }
}
