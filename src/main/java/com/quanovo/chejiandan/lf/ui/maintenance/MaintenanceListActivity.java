/*
 * Shows a paginated list of repair orders for one or more shops and lets the user narrow it by
 * search text, settlement time, pay method, card type, worker and business type. All filters live
 * in activity fields; each filter dialog or search action writes them, resets pageNo to 1 and
 * calls getTireList, which packs every field into one request to the presenter. The presenter
 * answers through loadData or loadFail, keyed by a tag that says whether the result is the order
 * page or one of the four option lists feeding the filter dialogs. Refresh, load-more, failure
 * rollback and onResume all share the pageNo counter.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.maintenance.RepairObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.SettlementDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.ThreeItemTopDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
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

/**
 *     desc: 维修列表
 */

public class MaintenanceListActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    SpringView springView;
    RecyclerView recyclerView;

    ClearEditText et_del_input;
    RelativeLayout relative_layout;
    TextView tv_store_name;

    /**
     * Built at field initialization with this activity, so it already exists when initData
     * attaches it to the RecyclerView.
     */
    private MaintenanceListAdapter adapter  = new MaintenanceListAdapter(this);
    /**
     * One-based page index. A new search, filter, refresh or resume sets it to 1, load-more
     * increments it before requesting, and a failed load-more decrements it again.
     */
    private int     pageNo   = 1;
    /**
     * Sent as "limit" with every list request.
     */
    private int     pageSize = 10;

    LinearLayout layout_state;
    LinearLayout layout_time;

    TextView tv_state;
    TextView tv_time;
    TextView tv_more;


    /**
     * Start and end of the settlement time filter. Empty means no bound; both are filled together
     * from the "start,end" string TimeDialog returns.
     */
    private String              stime            = "";
    private String              etime            = "";
    /**
     * carCode, workname, payMethod and bizTag hold the chosen option names joined with commas.
     * Each is empty when nothing, or only the "全部" entry, is chosen, so the request then carries
     * no restriction for it.
     */
    private String              carCode          = "";
    private String              workname         = "";
    private String              payMethod        = "";
    private String              bizTag           = "";
    /**
     * A single shop id, or several ids joined with commas after a multi-shop selection.
     */
    private String              shopId           = "";
    /**
     * These sets store positions in payList, cardList, repairList and typeList, not names. They
     * are only meaningful while those lists keep their order, with the "全部" entry added at the
     * front.
     */
    private Set<Integer>        sheetStateList   = new HashSet<>();
    private Set<Integer>        workerState      = new HashSet<>();
    private Set<Integer>        cardState        = new HashSet<>();
    private Set<Integer>        typeState        = new HashSet<>();
    /**
     * Current store selection. It is sent to SelectStoreActivity so the picker opens with it
     * preselected, and replaced by what the picker returns.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    private List<PayMethod>             payList  = new ArrayList<>();       //结算方式列表
    private List<CardObject>            cardList = new ArrayList<>();       //卡种列表
    private List<RepairObject>          repairList = new ArrayList<>();       //维修人员列表
    private List<OperateRepairOrderBusinessTypeBean>                  typeList = new ArrayList<>();       //类别列表
    /**
     * Tag returned by TimeDialog and handed back the next time the dialog opens, so it reopens on
     * the previous choice.
     */
    private        String                defaultPos   = "0";               //选定结算时间
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does during creation
        // already finds this layout's views.
        setContentView(R.layout.activity_maintenance_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this,this);
    }

    @Override
    protected void initData() {

        relative_layout.setVisibility(View.VISIBLE);

        // The screen starts with the shop stored in ShareUtils. It is seeded into shopList with
        // the selected flag set, so the store picker starts from it.
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        springView.setHeader(new DefaultHeader(this));
        // The spring footer is off; paging comes only from the adapter's load-more listener.
        springView.setEnableFooter(false);

        //支付方式列表
        mvpPresenter.getMethodList(false);
        //获取卡系统接口
        mvpPresenter.getF2cCardSyStem(false);

        //获取维修人员信息
        mvpPresenter.queryOperateRepairOrderBuilderList(false);

        //维修业务类型
        mvpPresenter.queryOperateRepairBusinessType();

        // The four option requests above return asynchronously through loadData. Until they
        // arrive, the filter dialogs receive the empty lists created at the field declarations.
        getTireList(true);
    }

    /**
     * 维修单列表
     */
    public void getTireList(boolean isShow){
        // Every filter is always sent, using empty strings for unset ones. "code" is the trimmed
        // search box text, which also receives scanned plates.
        Map<String,Object> params = new HashMap<>();
        params.put("page",pageNo);
        params.put("limit",pageSize);
        params.put("code", et_del_input.getText().toString().trim());
        params.put("stime", stime);
        params.put("etime", etime);
        params.put("payMethod", payMethod);
        params.put("carCode", carCode);
        params.put("workname", workname);
        params.put("shopId", shopId);
        params.put("bizTag", bizTag);


        mvpPresenter.getMaintenanceList(pageNo,params, isShow);
    }


    @Override
    public void loadData(Object o, String tag) {

        // Stops the refresh spinner for every tag, not only for the order list.
        if (springView != null){
            springView.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "list":
                // The returned page replaces the adapter's data. An empty page shows the empty
                // view instead of rows.
                MaintenanceListObject object = (MaintenanceListObject)o;
                ArrayList<MaintenanceListItemObject> items = object.getItems();
                adapter.setNewData(items);

                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging stops when the rows held equal the server total. For example, 7 rows of a
                // total of 7 ends paging, while 10 of 25 lets the next scroll request another
                // page.
                if (items.size() == object.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            //支付方式列表
            case "method_list":
                // The server list replaces payList and "全部" is inserted at index 0. A dialog
                // position of 0 therefore means all, and position i is server entry i-1. card_list
                // and type use the same scheme.
                payList = (List<PayMethod>)o;
                payList.add(0, new PayMethod("全部"));
                break;
            //卡种列表
            case "card_list":
                cardList = (List<CardObject>)o;
                cardList.add(0, new CardObject("全部", ""));
                break;
            //维修人员列表
            case "repair":
                // Only the group whose workerNameGroup is "全部" is used. Its sub entries become
                // worker options, preceded by a "全部" entry with an empty id, and only when that
                // group has at least one sub entry. The entries are appended to repairList rather
                // than replacing it.
                List<OperateRepairOrderBuilderListBean.ListBean> repairOrderBuilderBeans = ((OperateRepairOrderBuilderListBean) o).getList();
                for (int i = 0; i < repairOrderBuilderBeans.size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean listBean = repairOrderBuilderBeans.get(i);
                    String workerNameGroup = listBean.getWorkerNameGroup();
                    if (workerNameGroup.equals("全部")) {
                        List<OperateRepairOrderBuilderListBean.ListBean.SubBean> subBeans = listBean.getSub();
                        if (subBeans.size() > 0) {
                            repairList.add(new RepairObject("全部", ""));
                            for (int j = 0; j < subBeans.size(); j++) {
                                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = subBeans.get(j);
                                repairList.add(new RepairObject(subBean.getName(), subBean.getId()));
                            }
                        }
                    }
                }
                break;
            //维修业务类型
            case "type":
                typeList = (List<OperateRepairOrderBusinessTypeBean>)o;
                // The "全部" type gets an empty id and goes to index 0, matching the pay and card
                // lists.
                OperateRepairOrderBusinessTypeBean bean = new OperateRepairOrderBusinessTypeBean();
                bean.setName("全部");
                bean.setId("");
                typeList.add(0, bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (springView != null){
            springView.onFinishFreshAndLoad();
        }
        // Only a failed list page after the first is rolled back, so the next load-more retries
        // the same page. For example, pageNo 3 fails, drops back to 2, and the next scroll asks
        // for 3 again. A failed first page leaves pageNo at 1.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The keyboard search action starts a new search from page 1 using the current box text,
        // with the loading indicator shown.
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                getTireList(true);
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator, keeping every
                // current filter.
                pageNo = 1;
                getTireList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details needs the operate permission checked through CheckPermission.
                // Without it the user only sees a toast.
                if (!CheckPermission.getOperatePermission("A086")) {
                    Toast.makeText(MaintenanceListActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The position indexes the adapter's current data. The chosen order's ID goes to
                // MaintenanceDetailsActivity under "id".
                ArrayList<MaintenanceListItemObject> data = (ArrayList<MaintenanceListItemObject>)adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getID());
                readyGo(MaintenanceDetailsActivity.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request. loadFail undoes this if the page fails.
                pageNo++;
                getTireList(false);
            }
        }, recyclerView);
    }

    /**
     * Dispatches clicks by view id for the filter bar, plate scan and store views. A repeated
     * click on the same id, as judged by NoDoubleClickUtils, is dropped.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {//防止多次点击
            return;
        }
        switch (v.getId()) {
            //卡种、维修人员、业务类型筛选
            case R.id.layout_more:
                // The dialog gets the current card, worker and type selection sets together with
                // their option lists, so it reopens showing the previous choices. It is anchored
                // at layout_state.
                new ThreeItemTopDialog(context, this, layout_state, cardState, cardList, workerState, repairList, typeState, typeList, new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String tag) {
                        // The dialog's result replaces all three selection sets. The three filter
                        // strings are cleared first, then rebuilt from the new sets, so a filter
                        // no longer selected stops being sent.
                        MaintenanceFilterObject filterObject = (MaintenanceFilterObject)object;
                        cardState = filterObject.getCardState();
                        workerState = filterObject.getWorkerState();
                        typeState = filterObject.getTypeState();

                        carCode = "";
                        workname = "";
                        bizTag = "";
                        if (cardState.size() > 0 || workerState.size() > 0 || typeState.size() > 0) {
                            if (cardState.size() > 0) {
                                // With one card chosen, its name is used, but an empty name or
                                // "全部" becomes an empty filter. With several, the names are joined
                                // and the trailing comma is cut off; for example, names A and C
                                // give "A,C". The join follows HashSet iteration order, not list
                                // order.
                                if (cardState.size() == 1) {
                                    for (Integer index : cardState) {
                                        carCode = cardList.get(index).getName();
                                    }
                                    if (StringUtils.isEmpty(carCode)) {
                                        carCode = "";
                                    } else {
                                        if (carCode.equals("全部")) {
                                            carCode = "";
                                        }
                                    }
                                } else {
                                    StringBuilder carCodeSb = new StringBuilder();
                                    for (Integer index : cardState) {
                                        carCodeSb.append(cardList.get(index).getName());
                                        carCodeSb.append(",");
                                    }
                                    String carCodes = carCodeSb.toString();
                                    carCode = carCodes.substring(0, carCodes.length() - 1);
                                }
                            }

                            // Workers follow the same single or joined rule as cards, with "全部"
                            // meaning no filter.
                            if (workerState.size() > 0) {
                                if (workerState.size() == 1) {
                                    for (Integer index : workerState) {
                                        workname = repairList.get(index).getName();
                                    }
                                    if (workname.equals("全部")) {
                                        workname = "";
                                    }
                                } else {
                                    StringBuilder workerStateSb = new StringBuilder();
                                    for (Integer index : workerState) {
                                        workerStateSb.append(repairList.get(index).getName());
                                        workerStateSb.append(",");
                                    }
                                    String workernames = workerStateSb.toString();
                                    workname = workernames.substring(0, workernames.length() - 1);
                                }
                            }

                            // Business types use the same rule, taking names rather than ids from
                            // typeList.
                            if (typeState.size() > 0) {
                                if (typeState.size() == 1) {
                                    for (Integer index : typeState) {
                                        bizTag = typeList.get(index).getName();
                                    }
                                    if (bizTag.equals("全部")) {
                                        bizTag = "";
                                    }
                                } else {
                                    StringBuilder bizTagSb = new StringBuilder();
                                    for (Integer index : typeState) {
                                        bizTagSb.append(typeList.get(index).getName());
                                        bizTagSb.append(",");
                                    }
                                    String bizTags = bizTagSb.toString();
                                    bizTag = bizTags.substring(0, bizTags.length() - 1);
                                }
                            }

                            // The "more" label turns orange only when at least one of the three
                            // strings ends up non-empty. Choosing only "全部" entries leaves it
                            // grey.
                            if (!StringUtils.isEmpty(carCode) || !StringUtils.isEmpty(workname) || !StringUtils.isEmpty(bizTag)) {
                                tv_more.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            } else {
                                tv_more.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                            }
                        } else {
                            tv_more.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        // Any confirmed change reloads from page 1 with the indicator shown.
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
            //结算状态
            case R.id.layout_state:
                // The settlement dialog receives the chosen positions and payList, and returns the
                // new set of positions as its result.
                new SettlementDialog(context, this, layout_state, sheetStateList, payList, new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String tag) {
                        sheetStateList = (Set<Integer>)object;
                        if (sheetStateList.size() > 0) {
                            // A single choice of "全部" clears payMethod and greys the label. Any
                            // other single choice filters by that pay name. Several choices are
                            // comma-joined and always turn the label orange.
                            if (sheetStateList.size() == 1) {
                                String sheetState = "";
                                for (Integer index : sheetStateList) {
                                    sheetState = payList.get(index).getPayName();
                                }
                                if (sheetState.equals("全部")) {
                                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                                    payMethod = "";
                                } else {
                                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                    payMethod = sheetState;
                                }
                            } else {
                                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                StringBuilder payMethodSb = new StringBuilder();
                                for (Integer index : sheetStateList) {
                                    payMethodSb.append(payList.get(index).getPayName());
                                    payMethodSb.append(",");
                                }
                                String payMethods = payMethodSb.toString();
                                payMethod = payMethods.substring(0, payMethods.length() - 1);
                            }
                        } else {
                            payMethod = "";
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
            //时间选择
            case R.id.layout_time:
                // The dialog receives the current bounds, defaultPos and the title "结算时间". It
                // returns its selection tag and either an empty string or "start,end".
                new TimeDialog(context, this, layout_time, stime, etime, defaultPos, "结算时间", new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String tag) {
                        defaultPos = tag;
                        String timeRange = (String)object;
                        if (!StringUtils.isEmpty(timeRange)) {
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // The text before the comma becomes stime and the text after it
                            // becomes etime. For example, "x,y" gives stime x and etime y.
                            String[] split = timeRange.split(",");
                            stime = split[0];
                            etime = split[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
            //车牌扫描
            case R.id.ll_search_scan:
                // A plate read from this dialog is expected back in the 666 branch of
                // onActivityResult.
                CommonUtils.plateDialog(this,this);
                break;
            //选择切换门店
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // The picker gets the current selection with multiple selection enabled. Its
                // answer arrives under result code 200.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Branches are chosen by resultCode; the store picker and the plate branch both use
        // request code 0.
        super.onActivityResult(requestCode, resultCode, data);
        // The store branch clears shopId and rebuilds it from the returned selection.
        switch (resultCode) {
            case 200:
                shopId = "";
                shopList = (ArrayList<ShopListObject>)data.getSerializableExtra("selectShop");
                // With several shops, the label shows the count and shopId joins every value; for
                // example, values 3 and 8 give "3,8". With one shop, its key becomes the label and
                // its value becomes shopId.
                if (shopList.size() > 1) {
                    tv_store_name.setText("已选（" + shopList.size() + "）店");
                    for (final ShopListObject shopEntity : shopList) {
                        shopId = shopId + shopEntity.getValue() + ",";
                    }
                    shopId = shopId.substring(0, shopId.length() - 1);
                } else {
                    tv_store_name.setText(shopList.get(0).getKey());
                    shopId = shopList.get(0).getValue();
                }
                //门店切换后重新加载数据
                getTireList(true);
                break;
            case 666:
                //扫描输入车牌回调
                if (requestCode == 0 && data.getStringExtra("content") != null) {
                    String value = data.getStringExtra("content");
                    et_del_input.setText(value);
                    pageNo = 1;
                    getTireList(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 without the indicator, so changes made in
        // the details screen appear when the user comes back.
        pageNo = 1;
        getTireList(false);
    }
}
