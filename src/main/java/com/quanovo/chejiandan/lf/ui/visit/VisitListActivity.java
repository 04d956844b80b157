/*
 * Shows a paged list of return-visit records with filters, a search box and a store bar, and opens
 * a record's details when it is tapped. Pull-to-refresh, a search, a confirmed filter, a store
 * change or a bus notice each reset pageNo to 1 and call requestList. Reaching the end of the list
 * increments pageNo instead. requestList turns filterBean, the search text and the store bar's
 * shopId into a query map for the presenter. The presenter answers through loadData or loadFail,
 * which end the refresh animation and set the adapter's load-more state. Store picks come back
 * through onActivityResult, where the isShop flag decides whether they belong to the store bar or
 * to the filter.
 */
package com.quanovo.chejiandan.lf.ui.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.visit.VisitListAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.visit.VisitListBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListFilterBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListItemBean;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.dialog.visit.VisitListDialog;
import com.quanovo.chejiandan.lf.dialog.visit.VisitOrderStateDialog;
import com.quanovo.chejiandan.lf.persenter.VisitPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回访单
 */
public class VisitListActivity extends BaseMvpActivity<VisitPresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText input;
    TextView tvState;
    TextView tvTime;
    LinearLayout layoutTime;
    TextView tvMore;
    TextView tvStoreName;
    LinearLayout layoutState;
    LinearLayout layoutMore;
    RecyclerView recyclerView;
    SpringView springView;
    /**
     * Created together with the activity; initData attaches it to the recycler view.
     */
    private VisitListAdapter adapter = new VisitListAdapter();
    /**
     * Holds every filter except the search text and the store bar's shops. The object returned by
     * the filter dialog replaces it whole on confirm.
     */
    private VisitListFilterBean filterBean = new VisitListFilterBean();
    /**
     * 1-based page number sent as "page". loadFail lowers it again when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Stores chosen for the filter. Kept apart from storeBarShopList so the two selections never
     * overwrite each other.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Starts with the current shop from ShareUtils. It is passed to the store picker so the picker
     * opens with the current store-bar selection.
     */
    private ArrayList<ShopListObject> storeBarShopList = new ArrayList<>();
    /**
     * Set to true only just before the store bar opens the picker, and reset after every result.
     * This lets onActivityResult tell which selection a returned list belongs to.
     */
    private boolean isShop = false;
    /**
     * Position string last returned by the time dialog. It is handed back to the dialog so it
     * reopens with the same choice.
     */
    private String defaultPos = "0";
    /**
     * Null until the title bar's right button is first pressed. onActivityResult checks for null
     * before pushing stores into it.
     */
    private VisitListDialog visitListDialog;
    /**
     * The store bar's selection as sent to the server: one shop's id, or several ids each followed
     * by a comma.
     */
    private String shopId = "";
    private String shopName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place during the base
        // class's creation steps.
        setContentView(R.layout.activity_visit_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();
        {
            //取消刷新更多
            springView.setEnableFooter(false);
            springView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // Restarts at page 1 and passes false for showLoading. loadData or loadFail
                    // then ends the header animation.
                    pageNo = 1;
                    requestList(false);
                }

                @Override
                public void onLoadmore() {
                }
            });
            //软键盘搜索
            new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
                @Override
                public void setOnEditorAction() {
                    // A keyboard search action always restarts from page 1 with the current input
                    // text.
                    pageNo = 1;
                    requestList(true);
                }
            });
            titleView.setTitle("回访单管理");
            titleView.setLeftLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleView.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press builds a new dialog from the current filterBean. The reference is
                    // kept so that stores picked later can be passed into it.
                    visitListDialog = new VisitListDialog(VisitListActivity.this, VisitListActivity.this, filterBean, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String string) {
                            filterBean = (VisitListFilterBean) data;
                            pageNo = 1;
                            requestList(true);
                        }
                    });
                }
            });
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Asks for the next page. If that request fails, loadFail takes pageNo back so
                    // the same page is requested again on the next attempt.
                    pageNo = pageNo + 1;
                    requestList(false);
                }
            }, recyclerView);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The details screen receives the item's id under "ids" and its business type
                    // under "bizType".
                    VisitListItemBean data = (VisitListItemBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    //业务id
                    bundle.putString("ids", data.getID());
                    //业务类型
                    bundle.putInt("bizType", data.getBizType());
                    readyGo(VisitDetailsActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("转仓单管理");
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        springView.setHeader(new DefaultHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        shopId = ShareUtils.getShopId();
        shopName = ShareUtils.getShopName();

        // The store bar starts with the saved shop, so the first request is already limited to it
        // through visitShopName.
        storeBarShopList.add(new ShopListObject(shopName, "", shopId, true));
        tvStoreName.setText(shopName);

        filterBean.setShopList(shopList);
        // The first load shows the loading indicator.
        requestList(true);
    }

    /**
     * Builds the query from filterBean, the search box and the store bar selection. The map is
     * logged as JSON, and then the presenter is called with the map and flag showLoading.
     */
    private void requestList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("visitUsers", filterBean.getVisitUsers());//回访人员
        map.put("visitState", filterBean.getVisitState());//回访状态
        map.put("bizType", filterBean.getBizType());//单据类别
        map.put("visitIsValid", filterBean.getVisitIsValid());//是否有效
        map.put("lastVisitDayStart", filterBean.getLastVisitDayStart());//最后回访日期开始
        map.put("lastVisitDayEnd", filterBean.getLastVisitDayEnd());//最后回访日期结束
        map.put("nextVisitDayStart", filterBean.getNextVisitDayStart());//下次回访日期开始
        map.put("nextVisitDayEnd", filterBean.getNextVisitDayEnd());//下次回访日期结束
        map.put("bizPickName", filterBean.getBizPickName());//业务员查询
        map.put("levelID", filterBean.getLevelID());//车主等级
        map.put("sheetBizTag", filterBean.getSheetBizTag());//开单状态
        map.put("shopID", filterBean.getShopID());//营业门店
        map.put("code", StringUtils.getNullOrString(input.getText().toString().trim()));//单号
        // The store bar's ids go under visitShopName, independently of the filter's own shopID.
        map.put("visitShopName", shopId);//订单所属门店

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("json", json);

        mvpPresenter.getVisitSheetList(pageNo, map, showLoading);
    }

    @Override
    protected VisitPresenter createPresenter() {
        return new VisitPresenter(this, this);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (springView != null) {
            // Ends both the header and the load-more animation, whichever one started the request.
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list": {
                VisitListBean bean = (VisitListBean) data;
                List<VisitListItemBean> list = bean.getItems();
                // Replaces the adapter's items with the items from this response.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Example: totalSize 25 and 10 items returned gives loadMoreComplete, so the
                // adapter can request again. 7 of 7 items, or a null list, gives loadMoreEnd,
                // which stops further requests.
                if (list == null || list.size() == bean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            }
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Example: loading page 3 fails, pageNo falls back to 2, and the next load-more asks for
        // page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        // A repeated click on the same view id is dropped before any dialog or screen opens.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_state://状态
                // The dialog is anchored to layoutState and preselected with the current state
                // filter.
                new VisitOrderStateDialog(context, VisitListActivity.this, layoutState, filterBean.getVisitState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String string) {
                        String state = (String) data;
                        // A non-empty state turns the label to the highlight colour and applies
                        // the filter. An empty state clears the filter and restores the normal
                        // colour.
                        if (!StringUtils.isEmpty(state)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            filterBean.setVisitState(state);
                        } else {
                            //重置数据
                            filterBean.setVisitState("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;
            case R.id.layout_time://时间
                // Shows the dialog anchored to the time bar, prefilled with the current next-visit
                // range and defaultPos.
                new TimeDialog(context, VisitListActivity.this, layoutTime, filterBean.getNextVisitDayStart(), filterBean.getNextVisitDayEnd(), defaultPos, "下次回访日", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String string) {
                        // Stored so the next dialog opens with the same choice.
                        defaultPos = string;
                        String time = (String) data;
                        if (!StringUtils.isEmpty(time)) {
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // The dialog returns the range as "start,end". For example, "a,b" sets
                            // the start to "a" and the end to "b".
                            String[] split = time.split(",");
                            filterBean.setNextVisitDayStart(split[0]);
                            filterBean.setNextVisitDayEnd(split[1]);
                        } else {
                            //重置数据
                            filterBean.setNextVisitDayStart("");
                            filterBean.setNextVisitDayEnd("");
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;

            case R.id.layout_store_name:
                // Marks the coming result as a store-bar pick for onActivityResult.
                isShop = true;
                Intent intent = new Intent(VisitListActivity.this, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                // Opens the picker in multiple-selection mode with the current store-bar shops,
                // using request code 0.
                bundle.putSerializable("selectShop", storeBarShopList);
                bundle.putBoolean("multiple", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice type 43 reloads the list from page 1. Other types are handled only by the base
        // class.
        if (notice.type == 43) {
            pageNo = 1;
            requestList(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled. The request code is not checked, so isShop alone
        // decides which branch runs.
        if (resultCode == 200) {
            if (isShop) {
                storeBarShopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
                // Example: shops with values "a" and "b" give the count label for 2 shops and
                // shopId "a,b,".
                if (storeBarShopList.size() > 1) {
                    shopName = "已选（" + storeBarShopList.size() + "）店";
                    shopId = "";
                    for (ShopListObject shop : storeBarShopList) {
                        shopId += shop.getValue() + ",";
                    }
                } else {
                    // A single shop supplies both the id (value) and the label (key).
                    shopId = storeBarShopList.get(0).getValue();
                    shopName = storeBarShopList.get(0).getKey();
                }
                tvStoreName.setText(shopName);
                pageNo = 1;
                requestList(true);//刷新
            } else {
                // Any other pick becomes the filter's store list, with the same id and label rules
                // as the store bar.
                shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
                String name = "";
                String id = "";
                if (shopList.size() > 1) {
                    name = "已选（" + shopList.size() + "）店";
                    for (ShopListObject shop : shopList) {
                        id += shop.getValue() + ",";
                    }
                    filterBean.setShopID(id);
                    filterBean.setShopName(name);
                    filterBean.setShopList(shopList);
                } else {
                    id = shopList.get(0).getValue();
                    name = shopList.get(0).getKey();
                    filterBean.setShopID(id);
                    filterBean.setShopName(name);
                    filterBean.setShopList(shopList);
                }
                // Keeps an open filter dialog in step with the new store choice.
                if (null != visitListDialog) {
                    visitListDialog.setShop(name, id, shopList);
                }
            }
        }
        // Reset after every result, whatever its code, so a cancelled store-bar pick cannot make a
        // later result be treated as one.
        isShop = false;
    }
}
