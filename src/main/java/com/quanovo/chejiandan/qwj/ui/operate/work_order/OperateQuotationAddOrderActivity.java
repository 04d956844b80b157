/*
 * Sets up a quotation order form: it loads the layout and binds views with ButterKnife, keeps the
 * "id", "bean" and "customerId" extras, sets the title and lets the title bar's left area close
 * the screen. The view fields cover car and owner details, card and money figures, receive times,
 * mileage and VIN, the account type and oil level, remarks, and lists for projects, goods and
 * surcharges. The only active handler is onTimerClick, which opens a date and minute picker that
 * writes into the tapped text view; the other click handler's body is empty.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 报价开单. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateQuotationAddOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderNumber;
    TextView tvCarDetailsCarModel;
    LinearLayout layoutRepairOrderCarInfo;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    ImageView wechat2Img;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    TextView cardTxt;
    TextView moneyTxt;
    TextView desmoneyTxt;
    TextView owemoneyTxt;
    TextView tvRepairOrderReceiver;
    ImageView imgRepairOrderReceiver;
    TextView tvRepairOrderBusinessType;
    ImageView imgRepairOrderBusinessType;
    TextView tvRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderExpectReceiveTime;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderLastMileage;
    EditText etRepairOrderVin;
    ImageView imgRepairOrderVinScan;
    LinearLayout layoutRepairOrderVinScan;
    TextView shopWayTxt;
    ImageView shopWayImg;
    TextView tvRepairOrderShow;
    ImageView imgRepairOrderShow;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderMore;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    TextView etRepairOrderAccountType;
    ImageView imgRepairOrderAccountType;
    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;
    EditText etRepairOrderRemark;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    MyGridView quotationView;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewGoods;
    TextView scanGoodsTxt;
    TextView tvRepairOrderAddSurcharge;
    RecyclerView recyclerViewSurcharge;
    LinearLayout bottomLayout;
    TextView orderTypeTxt;
    TextView tvOrderAmount;
    ImageView imgOrderImage;
    LinearLayout layoutOrderLeft;
    RecyclerView buttonList;
    /**
     * The id passed under "id"; it is null when the caller passes none.
     */
    private String id;
    /**
     * The caller's "bean" extra, held only as a Serializable; nothing here casts or reads it.
     */
    private Serializable bean;
    /**
     * The customer id passed under "customerId"; callers that pass none leave it null.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_quotation_add_order);
        // ButterKnife.bind needs the content view already set to find views, and it runs before
        // super.onCreate.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        bean = getIntent().getSerializableExtra("bean");
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("报价开单");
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
     * The buttons its binding wires; in this plainest form none of them starts anything.
     */
    public void onClick(View view) {
    }

    /**
     * The receive time and the expected receive time: picks a date and minute into the one tapped.
     */
    public void onTimerClick(View view) {
        // The tapped view is cast to TextView, so only text views may route here; a different view
        // type would fail the cast before the picker opens. The picked value goes into that same
        // view, so the receive time and expected receive time fields each keep their own value.
        TimerDialogUtil.showDateAccurateMinsEnd(this, (TextView) view);
    }
}
