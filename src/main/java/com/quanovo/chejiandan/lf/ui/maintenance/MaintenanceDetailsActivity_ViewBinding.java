/*
 * Looks up every widget of the maintenance details screen in a view tree, stores each on the
 * matching field of a MaintenanceDetailsActivity, and routes taps on 21 of them to that activity's
 * single onClick method. A constructor does all the lookups and listener wiring in one pass, and
 * unbind later undoes both. The object keeps the activity in target and keeps 21 clickable views
 * in private fields of its own, so unbind can detach their listeners even for the five views the
 * activity has no field for. The expected order is one constructor call, then at most one unbind
 * call, since a second unbind throws.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements butterknife's Unbinder, so the activity can hold this object as that interface and
 * call unbind when it no longer needs its views.
 */
public class MaintenanceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is also how unbind
     * detects a repeat call.
     */
    private MaintenanceDetailsActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the activity's layout must
     * already be set; otherwise the first required lookup finds nothing and throws.
     */
    public MaintenanceDetailsActivity_ViewBinding(MaintenanceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: butterknife's Utils throws IllegalStateException when an id is
     * absent from source or the view has the wrong class, and the quoted field text goes into that
     * message. A failure partway leaves the fields and listeners assigned before it in place.
     */
    public MaintenanceDetailsActivity_ViewBinding(MaintenanceDetailsActivity target, View source) {
        this.target = target;

        // The field name and the resource id match for most views here, so the text passed in
        // names the field the lookup was for when it reports a missing or wrongly typed view.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
        target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderDetailsState, "field 'imgRepairOrderDetailsState'", ImageView.class);
        target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderDetailsState, "field 'tvRepairOrderDetailsState'", TextView.class);
        target.tvRepairOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderDetailsAmount, "field 'tvRepairOrderDetailsAmount'", TextView.class);
        target.txt_card_num = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txt_card_num'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_plate_number = Utils.findRequiredViewAsType(source, R.id.txt_plate_number, "field 'txt_plate_number'", TextView.class);
        target.txt_car_model = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'txt_car_model'", TextView.class);
        target.txt_vin = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'txt_vin'", TextView.class);
        target.txt_mileage = Utils.findRequiredViewAsType(source, R.id.txt_mileage, "field 'txt_mileage'", TextView.class);
        target.txt_mileage1 = Utils.findRequiredViewAsType(source, R.id.txt_mileage1, "field 'txt_mileage1'", TextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Two more RecyclerViews besides recyclerView are bound; the receivable, discount and net
        // receipts sections below each add another, each looked up by its own id.
        target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
        // The field is filled from id ll_settlement_information1, which is a separate id from
        // ll_settlement_information, the view given a click listener further down with no activity
        // field.
        target.ll_settlement_information = Utils.findRequiredViewAsType(source, R.id.ll_settlement_information1, "field 'll_settlement_information'", LinearLayout.class);
        target.iv_settlement_information = Utils.findRequiredViewAsType(source, R.id.iv_settlement_information, "field 'iv_settlement_information'", ImageView.class);

        // For views that are both a field and a click target, the lookup is split:
        // findRequiredView finds the view, with a message naming both the field and onClick, then
        // castView checks it is a LinearLayout or TextView before the assignment.
        target.ll_receivable_total = Utils.castView(Utils.findRequiredView(source, R.id.ll_receivable_total, "field 'll_receivable_total' and method 'onClick'"), R.id.ll_receivable_total, "field 'll_receivable_total'", LinearLayout.class);
        // The same view is also kept in a private field of this class, so unbind can still reach
        // it after the activity's field has been cleared to null.
        receivableTotalClick = target.ll_receivable_total;
        // DebouncingOnClickListener ignores a tap that comes too soon after the last one it
        // handled, so a quick double tap reaches onClick once. The anonymous listener captures the
        // constructor's target parameter, not this.target, so it keeps a reference to the activity
        // until it is removed.
        receivableTotalClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tapped view is passed on, and it is the only input onClick gets, so all 21
                // listeners share one entry point that can only tell them apart by that view.
                target.onClick(view);
            }
        });
        // Receivable, discount and net receipts each follow the same pattern: a clickable total
        // row, a text for the total, a list and an icon.
        target.txt_receivable_total = Utils.findRequiredViewAsType(source, R.id.txt_receivable_total, "field 'txt_receivable_total'", TextView.class);
        target.recycler_receivable = Utils.findRequiredViewAsType(source, R.id.recycler_receivable, "field 'recycler_receivable'", RecyclerView.class);
        target.iv_receivable = Utils.findRequiredViewAsType(source, R.id.iv_receivable, "field 'iv_receivable'", ImageView.class);

        // Same split lookup and stored listener view as the receivable total row above.
        target.ll_discount_total = Utils.castView(Utils.findRequiredView(source, R.id.ll_discount_total, "field 'll_discount_total' and method 'onClick'"), R.id.ll_discount_total, "field 'll_discount_total'", LinearLayout.class);
        discountTotalClick = target.ll_discount_total;
        discountTotalClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txt_discount_total = Utils.findRequiredViewAsType(source, R.id.txt_discount_total, "field 'txt_discount_total'", TextView.class);
        target.recycler_discount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'recycler_discount'", RecyclerView.class);
        target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);

        target.ll_net_receipts_total = Utils.castView(Utils.findRequiredView(source, R.id.ll_net_receipts_total, "field 'll_net_receipts_total' and method 'onClick'"), R.id.ll_net_receipts_total, "field 'll_net_receipts_total'", LinearLayout.class);
        netReceiptsTotalClick = target.ll_net_receipts_total;
        netReceiptsTotalClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txt_net_receipts_total = Utils.findRequiredViewAsType(source, R.id.txt_net_receipts_total, "field 'txt_net_receipts_total'", TextView.class);
        target.recycler_net_receipts = Utils.findRequiredViewAsType(source, R.id.recycler_net_receipts, "field 'recycler_net_receipts'", RecyclerView.class);
        target.iv_net_receipts = Utils.findRequiredViewAsType(source, R.id.iv_net_receipts, "field 'iv_net_receipts'", ImageView.class);
        // ll_save, ll_complete and ll_settlement are bound as plain fields with no click listener
        // here.
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.ll_complete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
        target.ll_settlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'll_settlement'", LinearLayout.class);
        target.txt_pending_amount = Utils.findRequiredViewAsType(source, R.id.txt_pending_amount, "field 'txt_pending_amount'", TextView.class);
        // tv_order, tv_order1 and tv_order2 are three separate ids, each bound to its own field
        // and each given its own listener.
        target.tv_order = Utils.castView(Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'"), R.id.tv_order, "field 'tv_order'", TextView.class);
        orderClick = target.tv_order;
        orderClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_order1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_order1, "field 'tv_order1' and method 'onClick'"), R.id.tv_order1, "field 'tv_order1'", TextView.class);
        order1Click = target.tv_order1;
        order1Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txt_order_num = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txt_order_num'", TextView.class);
        target.txt_order_time = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txt_order_time'", TextView.class);
        target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
        target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
        target.txt_shop_comment = Utils.findRequiredViewAsType(source, R.id.txt_shop_comment, "field 'txt_shop_comment'", TextView.class);
        // The check order and deposit slip texts are both fields and click targets, so each goes
        // through castView like the rows above.
        target.txt_check_order = Utils.castView(Utils.findRequiredView(source, R.id.txt_check_order, "field 'txt_check_order' and method 'onClick'"), R.id.txt_check_order, "field 'txt_check_order'", TextView.class);
        checkOrderClick = target.txt_check_order;
        checkOrderClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txt_deposit_slip_order = Utils.castView(Utils.findRequiredView(source, R.id.txt_deposit_slip_order, "field 'txt_deposit_slip_order' and method 'onClick'"), R.id.txt_deposit_slip_order, "field 'txt_deposit_slip_order'", TextView.class);
        depositSlipOrderClick = target.txt_deposit_slip_order;
        depositSlipOrderClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_order2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_order2, "field 'tv_order2' and method 'onClick'"), R.id.tv_order2, "field 'tv_order2'", TextView.class);
        order2Click = target.tv_order2;
        order2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_settlement_out = Utils.castView(Utils.findRequiredView(source, R.id.tv_settlement_out, "field 'tv_settlement_out' and method 'onClick'"), R.id.tv_settlement_out, "field 'tv_settlement_out'", TextView.class);
        settlementOutClick = target.tv_settlement_out;
        settlementOutClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_function_update = Utils.castView(Utils.findRequiredView(source, R.id.tv_function_update, "field 'tv_function_update' and method 'onClick'"), R.id.tv_function_update, "field 'tv_function_update'", TextView.class);
        functionUpdateClick = target.tv_function_update;
        functionUpdateClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_function_finish = Utils.castView(Utils.findRequiredView(source, R.id.tv_function_finish, "field 'tv_function_finish' and method 'onClick'"), R.id.tv_function_finish, "field 'tv_function_finish'", TextView.class);
        functionFinishClick = target.tv_function_finish;
        functionFinishClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_cancel = Utils.castView(Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'"), R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelClick = target.tv_cancel;
        cancelClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_settlement = Utils.castView(Utils.findRequiredView(source, R.id.tv_settlement, "field 'tv_settlement' and method 'onClick'"), R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
        settlementClick = target.tv_settlement;
        settlementClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_back_settlement = Utils.castView(Utils.findRequiredView(source, R.id.tv_back_settlement, "field 'tv_back_settlement' and method 'onClick'"), R.id.tv_back_settlement, "field 'tv_back_settlement'", TextView.class);
        backSettlementClick = target.tv_back_settlement;
        backSettlementClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_return_order = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_order, "field 'tv_return_order' and method 'onClick'"), R.id.tv_return_order, "field 'tv_return_order'", TextView.class);
        returnOrderClick = target.tv_return_order;
        returnOrderClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // carOwnerTxt is the last of the 16 views that are both an activity field and a tap
        // target.
        target.carOwnerTxt = Utils.castView(Utils.findRequiredView(source, R.id.carOwnerTxt, "field 'carOwnerTxt' and method 'onClick'"), R.id.carOwnerTxt, "field 'carOwnerTxt'", TextView.class);
        carOwnerClick = target.carOwnerTxt;
        carOwnerClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // From here on, views are looked up only to attach a listener; the activity gets no field
        // for them, so the private field here is the only reference kept.
        layoutGoodsBackClick = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
        layoutGoodsBackClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Listens on id ll_settlement_information, not on the ll_settlement_information1 view that
        // the activity's field of the same name holds.
        settlementInformationClick = Utils.findRequiredView(source, R.id.ll_settlement_information, "method 'onClick'");
        settlementInformationClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // right_image, tv_print and layout_more are found by id in the same source view and only
        // wired to onClick.
        rightImageClick = Utils.findRequiredView(source, R.id.right_image, "method 'onClick'");
        rightImageClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        printClick = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
        printClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // layoutMoreClick is the last listener attached; if every lookup before it succeeded, all
        // 21 tap targets now call onClick.
        layoutMoreClick = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
        layoutMoreClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears both directions of reference between the views and the activity so neither holds the
     * other after this call.
     */
    @Override
    public void unbind() {
        // The field is copied into a local and cleared before any field is nulled, so a second
        // unbind call sees null and throws IllegalStateException instead of running again.
        MaintenanceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field the constructor set is set back to null, including the 16 that are
        // also tap targets, so the activity stops holding references to these views.
        target.refreshLayout = null;
        target.imgRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsAmount = null;
        target.txt_card_num = null;
        target.txt_name = null;
        target.txt_plate_number = null;
        target.txt_car_model = null;
        target.txt_vin = null;
        target.txt_mileage = null;
        target.txt_mileage1 = null;
        target.txt_time = null;
        target.recyclerView = null;
        target.recycler_goods = null;
        target.ll_settlement_information = null;
        target.iv_settlement_information = null;
        target.ll_receivable_total = null;
        target.txt_receivable_total = null;
        target.recycler_receivable = null;
        target.iv_receivable = null;
        target.ll_discount_total = null;
        target.txt_discount_total = null;
        target.recycler_discount = null;
        target.iv_discount = null;
        target.ll_net_receipts_total = null;
        target.txt_net_receipts_total = null;
        target.recycler_net_receipts = null;
        target.iv_net_receipts = null;
        target.ll_save = null;
        target.ll_complete = null;
        target.ll_settlement = null;
        target.txt_pending_amount = null;
        target.tv_order = null;
        target.tv_order1 = null;
        target.txt_order_num = null;
        target.txt_order_time = null;
        target.txt_shop_name = null;
        target.txt_comment = null;
        target.txt_shop_comment = null;
        target.txt_check_order = null;
        target.txt_deposit_slip_order = null;
        target.tv_order2 = null;
        target.tv_settlement_out = null;
        target.tv_function_update = null;
        target.tv_function_finish = null;
        target.tv_cancel = null;
        target.tv_settlement = null;
        target.tv_back_settlement = null;
        target.tv_return_order = null;
        target.carOwnerTxt = null;

        // Each listener holds the activity, so it is removed from its view before the view
        // reference is dropped; nulling only the field would leave the view still calling the
        // activity's onClick on a tap.
        receivableTotalClick.setOnClickListener(null);
        receivableTotalClick = null;
        discountTotalClick.setOnClickListener(null);
        discountTotalClick = null;
        netReceiptsTotalClick.setOnClickListener(null);
        netReceiptsTotalClick = null;
        orderClick.setOnClickListener(null);
        orderClick = null;
        order1Click.setOnClickListener(null);
        order1Click = null;
        checkOrderClick.setOnClickListener(null);
        checkOrderClick = null;
        depositSlipOrderClick.setOnClickListener(null);
        depositSlipOrderClick = null;
        order2Click.setOnClickListener(null);
        order2Click = null;
        settlementOutClick.setOnClickListener(null);
        settlementOutClick = null;
        functionUpdateClick.setOnClickListener(null);
        functionUpdateClick = null;
        functionFinishClick.setOnClickListener(null);
        functionFinishClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
        settlementClick.setOnClickListener(null);
        settlementClick = null;
        backSettlementClick.setOnClickListener(null);
        backSettlementClick = null;
        returnOrderClick.setOnClickListener(null);
        returnOrderClick = null;
        carOwnerClick.setOnClickListener(null);
        carOwnerClick = null;
        // These five views exist only in this class, so this is the only place their listeners can
        // be removed.
        layoutGoodsBackClick.setOnClickListener(null);
        layoutGoodsBackClick = null;
        settlementInformationClick.setOnClickListener(null);
        settlementInformationClick = null;
        rightImageClick.setOnClickListener(null);
        rightImageClick = null;
        printClick.setOnClickListener(null);
        printClick = null;
        layoutMoreClick.setOnClickListener(null);
        layoutMoreClick = null;
    }

    /**
     * One field per view that got a click listener, 21 in all, set in the constructor and nulled
     * in unbind; unbind dereferences each of them, so they must all be non-null when it runs.
     */
    private View receivableTotalClick;
    private View discountTotalClick;
    private View netReceiptsTotalClick;
    private View orderClick;
    private View order1Click;
    private View checkOrderClick;
    private View depositSlipOrderClick;
    private View order2Click;
    private View settlementOutClick;
    private View functionUpdateClick;
    private View functionFinishClick;
    private View cancelClick;
    private View settlementClick;
    private View backSettlementClick;
    private View returnOrderClick;
    private View carOwnerClick;
    private View layoutGoodsBackClick;
    private View settlementInformationClick;
    private View rightImageClick;
    private View printClick;
    private View layoutMoreClick;
}
