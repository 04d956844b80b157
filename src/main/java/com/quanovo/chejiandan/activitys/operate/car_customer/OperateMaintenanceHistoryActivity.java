/*
 * Lists past maintenance orders ten per page, filtered by customer text, one or more stores, a
 * bill date range, a pay date range and the options of a sift dialog. Every filter change resets
 * mPage to 1 and calls setHistoryOrderData, which copies the current filter fields into a request
 * map for the presenter. The answer arrives in loadData as type 'list' or in loadFail. Filter
 * state lives in fields shared by the dialogs, the scanner result and the store picker result, so
 * each request carries the latest choice of every filter. Tapping a row opens the order details
 * for that row's ID.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateMaintenanceHistoryOrderAdapter;
import com.quanovo.chejiandan.bean.MaintenanceHistoryListItemObject;
import com.quanovo.chejiandan.bean.MaintenanceHistoryListObject;
import com.quanovo.chejiandan.lf.bean.MaintenanceHistorySiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.MaintenanceHistorySiftDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.MaintenancePresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.work_order.OperateHistoryOrderDetailsActivity;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.telnero.plate.activity.PlateScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateMaintenanceHistoryActivity extends BaseMvpActivity<MaintenancePresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_start)
    LinearLayout layout_start;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.layout_settlement)
    LinearLayout layout_settlement;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;
    @BindView(R.id.ll_goods_show)
    LinearLayout ll_goods_show;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    /**
     * Bill date range from the first time dialog; both are empty strings while no range is chosen.
     */
    private String stime = "";
    private String etime = "";
    /**
     * Either one store id or, after a multi-store pick, a comma-joined list of ids.
     */
    private String shopId = "";
    /**
     * Current store selection, passed to SelectStoreActivity as its starting choice and replaced
     * by the picker's result.
     */
    private ArrayList<ShopListObject> shopList;
    /**
     * Option positions last chosen in the two time dialogs, kept between openings and passed back
     * into each dialog.
     */
    private String defaultPos = "0";
    private String defaultSettlementPos = "0";
    /**
     * Pay date range from the second time dialog, empty while none is chosen.
     */
    private String settlement_start_time = "";
    private String settlement_end_time = "";
    private OperateMaintenanceHistoryOrderAdapter adapter;
    /**
     * Page sent with the next request; raised before a load-more and lowered again by loadFail if
     * that page fails.
     */
    private int mPage = 1;
    /**
     * Options from the sift dialog; starts as a new bean and is replaced on each confirm.
     */
    private MaintenanceHistorySiftBean siftBean = new MaintenanceHistorySiftBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_maintenance_history);
        // Views are bound before super.onCreate, so the annotated fields are already set while the
        // base class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MaintenancePresenter createPresenter() {
        return new MaintenancePresenter(this,this);
    }

    @Override
    protected void initData() {
        shopList = new ArrayList<>();
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        // Seeds the store selection with the stored shop so the store picker starts from it.
        shopList.add(new ShopListObject(shopName,"",shopId,true));
        // The adapter starts with no data; each 'list' result supplies it.
        adapter = new OperateMaintenanceHistoryOrderAdapter(R.layout.item_operate_maintenance_history_order,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));

        // The first load shows the loading indicator, and the empty input means the search box
        // text is used.
        setHistoryOrderData(true,"");
    }

    /**
     * A non-empty input replaces the search box text as the customer filter, which lets a scan
     * result be searched directly.
     */
    private void setHistoryOrderData(boolean isShowLoading, String input) {
        Map map = new HashMap();
        // mPage is read at call time, so every caller sets it before calling.
        map.put("page",mPage);
        map.put("customer", StringUtils.isEmpty(input)?et_input.getText().toString():input);
        map.put("shopID",shopId);
        map.put("billDateStartTime",stime);
        map.put("billDateEndTime",etime);
        map.put("PayDateStartTime",settlement_start_time);
        map.put("PayDateEndTime",settlement_end_time);
        map.put("limit",10);
        map.put("State",siftBean.getState());
        map.put("checkoutState",siftBean.getCheckoutState());
        map.put("checkoutType",siftBean.getCheckoutType());
        map.put("pickName",siftBean.getPickName());
        map.put("name",siftBean.getName());
        // Sort key and order are the same for every request.
        map.put("orderBy","d.BillDate");
        map.put("order","order");
        mvpPresenter.listOldBillSheetPage(mPage,map,isShowLoading);
    }

    @Override
    public void loadData(Object obj, String type) {
        // Stops the refresh and load animations before the type check, so they end even for
        // unhandled types.
        if (springView!=null){
            springView.onFinishFreshAndLoad();
        }
        switch (type){
            case "list":
                MaintenanceHistoryListObject object = (MaintenanceHistoryListObject) obj;
                ArrayList<MaintenanceHistoryListItemObject> items = object.getItems();
                // setNewData replaces the adapter's contents with this response's items.
                adapter.setNewData(items);
                if (items == null || items.size() ==0){
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when items are null or their count equals getTotalSize(); 7 items
                // with a total of 7 end it, while 10 items with a total of 25 leave it open.
                if (items == null || items.size() == object.getTotalSize()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        if (springView!=null){
            springView.onFinishFreshAndLoad();
        }
        // Only a load-more is rolled back, because it had already raised mPage; a failed page 3
        // sets mPage back to 2, so the next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage--;
            adapter.loadMoreFail();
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
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current siftBean; on confirm the returned bean replaces it
                // and the list restarts at page 1.
                new MaintenanceHistorySiftDialog(context, OperateMaintenanceHistoryActivity.this,
                        siftBean, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String defaultPos) {
                        siftBean = (MaintenanceHistorySiftBean) obj;
                        mPage = 1;
                        setHistoryOrderData(true,"");
                    }
                });
            }
        });
        // The keyboard search action restarts at page 1 with isShowLoading false.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(et_input);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setHistoryOrderData(false,"");
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filters.
                mPage = 1;
                setHistoryOrderData(false,"");
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaintenanceHistoryListItemObject item = (MaintenanceHistoryListItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The details screen receives the row's ID under the key sheetId.
                bundle.putString("sheetId",item.getID());
                readyGo(OperateHistoryOrderDetailsActivity.class,bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage is raised before the request, and loadFail lowers it again if this page
                // fails.
                mPage++;
                setHistoryOrderData(false,"");
            }
        }, recyclerView);
    }

    @OnClick({R.id.ll_scan, R.id.layout_start,R.id.layout_settlement,R.id.layout_store_name})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_scan:
                // The scanner starts only from the permission helper's camera callback; its result
                // comes back in onActivityResult under request code 0.
                new PermissionsMangerUtils(this, "camera", () -> {
                    Intent it = new Intent(context, PlateScanActivity.class);
                    startActivityForResult(it, 0);
                });
                break;
            case R.id.layout_start:
                // The dialog returns the range as one string "start,end", or an empty string to
                // clear it.
                new TimeDialog(context, this, layout_start, stime, etime, defaultPos, "结算时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String defaultPos) {
                        // Writes the field, not the callback parameter of the same name that
                        // shadows it.
                        OperateMaintenanceHistoryActivity.this.defaultPos = defaultPos;
                        String times = (String) obj;
                        if (!StringUtils.isEmpty(times)) {
                            tv_start.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // A result "X,Y" gives stime "X" and etime "Y"; the highlight color
                            // marks an active range and the grey below an inactive one.
                            String[] split = times.split(",");
                            stime = split[0];
                            etime = split[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_start.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        mPage = 1;
                        setHistoryOrderData(true,"");
                    }
                });
                break;
            case R.id.layout_settlement:
                // Same flow as the bill date dialog, but it writes the pay date fields and its own
                // dialog position.
                new TimeDialog(context, this, layout_settlement, settlement_start_time, settlement_end_time, defaultSettlementPos, "结算时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String defaultPos) {
                        OperateMaintenanceHistoryActivity.this.defaultSettlementPos = defaultPos;
                        String times = (String) obj;
                        if (!StringUtils.isEmpty(times)) {
                            tv_settlement.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] split = times.split(",");
                            settlement_start_time = split[0];
                            settlement_end_time = split[1];
                        } else {
                            settlement_start_time = "";
                            settlement_end_time = "";
                            tv_settlement.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        mPage = 1;
                        setHistoryOrderData(true,"");
                    }
                });
                break;
            case R.id.layout_store_name:
                intent = new Intent(this, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed in with multiple selection enabled; the picker's
                // answer is handled under result code 200.
                bundle.putSerializable("selectShop",shopList);
                bundle.putBoolean("multiple",true);
                intent.putExtras(bundle);
                // Shares request code 0 with the scanner, so onActivityResult tells the two apart
                // by result code.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shopId is rebuilt only from a store result (200). A scan (666) or any other result
        // keeps the current store filter.
        switch (resultCode){
            // 666 is the scanner's result: the scanned text fills the search box and is searched
            // at once from page 1.
            case 666:
                if (requestCode == 0 && data.getStringExtra("content") != null) {
                    String scanContent = data.getStringExtra("content");
                    et_input.setText(scanContent);
                    mPage = 1;
                    // Passing scanContent directly makes it the customer filter for this request.
                    setHistoryOrderData(true,scanContent);
                }
                break;
            case 200:
                // The picker's list becomes the selection that is passed back to it next time.
                shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
                shopId = "";
                // For several stores the label shows the count and the ids are joined: values "a"
                // and "b" build "a,b," and the substring drops the trailing comma to give "a,b".
                if (shopList.size() > 1) {
                    tv_store_name.setText("已选（" + shopList.size() + "）店");
                    for (ShopListObject shopListObject : shopList) {
                        shopId = shopId + shopListObject.getValue() + ",";
                    }
                    shopId = shopId.substring(0, shopId.length() - 1);
                } else {
                    // A single store shows its key as the name and uses its value as shopId.
                    tv_store_name.setText(shopList.get(0).getKey());
                    shopId = shopList.get(0).getValue();
                }
                mPage = 1;
                setHistoryOrderData(true,"");
                break;
        }
    }
}
