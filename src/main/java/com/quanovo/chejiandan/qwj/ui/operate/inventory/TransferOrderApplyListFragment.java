/*
 * Shows a paged, filterable list of transfer orders and opens an order's detail on tap. Filters
 * chosen in dialogs, the store picker or the search box are kept in fields. Each change resets
 * pageNo to 1 and calls requestList, which builds the query map and hands it to the presenter. The
 * presenter answers through loadData or loadFail, which stop the pull-to-refresh animation and set
 * the adapter's load-more state. status comes from the "type" argument and decides both the store
 * label and which store ID filter a store pick fills.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.dialog.visit.TransferApplyStateDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferApplyListAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 调拨订单
 */
public class TransferOrderApplyListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    LinearLayout layoutTime;
    RecyclerView list;
    EditText inputEdt;
    SpringView refreshLayout;
    LinearLayout stateLayout;
    TextView tvState;
    LinearLayout layoutState;
    TextView tvStoreName;
    TextView tvTime;


    /**
     * One adapter instance is used for the fragment's whole life; it is attached to the list on
     * first visibility.
     */
    private TransferApplyListAdapter adapter = new TransferApplyListAdapter();
    /**
     * 1-based page index sent as "page"; pageSize is sent as "limit".
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set from the "type" bundle int and 0 if that key is absent. It is sent as "type", passed to
     * the detail screen as a string, and compared with 1 and 2 to pick the label and the store
     * field.
     */
    private int status = 0;
    /**
     * Comma-separated state list sent as is; the state dialog's result replaces it as a whole.
     */
    private String sheetState = "1,2,3,4";
    private String shopID = "";
    private String outShopID;
    private String inShopID;
    /**
     * Last selection from the store picker, passed back to the picker the next time it opens.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Position handed to the time dialog and replaced by the position the dialog returns on
     * confirm.
     */
    private String defaultPos = "3";
    /**
     * Day strings without a time of day; requestList appends the times. Null or empty means no
     * bound.
     */
    private String sheetTimeStart;
    private String sheetTimeEnd;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Status 1 gets one label and any other value the other; a later store pick overwrites it.
        tvStoreName.setText(status == 1 ? "调出门店" : "调入门店");
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // The first load shows a progress indicator.
        requestList(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Re-creates the presenter if it is null, because requestList calls it without a check.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        // Reloads with the current pageNo, so the returned page replaces the list shown.
        requestList(true);
    }

    private void requestList(boolean showProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("type", status);
        params.put("outShopID", StringUtils.getNullOrString(outShopID));
        params.put("inShopID", StringUtils.getNullOrString(inShopID));
        // Dates are widened to whole days: a start day gets " 00:00:00" and an end day "
        // 23:59:59", so orders on the end day are included. An empty bound is sent as "".
        params.put("sheetTimeStart", StringUtils.isEmpty(sheetTimeStart)?"":sheetTimeStart+" 00:00:00");
        params.put("sheetTimeEnd", StringUtils.isEmpty(sheetTimeEnd)?"":sheetTimeEnd+" 23:59:59");
        params.put("input", StringUtils.getNullOrString(inputEdt.getText().toString()));
        params.put("sheetState", StringUtils.getNullOrString(sheetState));
        // pageNo is passed both as its own argument and inside the map.
        mvpPresenter.unionTranferApplyList(pageNo, params, showProgress);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("type"))
            status = bundle.getInt("type");
    }

    @Override
    protected void setListener() {
        // A search action from the keyboard restarts at page 1 with the current input text.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                requestList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 without the progress indicator. The spring
                // view's load-more callback does nothing; paging goes through the adapter's
                // load-more listener below.
                pageNo = 1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives only the clicked item's ID and the status as a
                // string.
                TranferOrderListObject object = (TranferOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", object.getID());
                bundle.putString("type", status + "");
                readyGo(TransferApplyDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request. A failed load steps it back.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object result, String type) {
        // Null-checked because unbind clears this field.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (type) {
            case "list":
                TranferOrderObject object = (TranferOrderObject) result;
                ArrayList<TranferOrderListObject> orders = object.getItems();
                // The adapter's data is replaced by this result's items, whatever pageNo was.
                adapter.setNewData(orders);
                if (orders == null || orders.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the server's total equals the count just received. A total of
                // "20" with 20 items calls loadMoreEnd; a total of "45" with 20 items calls
                // loadMoreComplete, so the next page can be requested. A null list also ends
                // paging.
                if (orders == null || Integer.parseInt(object.getTotalSize()) == orders.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Undoes the pageNo++ made before a load-more request. pageNo never drops below 1, so a
        // failed refresh stays on page 1.
        if (pageNo > 1)
            pageNo--;
        // Runs after every failure, refreshes included.
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        // A second guard against repeat taps, keyed by view ID, on top of the binding's
        // debouncing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_time:
                // On confirm, content is split on the comma and its first two parts become the
                // start and end dates. Empty content clears both bounds.
                new TimeDialog(getContext(), getActivity(), layoutTime, sheetTimeStart, sheetTimeEnd, defaultPos, "申请日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object content, String pos) {
                        defaultPos = pos;
                        String dateStr = (String) content;
                        if (!StringUtils.isEmpty(dateStr)) {
                            String dates[] = dateStr.split(",");
                            sheetTimeStart = dates[0];
                            sheetTimeEnd = dates[1];
                        }else {
                            sheetTimeStart = "";
                            sheetTimeEnd = "";
                        }
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;
            case R.id.layout_state:
                new TransferApplyStateDialog(getContext(), getActivity(), stateLayout, sheetState, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object content, String pos) {
                        sheetState = content.toString();
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // The current selection and the multiple-choice flag go to the picker. Its answer
                // arrives in onActivityResult with request code 0.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, 0, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on; the request code is not checked.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several shops the label shows the count and the IDs are comma-joined. Values
            // "a" and "b" give "a,b,", which is trimmed to "a,b".
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                String shopIds = "";
                String joined = "";
                for (ShopListObject shopObject : shopList) {
                    joined += shopObject.getValue() + ",";
                }
                if (joined.length() > 1)
                    shopIds = joined.substring(0, joined.length() - 1);
                // status 2 fills inShopID and any other status fills outShopID; the other filter
                // keeps its previous value.
                if (status == 2) {
                    inShopID = shopIds;
                } else {
                    outShopID = shopIds;
                }
            } else {
                // A single pick shows the shop's key as the label and uses its value as the ID.
                tvStoreName.setText(shopList.get(0).getKey());
                if (status == 2) {
                    inShopID = shopList.get(0).getValue();
                } else {
                    outShopID = shopList.get(0).getValue();
                }
            }
            // Any new store choice restarts at page 1.
            pageNo = 1;
            requestList(true);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_transfer_apply;
    }
}
