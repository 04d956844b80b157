/*
 * Shows a paged, pull-to-refresh list of outbound order sheets and lets the user narrow it by
 * sheet number, date range, inventory state, a chosen person and one or more shops. Every filter
 * lives in sheetSiftBean; each filter change sets pageNo back to 1 and calls
 * reservationManageList. That method turns the bean, the search text and the paging fields into a
 * parameter map for OrderPresenter.listOutSheetPage. The presenter answers through loadData with
 * the tag "list" or through loadFail, and both stop the refresh animation and update the adapter's
 * load-more state. Tapping a row opens OutOrderDetailsActivity with that sheet's id.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.order.entry.EntryManageAdapter;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderItemObject;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderSheetSiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.WorkUserListDialog;
import com.quanovo.chejiandan.lf.dialog.order.OrderSheetDialog;
import com.quanovo.chejiandan.lf.dialog.order.OrderStateDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description :出库单管理
 */
public class OutManageActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {


    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Page index starting at 1 and sent as "page"; reset to 1 by every refresh or filter change,
     * raised by load-more, and stepped back by loadFail so a failed page is requested again.
     */
    private int pageNo = 1;//页数
    /**
     * Sent as "limit" with every request.
     */
    private int PAGESIZE = 20;
    /**
     * Holds the rows of the list; loadData replaces its whole data set with each response.
     */
    private EntryManageAdapter adapter = new EntryManageAdapter();

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_state)
    LinearLayout layoutState;
    /**
     * 筛选条件
     */
    private OrderSheetSiftBean sheetSiftBean = new OrderSheetSiftBean();
    /**
     * 选择的店铺
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Opaque position handed to TimeDialog and replaced by the value it returns on confirm; it is
     * not read anywhere else here.
     */
    private String defaultPos = "3";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_entry_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    /**
     * Seeds the filters with the shop saved in ShareUtils as the only selected shop, and with a
     * date range of today and the 29 days before it (30 days inclusive). It then sets up the list
     * and issues the first request with the loading indicator shown.
     */
    @Override
    protected void initData() {
        titleView.setTitle("出库单");
        String shopId = ShareUtils.getShopId();
        sheetSiftBean.setShopIds(shopId);
        String shopName = ShareUtils.getShopName();
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        //初始时间为近30天
        sheetSiftBean.setSheetTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setSheetTimeEnd(DateUtil.getNowDateOfDay());

        tvStoreName.setText(shopName);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Footer paging is off; further pages come from the adapter's load-more listener set in
        // setListener.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        reservationManageList(true);
    }

    /**
     * Builds the request from the current state on each call, so callers only need to set pageNo
     * and the bean first; results are ordered by o.SheetTime, newest first, and show is passed
     * through to the presenter.
     */
    public void reservationManageList(boolean show) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("order", "desc");
        params.put("orderBy", "o.SheetTime");
        params.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));
        params.put("sheetCode", inputEdt.getText().toString());
        params.put("inventoryState", sheetSiftBean.getInventoryState());
        params.put("relevantPerson", sheetSiftBean.getRelevantPerson());
        // Dates are held as day strings: the start gets 00:00:00 and the end 23:59:59, so both end
        // days are fully included, e.g. equal start and end days cover that whole day; an empty
        // bound is sent as an empty string.
        params.put("sheetTimeStart", StringUtils.isEmpty(sheetSiftBean.getSheetTimeStart()) ? "" : sheetSiftBean.getSheetTimeStart() + " 00:00:00");
        params.put("sheetTimeEnd", StringUtils.isEmpty(sheetSiftBean.getSheetTimeEnd()) ? "" : sheetSiftBean.getSheetTimeEnd() + " 23:59:59");
        // The page number reaches the presenter both as its own argument and inside the map.
        mvpPresenter.listOutSheetPage(pageNo, params, show);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 with show set to false, so no loading
                // indicator is requested.
                pageNo = 1;
                reservationManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The keyboard search action runs a fresh query from page 1, using the current text of
        // inputEdt as sheetCode.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                reservationManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to EntryOrderItemObject; its ID is the only data handed
                // to the detail screen.
                EntryOrderItemObject sheet = (EntryOrderItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheet.getID());
                readyGo(OutOrderDetailsActivity.class, bundle);
            }
        });
        // Load-more raises pageNo before requesting; loadFail undoes that increment if the request
        // fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                reservationManageList(false);
            }
        }, list);

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet dialog receives the current filter bean; on confirm the object it
                // returns replaces sheetSiftBean and page 1 is reloaded.
                new OrderSheetDialog(context, OutManageActivity.this, sheetSiftBean, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String defaultPos) {
                        sheetSiftBean = (OrderSheetSiftBean) o;
                        pageNo = 1;
                        reservationManageList(true);
                    }


                });
            }
        });
    }

    /**
     * The refresh and load animations are stopped first, whatever the result, because this one
     * callback ends both kinds of request.
     */
    @Override
    public void loadData(Object t, String t1) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only the "list" tag is handled; other tags are ignored.
        switch (t1) {
            case "list":
                EntryOrderListObject sheetPage = (EntryOrderListObject) t;
                ArrayList<EntryOrderItemObject> orderList = sheetPage.getItems();
                // setNewData replaces the adapter's contents with the received items; a null or
                // empty list also shows the empty view.
                adapter.setNewData(orderList);
                if (null == orderList || orderList.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                // Paging ends when the list is null or the reported total equals the number of
                // items received: a total of 12 with 12 items calls loadMoreEnd, while a total of
                // 45 with 20 items calls loadMoreComplete so the next scroll can request more.
                if (null == orderList || Integer.parseInt(CommonUtils.getNumber(sheetPage.getTotalSize() + "")) == orderList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    /**
     * Undoes a load-more increment so a retry asks for the same page; pageNo never goes below 1,
     * and the adapter is told the load failed in every case.
     */
    @Override
    public void loadFail(String t, String t1) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    /**
     * Page 1 is refetched each time the activity resumes, including after returning from the
     * detail or store screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        reservationManageList(true);
    }

    @OnClick({R.id.layout_time, R.id.layout_state, R.id.layout_store_name, R.id.layout_more})
    public void onClick(View view) {
        // A repeated tap returns early when NoDoubleClickUtils.isDoubleClick reports one for this
        // view id.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.layout_time:
                // The time dialog gets the current bounds and defaultPos. Its result is either
                // empty, which clears both bounds and restores the normal text colour, or
                // "start,end", which is split on the comma into the two bounds with the label
                // highlighted.
                new TimeDialog(context, OutManageActivity.this, layoutTime, sheetSiftBean.getSheetTimeStart(), sheetSiftBean.getSheetTimeEnd(), defaultPos, "开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String d) {
                        defaultPos = d;
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] date = time.split(",");
                            sheetSiftBean.setSheetTimeStart(date[0]);
                            sheetSiftBean.setSheetTimeEnd(date[1]);
                        } else {
                            sheetSiftBean.setSheetTimeStart("");
                            sheetSiftBean.setSheetTimeEnd("");
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_more:
                // Sets the relevant-person filter to the chosen user's name and highlights the
                // label before reloading page 1.
                new WorkUserListDialog(context, this, true, "领料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String defaultPos) {
                        IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) o;
                        sheetSiftBean.setRelevantPerson(user.getName());
                        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_state:
                // An empty state clears the filter and restores the normal colour; any other value
                // is stored and highlighted.
                new OrderStateDialog(context, OutManageActivity.this, layoutState, sheetSiftBean.getInventoryState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String defaultPos) {
                        String inventoryState = (String) o;
                        if (!StringUtils.isEmpty(inventoryState)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            sheetSiftBean.setInventoryState(inventoryState);
                        } else {
                            sheetSiftBean.setInventoryState("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            // Store selection runs as a separate activity with multiple selection enabled and the
            // current list sent along; its answer arrives in onActivityResult with request code 0.
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; the returned list replaces shopList.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several shops the label shows the count and the ids are joined with commas;
            // with one shop its key becomes the label and its value the only id.
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                String shopIds = "";
                for (ShopListObject shop : shopList) {
                    shopIds += shop.getValue() + ",";
                }
                // Cuts the trailing comma: values "1" and "2" build "1,2," which becomes "1,2".
                shopIds = shopIds.length() > 1 ? shopIds.substring(0, shopIds.length() - 1) : "";
                sheetSiftBean.setShopIds(shopIds);
            } else {
                tvStoreName.setText(shopList.get(0).getKey());
                sheetSiftBean.setShopIds(shopList.get(0).getValue());
            }
            pageNo = 1;
            reservationManageList(true);
        }
    }
}
