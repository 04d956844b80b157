/*
 * Shows a paged, filterable list of member level sheets. The current filters live in fields:
 * search text, sheet state, level, salesperson, the advanced sift bean and the selected shops.
 * listCustomerLevelSheetPage turns them into a request map for the presenter, which answers
 * through loadData or loadFail. Each dialog confirm, keyboard search, pull-to-refresh and onResume
 * updates its filter, resets pageNo to 1 and requests again; load-more advances pageNo instead.
 * setContentView runs before super.onCreate, so the layout already exists while the base class's
 * onCreate work runs.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.quanovo.chejiandan.lf.adapter.member.MemberHistoryAdapter;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelItemBean;
import com.quanovo.chejiandan.lf.bean.member.MemberListBean;
import com.quanovo.chejiandan.lf.bean.member.MemberListItemBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.SaleUserListDialog;
import com.quanovo.chejiandan.lf.dialog.card.CardNameDialog;
import com.quanovo.chejiandan.lf.dialog.member.MemberLevelListDialog;
import com.quanovo.chejiandan.lf.dialog.member.MemberSiftDialog;
import com.quanovo.chejiandan.lf.persenter.MemberPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
* 历史会员
* */
public class MemberHistoryListActivity extends BaseMvpActivity<MemberPresenter> implements ILoadView {

    /**
     * Assigned by MemberHistoryListActivity_ViewBinding from the layout and set back to null by
     * its unbind.
     */
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_input;
    LinearLayout layout_state;
    LinearLayout layout_by;
    LinearLayout ll_goods_show;
    TextView tv_state;
    TextView tv_buy;
    TextView tv_sale_name;
    TextView tv_store_name;

    /**
     * Built at field initialisation with this activity; attached to recyclerView in initData.
     */
    private MemberHistoryAdapter adapter = new MemberHistoryAdapter(this);
    /**
     * 1-based page number. Filter changes and refresh set it to 1, load-more increments it, and
     * loadFail steps it back after a failed later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Comma-separated state ids sent as sheetState. The state dialog rewrites it: an empty string
     * when the first option or nothing is chosen.
     */
    private String sheetState = "0,1";
    /**
     * Rebuilt from shopList on every request, so between calls it only holds the last joined
     * string.
     */
    private String salesShopID = "";
    private String levelID = "";
    private String saleID = "";
    /**
     * Holds positions in stateBeanList, not ids. It is handed to the state dialog as the current
     * selection and replaced by that dialog's result.
     */
    private Set<Integer> stateList = new HashSet<>();
    /**
     * Shops whose getValue() ids become salesShopID. It starts with the stored shop and is
     * replaced by SelectStoreActivity's result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Index order matters because stateList refers to these entries by position.
     */
    private ArrayList<CardNameItemBean> stateBeanList = new ArrayList<>();
    /**
     * Advanced filter values; passed to MemberSiftDialog as the starting state and replaced by
     * what it returns.
     */
    private MemberSiftBean filterBean = new MemberSiftBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_history_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Seeds shopList with the stored shop. The first request is scoped to it, and
        // SelectStoreActivity receives it as the starting selection.
        salesShopID = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        shopList.add(new ShopListObject(shopName, "", salesShopID, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The footer is disabled because paging goes through the adapter's load-more listener, not
        // SpringView.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);

        // Options by position: 0 is 全部 with an empty id, 1 is id "0", 2 is id "1", 3 is id "2".
        CardNameItemBean allStateBean = new CardNameItemBean();
        allStateBean.setName("全部");
        allStateBean.setId("");
        stateBeanList.add(allStateBean);

        CardNameItemBean unsettledStateBean = new CardNameItemBean();
        unsettledStateBean.setName("未结算");
        unsettledStateBean.setId("0");
        stateBeanList.add(unsettledStateBean);

        CardNameItemBean settledStateBean = new CardNameItemBean();
        settledStateBean.setName("已结算");
        settledStateBean.setId("1");
        stateBeanList.add(settledStateBean);

        CardNameItemBean voidedStateBean = new CardNameItemBean();
        voidedStateBean.setName("已作废");
        voidedStateBean.setId("2");
        stateBeanList.add(voidedStateBean);

        // Positions 1 and 2 are preselected for the state dialog.
        stateList.add(1);
        stateList.add(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen is shown, including on return from the detail
        // or purchase screens.
        pageNo = 1;
        listCustomerLevelSheetPage(true);
    }

    //会员单据筛查分页
    public void listCustomerLevelSheetPage(boolean isLoad) {
        // Every filter is read fresh from fields and views on each call, so callers only update
        // state and call this.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("name", et_input.getText().toString().trim());
        map.put("levelID", levelID);
        map.put("sheetState", sheetState);
        map.put("saleID", saleID);
        map.put("code", filterBean.getCode());
        // When StringUtils.isEmpty reports a time as empty, "" is sent in its place.
        map.put("payeeTimeStart", StringUtils.isEmpty(filterBean.getPayeeTimeStart()) ? "" : filterBean.getPayeeTimeStart());
        map.put("payeeTimeEnd", StringUtils.isEmpty(filterBean.getPayeeTimeEnd()) ? "" : filterBean.getPayeeTimeEnd());
        map.put("createTimeStart", StringUtils.isEmpty(filterBean.getCreateTimeStart()) ? "" : filterBean.getCreateTimeStart());
        map.put("createTimeEnd", StringUtils.isEmpty(filterBean.getCreateTimeEnd()) ? "" : filterBean.getCreateTimeEnd());
        map.put("sourceType", filterBean.getSourceType());

        // Joins shop ids and drops the trailing comma. Values "12" and "15" give "12,15," and then
        // "12,15". A single shop with value "" gives ",", whose length of 1 yields "".
        salesShopID = "";
        for (ShopListObject shopListObject : shopList) {
            salesShopID += shopListObject.getValue() + ",";
        }
        String shopIds = salesShopID.length() > 1 ? salesShopID.substring(0, salesShopID.length() - 1) : "";
        map.put("salesShopID", shopIds);
        // Logs the outgoing parameters as JSON under the tag json1.
        Log.i("json1", new Gson().toJson(map));
        mvpPresenter.listCustomerLevelSheetPage(pageNo, map, isLoad);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Every response, list or not, stops the pull-to-refresh animation.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                MemberListBean memberListBean = (MemberListBean) data;
                ArrayList<MemberListItemBean> items = memberListBean.getItems();
                // Replaces the adapter's list with the returned items; an empty or null result
                // also shows the empty view.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the returned count equals totalSize. For example, 10 items
                // with totalSize 10 ends paging. With totalSize 37 the adapter stays ready to
                // request the next page.
                if (items == null || items.size() == memberListBean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Only a later page rolls back, so the next load-more asks for the same page again. A
        // failed page 3 returns pageNo to 2 and marks load-more failed.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission code B080 is required before opening the card purchase flow with type
                // 12.
                if (!CheckPermission.getOperatePermission("B080")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 12);
                readyGo(CardMoneyBuySelectCarListActivity.class, bundle);
            }
        });
        //监听键盘回车事件
        new KeyboardSearchUtils(et_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                listCustomerLevelSheetPage(true);
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Passes false, whereas filter changes pass true; the presenter decides what that
                // flag changes.
                listCustomerLevelSheetPage(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a detail requires permission code B079. The tapped item's ID is passed
                // to MemberDetailActivity.
                if (!CheckPermission.getOperatePermission("B079")) {
                    Toast.makeText(MemberHistoryListActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<MemberListItemBean> data = (ArrayList<MemberListItemBean>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getID());
                readyGo(MemberDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before requesting, so loadFail can undo it.
                pageNo++;
                listCustomerLevelSheetPage(false);
            }
        }, recyclerView);
    }

    public void onClick(View view) {
        // Ignores a repeated click on the same view id, on top of the debouncing listeners set by
        // the binding class.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_state:
                //单据状态弹框
                new CardNameDialog(context, this, ll_goods_show, stateList, stateBeanList, "单据状态", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // The dialog returns a new set of selected positions.
                        stateList = (Set<Integer>) data;
                        if (stateList.size() > 0) {
                            // With one selection the loop just picks that element. Position 0
                            // clears the filter and uses the neutral colour; any other position
                            // sends its id, e.g. {2} gives "1", in the highlight colour.
                            if (stateList.size() == 1) {
                                String stateName = "";
                                String stateId = "";
                                for (Integer position : stateList) {
                                    stateName = stateBeanList.get(position).getName();
                                    stateId = stateBeanList.get(position).getId();
                                }
                                if (stateName.equals("全部")) {
                                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                                    sheetState = "";
                                } else {
                                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                    sheetState = stateId;
                                }
                            } else {
                                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                // Several selections append each id with a comma. Positions 1 and
                                // 2 give "0,1," or "1,0," depending on set iteration order.
                                StringBuilder stateIds = new StringBuilder();
                                for (Integer position : stateList) {
                                    stateIds.append(stateBeanList.get(position).getId()).append(",");
                                }
                                sheetState = stateIds.toString();
                            }
                        } else {
                            // Nothing selected means no state filter and the neutral colour.
                            sheetState = "";
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        listCustomerLevelSheetPage(true);
                    }
                });
                break;

            case R.id.layout_by:
                new MemberLevelListDialog(context, this, "会员等级", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // Stores the chosen level's id as the filter and shows its name.
                        MemberLevelItemBean level = (MemberLevelItemBean) data;
                        levelID = level.getId();
                        tv_buy.setText(level.getLevelName());
                        pageNo = 1;
                        listCustomerLevelSheetPage(true);
                    }
                });
                break;
            case R.id.layout_sale_name:
                new SaleUserListDialog(context, this, true, "销售人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // Stores the chosen salesperson's id as saleID and shows the name.
                        IndexAbleLayoutUserBean userItem = (IndexAbleLayoutUserBean) data;
                        tv_sale_name.setText(userItem.getName());
                        saleID = userItem.getId();
                        pageNo = 1;
                        listCustomerLevelSheetPage(true);
                    }
                });
                break;
            case R.id.ll_sift:
                new MemberSiftDialog(context, this, filterBean, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // The returned bean replaces all advanced filters at once.
                        filterBean = (MemberSiftBean) data;
                        pageNo = 1;
                        listCustomerLevelSheetPage(true);
                    }
                });
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // Sends the current shops with multiple selection enabled. The answer arrives in
                // onActivityResult under request code 0.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, so leaving the picker another way keeps the current
        // shops. One shop shows its key; more show a count label.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopList.size() > 1) {
                tv_store_name.setText("已选（" + shopList.size() + "）店");
            } else {
                tv_store_name.setText(shopList.get(0).getKey());
            }
            listCustomerLevelSheetPage(true);
        }
    }
}
