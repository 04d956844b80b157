/*
 * Shows a paged, searchable and filterable list of card change records. Once the fragment is first
 * visible, it attaches the refresh header, layout manager and adapter, then `requestList` builds a
 * query map from the search text, the filter object and `pageNo` and hands it to the presenter.
 * Results come back through `loadData` with tag "list", and errors through `loadFail`. Search,
 * filter confirm and pull-to-refresh reset `pageNo` to 1, while the adapter's load-more listener
 * advances it. Tapping an order number opens a details screen chosen by the record's sheet type,
 * and a shop selection delivered to `onActivityResult` is pushed into the open filter dialog.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.vip.OperateVipCardTimeTransactCompleteActivity;
import com.quanovo.chejiandan.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderWashCarListBean;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordItemObject;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordSiftObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.qwj.adapter.operate.PackageCardChangeRecordAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ChangeComboRecordSiftDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 操作--计次套餐
 */

public class CardChangeRecordFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    /**
     * Assigned from the layout by `CardChangeRecordFragment_ViewBinding` and set back to null on
     * unbind, which is why `loadData` and `loadFail` check `refreshLayout` for null before using
     * it.
     */
    EditText inputEdt;
    ImageView siftImg;
    SpringView refreshLayout;
    RecyclerView list;

    private PackageCardChangeRecordAdapter adapter = new PackageCardChangeRecordAdapter();
    /**
     * One-based page sent as "page"; `pageSize` is sent as "limit" and is also used in `loadData`
     * to decide whether more pages remain.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Holds the current filter values read by `requestList`; confirming the filter dialog replaces
     * it with the object the dialog returns.
     */
    private ChangeRecordSiftObject siftObject = new ChangeRecordSiftObject();
    private ChangeComboRecordSiftDialog recordSiftDialog;

    /**
     * The same list instance is given to `siftObject` as both its shop list and its buy-shop list
     * in `initView`; `onActivityResult` later reassigns this field to the list returned in the
     * result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_combo_record;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The hint lists the searchable fields: name, phone number, plate number and membership
        // card number.
        inputEdt.setHint("姓名、手机号、车牌号、会员卡号");

        siftObject.setShopList(shopList);
        siftObject.setBuyShopList(shopList);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The adapter and layout manager are attached before the first request, so the first
        // response already has a list to fill.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        requestList(true);
    }

    private void requestList(boolean isShowLoading) {
        // Every filter value passes through `StringUtils.getNullOrString`, and the search text is
        // trimmed, so the request always carries all eight keys.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customerInfos", inputEdt.getText().toString().trim());
        map.put("bizType", StringUtils.getNullOrString(siftObject.getBizType()));
        map.put("timeStart", StringUtils.getNullOrString(siftObject.getTimeStart()));
        map.put("timeEnd", StringUtils.getNullOrString(siftObject.getTimeEnd()));
        map.put("shopId", StringUtils.getNullOrString(siftObject.getShopId()));
        map.put("buyShopId", StringUtils.getNullOrString(siftObject.getBuyShopId()));

        // The page number goes to the presenter alongside the map; the response arrives later in
        // `loadData` or `loadFail`.
        mvpPresenter.changeCardRecord(pageNo, map, isShowLoading);
    }

    @Override
    protected void setListener() {
        //键盘搜索
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search always restarts from the first page, so an earlier load-more
                // position is not reused for new search text.
                pageNo = 1;
                requestList(true);
            }
        });

        siftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the current filter object and the
                // argument 2. It is kept in `recordSiftDialog` so that `onActivityResult` can pass
                // a shop selection into it.
                recordSiftDialog = new ChangeComboRecordSiftDialog(getContext(), getActivity(), siftObject,2, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String item) {
                        // The confirmed data replaces the whole filter object, and the list
                        // reloads from page 1 with the loading indicator shown.
                        siftObject = (ChangeRecordSiftObject) data;
                        pageNo = 1;
                        requestList(true);
                    }
                });
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator, because the
                // refresh header already shows progress.
                pageNo = 1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up by adapter position, and the JSON of the record is
                // logged under the tag "json12".
                ChangeCardRecordItemObject record = (ChangeCardRecordItemObject) adapter.getItem(position);
                Log.i("json12",new Gson().toJson(record));
                record.getBizCode();
                Bundle bundle = new Bundle();
                // Only taps on the order-number child navigate; other child clicks build the
                // bundle and do nothing else.
                if(view.getId() == R.id.txt_ordersn) {
                    // Sheet types "1", "2" and "3" each build a list bean holding just the
                    // business id and customer name, and pass it as "data" to the repair, sale or
                    // wash-car details screen.
                    switch (record.getSheetType()) {
                        case "1"://维修
                            OperateWorkOrderRepairListBean.ItemsBean repairBean = new OperateWorkOrderRepairListBean.ItemsBean();
                            repairBean.setId(record.getBizId());
                            repairBean.setCustomerName(record.getCustomerName());
                            bundle.putSerializable("data", repairBean);
                            readyGo(OperateRepairOrderDetailsActivity.class, bundle);
                            break;
                        case "2"://销售
                            OperateWorkOrderSaleListBean.ItemsBean saleBean = new OperateWorkOrderSaleListBean.ItemsBean();
                            saleBean.setId(record.getBizId());
                            saleBean.setCustomerName(record.getCustomerName());
                            bundle.putSerializable("data", saleBean);
                            readyGo(OperateSaleOrderDetailsActivity.class, bundle);
                            break;
                        case "3"://洗车
                            OperateWorkOrderWashCarListBean.ItemsBean washCarBean = new OperateWorkOrderWashCarListBean.ItemsBean();
                            washCarBean.setId(record.getBizId());
                            washCarBean.setCustomerName(record.getCustomerName());
                            bundle.putSerializable("data", washCarBean);
                            readyGo(OperateWashCarOrderDetailsActivity.class, bundle);
                            break;
                        // Type "4" opens the VIP card screen only when the business type is "2",
                        // while type "7" always opens it. Both pass the business id under
                        // "sheetId" and "sheetID" with `isTime` false; types "5", "6" and "8" do
                        // nothing, and any other type opens maintenance details with "id".
                        case "4":
                            if(record.getBizType().equals("2")){
                                bundle.putString("sheetId",record.getBizId());
                                bundle.putString("sheetID",record.getBizId());
                                bundle.putBoolean("isTime",false);
                                readyGo(OperateVipCardTimeTransactCompleteActivity.class, bundle);
                            }
                            break;
                        case "7":
                            bundle.putString("sheetId",record.getBizId());
                            bundle.putString("sheetID",record.getBizId());
                            bundle.putBoolean("isTime",false);
                            readyGo(OperateVipCardTimeTransactCompleteActivity.class, bundle);
                            break;
                        case "5":
                        case "6":
                        case "8":
                            break;
                        default:
                            bundle.putString("id", record.getBizId());
                            readyGo(MaintenanceDetailsActivity.class, bundle);
                            break;
                    }
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // `pageNo` is advanced before the request, and `loadFail` steps it back, so a
                // failed load-more retries the same page.
                pageNo += 1;
                requestList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object dataObject, String tag) {
        // Stops the refresh or load animation on every response before the tag is examined.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "list":
                ChangeCardRecordObject page = (ChangeCardRecordObject) dataObject;
                ArrayList<ChangeCardRecordItemObject> items = page.getItems();
                // The adapter contents are replaced with this response's items rather than
                // appended to. An empty or null result also shows the empty view.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The end of the list is signalled when `pageNo * pageSize` exceeds the item
                // count. For example, on page 1 with 20 items, 20 > 20 is false, so
                // `loadMoreComplete` is called; with 15 items, 20 > 15, so `loadMoreEnd` is
                // called; on page 2 with 20 items, 40 > 20, so it also ends.
                if (items == null || pageNo * pageSize > items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // Undoes the increment made by load-more so the next attempt asks for the same page; page
        // 1 is never decremented below 1.
        if (pageNo > 1) pageNo -= 1;
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Recreates the presenter if it is missing when the fragment becomes visible again, so
        // later requests have a presenter to call.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 carries the selected shops in the "selectShop" extra. With several
        // shops, the label becomes "已选（n）店" and the ids are joined by commas. For example, values
        // a, b and c give "a,b,c,", and the trailing comma is then cut to give "a,b,c". With one
        // shop, its value and key are used directly.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            String shopId = "";
            String shopName = "";
            if (shopList.size() > 1) {
                shopName = "已选（" + shopList.size() + "）店";
                for(ShopListObject shopObj : shopList){
                    shopId += shopObj.getValue() + ",";
                }
                shopId = shopId.substring(0, shopId.length() - 1);
            } else {
                shopId = shopList.get(0).getValue();
                shopName = shopList.get(0).getKey();
            }
            // The selection is forwarded only if the filter dialog has been opened at least once.
            if (recordSiftDialog != null)
                recordSiftDialog.setShop(shopName, shopId,shopList);
        }
    }
}
