/*
 * Connects an order-entry activity to the views in its inflated layout and routes their clicks
 * back into it. The constructor looks up each view by resource id from a root view and either
 * stores it in a field of the activity or keeps it in a private field so that its click listener
 * can later be removed. Clicks on most clickable views go to the activity's onClick, and the two
 * receive-time views go to onTimerClick. The activity must call unbind exactly once to null its
 * view fields and clear the listeners. A second call, or any use after that, throws.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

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
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Fulfils the butterknife Unbinder contract: an instance binds one activity in its constructor and
 * can release that binding only once, in unbind.
 */
public class OperateQuotationAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Being non-null is what marks the binding as live, and
     * unbind checks this to detect a second call.
     */
    private OperateQuotationAddOrderActivity target;

    /**
     * These nineteen views have click listeners attached here. They are kept so unbind can detach
     * the listeners; the field names are used as they stand.
     */
    private View view2131299537;
    private View view2131299533;
    private View view2131297145;
    private View view2131298168;
    private View view2131299541;
    private View view2131299502;
    private View view2131299540;
    private View view2131299529;
    private View view2131298026;
    private View view2131300278;
    private View view2131298025;
    private View view2131296754;
    private View view2131299536;
    private View view2131300264;
    private View view2131299500;
    private View view2131297911;
    /**
     * These three views get only a click listener and no field on the activity, so this binding
     * holds their only reference that the code shown can see.
     */
    private View view2131297655;
    private View view2131299531;
    private View view2131297914;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view. Otherwise the required lookups find nothing and throw.
     */
    public OperateQuotationAddOrderActivity_ViewBinding(OperateQuotationAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the views in layout order, attaching each click listener right after its view is
     * found. If any required view is missing or has the wrong type, the constructor throws partway
     * through. Fields assigned before that point stay set, and no binding object is returned that
     * could unbind them.
     */
    public OperateQuotationAddOrderActivity_ViewBinding(final OperateQuotationAddOrderActivity target, View source) {
        // Kept so unbind can null the same activity's fields. The parameter is final because the
        // anonymous listeners below capture it.
        this.target = target;

        // findRequiredViewAsType both finds and casts the view. The quoted description is used
        // only in the exception message when the id is absent from the source hierarchy or the
        // view is not of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        // Clickable views that also have a field follow a two-step pattern. findRequiredView
        // fetches the view as a plain View so the listener can be attached, then castView checks
        // the type and stores it on the activity. The description names both the field and the
        // handler for error messages.
        view2131299537 = Utils.findRequiredView(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo' and method 'onClick'");
        target.tvRepairOrderPerfectInfo = Utils.castView(view2131299537, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it by posting to the main thread. A second tap in the same frame, on this or
        // any other debounced view, is dropped and does not call the handler twice.
        view2131299537.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so a single onClick method serves all seventeen
                // views wired to it. The activity must tell them apart from that argument.
                target.onClick(clicked);
            }
        });
        view2131299533 = Utils.findRequiredView(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo' and method 'onClick'");
        target.tvRepairOrderMaintainInfo = Utils.castView(view2131299533, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
        view2131299533.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        // The field name differs from the id pattern used elsewhere. The string passed is only
        // used in error text, so a mismatch here affects messages and not the binding.
        view2131297145 = Utils.findRequiredView(source, R.id.img_wechat2, "field 'wechat2Img' and method 'onClick'");
        target.wechat2Img = Utils.castView(view2131297145, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        view2131297145.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131298168 = Utils.findRequiredView(source, R.id.layout_wechat, "field 'wechatLayout' and method 'onClick'");
        target.wechatLayout = Utils.castView(view2131298168, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        view2131298168.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
        target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
        view2131299541 = Utils.findRequiredView(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver' and method 'onClick'");
        target.tvRepairOrderReceiver = Utils.castView(view2131299541, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
        view2131299541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
        view2131299502 = Utils.findRequiredView(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType' and method 'onClick'");
        target.tvRepairOrderBusinessType = Utils.castView(view2131299502, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
        view2131299502.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
        // Unlike most views, this one routes to onTimerClick. That handler receives the clicked
        // view and serves both receive-time fields.
        view2131299540 = Utils.findRequiredView(source, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime' and method 'onTimerClick'");
        target.tvRepairOrderReceiveTime = Utils.castView(view2131299540, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime'", TextView.class);
        view2131299540.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTimerClick(clicked);
            }
        });
        target.imgRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receive_time, "field 'imgRepairOrderReceiveTime'", ImageView.class);
        // This second view also goes to onTimerClick. Changing either receive-time id or handler
        // requires matching the other so the shared handler still sees both views.
        view2131299529 = Utils.findRequiredView(source, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime' and method 'onTimerClick'");
        target.tvRepairOrderExpectReceiveTime = Utils.castView(view2131299529, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime'", TextView.class);
        view2131299529.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTimerClick(clicked);
            }
        });
        target.imgRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_expect_receive_time, "field 'imgRepairOrderExpectReceiveTime'", ImageView.class);
        // These four views (the mileage and VIN inputs, last-mileage text, and scan icon) are
        // bound without listeners. The scan action is wired on the surrounding layout bound next,
        // not on the icon itself.
        target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
        target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
        target.etRepairOrderVin = Utils.findRequiredViewAsType(source, R.id.et_repair_order_vin, "field 'etRepairOrderVin'", EditText.class);
        target.imgRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.img_repair_order_vin_scan, "field 'imgRepairOrderVinScan'", ImageView.class);
        view2131298026 = Utils.findRequiredView(source, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan' and method 'onClick'");
        target.layoutRepairOrderVinScan = Utils.castView(view2131298026, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan'", LinearLayout.class);
        view2131298026.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131300278 = Utils.findRequiredView(source, R.id.txt_shop_way, "field 'shopWayTxt' and method 'onClick'");
        target.shopWayTxt = Utils.castView(view2131300278, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
        view2131300278.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
        target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
        target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
        // The clickable row is the layout. The text and image just above it are bound only as
        // fields, so taps anywhere in the row reach onClick through this listener.
        view2131298025 = Utils.findRequiredView(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow' and method 'onClick'");
        target.layoutRepairOrderShow = Utils.castView(view2131298025, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
        view2131298025.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
        target.etRepairOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman, "field 'etRepairOrderRepairman'", EditText.class);
        target.etRepairOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman_phone, "field 'etRepairOrderRepairmanPhone'", EditText.class);
        // Although the id and field name begin with et, the view is cast to TextView. That cast
        // succeeds for an EditText too, since EditText extends TextView.
        view2131296754 = Utils.findRequiredView(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType' and method 'onClick'");
        target.etRepairOrderAccountType = Utils.castView(view2131296754, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
        view2131296754.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_account_type, "field 'imgRepairOrderAccountType'", ImageView.class);
        view2131299536 = Utils.findRequiredView(source, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil' and method 'onClick'");
        target.tvRepairOrderOil = Utils.castView(view2131299536, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil'", TextView.class);
        view2131299536.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.img_repair_order_oil, "field 'imgRepairOrderOil'", ImageView.class);

        target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
        target.etRepairOrderFaultRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_fault_remark, "field 'etRepairOrderFaultRemark'", EditText.class);
        target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repair_propose, "field 'etRepairOrderRepairPropose'", EditText.class);
        // Bound as MyGridView rather than a platform class, so the layout must declare that exact
        // view class or castView throws.
        target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", MyGridView.class);
        // The project, goods and surcharge lists are bound as RecyclerView only. No adapter or
        // layout manager is set here, so the activity must supply them before the lists show
        // anything.
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        view2131300264 = Utils.findRequiredView(source, R.id.txt_scan_goods, "field 'scanGoodsTxt' and method 'onClick'");
        target.scanGoodsTxt = Utils.castView(view2131300264, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
        view2131300264.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131299500 = Utils.findRequiredView(source, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge' and method 'onClick'");
        target.tvRepairOrderAddSurcharge = Utils.castView(view2131299500, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge'", TextView.class);
        view2131299500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);

        // Bottom bar views used to show the order type, amount and image. Of these, only the left
        // layout and the unnamed right layout below receive click listeners.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'bottomLayout'", LinearLayout.class);
        target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'orderTypeTxt'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        view2131297911 = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
        target.layoutOrderLeft = Utils.castView(view2131297911, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        view2131297911.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The button list is another RecyclerView with no listener attached here. Any clicks on
        // its items depend on whatever adapter the activity installs.
        target.buttonList = Utils.findRequiredViewAsType(source, R.id.list_button, "field 'buttonList'", RecyclerView.class);

        // Bound for its click only. Since the activity has no field for this view, it cannot reach
        // the view through this binding.
        view2131297655 = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
        view2131297655.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Also listener-only. Removing the id from the layout would make construction throw, even
        // though the activity never stores this view.
        view2131299531 = Utils.findRequiredView(source, R.id.tv_repair_order_history_consume, "method 'onClick'");
        view2131299531.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The last listener-only view, the counterpart of layoutOrderLeft. Both route to the same
        // onClick, so the activity must compare the clicked view to decide which side was tapped.
        view2131297914 = Utils.findRequiredView(source, R.id.layout_order_right, "method 'onClick'");
        view2131297914.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the body below still has the
        // activity while this object already counts as unbound.
        OperateQuotationAddOrderActivity target = this.target;
        // A second unbind fails here before anything else is touched. Callers must make sure
        // unbind runs only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referring to the activity even if a later statement
        // throws.
        this.target = null;

        // Nulls the view fields on the activity so they do not keep the released layout reachable.
        // Code in the activity that reads them after unbind will see null.
        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.layoutRepairOrderCarInfo = null;
        target.tvRepairOrderPerfectInfo = null;
        target.tvRepairOrderMaintainInfo = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;

        target.wechat2Img = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.cardTxt = null;
        target.moneyTxt = null;
        target.desmoneyTxt = null;
        target.owemoneyTxt = null;

        target.tvRepairOrderReceiver = null;
        target.imgRepairOrderReceiver = null;
        target.tvRepairOrderBusinessType = null;
        target.imgRepairOrderBusinessType = null;
        target.tvRepairOrderReceiveTime = null;
        target.imgRepairOrderReceiveTime = null;
        target.tvRepairOrderExpectReceiveTime = null;
        target.imgRepairOrderExpectReceiveTime = null;
        target.etRepairOrderIntoMileage = null;
        target.tvRepairOrderLastMileage = null;
        target.etRepairOrderVin = null;
        target.imgRepairOrderVinScan = null;
        target.layoutRepairOrderVinScan = null;
        target.shopWayTxt = null;
        target.shopWayImg = null;
        target.tvRepairOrderShow = null;
        target.imgRepairOrderShow = null;
        target.layoutRepairOrderShow = null;
        target.layoutRepairOrderMore = null;
        target.etRepairOrderRepairman = null;
        target.etRepairOrderRepairmanPhone = null;
        target.etRepairOrderAccountType = null;
        target.imgRepairOrderAccountType = null;
        target.tvRepairOrderOil = null;
        target.imgRepairOrderOil = null;

        target.etRepairOrderRemark = null;
        target.etRepairOrderFaultRemark = null;
        target.etRepairOrderRepairPropose = null;
        target.quotationView = null;
        target.recyclerViewProject = null;
        target.recyclerViewGoods = null;
        target.scanGoodsTxt = null;
        target.tvRepairOrderAddSurcharge = null;
        target.recyclerViewSurcharge = null;
        target.bottomLayout = null;
        target.orderTypeTxt = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.buttonList = null;


        // Each listener captured the activity through the final target parameter. Detaching
        // listeners stops any view that outlives this screen from keeping the activity reachable
        // through them.
        view2131299537.setOnClickListener(null);
        view2131299537 = null;
        view2131299533.setOnClickListener(null);
        view2131299533 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131298168.setOnClickListener(null);
        view2131298168 = null;
        view2131299541.setOnClickListener(null);
        view2131299541 = null;
        view2131299502.setOnClickListener(null);
        view2131299502 = null;
        view2131299540.setOnClickListener(null);
        view2131299540 = null;
        view2131299529.setOnClickListener(null);
        view2131299529 = null;
        view2131298026.setOnClickListener(null);
        view2131298026 = null;
        view2131300278.setOnClickListener(null);
        view2131300278 = null;
        view2131298025.setOnClickListener(null);
        view2131298025 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131299536.setOnClickListener(null);
        view2131299536 = null;
        view2131300264.setOnClickListener(null);
        view2131300264 = null;
        view2131299500.setOnClickListener(null);
        view2131299500 = null;
        view2131297911.setOnClickListener(null);
        view2131297911 = null;

        // The three listener-only views are cleared the same way. These private fields were their
        // only stored references, so this is the only place their listeners can be removed.
        view2131297655.setOnClickListener(null);
        view2131297655 = null;
        view2131299531.setOnClickListener(null);
        view2131299531 = null;
        view2131297914.setOnClickListener(null);
        // At this point every stored view field is null, and the activity reference was cleared at
        // the start. A later call stops at the null check above.
        view2131297914 = null;
    }
}
