/*
 * Shows a paged, searchable and filterable list of customer package change records, and opens the
 * matching detail screen when a row's order number is tapped. Each request goes through the
 * presenter's changeComboRecord with a map built from the search text and the current filter
 * object. Results come back asynchronously through loadData with method "list", and failures
 * through loadFail. The field pageNo is shared paging state: search, filter confirm and
 * pull-to-refresh reset it to 1, load-more increments it, and a failed load rolls the increment
 * back. Shops picked on another screen return through onActivityResult and are forwarded to the
 * open filter dialog.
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
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyDetailActivity;
import com.quanovo.chejiandan.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderWashCarListBean;
import com.quanovo.chejiandan.bean.check.ChangeRecordItemObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordSiftObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.qwj.adapter.operate.PackageChangeRecordAdapter;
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

import butterknife.BindView;

public class PackageChangeRecordFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.img_sift)
    ImageView siftImg;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created with the fragment but attached to the list only on first visibility; it also raises
     * the load-more and item child click events handled in setListener.
     */
    private PackageChangeRecordAdapter adapter = new PackageChangeRecordAdapter();

    /**
     * One-based page number, sent as "page" and also passed to the presenter as a separate
     * argument.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit", and used again in loadData to decide whether more pages remain.
     */
    private int pageSize = 20;

    /**
     * Filter criteria read by requestList; replaced wholesale by the object the filter dialog
     * confirms.
     */
    private ChangeRecordSiftObject siftObject = new ChangeRecordSiftObject();
    /**
     * Kept so onActivityResult can push a shop selection into it; stays null until the filter icon
     * is first tapped.
     */
    private ChangeComboRecordSiftDialog recordSiftDialog;

    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        inputEdt.setHint("姓名、手机号、车牌号、会员卡号");

        // Both shop filters start out with this fragment's shopList.
        siftObject.setShopList(shopList);
        siftObject.setBuyShopList(shopList);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The refresh header, layout manager and adapter are set up only on first visibility, and
        // the first page is then requested.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        requestList(true);
    }

    private void requestList(boolean refresh) {
        Map map = new HashMap();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The trimmed search text is sent as is, so an empty box sends an empty string.
        map.put("customerInfos", inputEdt.getText().toString().trim());
        map.put("bizType", StringUtils.getNullOrString(siftObject.getBizType()));
        map.put("timeStart", StringUtils.getNullOrString(siftObject.getTimeStart()));
        map.put("timeEnd", StringUtils.getNullOrString(siftObject.getTimeEnd()));
        map.put("shopId", StringUtils.getNullOrString(siftObject.getShopId()));
        map.put("buyShopId", StringUtils.getNullOrString(siftObject.getBuyShopId()));

        // The refresh flag is true for search and filter confirm, and false for pull-to-refresh
        // and load-more.
        mvpPresenter.changeComboRecord(pageNo, map, refresh);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
    }

    @Override
    protected void setListener() {
        // A keyboard search action starts a new query from page 1.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                requestList(true);
            }
        });

        siftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and seeded with the current siftObject; on
                // confirm, its result becomes the filter and the list reloads from page 1.
                recordSiftDialog = new ChangeComboRecordSiftDialog(getContext(), getActivity(), siftObject, 1, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String content) {
                        siftObject = ((ChangeRecordSiftObject) object);


                        pageNo = 1;
                        requestList(true);

                    }
                });
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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
                // The row item at the tapped position; the JSON built from it is only logged.
                ChangeRecordItemObject object = (ChangeRecordItemObject) adapter.getItem(position);
                String json = new Gson().toJson(object);

                Log.i("json1", json);

                object.getBizCode();
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.txt_ordersn:
                        // Sheet types 1, 2 and 3 each build a list bean holding only bizId and the
                        // customer name, passed under "data". For example, type "2" opens
                        // OperateSaleOrderDetailsActivity with a sale bean.
                        switch (object.getSheetType()) {//单据类型 1=维修 2=销售 3=洗车
                            case "3":
                                OperateWorkOrderWashCarListBean.ItemsBean washCarBean = new OperateWorkOrderWashCarListBean.ItemsBean();
                                washCarBean.setId(object.getBizId());
                                washCarBean.setCustomerName(object.getCustomerName());
                                bundle.putSerializable("data", washCarBean);
                                readyGo(OperateWashCarOrderDetailsActivity.class, bundle);
                                break;
                            case "2":
                                OperateWorkOrderSaleListBean.ItemsBean saleBean = new OperateWorkOrderSaleListBean.ItemsBean();
                                saleBean.setId(object.getBizId());
                                saleBean.setCustomerName(object.getCustomerName());
                                bundle.putSerializable("data", saleBean);
                                readyGo(OperateSaleOrderDetailsActivity.class, bundle);
                                break;
                            case "1":
                                OperateWorkOrderRepairListBean.ItemsBean repairBean = new OperateWorkOrderRepairListBean.ItemsBean();
                                repairBean.setId(object.getBizId());
                                repairBean.setCustomerName(object.getCustomerName());
                                bundle.putSerializable("data", repairBean);
                                readyGo(OperateRepairOrderDetailsActivity.class, bundle);
                                break;
                            case "4":
                            case "7":
                                // The same bizId is stored under two keys that differ only in
                                // case.
                                bundle.putString("sheetId", object.getBizId());
                                bundle.putString("sheetID", object.getBizId());
                                bundle.putBoolean("isTime", false);
                                readyGo(CardMoneyDetailActivity.class, bundle);
                                break;
                            // These types open nothing.
                            case "5":
                            case "6":
                            case "8":
                                break;
                            default:
                                // Any sheet type not listed above opens
                                // MaintenanceDetailsActivity, with bizId under "id".
                                bundle.putString("id", object.getBizId());
                                readyGo(MaintenanceDetailsActivity.class, bundle);
                                break;
                        }
                        break;
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail undoes this if the request
                // fails.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object obj, String method) {
        // The view field can be null if the view was unbound before the result arrived.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (method) {
            case "list":
                ArrayList<ChangeRecordItemObject> recordList = ((ChangeRecordObject) obj).getItems();
                // setNewData replaces the adapter's contents with this response's items.
                adapter.setNewData(recordList);

                if (recordList == null || recordList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // With pageSize 20 on page 1, 15 items gives 20 > 15, so loading ends. Exactly 20
                // items gives 20 > 20, which is false, so loading completes and more can be
                // requested.
                if (recordList == null || pageNo * pageSize > recordList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Undoes the load-more increment so the next attempt asks for the same page; page 1 is
        // never decremented.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 200 carries the selected shops in the "selectShop" extra.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) intent.getSerializableExtra("selectShop");
            String shopLabel = "";
            String shopIds = "";
            // With several shops, the label shows the count and the ids are joined with commas.
            // For example, values 3 and 7 give "3,7," and the trailing comma is then cut, giving
            // "3,7" with label "已选（2）店".
            if (shopList.size() > 1) {
                shopLabel = "已选（" + shopList.size() + "）店";

                for (ShopListObject item : shopList) {
                    shopIds += item.getValue() + ",";
                }

                shopIds = shopIds.substring(0, shopIds.length() - 1);
            } else {
                // A single shop supplies its value as the id and its key as the label.
                shopIds = shopList.get(0).getValue();
                shopLabel = shopList.get(0).getKey();
            }

            // The selection is forwarded only when a filter dialog has already been created.
            if (recordSiftDialog != null) {
                recordSiftDialog.setShop(shopLabel, shopIds, shopList);
            }
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_combo_record;
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Rebuilds the presenter if it is missing when the fragment becomes visible again.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
    }
}
