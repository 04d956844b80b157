/*
 * Shows one sales pre-order fetched by its id, and lets the user copy its order number, close it,
 * pay for it or open its linked purchase orders. getBundleExtras stores the id in mId. initData
 * sets up the status bar, the pull-to-refresh header and the two lists. onResume and
 * pull-to-refresh both call setOrderDetailsData, which asks the presenter for the detail. The
 * presenter answers through loadData with the tag "detail" or "close", or through loadFail, and a
 * "close" answer triggers a fresh detail request. The last detail result is kept in detailBean,
 * and the payment button reads its id, order number and amount from it.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.quanovo.chejiandan.lf.adapter.salespreorder.SalesPreOrderDetailsAdapter;
import com.quanovo.chejiandan.lf.adapter.salespreorder.SalesPurchaseOrderDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailItemBean;
import com.quanovo.chejiandan.lf.persenter.SalesPreOrderPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.quanovo.chejiandan.qwj.ui.pay.SalesPromotionPaymentMethodActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Each BindView field refers to a view in the layout set in onCreate. The presenter reports
 * results back through the ILoadView callbacks loadData and loadFail.
 */
public class SalesPreOrderDetailsActivity extends BaseMvpActivity<SalesPreOrderPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_order_details_state)
    TextView tvOrderDetailsState;
    @BindView(R.id.tv_order_details_address_name)
    TextView tvOrderDetailsAddressName;
    @BindView(R.id.tv_order_details_address_phone)
    TextView tvOrderDetailsAddressPhone;
    @BindView(R.id.tv_order_details_address_details)
    TextView tvOrderDetailsAddressDetails;
    @BindView(R.id.layout_purchase_order)
    LinearLayout layoutPurchaseOrder;
    @BindView(R.id.tv_order_details_order_code)
    TextView tvOrderDetailsOrderCode;
    @BindView(R.id.tv_order_details_copy)
    TextView tvOrderDetailsCopy;
    @BindView(R.id.tv_order_details_order_name)
    TextView tvOrderDetailsOrderName;
    @BindView(R.id.tv_order_details_order_time)
    TextView tvOrderDetailsOrderTime;
    @BindView(R.id.layout_order_details_pay_time)
    LinearLayout layoutOrderDetailsPayTime;
    @BindView(R.id.tv_order_details_pay_time)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.layout_order_details_send_goods_time)
    LinearLayout layoutOrderDetailsSendGoodsTime;
    @BindView(R.id.tv_order_details_send_goods_time)
    TextView tvOrderDetailsSendGoodsTime;
    @BindView(R.id.layout_order_details_finish_time)
    LinearLayout layoutOrderDetailsFinishTime;
    @BindView(R.id.tv_order_details_finish_time)
    TextView tvOrderDetailsFinishTime;
    @BindView(R.id.item_tv_parts_mall_title_shop_name)
    TextView itemTvPartsMallTitleShopName;
    @BindView(R.id.item_layout_parts_mall_title_shop_name)
    LinearLayout itemLayoutPartsMallTitleShopName;
    @BindView(R.id.tv_order_details_amount_order)
    TextView tvOrderDetailsAmountOrder;
    @BindView(R.id.tv_order_details_amount_send_goods)
    TextView tvOrderDetailsAmountSendGoods;
    @BindView(R.id.tv_order_details_count_order)
    TextView tvOrderDetailsCountOrder;
    @BindView(R.id.tv_order_details_count_send_goods)
    TextView tvOrderDetailsCountSendGoods;
    @BindView(R.id.tv_order_details_type_order)
    TextView tvOrderDetailsTypeOrder;
    @BindView(R.id.layout_order_details_remark)
    LinearLayout layoutOrderDetailsRemark;
    @BindView(R.id.tv_order_details_type_send_goods)
    TextView tvOrderDetailsTypeSendGoods;
    @BindView(R.id.tv_order_details_remark)
    TextView tvOrderDetailsRemark;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.purchase_order)
    RecyclerView purchaseOrder;
    @BindView(R.id.tv_order_details_amount)
    TextView tvOrderDetailsAmount;
    @BindView(R.id.tv_order_details_count)
    TextView tvOrderDetailsCount;
    @BindView(R.id.tv_order_details_type)
    TextView tvOrderDetailsType;
    @BindView(R.id.layout_order_details_bottom)
    LinearLayout layoutOrderDetailsBottom;
    @BindView(R.id.tv_order_details_close)
    TextView tvOrderDetailsClose;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;

    /**
     * Request parameters for the detail call. A new map holding only "id" is built on every
     * request.
     */
    private Map<String, Object> mMap;
    /**
     * Shows the parts list of the pre-order; it starts with no data and is filled on each "detail"
     * result.
     */
    private SalesPreOrderDetailsAdapter mSalesPreOrderDetailsAdapter;
    /**
     * Shows the purchase orders linked to this pre-order; tapping a row opens that order when the
     * user has the right permission.
     */
    private SalesPurchaseOrderDetailsAdapter mSalesPurchaseOrderDetailsAdapter;
    /**
     * Order id taken from the "orderId" extra. It stays null if the extra is missing and is then
     * sent as is in both the detail and close requests.
     */
    private String mId;
    /**
     * Most recent detail result. It is null until the first "detail" answer arrives, and the
     * payment click reads from it.
     */
    private SalesPreOrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout's views already exist when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_sales_pre_ordere_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SalesPreOrderPresenter createPresenter() {
        // The activity is passed both as context and as the ILoadView that receives results.
        return new SalesPreOrderPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // mId is assigned only when the key is present, so an intent without "orderId" leaves it
        // null.
        if (extras.containsKey("orderId")) {
            mId = extras.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        // The status bar is made transparent with fitsSystemWindows off, so content is drawn
        // behind it. That is why the title bar needs the top margin set below.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        //设置控件距离顶部高度
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by exactly the status bar height so the back button and title
        // are not hidden under the status bar.
        mLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(mLayoutParams);

        // Only pull-down refresh is used. The footer is disabled, so onLoadmore is never needed
        // and stays empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One dp of spacing between part rows, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // Both adapters start with null data and get their rows later through setNewData in
        // loadData.
        mSalesPreOrderDetailsAdapter = new SalesPreOrderDetailsAdapter(R.layout.item_parts_mall_all_order_details, null);
        recyclerView.setAdapter(mSalesPreOrderDetailsAdapter);

        purchaseOrder.setLayoutManager(new LinearLayoutManager(this));
        mSalesPurchaseOrderDetailsAdapter = new SalesPurchaseOrderDetailsAdapter(R.layout.item_purchase_order, null);
        purchaseOrder.setAdapter(mSalesPurchaseOrderDetailsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, including on return from the payment
        // or purchase-order screens, so status and buttons reflect any change made there.
        setOrderDetailsData(true);
    }

    /**
     * isShow is passed straight to the presenter. onResume and the reload after closing pass true,
     * while pull-to-refresh passes false.
     */
    private void setOrderDetailsData(boolean isShow) {
        mMap = new HashMap<>();
        mMap.put("id", mId);
        mvpPresenter.quotationDetail(mMap, isShow);
    }

    private void setEmptyLayout() {
        mSalesPreOrderDetailsAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 复制内容到剪贴板
     */
    public void copyTextToSystem(Context context, String copyStr) {
        // Puts the text on the system clipboard as plain text under a fixed label, then confirms
        // with a short toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", copyStr);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(context, "已复制内容", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the same detail again. loadData or loadFail then stops the
                // spring animation.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        tvOrderDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated too quickly on the same view id are ignored, so one tap gives one
                // copy and one toast.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //复制订单号
                copyTextToSystem(SalesPreOrderDetailsActivity.this, tvOrderDetailsOrderCode.getText().toString());
            }
        });

        tvOrderDetailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                orderShowDialog();
            }
        });

        tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The payment screens receive the order id, the order number and total_amount as
                // the amount to pay. "intentType" is fixed to "mall", "readyDetail" to false and
                // "warehouseId" to "0".
                bundle.putString("id", detailBean.getId());
                bundle.putString("orderSn", detailBean.getOrder_sn());
                bundle.putString("money", detailBean.getTotal_amount());
                bundle.putString("intentType", "mall");
                bundle.putBoolean("readyDetail", false);
                bundle.putString("warehouseId", "0");
                // If either CommonUtils flag is set, the month-payment screen is opened. Otherwise
                // the promotion payment screen is opened, and the bundle also gets isDmsNewShop
                // set to true.
                if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                    intent.setClass(context, JXMonthPaymentMethodActivity.class);
                } else {
                    bundle.putBoolean("isDmsNewShop", true);
                    intent.setClass(context, SalesPromotionPaymentMethodActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mSalesPurchaseOrderDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a linked purchase order needs mall permission "B001". Without it only a
                // toast is shown. The target gets the row's id and orderType 1. Since onResume
                // reloads anyway, this screen refreshes when the user comes back.
                if (CheckPermission.getMallPermission("B001")) {
                    Intent intent = new Intent(SalesPreOrderDetailsActivity.this, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id", mSalesPurchaseOrderDetailsAdapter.getItem(position).getId());
                    intent.putExtra("orderType", 1);
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 关闭订单确认弹窗
     */
    public void orderShowDialog() {
        // Confirmation dialog for closing. "否" only dismisses it; "是" sends the close request and
        // then dismisses it.
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("您确定要关闭订单吗？");
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> map = new HashMap<>();
                // The close request uses mId from the launch intent, not detailBean, so it does
                // not depend on a detail having loaded.
                map.put("id", mId);
                // When the presenter finishes, it answers with the tag "close", and loadData then
                // reloads the detail to show the new status.
                mvpPresenter.quotationClose(map, true);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void loadData(Object o, String tag) {
        // The refresh animation is stopped first for every tag. The null check covers the case
        // where the view reference is no longer set.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "detail":
                // Assumes the presenter always sends a SalesPreOrderDetailBean with the "detail"
                // tag; any other type would fail this cast.
                detailBean = (SalesPreOrderDetailBean) o;
                List<SalesPreOrderDetailItemBean> partslist = detailBean.getPartslist();
                mSalesPreOrderDetailsAdapter.setNewData(partslist);

                // The purchase-order section is made visible only when the list has entries. This
                // method never hides it or clears its rows, so a later load with an empty list
                // leaves the earlier state on screen.
                if (detailBean.getSalesOrderSnArr() != null && detailBean.getSalesOrderSnArr().size() > 0) {
                    layoutPurchaseOrder.setVisibility(View.VISIBLE);
                    mSalesPurchaseOrderDetailsAdapter.setNewData(detailBean.getSalesOrderSnArr());
                }

                String stateStr;
                // Status codes map to labels as follows: "0" and "1" mean awaiting confirmation,
                // "2" partly confirmed, "3" fully confirmed. Any other value, for example "4", is
                // shown as cancelled.
                if (detailBean.getStatus().equals("0") || detailBean.getStatus().equals("1")) {
                    stateStr = "待确认";
                } else if (detailBean.getStatus().equals("2")) {
                    stateStr = "部分确认";
                } else if (detailBean.getStatus().equals("3")) {
                    stateStr = "全部确认";
                } else {
                    stateStr = "已取消";
                }
                tvOrderDetailsState.setText(stateStr);
                tvOrderDetailsAddressDetails.setText(detailBean.getConsignee_address());
                tvOrderDetailsAddressPhone.setText(detailBean.getConsignee_mobile());
                tvOrderDetailsAddressName.setText(detailBean.getConsignee_name());
                itemTvPartsMallTitleShopName.setText(detailBean.getSupplier_name());
                tvOrderDetailsOrderCode.setText(detailBean.getOrder_sn());
                tvOrderDetailsOrderTime.setText(detailBean.getCreated_at());
                tvOrderDetailsOrderName.setText(detailBean.getShop_user_name());

                // Each timestamp row (paid, shipped, signed) is shown only when its string is
                // non-empty. Otherwise the whole row is hidden rather than left blank.
                if (StringUtils.isEmpty(detailBean.getPay_time())) {
                    layoutOrderDetailsPayTime.setVisibility(View.GONE);
                } else {
                    tvOrderDetailsPayTime.setText(detailBean.getPay_time());
                    layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(detailBean.getPull_time())) {
                    layoutOrderDetailsSendGoodsTime.setVisibility(View.GONE);
                } else {
                    tvOrderDetailsSendGoodsTime.setText(detailBean.getPull_time());
                    layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(detailBean.getSign_time())) {
                    layoutOrderDetailsFinishTime.setVisibility(View.GONE);
                } else {
                    tvOrderDetailsFinishTime.setText(detailBean.getSign_time());
                    layoutOrderDetailsFinishTime.setVisibility(View.VISIBLE);
                }

                // The requested amount is built as a grey label plus a colored value, both 13 sp.
                // The value is replaced by "-" unless the user has mall permission "A001". For
                // example, with A001 and a total of "120.00", the view shows "申请 120.00".
                SpanUtils orderAmountSpan = new SpanUtils();
                orderAmountSpan.append("申请 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(CheckPermission.getMallPermission("A001") ? detailBean.getTotal_amount() : "-")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvOrderDetailsAmountOrder.setText(orderAmountSpan.create());

                SpanUtils sendGoodsAmountSpan = new SpanUtils();
                // The shipped amount uses the same layout but a different color, and it is shown
                // without any permission check.
                sendGoodsAmountSpan.append("发货 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(detailBean.getFinal_total_amount())
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_F19D01));
                tvOrderDetailsAmountSendGoods.setText(sendGoodsAmountSpan.create());

                // Counts and kinds are shown as plain text, requested or ordered against shipped,
                // with no permission check.
                tvOrderDetailsCountOrder.setText("申请 " + detailBean.getCount());
                tvOrderDetailsCountSendGoods.setText("发货 " + detailBean.getFinal_count());
                tvOrderDetailsTypeOrder.setText("下单 " + detailBean.getKind());
                tvOrderDetailsTypeSendGoods.setText("发货 " + detailBean.getFinal_kind());

                // The remark row is shown only when the remark is non-empty.
                if (!StringUtils.isEmpty(detailBean.getRemark())) {
                    tvOrderDetailsRemark.setText(detailBean.getRemark());
                    layoutOrderDetailsRemark.setVisibility(View.VISIBLE);
                } else {
                    layoutOrderDetailsRemark.setVisibility(View.GONE);
                }
                // The bottom bar and the pay button are hidden first, so every reload starts from
                // a hidden state. The bar then reappears only for status "0". The pay button also
                // needs pay_status "0": with status "0" and pay_status "1", the user can close the
                // order but not pay.
                layoutOrderDetailsBottom.setVisibility(View.GONE);
                tvPayment.setVisibility(View.GONE);
                if (detailBean.getStatus().equals("0")) {
                    layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                    if (detailBean.getPay_status().equals("0")) {
                        tvPayment.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "close":
                // After a close, the detail is requested again with isShow true, and the new
                // status then hides the bottom bar.
                setOrderDetailsData(true);
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        // A failure only stops the refresh animation. The views keep the data from the last
        // successful load.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
