/*
 * Lays out the form for a new check order: car and customer fields, mileage, VIN with a scan
 * control, car model, demand, further optional fields, vehicle history and two RecyclerViews.
 * onCreate sets activity_operate_check_order_add and binds every field with ButterKnife. initData
 * titles the screen 新建检查单, and setListener makes the title bar's left button close it. Clicks on
 * the listed controls arrive at onClick, and taps on the three time fields arrive at onTimeClick.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 新建检查单（维修单入口）
 */
public class OperateCheckOrderAddActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_check_order_carNumber)
    TextView tvCheckOrderCarNumber;
    @BindView(R.id.tv_check_order_receiver)
    TextView tvCheckOrderReceiver;
    @BindView(R.id.img_check_order_receiver)
    ImageView imgCheckOrderReceiver;
    @BindView(R.id.tv_check_order_service_people)
    TextView tvCheckOrderServicePeople;
    @BindView(R.id.img_check_order_service_people)
    ImageView imgCheckOrderServicePeople;
    @BindView(R.id.et_check_order_intoMileage)
    EditText etCheckOrderIntoMileage;
    @BindView(R.id.tv_check_order_lastMileage)
    TextView tvCheckOrderLastMileage;
    /**
     * The VIN is typed here, and the scan image next to it is one of onClick's targets.
     */
    @BindView(R.id.et_check_order_vin)
    EditText etCheckOrderVin;
    @BindView(R.id.img_check_order_vin_scan)
    ImageView imgCheckOrderVinScan;
    @BindView(R.id.layout_check_order_vin_scan)
    LinearLayout layoutCheckOrderVinScan;
    @BindView(R.id.tv_check_order_car_model)
    TextView tvCheckOrderCarModel;
    @BindView(R.id.img_check_order_car_model)
    ImageView imgCheckOrderCarModel;
    @BindView(R.id.et_check_order_enter_demand)
    EditText etCheckOrderEnterDemand;
    /**
     * For the show row, the LinearLayout receives clicks through onClick, not its text or image.
     */
    @BindView(R.id.tv_check_order_show)
    TextView tvCheckOrderShow;
    @BindView(R.id.img_check_order_show)
    ImageView imgCheckOrderShow;
    @BindView(R.id.layout_check_order_show)
    LinearLayout layoutCheckOrderShow;
    @BindView(R.id.tv_check_order_business_type)
    TextView tvCheckOrderBusinessType;
    @BindView(R.id.img_check_order_business_type)
    ImageView imgCheckOrderBusinessType;
    @BindView(R.id.tv_check_order_oil)
    TextView tvCheckOrderOil;
    @BindView(R.id.img_check_order_oil)
    ImageView imgCheckOrderOil;
    /**
     * Receive, expected-receive and last-visit dates: the three TextViews, not their images, are
     * routed to onTimeClick.
     */
    @BindView(R.id.tv_check_order_receive_time)
    TextView tvCheckOrderReceiveTime;
    @BindView(R.id.img_check_order_receive_time)
    ImageView imgCheckOrderReceiveTime;
    @BindView(R.id.tv_check_order_expect_receive_time)
    TextView tvCheckOrderExpectReceiveTime;
    @BindView(R.id.img_check_order_expect_receive_time)
    ImageView imgCheckOrderExpectReceiveTime;
    @BindView(R.id.et_check_order_repairman)
    EditText etCheckOrderRepairman;
    @BindView(R.id.et_check_order_repairman_phone)
    EditText etCheckOrderRepairmanPhone;
    @BindView(R.id.tv_check_order_last_time)
    TextView tvCheckOrderLastTime;
    @BindView(R.id.img_check_order_last_time)
    ImageView imgCheckOrderLastTime;
    @BindView(R.id.et_check_order_last_mileage)
    EditText etCheckOrderLastMileage;
    @BindView(R.id.layout_check_order_more)
    LinearLayout layoutCheckOrderMore;
    /**
     * History section: img_history is clickable through onClick, and layout_history_hidden is
     * bound separately from layout_history.
     */
    @BindView(R.id.layout_history)
    LinearLayout historyLayout;
    @BindView(R.id.img_history)
    ImageView historyImg;
    @BindView(R.id.layout_history_hidden)
    LinearLayout historyHiddenLayout;
    @BindView(R.id.tv_check_order_last_check)
    TextView tvCheckOrderLastCheck;
    @BindView(R.id.tv_check_order_enter_factory)
    TextView tvCheckOrderEnterFactory;
    @BindView(R.id.tv_check_order_shop_name)
    TextView tvCheckOrderShopName;
    @BindView(R.id.tv_check_order_problem)
    TextView tvCheckOrderProblem;
    @BindView(R.id.tv_check_order_last_project)
    TextView tvCheckOrderLastProject;
    @BindView(R.id.tv_check_order_all_problem)
    TextView tvCheckOrderAllProblem;
    @BindView(R.id.tv_check_order_maintain_project)
    TextView tvCheckOrderMaintainProject;
    @BindView(R.id.tv_check_order_maintain_book)
    TextView tvCheckOrderMaintainBook;
    @BindView(R.id.recyclerView_mileage)
    RecyclerView recyclerViewMileage;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    /**
     * The finish TextView is one of onClick's targets.
     */
    @BindView(R.id.tv_check_order_finish)
    TextView tvCheckOrderFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks the views up in the inflated layout, so setContentView must come
        // first. Both precede super.onCreate, so every field is set before the base class runs.
        setContentView(R.layout.activity_operate_check_order_add);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("新建检查单");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * ButterKnife wires these eleven ids to this one method, so view.getId() tells them apart.
     * layout_receiver, layout_service_people, layout_business_type and layout_oil are click
     * targets only and have no field. Each id must exist in the layout, or binding throws.
     */
    @OnClick({R.id.img_check_order_vin_scan, R.id.tv_check_order_car_model, R.id.layout_check_order_show, R.id.img_history, R.id.tv_check_order_all_problem, R.id.tv_check_order_maintain_book, R.id.tv_check_order_finish, R.id.layout_receiver, R.id.layout_service_people, R.id.layout_business_type, R.id.layout_oil})
    public void onClick(View view) {
    }

    /**
     * The three date TextViews share this handler, separate from onClick; view.getId() says which
     * date was tapped.
     */
    @OnClick({R.id.tv_check_order_receive_time, R.id.tv_check_order_expect_receive_time, R.id.tv_check_order_last_time})
    public void onTimeClick(View view) {
    }
}
