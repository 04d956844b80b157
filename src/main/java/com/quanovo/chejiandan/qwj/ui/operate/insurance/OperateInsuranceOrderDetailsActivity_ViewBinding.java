/*
 * Connects the insurance order details activity to its layout: it stores each needed view in one
 * of the activity's fields and sends taps on seven of those views to the activity's single onClick
 * method. The constructor looks up every view under one root view and casts it to the field's
 * type, so a missing view or a view of the wrong type makes construction fail with a message that
 * names the field. The seven clickable views are also kept in this object's own fields, so unbind
 * can remove their listeners after it has cleared the activity's fields. Construct the object
 * once, then call unbind once; a second unbind throws.
 */
package com.quanovo.chejiandan.qwj.ui.operate.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this instance releases all the bindings
 * through unbind.
 */
public class OperateInsuranceOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private OperateInsuranceOrderDetailsActivity target;

    /**
     * Each of the seven View fields holds one view that was given a click listener, kept only so
     * unbind can detach it; the view stored in view7f090335 has no matching activity field, so
     * this is its only reference.
     */
    private View view7f0902d7;
    private View view7f0902fb;
    private View view7f090335;
    private View view7f090340;
    private View view7f090341;
    private View view7f0902ee;
    private View view7f0901d9;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window, and the
     * activity's layout must already be set, or the required lookups fail.
     */
    public OperateInsuranceOrderDetailsActivity_ViewBinding(OperateInsuranceOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the plain fields first in layout order, then handles clickable views in three steps:
     * look up, cast into the field, register the listener.
     */
    public OperateInsuranceOrderDetailsActivity_ViewBinding(final OperateInsuranceOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused local that carries each clickable view from lookup through cast to listener
        // registration.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
        target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.img_order_logo, "field 'carImg'", ImageView.class);
        target.orderCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_number, "field 'orderCarNumberTxt'", TextView.class);
        target.orderCarModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_model, "field 'orderCarModelTxt'", TextView.class);
        target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'customerNameTxt'", TextView.class);
        target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_phone, "field 'customerPhoneTxt'", TextView.class);
        // The lookup and the cast are separate calls so that one view instance goes both into the
        // field and into view7f0902d7; the description names the field and the method, so a
        // failure message points at both.
        view = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
        target.basicInfoShowImg = Utils.castView(view, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
        view7f0902d7 = view;
        // The library's debouncing listener drops a click that arrives before the reset posted by
        // the previous click has run; that gate is shared by all such listeners, so a quick tap on
        // another bound view is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to the same onClick, so the activity must tell the
                // views apart by the id of v.
                target.onClick(v);
            }
        });
        // Both lists are only stored; setting adapters and layout managers is left to the
        // activity.
        target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
        target.insuranceList = Utils.findRequiredViewAsType(source, R.id.list_insurance, "field 'insuranceList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
        target.costInfoShowImg = Utils.castView(view, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cost section's layouts and text views are bound without listeners; only
        // costInfoShowImg above reacts to taps.
        target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
        target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
        target.receiveCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_compulsory, "field 'receiveCompulsoryLayout'", LinearLayout.class);
        target.receiveJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_jqx, "field 'receiveJqxTxt'", TextView.class);
        target.receiveDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_dsccs, "field 'receiveDsccsTxt'", TextView.class);
        target.receiveCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_comm, "field 'receiveCommLayout'", LinearLayout.class);
        target.receiveCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_comm, "field 'receiveCommTxt'", TextView.class);
        target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
        target.discountCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_compulsory, "field 'discountCompulsoryLayout'", LinearLayout.class);
        target.discountJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_jqx, "field 'discountJqxTxt'", TextView.class);
        target.discountDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_dsccs, "field 'discountDsccsTxt'", TextView.class);
        target.discountCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_comm, "field 'discountCommLayout'", LinearLayout.class);
        target.discountCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_comm, "field 'discountCommTxt'", TextView.class);
        target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        // Delete, update, examine and revoke follow the same pattern, each storing its view in its
        // own field of this class for unbind.
        view = Utils.findRequiredView(source, R.id.txt_order_delete, "field 'deleteTxt' and method 'onClick'");
        target.deleteTxt = Utils.castView(view, R.id.txt_order_delete, "field 'deleteTxt'", TextView.class);
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_update, "field 'updateTxt' and method 'onClick'");
        target.updateTxt = Utils.castView(view, R.id.txt_order_update, "field 'updateTxt'", TextView.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_examine, "field 'examineTxt' and method 'onClick'");
        target.examineTxt = Utils.castView(view, R.id.txt_order_examine, "field 'examineTxt'", TextView.class);
        view7f0902ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_revoke, "field 'revokeLayout' and method 'onClick'");
        target.revokeLayout = Utils.castView(view, R.id.layout_revoke, "field 'revokeLayout'", LinearLayout.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The car info layout gets a click listener but no activity field, which is why its
        // description mentions only the method and why view7f090335 is the only place the view is
        // kept.
        view = Utils.findRequiredView(source, R.id.layout_order_car_info, "method 'onClick'");
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing, so a second call
        // sees null and throws instead of touching the views again.
        OperateInsuranceOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field that the constructor set, so the activity stops holding its
        // views; code in the activity that reads them afterwards gets null.
        target.titleBar = null;
        target.refreshLayout = null;
        target.orderStateImg = null;
        target.orderStateTxt = null;
        target.carImg = null;
        target.orderCarNumberTxt = null;
        target.orderCarModelTxt = null;
        target.customerNameTxt = null;
        target.customerPhoneTxt = null;
        target.basicInfoShowImg = null;
        target.basicInfoList = null;
        target.insuranceList = null;
        target.costInfoShowImg = null;
        target.orderCostInfoLayout = null;
        target.receiverTotalTxt = null;
        target.receiveCompulsoryLayout = null;
        target.receiveJqxTxt = null;
        target.receiveDsccsTxt = null;
        target.receiveCommLayout = null;
        target.receiveCommTxt = null;
        target.preferenceTotalTxt = null;
        target.discountCompulsoryLayout = null;
        target.discountJqxTxt = null;
        target.discountDsccsTxt = null;
        target.discountCommLayout = null;
        target.discountCommTxt = null;
        target.orderTotalTxt = null;
        target.bottomLayout = null;
        target.deleteTxt = null;
        target.updateTxt = null;
        target.examineTxt = null;
        target.revokeLayout = null;

        // Detaches each listener, because each anonymous listener captures target, and a view that
        // still held one would keep the activity reachable; this block reads only this class's
        // fields, so it runs correctly after the activity's fields are cleared.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        // The car info view is cleared here like the others; it is the only listener that has no
        // counterpart field on the activity.
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
    }
}
