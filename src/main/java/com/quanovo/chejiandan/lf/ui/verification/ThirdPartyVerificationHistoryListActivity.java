/*
 * Shows a paged list of third-party coupon verification records and lets the user revoke one. The
 * list is filtered by store, order type, verification date range and a search keyword. Each filter
 * lives in an activity field. Every filter change, refresh, search, resume or revoke result resets
 * page to 1 and calls getVerifyRecordList, which builds the request parameters and hands them to
 * the presenter. The presenter reports back through loadData or loadFail, keyed by the interface
 * name "list" or "cancel". platformType, read from the launching bundle, picks which of two
 * presenter call sets is used for both listing and revoking.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.verification.ThirdPartyVerificationHistoryListAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListItemBean;
import com.quanovo.chejiandan.lf.dialog.ThirdPartyVerificationStateDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.VerificationPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements ILoadView so the presenter can deliver results and failures through loadData and
 * loadFail.
 */
public class ThirdPartyVerificationHistoryListActivity extends BaseMvpActivity<VerificationPresenter> implements ILoadView {


    @BindView(R.id.integral_exchange_history_title)
    MyTitleBar titleView;
    @BindView(R.id.et_del_input)
    ClearEditText input;
    @BindView(R.id.integral_exchange_history_refresh)
    SpringView springView;
    @BindView(R.id.integral_exchange_history_list)
    RecyclerView recyclerView;

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.layout_state)
    LinearLayout layout_state;
    @BindView(R.id.ll_goods_show)
    LinearLayout ll_goods_show;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;

    /**
     * With value 1 the list and revoke calls go to the KS presenter methods and the total shows
     * payAmount; any other value uses the default calls. It is also passed to the adapter and the
     * state dialog.
     */
    private int platformType = 0;
    private ThirdPartyVerificationHistoryListAdapter adapter;
    /**
     * 1-based page number. Load-more increments it, and loadFail rolls it back when a later page
     * fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * When several stores are chosen their ids are joined with a comma after each one, so store
     * values 3 and 7 give "3,7,".
     */
    private String shopId = "";
    /**
     * Each is parsed as a yyyy-MM-dd day. Both are empty once the time filter is cleared, and then
     * no time bounds are sent.
     */
    private String stime = "";
    private String etime = "";
    /**
     * Comma-separated order type codes with no trailing comma; empty means no type filter.
     */
    private String orderTypes = "";
    /**
     * Handed to TimeDialog and replaced by whatever position the dialog returns, so the last value
     * is passed back the next time the dialog opens.
     */
    private String defaultPos = "4";
    /**
     * Holds the current store selection. It starts with the logged-in store marked as selected, is
     * handed to the store picker and is replaced by the picker's result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_third_party_verification_history_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        input.setHint("请输入订单编号、券码、商品名称");
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        // The default range runs from the first day of the current month up to today.
        stime = DateUtil.getThisMonthFirstDay();
        etime = DateUtil.getNowDateOfDay();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThirdPartyVerificationHistoryListAdapter(this);
        adapter.setState(platformType);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));

    }

    @Override
    protected void getBundleExtras(Bundle mBundle) {
        super.getBundleExtras(mBundle);
        // Without a "type" key, platformType keeps its default of 0.
        if (mBundle.containsKey("type"))
            platformType = mBundle.getInt("type", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from the first page with the current filters. This includes
        // returning from the store picker, which also reloads in onActivityResult.
        page = 1;
        getVerifyRecordList(true);
    }

    /**
     * Builds the list request from the current filters and page, sorted by verifyTime descending,
     * and sends it to the presenter method chosen by platformType. isShowDialog is passed straight
     * through; pull-to-refresh and load-more pass false.
     */
    private void getVerifyRecordList(boolean isShowDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("order", "desc");
        params.put("orderBy", "verifyTime");
        params.put("shopIds", shopId);
        params.put("orderTypes", orderTypes);
        try {
            // Converts the day strings to epoch seconds in the device time zone. The start is
            // midnight of stime and the end is 23:59:59 of etime, so the whole end day is
            // included. Integer division drops the milliseconds, so 1,700,000,000,999 ms becomes
            // 1,700,000,000 s.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsedTime = sdf.parse(stime + " 00:00:00");
            long startSeconds = parsedTime.getTime() / 1000;
            params.put("verifyTimeStart", startSeconds);
            parsedTime = sdf.parse(etime + " 23:59:59");
            long endSeconds = parsedTime.getTime() / 1000;
            params.put("verifyTimeEnd", endSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The trimmed search text is sent as the "where" field.
        params.put("where", input.getText().toString().trim());

        Log.i("json1", new Gson().toJson(params));
        if (platformType == 1) {
            mvpPresenter.getKSVerifyRecordList(page, params, isShowDialog);
        } else {
            mvpPresenter.getVerifyRecordList(page, params, isShowDialog);
        }
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this, this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only pull-down refresh is used here; paging comes from the adapter's load-more listener
        // below.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getVerifyRecordList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                page = 1;
                getVerifyRecordList(true);
            }
        });

        // Only the txt_cancel child view reacts. It opens a confirmation dialog, and the revoke
        // runs only from the yes button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ThirdPartyVerificationListItemBean item = (ThirdPartyVerificationListItemBean) adapter.getItem(position);
                if (view.getId() == R.id.txt_cancel) {
                    final MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("确定撤销核销？");
                    myMessageDialog.setMessage("请和消费者确认后再进行撤销操作，撤销后该券码将不计入核销记录");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            certificateCancel(item);
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }
            }
        });

        // Requests the next page. If it fails, loadFail undoes the increment.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getVerifyRecordList(false);
            }
        }, recyclerView);
    }

    //撤销核销
    private void certificateCancel(ThirdPartyVerificationListItemBean item) {
        // Sends the record's verify, certificate, order and row ids to the revoke call for the
        // current platform. A "cancel" result in loadData then reloads page 1.
        Map<String, Object> params = new HashMap<>();
        params.put("verifyID", item.getVerifyID());
        params.put("certificateID", item.getCertificateId());
        params.put("orderID", item.getOrderId());
        params.put("id", item.getId());
        if (platformType == 1) {
            mvpPresenter.cancelKSCertificate(params, true);
        } else {
            mvpPresenter.certificateCancel(params, true);
        }
    }

    @Override
    public void loadData(Object object, String interfaceName) {
        // Stops the refresh and load-more animation for every response, before the result is
        // handled.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (interfaceName) {
            case "list":
                ThirdPartyVerificationListBean bean = (ThirdPartyVerificationListBean) object;
                // A missing row sum shows "¥ 0.00". With platformType 1 the total shows payAmount
                // instead of receiptAmount.
                if (bean.getRowSum() != null && !StringUtils.isEmpty(bean.getRowSum().getReceiptAmount() + "")) {
                    tv_amount.setText("¥ " + (platformType == 1 ? bean.getRowSum().getPayAmount() : bean.getRowSum().getReceiptAmount()) + "");
                } else {
                    tv_amount.setText("¥ 0.00");
                }
                ArrayList<ThirdPartyVerificationListItemBean> items = bean.getItems();
                // setNewData replaces the whole adapter list with this response's items.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends when items is null or its count equals totalSize. For example, 10
                // items with totalSize 10 ends it; otherwise the adapter may request another page.
                if (items == null || items.size() == bean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "cancel":
                // After a revoke, the list and total are fetched again from page 1.
                page = 1;
                getVerifyRecordList(true);
                break;
        }
    }

    @Override
    public void loadFail(String errorMessage, String interfaceName) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Only a failed later list page is rolled back. For example, if page 3 fails, page goes
        // back to 2, so the next load-more asks for page 3 again. A failed first page or a failed
        // revoke only stops the spinner.
        if ("list".equals(interfaceName) && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.layout_state, R.id.layout_store_name, R.id.layout_time})
    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped here.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // Passes the current selection and allows multiple choice; the picker's answer
                // arrives in onActivityResult.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
            case R.id.layout_state:
                new ThirdPartyVerificationStateDialog(context, this, ll_goods_show, orderTypes, platformType, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String defaultPos) {
                        // The dialog returns codes each followed by a comma. Any selection
                        // containing "-1" clears the filter; otherwise the trailing comma is cut,
                        // so "2,5," becomes "2,5". The label turns the highlight colour only while
                        // a filter is set.
                        String type = (String) object;
                        if (!StringUtils.isEmpty(type)) {
                            if (type.contains("-1")) {
                                orderTypes = "";
                            } else {
                                orderTypes = type.substring(0, type.length() - 1);
                            }
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        } else {
                            orderTypes = "";
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        page = 1;
                        getVerifyRecordList(true);
                    }

                });
                break;
            case R.id.layout_time:
                new TimeDialog(context, this, ll_goods_show, stime, etime, defaultPos, "核销日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String defaultPos) {
                        // Saves the returned preset position for the next TimeDialog.
                        ThirdPartyVerificationHistoryListActivity.this.defaultPos = defaultPos;
                        String timeStr = (String) object;
                        if (!StringUtils.isEmpty(timeStr)) {
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // A non-empty result has the form "start,end", and its two parts
                            // become stime and etime.
                            String[] timeArgs = timeStr.split(",");
                            stime = timeArgs[0];
                            etime = timeArgs[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        page = 1;
                        getVerifyRecordList(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 carries the new selection in the "selectShop" extra; requestCode is
        // not checked.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several stores, the label shows their count and the ids are joined with
            // trailing commas. With one store, its key becomes the label and its value the id.
            if (shopList.size() > 1) {
                tv_store_name.setText("已选（" + shopList.size() + "）店");
                shopId = "";
                for (ShopListObject shopListObject : shopList) {
                    shopId = shopId + shopListObject.getValue() + ",";
                }
            } else {
                tv_store_name.setText(shopList.get(0).getKey());
                shopId = shopList.get(0).getValue();
            }
            page = 1;
            getVerifyRecordList(true);

        }
    }
}
