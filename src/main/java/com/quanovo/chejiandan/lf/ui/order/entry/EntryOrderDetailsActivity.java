/*
 * Shows one stock-entry sheet, chosen by the sheetId extra, and lets the user audit, delete, edit
 * or print it. Every resume and every pull-to-refresh calls reservationDetail, which asks
 * OrderPresenter for the sheet. Results come back to loadData, keyed by a request code. "details"
 * fills the header text views and the item list, "delete" closes the screen, and "save" reloads
 * the sheet. Audit and delete each go through a confirm dialog before the presenter is called. The
 * bottom bar is shown only for sheets that are not audited and that belong to the current shop.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.adapter.order.entry.EntryDetailOrderAdapter;
import com.quanovo.chejiandan.lf.bean.order.OrderDetailObject;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.utils.AppOrderPrintUtils;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryOrderDetailsActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;

    @BindView(R.id.img_order_state)
    ImageView orderStateImg;
    @BindView(R.id.txt_order_state)
    TextView orderStateTxt;
    @BindView(R.id.txt_order_num)
    TextView txt_order_num;
    @BindView(R.id.txt_supplier)
    TextView txt_supplier;
    @BindView(R.id.txt_in_out_type)
    TextView txt_in_out_type;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_create_time)
    TextView txt_create_time;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_comment)
    TextView txt_comment;
    @BindView(R.id.txt_shop)
    TextView txt_shop;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.txt_order_delete)
    BorderTextView txt_order_delete;
    @BindView(R.id.txt_order)
    BorderTextView txt_order;

    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    private EntryDetailOrderAdapter detailAdapter;

    private String sheetId;
    private OperateRepairOrderCarListBean carListBean;

    @Override
    protected OrderPresenter createPresenter() {
        // The activity is passed for both constructor arguments; it implements ILoadView, which is
        // how it can receive the loadData and loadFail callbacks below.
        return new OrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.entry_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key, sheetId stays null and every request below sends a null id.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        //状态栏透明和间距处理
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and content is not fitted to system windows, so the title
        // bar's top margin is set to the status bar height to keep it out from under the bar. The
        // cast requires titleBar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);

        refreshLayout.setHeader(new DefaultHeader(this));//设置刷新动画
        refreshLayout.setEnableFooter(false);//是否可以加载更多
        titleBar.setTitle("入库单详情");

        // The adapter starts with no data; loadData fills it with setNewData once the detail
        // arrives.
        detailAdapter = new EntryDetailOrderAdapter(R.layout.item_entry_detail_order, null);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(detailAdapter);
        // The second right icon, which opens the print dialog, is shown only when
        // ShareUtils.getAppPrintType() is true.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        // printTitles and printTypes are parallel lists: the entry at each index pairs a label
        // with a type code, and both lists go together to AppOrderPrintUtils.showPrintDialog. Here
        // there is one pair, "打印" with "31".
        printTitles.add("打印");
        printTypes.add("31");

    }


    /**
     * showLoading goes straight to the presenter. Pull-to-refresh sends false; resume and the reload
     * after an audit send true.
     */
    private void reservationDetail(boolean showLoading) {
        // The sheet id is the only request parameter, under key "id"; the reply is handled in the
        // "details" branch of loadData.
        Map<String, Object> params = new HashMap<>();
        params.put("id", sheetId);
        mvpPresenter.listOtherInOutSheetDetail(params, showLoading);
    }

    /**
     * Field initializers run when the activity is constructed, so these lists exist before
     * initData adds to them, even though they are declared after it.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are filtered here, so a quick double tap opens
                // one print dialog.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // The order number passed is the displayed text, including its "单号：" prefix;
                // before the first load it is whatever text the layout holds.
                AppOrderPrintUtils.showPrintDialog(EntryOrderDetailsActivity.this, printTitles, printTypes, sheetId, txt_order_num.getText().toString());
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                reservationDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        txt_order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder();
            }
        });
        // txt_order starts the audit flow in inventory().
        txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventory();
            }
        });
    }

    @OnClick({R.id.txt_order_edit})
    public void onClick(View v) {
        // This check is applied on top of the binding's debouncing listener, so a click has to
        // pass both.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

        switch (v.getId()) {
            case R.id.txt_order_edit:
                // Editing opens CreateEntryOrderActivity with the same sheetId. When the user
                // comes back, onResume reloads the detail, so any edits appear.
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                readyGo(CreateEntryOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }
    /**
     * Audits the sheet after confirmation by sending the id with type 1. Success arrives in
     * loadData as "save", which reloads the detail: the status text then reads audited and the
     * bottom bar hides.
     */
    private void inventory() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定要审核吗？");
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", sheetId);
                map.put("type", 1);

                mvpPresenter.saveInventoryFlowSheet(map);
            }
        });
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes the sheet after confirmation; on success, loadData shows a toast and finishes the
     * activity, so nothing is reloaded.
     */
    private void deleteOrder() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定要删除吗？");
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", sheetId);
                mvpPresenter.deleteOtherInOutSheetDetail(map);
            }
        });
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void loadData(Object data, String requestCode) {
        // The pull animation is ended for every request code, not only "details". The null check
        // covers callbacks that arrive after unbind has cleared the views.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (requestCode) {
            case "details":
                OrderDetailObject orderDetail = (OrderDetailObject) data;
                OrderDetailObject.OtherInOutSheet orderDetailBasicInfo = orderDetail.getOtherInOutSheet();
                // Only inventoryState 1 reads as audited; 0 or any other value shows unaudited.
                orderStateTxt.setText(orderDetailBasicInfo.getInventoryState() == 1 ? "已审核" : "未审核");

                txt_order_num.setText("单号：" + orderDetailBasicInfo.getSheetCode());
                // An empty supplier, audit time or entry type leaves the text blank after the
                // label, while an empty shop shows "-". Operator, create time and comment are
                // appended as they are.
                txt_supplier.setText("供应商：" + (StringUtils.isEmpty(orderDetailBasicInfo.getSupplierName()) ? "" : orderDetailBasicInfo.getSupplierName()));
                txt_shop.setText("入库门店：" + (StringUtils.isEmpty(orderDetailBasicInfo.getShopName()) ? "-" : orderDetailBasicInfo.getShopName()));
                txt_name.setText("制单人：" + orderDetailBasicInfo.getOperatorName());
                txt_create_time.setText("开单时间：" + orderDetailBasicInfo.getCreateTime());
                txt_time.setText("审核时间：" + (StringUtils.isEmpty(orderDetailBasicInfo.getInventoryTime()) ? "" : orderDetailBasicInfo.getInventoryTime()));
                txt_comment.setText("备注：" + orderDetailBasicInfo.getComment());
                txt_in_out_type.setText("入库类型：" + (!StringUtils.isEmpty(orderDetailBasicInfo.getInOutTypeName()) ? orderDetailBasicInfo.getInOutTypeName() : ""));

                detailAdapter.setNewData(orderDetail.getOtherInOutDetail());
                // The bar is hidden first, then shown only when both conditions hold. For example,
                // state 0 with a shop ID equal to the current shop shows it; state 1, or a sheet
                // from another shop, keeps it hidden.
                bottomLayout.setVisibility(View.GONE);
                if (orderDetailBasicInfo.getInventoryState() != 1 && ShareUtils.getShopId().equals(orderDetailBasicInfo.getShopID())) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "delete":
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "save":
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                // Reloads with the loading indicator, so the screen reflects the new audited
                // state.
                reservationDetail(true);
                break;
            // Any other request code only ends the refresh animation above.
            default:
        }
    }

    @Override
    public void loadFail(String requestCode, String errorMsg) {
        // A failure only stops the refresh animation; no message is shown and the views keep their
        // previous content.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is recreated if it is missing. onResume also runs on the first show, so
        // this is where the first load happens.
        if (mvpPresenter == null) {
            mvpPresenter = new OrderPresenter(this, this);
        }
        reservationDetail(true);
    }
}
