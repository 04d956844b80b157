/*
 * Connects OperateCheckOrderAddActivity's view fields to views in its layout and sends clicks on
 * fourteen of those views to the activity. The two-argument constructor looks up each id under the
 * given root view and casts the result to the field's type. It stores each view on the activity.
 * For every view that also has a click handler, it keeps a reference in one of this class's own
 * fields, so unbind can later detach that listener. Clicks pass through a
 * DebouncingOnClickListener and then reach the activity's onClick, or onTimeClick for the three
 * time views. unbind may be called only once after construction; a second call throws.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Holds the activity for the lifetime of the binding and keeps the clickable views so their
 * listeners can be removed again.
 */
public class OperateCheckOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and later unbind calls check
     * it to detect that they repeat.
     */
    private OperateCheckOrderAddActivity target;

    /**
     * Each clickable view is kept here because unbind needs it to clear the listener. Four of them
     * (the receiver, service people, business type and oil layouts) have no field on the activity,
     * so these fields are their only reference.
     */
    private View imgCheckOrderVinScanView;
    private View tvCheckOrderCarModelView;
    private View layoutCheckOrderShowView;
    private View tvCheckOrderReceiveTimeView;
    private View tvCheckOrderExpectReceiveTimeView;
    private View tvCheckOrderLastTimeView;
    private View historyImgView;
    private View tvCheckOrderAllProblemView;
    private View tvCheckOrderMaintainBookView;
    private View tvCheckOrderFinishView;
    private View layoutReceiverView;
    private View layoutServicePeopleView;
    private View layoutBusinessTypeView;
    private View layoutOilView;

    public OperateCheckOrderAddActivity_ViewBinding(OperateCheckOrderAddActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content view can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can call back into it.
     */
    public OperateCheckOrderAddActivity_ViewBinding(final OperateCheckOrderAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is not under source. It also fails when the view is not of the given class, so a
        // layout change that removes or retypes a view breaks here rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvCheckOrderCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_order_carNumber, "field 'tvCheckOrderCarNumber'", TextView.class);
        target.tvCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_check_order_receiver, "field 'tvCheckOrderReceiver'", TextView.class);
        target.imgCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_check_order_receiver, "field 'imgCheckOrderReceiver'", ImageView.class);
        target.tvCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_check_order_service_people, "field 'tvCheckOrderServicePeople'", TextView.class);
        target.imgCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.img_check_order_service_people, "field 'imgCheckOrderServicePeople'", ImageView.class);
        target.etCheckOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_intoMileage, "field 'etCheckOrderIntoMileage'", EditText.class);
        target.tvCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_check_order_lastMileage, "field 'tvCheckOrderLastMileage'", TextView.class);
        target.etCheckOrderVin = Utils.findRequiredViewAsType(source, R.id.et_check_order_vin, "field 'etCheckOrderVin'", EditText.class);
        // The lookup and the cast happen in two steps because the same view is needed both as the
        // activity's field and as the owner of a click listener. The description names both, so a
        // missing id reports the field and the method.
        view = Utils.findRequiredView(source, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan' and method 'onClick'");
        target.imgCheckOrderVinScan = Utils.castView(view, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan'", ImageView.class);
        // The same local view variable is reused for each clickable view. It is therefore copied
        // into a dedicated field before the variable is reassigned.
        imgCheckOrderVinScanView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous debounced
        // click, and only then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through unchanged, so the activity's single onClick must
                // tell the sources apart by view id.
                target.onClick(p0);
            }
        });
        target.layoutCheckOrderVinScan = Utils.findRequiredViewAsType(source, R.id.layout_check_order_vin_scan, "field 'layoutCheckOrderVinScan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel' and method 'onClick'");
        target.tvCheckOrderCarModel = Utils.castView(view, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel'", TextView.class);
        tvCheckOrderCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgCheckOrderCarModel = Utils.findRequiredViewAsType(source, R.id.img_check_order_car_model, "field 'imgCheckOrderCarModel'", ImageView.class);
        target.etCheckOrderEnterDemand = Utils.findRequiredViewAsType(source, R.id.et_check_order_enter_demand, "field 'etCheckOrderEnterDemand'", EditText.class);
        target.tvCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_check_order_show, "field 'tvCheckOrderShow'", TextView.class);
        target.imgCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.img_check_order_show, "field 'imgCheckOrderShow'", ImageView.class);
        // The whole show layout is clickable, not only its text or image. A tap anywhere in the
        // row reaches onClick with the layout as the view.
        view = Utils.findRequiredView(source, R.id.layout_check_order_show, "field 'layoutCheckOrderShow' and method 'onClick'");
        target.layoutCheckOrderShow = Utils.castView(view, R.id.layout_check_order_show, "field 'layoutCheckOrderShow'", LinearLayout.class);
        layoutCheckOrderShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_check_order_business_type, "field 'tvCheckOrderBusinessType'", TextView.class);
        target.imgCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_check_order_business_type, "field 'imgCheckOrderBusinessType'", ImageView.class);
        target.tvCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.tv_check_order_oil, "field 'tvCheckOrderOil'", TextView.class);
        target.imgCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.img_check_order_oil, "field 'imgCheckOrderOil'", ImageView.class);
        // The receive time, expected receive time and last time views all go to onTimeClick
        // instead of onClick. The handler must switch on the id to know which time was tapped.
        view = Utils.findRequiredView(source, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime' and method 'onTimeClick'");
        target.tvCheckOrderReceiveTime = Utils.castView(view, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime'", TextView.class);
        tvCheckOrderReceiveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        target.imgCheckOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_receive_time, "field 'imgCheckOrderReceiveTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime' and method 'onTimeClick'");
        target.tvCheckOrderExpectReceiveTime = Utils.castView(view, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime'", TextView.class);
        tvCheckOrderExpectReceiveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        target.imgCheckOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_expect_receive_time, "field 'imgCheckOrderExpectReceiveTime'", ImageView.class);
        target.etCheckOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman, "field 'etCheckOrderRepairman'", EditText.class);
        target.etCheckOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman_phone, "field 'etCheckOrderRepairmanPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime' and method 'onTimeClick'");
        target.tvCheckOrderLastTime = Utils.castView(view, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime'", TextView.class);
        tvCheckOrderLastTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        target.imgCheckOrderLastTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_last_time, "field 'imgCheckOrderLastTime'", ImageView.class);
        target.etCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_last_mileage, "field 'etCheckOrderLastMileage'", EditText.class);
        target.layoutCheckOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_check_order_more, "field 'layoutCheckOrderMore'", LinearLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'historyLayout'", LinearLayout.class);
        // Of the history views, only the image takes clicks. historyLayout and historyHiddenLayout
        // are plain fields.
        view = Utils.findRequiredView(source, R.id.img_history, "field 'historyImg' and method 'onClick'");
        target.historyImg = Utils.castView(view, R.id.img_history, "field 'historyImg'", ImageView.class);
        historyImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.historyHiddenLayout = Utils.findRequiredViewAsType(source, R.id.layout_history_hidden, "field 'historyHiddenLayout'", LinearLayout.class);
        target.tvCheckOrderLastCheck = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_check, "field 'tvCheckOrderLastCheck'", TextView.class);
        target.tvCheckOrderEnterFactory = Utils.findRequiredViewAsType(source, R.id.tv_check_order_enter_factory, "field 'tvCheckOrderEnterFactory'", TextView.class);
        target.tvCheckOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_check_order_shop_name, "field 'tvCheckOrderShopName'", TextView.class);
        target.tvCheckOrderProblem = Utils.findRequiredViewAsType(source, R.id.tv_check_order_problem, "field 'tvCheckOrderProblem'", TextView.class);
        target.tvCheckOrderLastProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_project, "field 'tvCheckOrderLastProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem' and method 'onClick'");
        target.tvCheckOrderAllProblem = Utils.castView(view, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem'", TextView.class);
        tvCheckOrderAllProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCheckOrderMaintainProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_maintain_project, "field 'tvCheckOrderMaintainProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook' and method 'onClick'");
        target.tvCheckOrderMaintainBook = Utils.castView(view, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook'", TextView.class);
        tvCheckOrderMaintainBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both RecyclerViews are only found and assigned here. Adapters and layout managers are
        // left to the activity.
        target.recyclerViewMileage = Utils.findRequiredViewAsType(source, R.id.recyclerView_mileage, "field 'recyclerViewMileage'", RecyclerView.class);
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish' and method 'onClick'");
        target.tvCheckOrderFinish = Utils.castView(view, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish'", TextView.class);
        tvCheckOrderFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only. The description names just the method because the activity has
        // no field for this view.
        view = Utils.findRequiredView(source, R.id.layout_receiver, "method 'onClick'");
        layoutReceiverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_service_people, "method 'onClick'");
        layoutServicePeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_business_type, "method 'onClick'");
        layoutBusinessTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_oil, "method 'onClick'");
        layoutOilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so that this.target can be cleared first.
        OperateCheckOrderAddActivity target = this.target;
        // Guards against a second unbind. Without it, the listener fields below are already null
        // and would throw a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, every one of these activity fields reads null. Any code that runs in the
        // activity afterwards must not use them.
        target.titleBar = null;
        target.tvCheckOrderCarNumber = null;
        target.tvCheckOrderReceiver = null;
        target.imgCheckOrderReceiver = null;
        target.tvCheckOrderServicePeople = null;
        target.imgCheckOrderServicePeople = null;
        target.etCheckOrderIntoMileage = null;
        target.tvCheckOrderLastMileage = null;
        target.etCheckOrderVin = null;
        target.imgCheckOrderVinScan = null;
        target.layoutCheckOrderVinScan = null;
        target.tvCheckOrderCarModel = null;
        target.imgCheckOrderCarModel = null;
        target.etCheckOrderEnterDemand = null;
        target.tvCheckOrderShow = null;
        target.imgCheckOrderShow = null;
        target.layoutCheckOrderShow = null;
        target.tvCheckOrderBusinessType = null;
        target.imgCheckOrderBusinessType = null;
        target.tvCheckOrderOil = null;
        target.imgCheckOrderOil = null;
        target.tvCheckOrderReceiveTime = null;
        target.imgCheckOrderReceiveTime = null;
        target.tvCheckOrderExpectReceiveTime = null;
        target.imgCheckOrderExpectReceiveTime = null;
        target.etCheckOrderRepairman = null;
        target.etCheckOrderRepairmanPhone = null;
        target.tvCheckOrderLastTime = null;
        target.imgCheckOrderLastTime = null;
        target.etCheckOrderLastMileage = null;
        target.layoutCheckOrderMore = null;
        target.historyLayout = null;
        target.historyImg = null;
        target.historyHiddenLayout = null;
        target.tvCheckOrderLastCheck = null;
        target.tvCheckOrderEnterFactory = null;
        target.tvCheckOrderShopName = null;
        target.tvCheckOrderProblem = null;
        target.tvCheckOrderLastProject = null;
        target.tvCheckOrderAllProblem = null;
        target.tvCheckOrderMaintainProject = null;
        target.tvCheckOrderMaintainBook = null;
        target.recyclerViewMileage = null;
        target.recyclerViewProject = null;
        target.tvCheckOrderFinish = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity. Each field is then nulled so this object no longer holds the view.
        imgCheckOrderVinScanView.setOnClickListener(null);
        imgCheckOrderVinScanView = null;
        tvCheckOrderCarModelView.setOnClickListener(null);
        tvCheckOrderCarModelView = null;
        layoutCheckOrderShowView.setOnClickListener(null);
        layoutCheckOrderShowView = null;
        tvCheckOrderReceiveTimeView.setOnClickListener(null);
        tvCheckOrderReceiveTimeView = null;
        tvCheckOrderExpectReceiveTimeView.setOnClickListener(null);
        tvCheckOrderExpectReceiveTimeView = null;
        tvCheckOrderLastTimeView.setOnClickListener(null);
        tvCheckOrderLastTimeView = null;
        historyImgView.setOnClickListener(null);
        historyImgView = null;
        tvCheckOrderAllProblemView.setOnClickListener(null);
        tvCheckOrderAllProblemView = null;
        tvCheckOrderMaintainBookView.setOnClickListener(null);
        tvCheckOrderMaintainBookView = null;
        tvCheckOrderFinishView.setOnClickListener(null);
        tvCheckOrderFinishView = null;
        // These last four views are reachable only through this class. Clearing them here is the
        // only place their listeners are removed.
        layoutReceiverView.setOnClickListener(null);
        layoutReceiverView = null;
        layoutServicePeopleView.setOnClickListener(null);
        layoutServicePeopleView = null;
        layoutBusinessTypeView.setOnClickListener(null);
        layoutBusinessTypeView = null;
        layoutOilView.setOnClickListener(null);
        layoutOilView = null;
    }
}
