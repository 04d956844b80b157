/*
 * Sets up the 采购退货单详情 screen for the return sheet named by the "sheetId" extra. Its view fields
 * cover the status, the supplier and contact, and folding sections for basic info, goods, other
 * info and cost, plus the totals and bottom buttons. The shown methods only store sheetId, set the
 * title and let the title bar's left area close the screen. The click handler's body is empty.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 采购退货单详情. Nothing in the tree shows what this screen loads; in this plainest form it takes the
 * extras its callers pass, shows its title, and has the fields and click method its checked-in
 * binding uses.
 */
public class OperatePurchaseReturnOrderDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView stateImg;
    TextView stateTxt;
    TextView supplierTxt;
    TextView nameTxt;
    TextView phoneTxt;
    TextView ordersnTxt;
    ImageView basicInfoShowImg;
    LinearLayout basicInfoLayout;
    RecyclerView basicInfoList;
    ImageView goodsShowImg;
    LinearLayout goodsLayout;
    RecyclerView goodsList;
    ImageView otherInfoImg;
    LinearLayout otherInfoLayout;
    RecyclerView otherInfoList;
    ImageView costInfoShowImg;
    LinearLayout orderCostInfoLayout;
    TextView receiverTotalTxt;
    TextView preferenceTotalTxt;
    TextView orderTotalTxt;
    LinearLayout bottomLayout;
    TextView writeTxt;
    TextView inventoryTxt;
    TextView settleTxt;

    /**
     * The id of the return sheet this screen is opened for; it is null if the caller passes no
     * "sheetId" extra.
     */
    private String sheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_return_order_details);
        // No views are looked up here before super.onCreate, unlike screens that call findViewById
        // or ButterKnife.bind first.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        sheetId = getIntent().getStringExtra("sheetId");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("采购退货单详情");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Click handler that the layout's buttons route to; its body is empty, so taps on write,
     * inventory, settle or the section heads do nothing.
     */
    public void onClick(View view) {
    }
}
