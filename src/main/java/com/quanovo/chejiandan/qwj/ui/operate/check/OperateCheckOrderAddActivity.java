package com.quanovo.chejiandan.qwj.ui.operate.check;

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
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 检车开单. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateCheckOrderAddActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvCheckOrderCarNumber;
    TextView tvCheckOrderReceiver;
    ImageView imgCheckOrderReceiver;
    TextView tvCheckOrderServicePeople;
    ImageView imgCheckOrderServicePeople;
    EditText etCheckOrderIntoMileage;
    TextView tvCheckOrderLastMileage;
    EditText etCheckOrderVin;
    ImageView imgCheckOrderVinScan;
    LinearLayout layoutCheckOrderVinScan;
    TextView tvCheckOrderCarModel;
    ImageView imgCheckOrderCarModel;
    EditText etCheckOrderEnterDemand;
    TextView tvCheckOrderShow;
    ImageView imgCheckOrderShow;
    LinearLayout layoutCheckOrderShow;
    TextView tvCheckOrderBusinessType;
    ImageView imgCheckOrderBusinessType;
    TextView tvCheckOrderOil;
    ImageView imgCheckOrderOil;
    TextView tvCheckOrderReceiveTime;
    ImageView imgCheckOrderReceiveTime;
    TextView tvCheckOrderExpectReceiveTime;
    ImageView imgCheckOrderExpectReceiveTime;
    EditText etCheckOrderRepairman;
    EditText etCheckOrderRepairmanPhone;
    TextView tvCheckOrderLastTime;
    ImageView imgCheckOrderLastTime;
    EditText etCheckOrderLastMileage;
    LinearLayout layoutCheckOrderMore;
    LinearLayout historyLayout;
    ImageView historyImg;
    LinearLayout historyHiddenLayout;
    TextView tvCheckOrderLastCheck;
    TextView tvCheckOrderEnterFactory;
    TextView tvCheckOrderShopName;
    TextView tvCheckOrderProblem;
    TextView tvCheckOrderLastProject;
    TextView tvCheckOrderAllProblem;
    TextView tvCheckOrderMaintainProject;
    TextView tvCheckOrderMaintainBook;
    RecyclerView recyclerViewMileage;
    RecyclerView recyclerViewProject;
    TextView tvCheckOrderFinish;
    private String id;
    private Serializable bean;
    private String repairId;
    private Serializable work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_order_add);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        bean = getIntent().getSerializableExtra("bean");
        repairId = getIntent().getStringExtra("repairId");
        work = getIntent().getSerializableExtra("work");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("检车开单");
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

    public void onClick(View view) {
    }

    public void onTimeClick(View view) {
    }
}
