/*
 * Shows a paged list of income and expense sheets and lets the user narrow it by shop, sheet type,
 * subject, state and a sift dialog. All criteria live in sheetSiftBean and the current page lives
 * in pageNo. Every filter change, search, refresh and onResume sets pageNo to 1 and calls
 * getListFeeSheetPage, which turns the criteria into a request map for the presenter. The
 * presenter answers through loadData or loadFail with a tag. "list" fills the adapter, while
 * "subject" and "method_list" store the option lists that the subject and sift dialogs need, so
 * initData starts those two requests.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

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
import com.quanovo.chejiandan.lf.adapter.incomeExpenses.IncomeExpensesManageAdapter;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSiftObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.IncomeExpensesSiftDialog;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.IncomeExpensesStateDialog;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.IncomeExpensesTypeDialog;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.SelectSubjectDialog;
import com.quanovo.chejiandan.lf.persenter.IncomeExpensePresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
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
import java.util.List;
import java.util.Map;

/**
 * 收支管理
 */
public class IncomeExpensesManageActivity extends BaseMvpActivity<IncomeExpensePresenter> implements ILoadView {

    MyTitleBar titleView;

    EditText inputEdt;

    SpringView refreshLayout;

    RecyclerView list;

    TextView tvState;

    TextView tvType;

    LinearLayout layoutType;

    TextView tvSubject;

    TextView tvStoreName;

    LinearLayout layoutState;

    /**
     * 1-based page index sent as "page". Load-more raises it before a request, and loadFail lowers
     * it again when a later page fails.
     */
    private int pageNo=1;
    /**
     * Page size sent as "limit" on every list request.
     */
    private int PAGESIZE=20;
    private IncomeExpensesManageAdapter adapter=new IncomeExpensesManageAdapter();

    /**
     * Shops currently selected; they are handed to SelectStoreActivity as its starting selection
     * and replaced by its result.
     */
    private ArrayList<ShopListObject> shopList=new ArrayList<>();
    /**
     * Holds every list filter; getListFeeSheetPage reads it for each request, and the sift dialog
     * may swap it for the object it returns.
     */
    private IncomeExpensesSiftObject sheetSiftBean=new IncomeExpensesSiftObject();
    /**
     * Filled by the "subject" response, so a subject dialog opened before that response arrives
     * gets an empty list.
     */
    private ArrayList<IncomeExpensesSubjectObject> subjectObjects=new ArrayList<>();
    /**
     * Filled by the "method_list" response and handed to the sift dialog.
     */
    private List<PayMethod> payMethods=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_expenses_mansge);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IncomeExpensePresenter createPresenter() {
        return new IncomeExpensePresenter(this,this);
    }

    @Override
    protected void initData() {
        // The default filter is the current shop plus a creation-date range ending at
        // getNowDateOfDay. No list request is sent here; the first one comes from onResume.
        String shopId=ShareUtils.getShopId();
        sheetSiftBean.setShopIds(shopId);
        sheetSiftBean.setCreateTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setCreateTimeEnd(DateUtil.getNowDateOfDay());

        String shopName=ShareUtils.getShopName();
        // Seeds shopList with the current shop so the store picker receives it as its starting
        // selection.
        shopList.add(new ShopListObject(shopName,"",shopId,true));
        tvStoreName.setText(shopName);

        refreshLayout.setHeader(new DefaultHeader(this));
        // The SpringView footer is off; further pages come from the adapter's load-more listener,
        // which is why onLoadmore is empty.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        //是否有新增权限
        if (CheckPermission.getOperatePermission("E006")){
            titleView.setRightImageResource(R.mipmap.icon_nav_add);
        }

        // Fetches the subject and pay-method lists now; their results arrive in loadData under
        // "subject" and "method_list".
        mvpPresenter.getFeeSheetSubject();
        mvpPresenter.getMethodList(true);
    }

    /**
     * 获取收支管理列表
     */
    public void getListFeeSheetPage(boolean isloading){
        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("page", pageNo);
        mapValue.put("limit", PAGESIZE);
        mapValue.put("input", inputEdt.getText().toString());
        // A sheet type of "-1" is sent as an empty string, the same value the type dialog stores
        // when no type is chosen.
        mapValue.put("sheetType", StringUtils.getNullOrString(sheetSiftBean.getSheetType()).equals("-1") ? "" : sheetSiftBean.getSheetType());
        mapValue.put("subject", sheetSiftBean.getSubject());
        mapValue.put("sheetState", sheetSiftBean.getSheetState());
        // Date filters are day strings widened to whole days. A start day D is sent as "D
        // 00:00:00" and an end day E as "E 23:59:59", while an empty value is sent as "".
        mapValue.put("payDateStart", StringUtils.isEmpty(sheetSiftBean.getPayDateStart()) ? "" : sheetSiftBean.getPayDateStart()+" 00:00:00");
        mapValue.put("payDateEnd", StringUtils.isEmpty(sheetSiftBean.getPayDateEnd()) ? "" : sheetSiftBean.getPayDateEnd()+" 23:59:59");
        mapValue.put("createTimeStart", StringUtils.isEmpty(sheetSiftBean.getCreateTimeStart()) ? "" : sheetSiftBean.getCreateTimeStart()+" 00:00:00");
        mapValue.put("createTimeEnd", StringUtils.isEmpty(sheetSiftBean.getCreateTimeEnd()) ? "" : sheetSiftBean.getCreateTimeEnd()+" 23:59:59");
        mapValue.put("auditTimeStart", StringUtils.isEmpty(sheetSiftBean.getAuditTimeStart()) ? "" : sheetSiftBean.getAuditTimeStart()+" 00:00:00");
        mapValue.put("auditTimeEnd", StringUtils.isEmpty(sheetSiftBean.getAuditTimeEnd()) ? "" : sheetSiftBean.getAuditTimeEnd()+" 23:59:59");
        mapValue.put("min", sheetSiftBean.getMin());
        mapValue.put("max", sheetSiftBean.getMax());
        mapValue.put("lastPayMethod", sheetSiftBean.getLastPayMethod());
        // Either a single shop id or the comma-joined list built in onActivityResult.
        mapValue.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));

        Log.i("json1",new Gson().toJson(mapValue));
        // pageNo is passed alongside the map, and isloading is only forwarded to the presenter.
        mvpPresenter.getListFeeSheetPage(pageNo,mapValue,isloading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(IncomeExpensesAddActivity.class);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 without the loading flag, whereas the
                // keyboard search below reloads with it.
                pageNo=1;
                getListFeeSheetPage(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //键盘搜索回调
                pageNo=1;
                getListFeeSheetPage(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The details screen receives both the sheet ID and the whole item.
                IncomeExpensesItemObject item= (IncomeExpensesItemObject) baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getID());
                bundle.putSerializable("item", item);
                readyGo(IncomeExpensesDetailsActivity.class,bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances pageNo before requesting; if the request fails, loadFail
                // moves it back.
                pageNo++;
                getListFeeSheetPage(false);
            }
        },list);

    }

    @Override
    public void loadData(Object data, String tag) {
        // The refresh or load animation is stopped for every response, whatever its tag.
        if (refreshLayout!=null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag){
            case "list":
                IncomeExpensesObject dataBean= (IncomeExpensesObject) data;
                ArrayList<IncomeExpensesItemObject> items=dataBean.getItems();
                // setNewData replaces the shown rows with this response's items.
                adapter.setNewData(items);

                if (items==null || items.size()==0){
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends once the item count equals totalSize, which is parsed through
                // CommonUtils.getNumber on its string form. For example, totalSize 45 with 20
                // items calls loadMoreComplete, so another page can load, while totalSize 12 with
                // 12 items calls loadMoreEnd. A null item list also ends paging.
                if (items==null || Integer.parseInt(CommonUtils.getNumber(dataBean.getTotalSize()+""))==items.size()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
            case "subject":
                subjectObjects= (ArrayList<IncomeExpensesSubjectObject>) data;
                break;
            case "method_list":
                payMethods= (List<PayMethod>) data;
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout!=null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed later page is stepped back, so a retry asks for it again.
        if ("list".equals(tag) && pageNo>1) {
            pageNo--;
        }
        // loadMoreFail runs for a failure of any tag, not only "list".
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 each time the screen comes to the front, including the
        // first start and each return from the add or details screens.
        pageNo=1;
        getListFeeSheetPage(true);
    }

    public void onClick(View view){
        // Clicks that NoDoubleClickUtils flags as repeats are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple",true);
                // Opens the store picker with multiple selection and the current shops; its answer
                // arrives in onActivityResult.
                readyGoForResult(SelectStoreActivity.class, bundle,0);
                break;
            case R.id.layout_type:
                // The dialog starts from the current sheet type. A non-empty result is stored and
                // turns tvType to the highlight color, while an empty one clears the type and
                // restores the normal color. Either way the list reloads from page 1.
                new IncomeExpensesTypeDialog(context, this, layoutState, sheetSiftBean.getSheetType(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        String type= (String) obj;
                        if (!StringUtils.isEmpty(type)){
                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            sheetSiftBean.setSheetType(type);
                        }else {
                            sheetSiftBean.setSheetType("");
                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                        }
                        pageNo=1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_subject:
                new SelectSubjectDialog(context, this, "选择科目", subjectObjects, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        // Tag "0" means a subject was picked, and its item text becomes both the
                        // filter and the label. Any other tag clears the subject and shows the
                        // "科目" label again.
                        if (tag.equals("0")){
                            IncomeExpensesSubjectObject subjectObject= (IncomeExpensesSubjectObject) obj;
                            tvSubject.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            tvSubject.setText(subjectObject.getItemText());
                            sheetSiftBean.setSubject(subjectObject.getItemText());
                        }else if (tag.equals("1")){
                            sheetSiftBean.setSubject("");
                            tvSubject.setText("科目");
                            tvSubject.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                        }else {
                            sheetSiftBean.setSubject("");
                            tvSubject.setText("科目");
                            tvSubject.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                        }
                        pageNo=1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_state:
                // Works like the type dialog, but stores the result as the sheet state and colors
                // tvState.
                new IncomeExpensesStateDialog(context, this, layoutState,sheetSiftBean.getSheetState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        String state= (String) obj;
                        if (!StringUtils.isEmpty(state)){
                            tvState.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            sheetSiftBean.setSheetState(state);
                        }else {
                            sheetSiftBean.setSheetState("");
                            tvState.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                        }
                        pageNo=1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_sift:
                new IncomeExpensesSiftDialog(context, this, sheetSiftBean,payMethods, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        // The returned object replaces sheetSiftBean as a whole, so every
                        // criterion, including shop ids, now comes from it.
                        sheetSiftBean= (IncomeExpensesSiftObject) obj;
                        pageNo=1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled, whatever the request code.
        if (resultCode==200){
            shopList= (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several shops, the label shows their count and the ids are joined with commas;
            // the substring drops the trailing comma the loop leaves. For example, values "a" and
            // "b" give "a,b," and then "a,b".
            if (shopList.size()>1){
                tvStoreName.setText("已选（"+shopList.size()+"）店");
                String shopIds="";
                String storeIds="";
                for (ShopListObject item : shopList) {
                    storeIds+=item.getValue()+",";
                }
                if (storeIds.length()>1){
                    shopIds=storeIds.substring(0,storeIds.length()-1);
                }

                sheetSiftBean.setShopIds(shopIds);
            }else {
                // With one shop, its key becomes the label and its value the shop id filter.
                tvStoreName.setText(shopList.get(0).getKey());
                sheetSiftBean.setShopIds(shopList.get(0).getValue());
            }
            pageNo=1;
            getListFeeSheetPage(true);
        }
    }
}
