/*
 * Searches purchase or purchase-return orders by order number and lists the results with
 * pull-to-refresh and load-more. The purType extra decides which presenter list call is made and
 * which permission codes guard each action. It is also passed to the adapter and to every screen
 * opened from here. Paging state lives in pageNo: refresh and a keyboard search reset it to 1,
 * load-more increments it, and request reads its current value together with the text in inputEdt.
 * Results and failures come back through loadData and loadFail, and both end the refresh animation
 * first.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.bean.znc.PurchasObject;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchaseAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.SignSuccessDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PurchasSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    /**
     * These three views are assigned by PurchasSearchActivity_ViewBinding, which also wires the
     * back layout to onClick().
     */
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    private PurchaseAdapter adapter = new PurchaseAdapter();
    /**
     * Page number of the next request; it starts at 1 and is sent together with pageSize, which
     * goes out under the key limit.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Compared against "purchase" and "return". request treats any value other than "purchase" as
     * a return list, and purType stays null if the extras lack the key.
     */
    private String purType;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, so the layout already exists when
        // the superclass's creation logic executes.
        setContentView(R.layout.activity_pruchas_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("purType")) {
            purType = extras.getString("purType");
        }
    }

    @Override
    protected void initData() {
        // Header and footer enable the pull-to-refresh and load-more gestures whose callbacks are
        // set in setListener.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));

        // 设置列表
        list.setLayoutManager(new LinearLayoutManager(this));
        // purType is handed to the adapter before the adapter is attached to the RecyclerView.
        adapter.setType(purType);
        list.setAdapter(adapter);
    }

    /**
     * Builds the query map and sends it to the presenter along with isShowLoad. Refresh and
     * load-more pass false, and only the keyboard search passes true. For example, on page 2 with
     * input " 123 ", the map holds page=2, limit=20, order_sn="123", an empty status and
     * customer_id from ShareUtils.getErpId().
     */
    private void request(boolean isShowLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_sn", inputEdt.getText().toString().trim());
        map.put("status", "");

        // pageNo is passed to the presenter separately as well as inside the map.
        if (purType.equals("purchase")) {
            mvpPresenter.purchasList(pageNo, map, isShowLoad);
        } else {
            mvpPresenter.purchasReturnList(pageNo, map, isShowLoad);
        }
    }

    @Override
    protected void setListener() {
        // 刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset before requesting, so a pull-down always reloads from the
                // first page.
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request so the call asks for the page after the last one
                // loaded.
                pageNo++;
                request(false);
            }
        });

        // 单据详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a detail needs E001 for purchase orders and F001 otherwise; without it a
                // toast is shown and nothing opens.
                String permission = purType.equals("purchase") ? "E001" : "F001";
                if (!CheckPermission.getZncPermission(permission)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // The row's order id and the current purType are forwarded so
                // PurchaseDetailActivity knows which order and list kind to show.
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                bundle.putString("purType", purType);
                readyGo(PurchaseDetailActivity.class, bundle);
            }
        });

        // 操作按钮
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // permission starts empty and is set only in the txt_status_rk case; the other
                // cases check fixed codes.
                String permission = "";
                Bundle bundle = new Bundle();
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                switch (view.getId()) {
                    // Needs E002, then hands the whole row item to the presenter's purchasQs with
                    // loading shown.
                    case R.id.txt_status_qs:
                        if (!CheckPermission.getZncPermission("E002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mvpPresenter.purchasQs(item, true);
                        break;
                    // Purchase rows need E003 and open PurchaseLaidActivity with type "in"; return
                    // rows need F002 and use type "out".
                    case R.id.txt_status_rk:
                        switch (purType) {
                            case "purchase":
                                permission = "E003";
                                bundle.putString("type", "in");
                                break;
                            case "return":
                                permission = "F002";
                                bundle.putString("type", "out");
                                break;
                        }
                        if (!CheckPermission.getZncPermission(permission)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    // Same screen and E003 check as a purchase stock-in, but with isQs set to
                    // true.
                    case R.id.txt_status_qsrk:
                        if (!CheckPermission.getZncPermission("E003")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("type", "in");
                        bundle.putBoolean("isQs", true);
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    // Same E003 check and type "in", but with isScan set to true.
                    case R.id.txt_scan:
                        if (!CheckPermission.getZncPermission("E003")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("type", "in");
                        bundle.putBoolean("isScan", true);
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                }
            }
        });

        // 搜索
        KeyboardSearchUtils searchUtils = new KeyboardSearchUtils(inputEdt);
        searchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                request(true);
            }
        });
    }

    @Override
    public void loadData(Object object, String type) {
        // Null-checked because the view field can be cleared by unbind before a late result
        // arrives.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                // The "list" result replaces the adapter's data with this list. A null or empty
                // list also installs the empty view.
                ArrayList<PurchaseListObject> list = (ArrayList<PurchaseListObject>) object;
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;

            case "qs":
                // After a successful "qs" the dialog is shown and callFresh starts a refresh of
                // the list.
                showQsSuccessDialog((PurchasObject) object);
                refreshLayout.callFresh();
                break;
        }
    }

    private void showQsSuccessDialog(final PurchasObject object) {
        // onConfirm routes by type: "main" goes home, "detail" opens the order detail with
        // purType, and any other value opens PurchaseLaidActivity with type "in" for the same
        // order id.
        new SignSuccessDialog(this, "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                Bundle bundle = new Bundle();
                if (type.equals("main")) {
                    CommonUtils.readyGoMain();
                } else if (type.equals("detail")) {
                    bundle.putString("orderId", object.getId());
                    bundle.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class, bundle);
                } else {
                    bundle.putString("type", "in");
                    bundle.putString("orderId", object.getId());
                    readyGo(PurchaseLaidActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void loadFail(String msg, String tag) {
        // A failure only stops the refresh or load animation; the current list is left as it is.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * Bound to the back layout by PurchasSearchActivity_ViewBinding, and closes this screen.
     */
    public void onClick() {
        finish();
    }
}
