/*
 * Sets up the 报价单详情 screen for one sheet, showing the plate number passed in and folding its
 * sections open and shut. getExtras keeps "sheetId" and "plateNumber", initData sets the title and
 * plate, and setListener makes the title bar's left area close the screen. onViewShowClick maps
 * each section head to its body and switches that body between shown and gone. The other click
 * handler's body is empty.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.work.widget.CustomExpandableListView;

/**
 * 报价单详情, opened from the quotation list (QuotationManageDialog) with the sheet's id and plate
 * number. Nothing in the tree shows what else it holds; in this plainest form it shows the plate
 * number and folds its sections open and shut.
 */
public class OperateQuotationOrderDetailsActivity extends BaseActivity {
    SpringView refreshLayout;
    MyTitleBar titleBar;
    ImageView imgRepairOrderDetailsState;
    TextView tvRepairOrderDetailsState;
    ImageView imgCarRepairOrderDetailsLogo;
    TextView tvRepairOrderDetailsNumber;
    TextView tvRepairOrderDetailsCarModel;
    TextView tvRepairOrderDetailsName;
    TextView tvRepairOrderDetailsPhone;
    ImageView imgBasicInfoTopShow;
    LinearLayout layoutBasicInfoTop;
    RecyclerView recyclerViewBasicInfo;
    LinearLayout layoutBasicInfoBottom;
    TextView tvRepairOrderDetailsProjectShow;
    ImageView imgRepairOrderDetailsProject;
    LinearLayout layoutProjectTop;
    RecyclerView recyclerViewProject;
    LinearLayout layoutProjectBottom;
    TextView tvRepairOrderDetailsGoodsShow;
    ImageView imgRepairOrderDetailsGoods;
    LinearLayout layoutGoodsTop;
    RecyclerView recyclerViewGoods;
    LinearLayout layoutGoodsBottom;
    TextView tvRepairOrderDetailsSurchargeShow;
    ImageView imgRepairOrderDetailsSurcharge;
    LinearLayout layoutSurchargeTop;
    RecyclerView recyclerViewSurcharge;
    LinearLayout layoutSurchargeBottom;
    ImageView imgOtherInfoTopShow;
    LinearLayout layoutOtherInfoTop;
    RecyclerView recyclerViewOtherInfo;
    LinearLayout layoutOtherInfoBottom;
    ImageView imgCostInfoTopShow;
    LinearLayout layoutCostInfoTop;
    LinearLayout qutationBottomLayout;
    CustomExpandableListView quotationView;
    LinearLayout bottomLayout;
    TextView invalidTxt;
    TextView writeTxt;
    TextView changeTxt;
    /**
     * The id of the quotation sheet being shown; it is null when no "sheetId" extra is passed.
     */
    private String sheetId;
    /**
     * The plate number passed by the caller, shown as it is in the header.
     */
    private String plateNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_quotation_order_details);
        ButterKnife.bind(this);
        // ButterKnife.bind runs after setContentView, so the views exist, and before
        // super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        sheetId = getIntent().getStringExtra("sheetId");
        plateNumber = getIntent().getStringExtra("plateNumber");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("报价单详情");
        // If no "plateNumber" extra was passed, the field is null and the TextView shows empty
        // text, because setText treats null as empty.
        tvRepairOrderDetailsNumber.setText(plateNumber);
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
     * A section's head folds its body open or shut.
     */
    public void onViewShowClick(View view) {
        // Each section head is matched by identity to its body; any view not listed falls through
        // to qutationBottomLayout. For example, a tap on layoutGoodsTop toggles layoutGoodsBottom,
        // and a tap on layoutCostInfoTop, which is not in the chain, toggles qutationBottomLayout.
        View body = view == layoutBasicInfoTop ? layoutBasicInfoBottom
                : view == layoutProjectTop ? layoutProjectBottom
                : view == layoutGoodsTop ? layoutGoodsBottom
                : view == layoutSurchargeTop ? layoutSurchargeBottom
                : view == layoutOtherInfoTop ? layoutOtherInfoBottom
                : qutationBottomLayout;
        // A visible body becomes GONE, which frees its space in the layout; a GONE or INVISIBLE
        // body becomes VISIBLE. Each tap therefore flips the state.
        body.setVisibility(body.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The buttons its binding wires (void, write, change, car info); in this plainest form none of
     * them starts anything.
     */
    public void onClick(View view) {
    }
}
