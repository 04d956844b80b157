/*
 * Lists staff for the current shop, one page of 20 at a time, with a name or phone search and a
 * filter dialog. Every request goes through queryPartsMallStaffList. It builds its parameters from
 * the search text, the shared siftObject filter and pageNo. loadData fills the adapter, and
 * loadFail rolls back the page counter. Search, filter confirm, pull-to-refresh and onRestart all
 * reset pageNo to 1, while load-more increments it.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PersonnelManagementBean;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.qwj.adapter.limit.StaffLimitManageAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.StaffLimitManageSiftDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.MallLimitPresenter;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffLimitManageActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {

    EditText inputEdt;
    SpringView refreshLayout;//刷新加载布局
    RecyclerView list;
    /**
     * The page number is 1-based and is changed only by the reset, load-more and failure paths
     * below.
     */
    private int pageNo = 1;//第几页
    private int PAGESIZE = 20;//每页条数
    private StaffLimitManageAdapter adapter = new StaffLimitManageAdapter();
    /**
     * Shared by the request builder and the filter dialog. The dialog's confirm callback replaces
     * it with the object it returns.
     */
    private SiftObject siftObject = new SiftObject();//筛选条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_staff_limit_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void initData() {
        inputEdt.setHint("员工姓名、手机号");
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-to-refresh header is used. Paging goes through the adapter's load-more
        // listener, which is why onLoadmore below is empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The default filter is staff who are still employed, in the shop saved in ShareUtils.
        siftObject.setStatus("在职");//默认在职
        siftObject.setStoreId(ShareUtils.getShopId());
        siftObject.setStore(ShareUtils.getShopName());
        queryPartsMallStaffList(true);
    }

    /**
     * 查询员工列表
     */
    public void queryPartsMallStaffList(boolean isShowDialog) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNo);
        paramsMap.put("limit", PAGESIZE);
        paramsMap.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // Converts the status text to a code. No status sends "", "在职" sends "1", and any other
        // non-empty status sends "0".
        paramsMap.put("workState", StringUtils.isEmpty(siftObject.getStatus()) ? "" : ("在职".equals(siftObject.getStatus()) ? "1" : "0"));
        String accountState = "";
        if (!StringUtils.isEmpty(siftObject.getSettleStatus())) {
            // Account status labels map to codes: "启用" to "1", "停用" to "0", "未开通" to "2". An
            // unknown label leaves accountState as "".
            switch (siftObject.getSettleStatus()) {
                case "启用":
                    accountState = "1";
                    break;
                case "停用":
                    accountState = "0";
                    break;
                case "未开通":
                    accountState = "2";
                    break;
            }
        }
        paramsMap.put("accountState", accountState);
        paramsMap.put("shopId", StringUtils.getNullOrString(siftObject.getStoreId()));
        mvpPresenter.queryPartsMallStaffList(pageNo, paramsMap, isShowDialog);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.img closes the screen. The add button opens StaffAddActivity with no bundle, so
            // it carries no id.
            case R.id.img:
                finish();
                break;
            case R.id.img_sift:
                new StaffLimitManageSiftDialog(this, this, siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        siftObject = (SiftObject) data;
                        pageNo = 1;
                        queryPartsMallStaffList(true);
                    }
                });
                break;
            case R.id.img_add:
                readyGo(StaffAddActivity.class);
                break;
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        // Ends any refresh animation first, whatever the tag. The null check covers a response
        // that arrives after the views were unbound.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "list":
                PersonnelManagementBean bean = (PersonnelManagementBean) object;
                List<PersonnelManagementBean.ItemsBean> itemsBeans = bean.getItems();
                // setNewData replaces the adapter's items with this response's items.
                adapter.setNewData(itemsBeans);
                if (itemsBeans == null || itemsBeans.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Example: totalSize 20 with 20 items returned calls loadMoreEnd, so no more
                // requests are made. totalSize 35 with 20 items calls loadMoreComplete, so
                // scrolling can request the next page.
                if (itemsBeans == null || bean.getTotalSize() == itemsBeans.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page without the loading dialog.
                pageNo = 1;
                queryPartsMallStaffList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        //搜索监听
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The search action keeps the current filter and reloads from page 1 with the
                // dialog shown.
                pageNo = 1;
                queryPartsMallStaffList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonnelManagementBean.ItemsBean bean = (PersonnelManagementBean.ItemsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The key "id" is what StaffDetailActivity.getBundleExtras reads.
                bundle.putString("id", bean.getID());
                readyGo(StaffDetailActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request. If the request fails, loadFail lowers it
                // again.
                pageNo++;
                queryPartsMallStaffList(false);
            }
        }, list);
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // Example: a failed request for page 3 sets pageNo back to 2, so the next load-more asks
        // for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 with the current filter, so staff added in StaffAddActivity show on
        // return.
        pageNo = 1;
        queryPartsMallStaffList(true);

    }

}
