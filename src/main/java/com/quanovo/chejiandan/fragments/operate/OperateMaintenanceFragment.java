/*
 * Shows a paged, filterable list of workshop repair orders, with bottom tabs for settlement status
 * that carry counts. Filter state is kept in string fields (time range, settlement party, vehicle,
 * technician, business type, shop ids, pay state) and in index sets that remember what each filter
 * dialog had selected. Every filter change resets pageNo to 1, asks for the tab counts again, then
 * rebuilds the query map in getTireList. On first visibility it seeds the current shop, wires the
 * list and pull-to-refresh, and asks the presenter for the option lists the dialogs use. Replies
 * are handled in loadData, which branches on a type tag; loadFail only stops the refresh
 * animation.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceListAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.CardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceFilterObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListItemObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceManagerSumObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.maintenance.RepairObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.SettlementDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.ThreeItemTopDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：车间维修单列表
 */

public class OperateMaintenanceFragment extends BaseMvpFragment<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.et_del_input)
    ClearEditText et_del_input;
    @BindView(R.id.rv_maintenance)
    RecyclerView recyclerView;//列表数据
    @BindView(R.id.spring_view)
    SpringView springView; //刷新控件
    @BindView(R.id.tv_store_name)
    TextView tv_store_name; //门店名称
    @BindView(R.id.tv_time)
    TextView tv_time; //结算时间文字
    @BindView(R.id.tv_more)
    TextView tv_more; //更多筛选文字
    @BindView(R.id.tv_state)
    TextView tv_state; //状态筛选文字
    @BindView(R.id.layout_time)
    LinearLayout layout_time; //时间筛选布局
    @BindView(R.id.layout_state)
    LinearLayout layout_state; //结算方筛选布局
    @BindView(R.id.rg_settlement)
    RadioGroup rgSettlement; //底部筛选
    @BindView(R.id.rb_no_settlement)
    RadioButton radioButton; //未结算
    @BindView(R.id.rb_all)
    RadioButton radioButtonAll; //全部
    @BindView(R.id.rb_settlement)
    RadioButton radioSettlement;//已结算

    /**
     * A single adapter instance is created with the fragment. It is attached to the RecyclerView
     * in onFirstUserVisible, and its click and load-more listeners are set in setListener.
     */
    private MaintenanceListAdapter adapter = new MaintenanceListAdapter();

    /**
     * 1-based page number sent as "page". Every filter change, search and refresh sets it back to
     * 1; only load-more increments it.
     */
    private int pageNo = 1; //分页
    private int pageSize = 10; //分页条数
    /**
     * stime and etime stay empty when there is no time bound. Otherwise they hold the two halves
     * of the "start,end" string returned by TimeDialog.
     */
    private String stime = ""; //开始时间
    private String etime = ""; //结束时间
    private String carCode = "";//车型
    private String workname = "";//技师
    /**
     * Empty means no filter. Otherwise it holds one settlement-party name, or several names joined
     * with commas. carCode, workname and bizTag below follow the same format.
     */
    private String payMethod = "";//结算方
    private String bizTag = ""; //类型
    /**
     * Starts as the stored current shop. After the store picker returns, it holds one shop value
     * or several values joined with commas.
     */
    private String shopId = "";//门店id
    /**
     * An empty string means all statuses. The bottom RadioGroup sets it to "0" or "1".
     */
    private String payState = "";//结算状态;未结算=0;已结算=1

    /**
     * These sets hold positions in payList, cardList, repairList and typeList, as returned by the
     * filter dialogs. They are passed back when a dialog reopens. In payList, cardList and
     * typeList, position 0 is the "全部" entry that loadData inserts.
     */
    private Set<Integer> sheetStateList = new HashSet<>();//结算方
    private Set<Integer> workerState = new HashSet<>();//技师
    private Set<Integer> cardState = new HashSet<>();//车型集合
    private Set<Integer> typeState = new HashSet<>();//类型集合
    /**
     * Current store selection. It is handed to SelectStoreActivity and replaced by the list that
     * activity returns.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();//门店
    private List<PayMethod> payList = new ArrayList<>();// 结算方
    private List<CardObject> cardList = new ArrayList<>(); //车牌号
    private List<RepairObject> repairList = new ArrayList<>();//技师
    private List<OperateRepairOrderBusinessTypeBean> typeList = new ArrayList<>();//业务类型
    /**
     * Position string returned by TimeDialog. It is passed back in so the dialog reopens on the
     * same period choice.
     */
    private String defaultPos = "0"; //选中的时间段

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        // The presenter gets this fragment as its ILoadView.
        return new StorageWarehouseManagementPresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void onFirstUserVisible() {
        // Setup waits until the fragment is first shown. shopId is assigned before any request, so
        // the first count and list queries already use the current shop.
        super.onFirstUserVisible();
        //当前门店
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        // Seeds shopList with the current shop, so the store picker opens with it as the existing
        // selection.
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        //设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //刷新控件
        springView.setHeader(new DefaultHeader(getContext()));
        // The SpringView footer is turned off; paging goes through the adapter's load-more
        // listener instead.
        springView.setEnableFooter(false);
        //请求结算方
        mvpPresenter.getMethodList(false);
        //请求车牌号
        mvpPresenter.getF2cCardSyStem(false);
        //请求技师
        mvpPresenter.queryOperateRepairOrderBuilderList(false);
        //业务类型
        mvpPresenter.queryOperateRepairBusinessType();

        //设置分类总数
        queryMaintenanceManagerSumApp();

        //开始获取列表
        getTireList(true);

    }

    /**
     * Sticky EventBus subscriber run on the main thread, so a string posted before this point can
     * still be delivered. Only "-1" acts: it scrolls to the top and calls callFresh, which starts
     * the refresh handled by onRefresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String flag) {
        if (flag.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A search action on the keyboard resets to page 1 and reloads the counts and the list.
        // getTireList reads the typed code from et_del_input at that moment.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(et_del_input);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                queryMaintenanceManagerSumApp();
                //请求列表
                getTireList(true);
            }

        });

        //刷新监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the current filters. It passes false to
                // getTireList, where filter changes pass true.
                pageNo = 1;
                //设置分类总数
                queryMaintenanceManagerSumApp();
                //请求列表
                getTireList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        //底部点击切换筛选结算状态
        rgSettlement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to a payState value: rb_all gives "", rb_no_settlement gives "0",
                // rb_settlement gives "1". Each then restarts at page 1 and reloads the counts and
                // the list.
                switch (checkedId) {
                    case R.id.rb_all: //全部
                        payState = "";
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                        break;
                    case R.id.rb_no_settlement://未结算
                        payState = "0";
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                        break;
                    case R.id.rb_settlement://已结算
                        payState = "1";
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                        break;

                }
            }
        });

        //列表的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The operate permission is checked before the details page opens. Without it, a
                // toast is shown and nothing else happens.
                if (!CheckPermission.getOperatePermission("A086")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter data is cast to ArrayList, matching the ArrayList handed to
                // setNewData in loadData. Only the clicked item's ID is passed on, under the key
                // "id".
                ArrayList<MaintenanceListItemObject> data = (ArrayList<MaintenanceListItemObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getID());//id
                readyGo(MaintenanceDetailsActivity.class, bundle);
            }
        });

        //列表的按钮点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });

        //底部列表加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is incremented before the request, so getTireList asks for the next page.
                // The tab counts are also requested again on every load-more.
                pageNo++;
                //设置分类总数
                queryMaintenanceManagerSumApp();
                //请求列表
                getTireList(false);
            }
        }, recyclerView);
    }

    /**
     * 获取维修单列表
     */
    public void getTireList(boolean loadResource) {
        // The query is rebuilt from the current fields on every call, so it always reflects the
        // latest filters. An empty string means no filter. Example: page 2 with the settled tab
        // and nothing else set sends page=2, limit=10, payState="1", with the other keys empty
        // except shopId. pageNo is also passed separately from the map.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("code", et_del_input.getText().toString().trim());
        params.put("stime", stime);
        params.put("etime", etime);
        params.put("payMethod", payMethod);
        params.put("carCode", carCode);
        params.put("workname", workname);
        params.put("shopId", shopId);
        params.put("bizTag", bizTag);
        params.put("payState", payState);
        mvpPresenter.getMaintenanceList(pageNo, params, loadResource);
    }

    //列表结果的分类总数
    public void queryMaintenanceManagerSumApp() {
        // Only shopId is sent, so the tab counts follow the store selection and not the search
        // text or the other filters.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        mvpPresenter.queryMaintenanceManagerSumApp(map);
    }

    @OnClick({R.id.layout_time, R.id.layout_more, R.id.layout_state, R.id.ll_search_scan, R.id.layout_store_name})
    public void onClick(View view) {
        // Repeated taps on the same view id are dropped by NoDoubleClickUtils.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_store_name://门店
                // Opens the multi-select store picker with request code 0 and the current
                // shopList. Its result is handled in onActivityResult under result code 200.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, 0, bundle);
                break;
            case R.id.layout_time: //选择时间段
                // TimeDialog receives the current range, defaultPos and a title. On confirm it
                // returns either "start,end" or an empty string, plus the new position.
                new TimeDialog(getContext(), getActivity(), layout_time, stime, etime, defaultPos, "结算时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        defaultPos = pos;
                        String time = (String) object;
                        if (!StringUtils.isEmpty(time)) {
                            tv_time.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                            // The string is split on the comma into start and end. For example,
                            // "s,e" gives stime "s" and etime "e". The label turns orange while a
                            // range is set.
                            String[] times = time.split(",");
                            stime = times[0];
                            etime = times[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_time.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                    }
                });
                break;
            case R.id.layout_more: //选择更多条件
                // ThreeItemTopDialog receives the vehicle, technician and type selections together
                // with their option lists. On confirm it returns a MaintenanceFilterObject holding
                // the three new index sets.
                new ThreeItemTopDialog(getContext(), getActivity(), layout_state, cardState, cardList, workerState, repairList, typeState, typeList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        MaintenanceFilterObject filterObject = (MaintenanceFilterObject) object;
                        cardState = filterObject.getCardState();
                        workerState = filterObject.getWorkerState();
                        typeState = filterObject.getTypeState();

                        // The three filter strings are cleared first, so each one is rebuilt only
                        // from the new sets.
                        carCode = "";
                        workname = "";
                        bizTag = "";
                        //假如跟默认条件一样,设置不同颜色
                        if (cardState.size() > 0 || workerState.size() > 0 || typeState.size() > 0) {
                            //选中车型
                            if (cardState.size() > 0) {
                                // With one selected position, the loop just takes that single
                                // element. Picking "全部", or a name that is null or empty, leaves
                                // carCode empty, which means no filter.
                                if (cardState.size() == 1) {
                                    for (Integer postion : cardState) {
                                        carCode = cardList.get(postion).getName();
                                    }
                                    if (StringUtils.isEmpty(carCode)) {
                                        carCode = "";
                                    } else if (carCode.equals("全部")) {
                                        carCode = "";
                                    }
                                } else {
                                    // With several positions, the names are joined with a trailing
                                    // comma, and the last character is then cut. For example,
                                    // positions {1, 3} with names "X" and "Y" give "X,Y". The
                                    // order follows HashSet iteration, not the order in which they
                                    // were picked.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (Integer postion : cardState) {
                                        stringBuilder.append(cardList.get(postion).getName() + ",");
                                    }
                                    String value = stringBuilder.toString();
                                    carCode = value.substring(0, value.length() - 1);
                                }
                            }

                            //选中技师
                            if (workerState.size() > 0) {
                                // The technician branch follows the same rules as the vehicle
                                // branch. A single "全部" clears workname; several picks are joined
                                // with commas.
                                if (workerState.size() == 1) {
                                    for (Integer postion : workerState) {
                                        workname = repairList.get(postion).getName();
                                    }
                                    if (workname.equals("全部")) {
                                        workname = "";
                                    }
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (Integer postion : workerState) {
                                        stringBuilder.append(repairList.get(postion).getName() + ",");
                                    }
                                    String value = stringBuilder.toString();
                                    workname = value.substring(0, value.length() - 1);
                                }
                            }

                            //选中类型
                            if (typeState.size() > 0) {
                                // Same rules for the business type: a single "全部" clears bizTag,
                                // and several names are joined with commas.
                                if (typeState.size() == 1) {
                                    for (Integer postion : typeState) {
                                        bizTag = typeList.get(postion).getName();
                                    }
                                    if (bizTag.equals("全部")) {
                                        bizTag = "";
                                    }
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (Integer postion : typeState) {
                                        stringBuilder.append(typeList.get(postion).getName() + ",");
                                    }
                                    String value = stringBuilder.toString();
                                    bizTag = value.substring(0, value.length() - 1);
                                }
                            }
                            //车型、技师、类型
                            if (!StringUtils.isEmpty(carCode) || !StringUtils.isEmpty(workname) || !StringUtils.isEmpty(bizTag)) {
                                tv_more.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                            } else {
                                tv_more.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                            }
                        } else {
                            tv_more.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                    }
                });
                break;
            case R.id.layout_state://结算方
                new SettlementDialog(getContext(), getActivity(), layout_state, sheetStateList, payList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        // SettlementDialog returns the set of chosen positions in payList, which
                        // replaces sheetStateList.
                        sheetStateList = (Set<Integer>) object;
                        if (sheetStateList.size() > 0) {
                            //如果只选中了一个结算方，直接赋值，选中全部跟它一样处理
                            if (sheetStateList.size() == 1) {
                                String payName = "";
                                for (Integer pos : sheetStateList) {
                                    payName = payList.get(pos).getPayName();
                                }
                                // A single "全部" pick means no settlement-party filter, so
                                // payMethod is cleared and the label goes back to the default
                                // color.
                                if (payName.equals("全部")) {
                                    tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                                    payMethod = "";
                                } else {
                                    tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                                    payMethod = payName;
                                }
                            } else {
                                // With two or more picks, the label is highlighted and every
                                // chosen name, "全部" included, is joined with commas into
                                // payMethod.
                                tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                                StringBuilder stringBuilder = new StringBuilder();
                                for (Integer postion : sheetStateList) {
                                    stringBuilder.append(payList.get(postion).getPayName() + ",");
                                }
                                String value = stringBuilder.toString();
                                payMethod = value.substring(0, value.length() - 1);
                            }
                        } else {
                            payMethod = "";
                            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                    }
                });
                break;
            case R.id.ll_search_scan:
                CommonUtils.plateDialog(getContext(), getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode. 200 carries the store selection. 666 with request
        // code 0 carries a "content" string that becomes the search text.
        switch (resultCode) {
            case 200:
                // shopId is cleared before it is rebuilt. With several shops, the label shows the
                // count and the values are joined with commas; for example, values "a" and "b"
                // give "a,b". With one shop, its key is used as the label and its value as shopId.
                shopId = "";
                pageNo = 1;
                shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
                //多选门店
                if (shopList.size() > 1) {
                    tv_store_name.setText("已选（" + shopList.size() + "）店");
                    for (ShopListObject shopListObject : shopList) {
                        shopId += shopListObject.getValue() + ",";
                    }
                    shopId = shopId.substring(0, shopId.length() - 1);
                } else {
                    tv_store_name.setText(shopList.get(0).getKey());
                    shopId = shopList.get(0).getValue();
                }
                queryMaintenanceManagerSumApp();
                //刷新数据
                getTireList(true);
                break;
            case 666:
                if (requestCode == 0) {
                    String value = data.getStringExtra("content");
                    // A missing "content" extra is ignored, so the search text and the list stay
                    // unchanged.
                    if (value != null) {
                        et_del_input.setText(value);
                        pageNo = 1;
                        //设置分类总数
                        queryMaintenanceManagerSumApp();
                        //请求列表
                        getTireList(true);
                    }
                }
                break;
        }
    }

    @Override
    public void loadData(Object object, String type) {
        // Every reply, whatever its type, first ends the refresh or load animation.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (type) {
            case "method_list"://支付方式
                // The reply list is kept, and a "全部" entry is inserted at index 0. That entry is
                // what the dialog handlers treat as no filter.
                payList = (List<PayMethod>) object;
                payList.add(0, new PayMethod("全部"));
                break;
            case "card_list"://车牌号
                cardList = (List<CardObject>) object;
                cardList.add(0, new CardObject("全部", ""));
                break;
            case "list"://列表
                MaintenanceListObject maintenanceObject = (MaintenanceListObject) object;
                ArrayList<MaintenanceListItemObject> list = maintenanceObject.getItems();
                // setNewData replaces the adapter contents with this reply's items. When the items
                // are null or empty, the empty view is shown.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Loading more is marked finished when the items are null or their count equals
                // getTotalSize(). Otherwise loadMoreComplete allows the next load-more request.
                if (list == null || list.size() == maintenanceObject.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "repair": //维修工
                // Only the group whose name is "全部" is used. If it has sub-entries, a "全部"
                // RepairObject is appended first, then one RepairObject per sub-entry with its
                // name and id. Entries are appended to the existing repairList.
                List<OperateRepairOrderBuilderListBean.ListBean> builderList = ((OperateRepairOrderBuilderListBean) object).getList();
                for (int i = 0; i < builderList.size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean listBean = builderList.get(i);
                    if (listBean.getWorkerNameGroup().equals("全部")) {
                        List<OperateRepairOrderBuilderListBean.ListBean.SubBean> builderSubBeanList = listBean.getSub();
                        if (builderSubBeanList.size() > 0) {
                            repairList.add(new RepairObject("全部", ""));
                            for (int j = 0; j < builderSubBeanList.size(); j++) {
                                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = builderSubBeanList.get(j);
                                repairList.add(new RepairObject(subBean.getName(), subBean.getId()));
                            }
                        }
                    }
                }
                break;
            case "type": //类型
                // The business-type reply gets a "全部" bean with an empty id inserted at index 0,
                // the same pattern as the pay and vehicle lists.
                typeList = (List<OperateRepairOrderBusinessTypeBean>) object;
                OperateRepairOrderBusinessTypeBean bean = new OperateRepairOrderBusinessTypeBean();
                bean.setName("全部");
                bean.setId("");
                typeList.add(0, bean);
                break;
            case "number"://设置分类总数
                MaintenanceManagerSumObject sumObject = (MaintenanceManagerSumObject) object;
                // Each count string is parsed with Integer.parseInt, which throws
                // NumberFormatException on non-numeric text. Values above 99 are shown as "99+":
                // "120" gives "未结算(99+)", while "5" gives "未结算(5)".
                radioButton.setText("未结算(" + (Integer.parseInt(sumObject.getUnCheckout()) > 99 ? "99+" : sumObject.getUnCheckout()) + ")");
                radioButtonAll.setText("全部(" + (Integer.parseInt(sumObject.getAllCount()) > 99 ? "99+" : sumObject.getAllCount()) + ")");
                radioSettlement.setText("已结算(" + (Integer.parseInt(sumObject.getCheckout()) > 99 ? "99+" : sumObject.getCheckout()) + ")");
                break;
        }
    }

    @Override
    public void loadFail(String failMessage, String type) {
        // On failure the fragment only ends the refresh or load animation. The filter fields and
        // pageNo keep their current values.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public int getContentViewLayoutID() {
        // Layout inflated for this fragment, and the source of the views bound with @BindView.
        return R.layout.activity_maintenance_list;
    }
}
