/*
 * Shows one outbound stock sheet, identified by the sheetId extra, and lets the user edit, delete
 * or approve it and open a print dialog. Each request goes through OrderPresenter, and the outcome
 * comes back to loadData under a tag: "details" fills the header fields, the item list and the
 * action bar; "delete" closes the screen; "save" reloads the sheet. onResume loads the sheet every
 * time the screen becomes visible, so changes made on the edit screen show up on return.
 * Pull-to-refresh repeats the same load without the loading indicator.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.order.out.OutDetailOrderAdapter;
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

public class OutOrderDetailsActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.txt_order_state)
    TextView orderStateTxt;
    @BindView(R.id.txt_order_num)
    TextView txt_order_num;
    @BindView(R.id.txt_supplier)
    TextView txt_supplier;
    @BindView(R.id.txt_in_out_type)
    TextView txt_in_out_type;
    @BindView(R.id.txt_shop)
    TextView txt_shop;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_create_time)
    TextView txt_create_time;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_comment)
    TextView txt_comment;
    @BindView(R.id.txt_relevant_person)
    TextView txt_relevant_person;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.txt_order_delete)
    BorderTextView txt_order_delete;
    @BindView(R.id.txt_order)
    BorderTextView txt_order;
    private OutDetailOrderAdapter detailAdapter;
    /**
     * Set only from the launch extras. Every detail, delete, approve, edit and print call sends
     * this value.
     */
    private String sheetId;

    /**
     * Parallel lists handed to the print dialog: printTitles.get(i) is the label for
     * printTypes.get(i). initData adds one pair.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.entry_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is absent, sheetId stays null and later requests carry a null id.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is made transparent and the window does not fit system windows, so the
        // content starts under the status bar. Pushing the title bar down by the status bar height
        // keeps it visible. The cast assumes the title bar's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);

        txt_relevant_person.setVisibility(View.VISIBLE);
        // Only the pull-down header is used, because the detail is a single fetch with nothing to
        // page.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        titleBar.setTitle("出库单详情");

        // The adapter starts without data. The item rows arrive through setNewData when a
        // "details" response is handled.
        detailAdapter = new OutDetailOrderAdapter(R.layout.item_entry_detail_order, null);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(detailAdapter);

        // The print icon is shown only when the stored app print setting is enabled.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        }else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        printTitles.add("打印");
        printTypes.add("32");
    }

    /**
     * 获取详情
     */
    private void reservationDetail(boolean isShowLoad) {
        // The presenter sends the request; a result is expected back in loadData, and a failure in
        // loadFail. isShowLoad is true on resume and after approval, and false for
        // pull-to-refresh, where the header animation already shows progress.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        mvpPresenter.listOtherInOutSheetDetail(map, isShowLoad);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutOrderDetailsActivity.this.finish();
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
                // Repeated taps on the same view id are ignored, so only one print dialog opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The sheet number shown in the header is passed along with the id. It comes from
                // the last "details" response, and reads as the layout's initial text until that
                // response arrives.
                AppOrderPrintUtils.showPrintDialog(OutOrderDetailsActivity.this,printTitles,printTypes,sheetId,txt_order_num.getText().toString());
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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

        txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventory();
            }
        });
    }

    @OnClick({R.id.txt_order_edit})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }

        if (v.getId() == R.id.txt_order_edit){
            Bundle bundle = new Bundle();
            bundle.putString("sheetId", sheetId);
            // The edit screen gets the same sheetId. When it closes, onResume reloads this sheet.
            readyGo(CreateOutOrderActivity.class, bundle);
        }
    }

    /**
     * 审核
     * */
    private void inventory() {
        // Asks for confirmation before approving. Only "确定" sends the request; "取消" just closes
        // the dialog.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("确定要审核吗？");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", sheetId);
                // The request uses the same id key as the detail call, plus a type of 2. A
                // successful reply returns under the "save" tag, which shows a toast and reloads
                // the sheet so the state and buttons update.
                map.put("type", 2);
                mvpPresenter.saveInventoryFlowSheet(map);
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

    /**
     * Asks for confirmation before deleting. A successful reply returns under the "delete" tag,
     * which shows a toast and closes this screen.
     */
    private void deleteOrder() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("确定要删除吗？");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", sheetId);
                mvpPresenter.deleteOtherInOutSheetDetail(map);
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

    @Override
    public void loadData(Object o, String tag) {
        // The refresh animation is stopped first, so it ends for every tag, including tags not
        // handled below. The null check covers replies that arrive after the views have been
        // unbound.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "details":
                OrderDetailObject orderDetailsObject = (OrderDetailObject) o;
                OrderDetailObject.OtherInOutSheet otherInOutSheet = orderDetailsObject.getOtherInOutSheet();
                // Only state 1 counts as approved; any other value shows as not approved.
                orderStateTxt.setText(otherInOutSheet.getInventoryState() == 1 ? "已审核" : "未审核");

                txt_order_num.setText("单号：" + otherInOutSheet.getSheetCode());
                // Missing values fall back to different text per field: "-" for the shop, an empty
                // string for the customer, type and person, and "暂无" for the comment.
                txt_shop.setText("出库门店：" + (StringUtils.isEmpty(otherInOutSheet.getShopName()) ? "-" : otherInOutSheet.getShopName()));
                txt_supplier.setText("客户名称：" + (StringUtils.isEmpty(otherInOutSheet.getCustomerName()) ? "" : otherInOutSheet.getCustomerName()));
                txt_in_out_type.setText("出库类型：" + (StringUtils.isEmpty(otherInOutSheet.getInOutTypeName()) ? "" : otherInOutSheet.getInOutTypeName()));
                txt_relevant_person.setText("领料人：" + (StringUtils.isEmpty(otherInOutSheet.getRelevantPerson()) ? "" : otherInOutSheet.getRelevantPerson()));

                txt_name.setText("制单人：" + otherInOutSheet.getOperatorName());
                txt_create_time.setText("开单时间：" + otherInOutSheet.getCreateTime());
                // When an approval time is present, it is shown followed by the operator name.
                // When it is absent, the line shows only the label.
                txt_time.setText("审核时间：" + (!StringUtils.isEmpty(otherInOutSheet.getInventoryTime()) ? otherInOutSheet.getInventoryTime() + " " + otherInOutSheet.getOperatorName() : ""));
                txt_comment.setText("备注：" + (StringUtils.isEmpty(otherInOutSheet.getComment()) ? "暂无" : otherInOutSheet.getComment()));

                detailAdapter.setNewData(orderDetailsObject.getOtherInOutDetail());

                // Hidden by default, and shown only when the sheet is not approved and belongs to
                // the current shop. Example: state 0 with matching shop ids shows the delete and
                // approve buttons; state 1 hides them whatever the shop.
                bottomLayout.setVisibility(View.GONE);
                if(otherInOutSheet.getInventoryState() != 1 && ShareUtils.getShopId().equals(otherInOutSheet.getShopID())){
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "delete":
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "save":
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                reservationDetail(true);
                break;
        }
    }

    @Override
    public void loadFail(String msgCode, String errorMsg) {
        // A failure only ends the refresh animation. The views keep whatever they last showed.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing, so the reload below does not fail on a null
        // presenter.
        if(mvpPresenter == null) mvpPresenter = new OrderPresenter(this,this);
        // This runs on first display and on every return to the screen, so the sheet is fetched
        // each time with the loading indicator.
        reservationDetail(true);
    }

}
